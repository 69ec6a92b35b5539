/*
 * Draws a vertical dotted line through the horizontal center of the view. Each constructor calls
 * init, which builds a paint whose PathDashPathEffect stamps a filled circle at regular steps
 * along any line drawn with it. onDraw then draws a single line from top to bottom, using the
 * view's current size.
 */
package com.lanvoto.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.lanvoto.R;

public class LineaDePuntos extends View {

    public Paint mPaint;

    public LineaDePuntos(Context context) {
        super(context);

        init();
    }

    public LineaDePuntos(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public LineaDePuntos(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        init();
    }


    private void init() {
        Resources resources = getResources();
        mPaint = new Paint();
        mPaint.setColor(resources.getColor(R.color.braroto_gray_light));
        mPaint.setStyle(Paint.Style.FILL);
        Path p = new Path();
        // The circle is centred on the origin so each stamped dot is centred on the line.
        p.addCircle(0, 0, getContext().getResources().getDimension(R.dimen.radio_linea_de_puntos), Path.Direction.CW);
        // The advance sets the distance between dot centres and the phase shifts where the first
        // dot falls; ROTATE turns the stamp along the line's direction.
        mPaint.setPathEffect(new PathDashPathEffect(p, getContext().getResources().getDimension(R.dimen.avance_linea_de_puntos), getContext().getResources().getDimension(R.dimen.inicio_linea_de_puntos), PathDashPathEffect.Style.ROTATE));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // turn off hardware acceleration
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }



    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // getWidth() / 2 is integer division, so on an odd width the line sits half a pixel left
        // of the true centre.
        canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), mPaint);
    }

}
