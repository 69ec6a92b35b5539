package com.elroro.coreui.widgets.customgauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elroro.R;

/**
 * A gauge: a background arc and, over it, the part of the arc that value (0 to 100) covers.
 */
public class CustomGauge extends View {

    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int value;

    public CustomGauge(Context context) {
        this(context, null);
    }

    public CustomGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{backgroundPaint, valuePaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.braroto_gray_light));
        valuePaint.setColor(ContextCompat.getColor(context, R.color.braroto_blue));
    }

    public int getValue() {
        return value;
    }

    /** The share of the arc drawn, from 0 to 100 (values outside are clamped). */
    public void setValue(int value) {
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = backgroundPaint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, backgroundPaint);
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE * value / 100f, false, valuePaint);
    }
}
