package com.braroto.core.ui.widgets.piegraph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart: each slice takes an arc in proportion to its value, drawn with the given
 * thickness and with slicePadding degrees between slices.
 */
public class PieGraph extends View {
    private final List<PieSlice> slices = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int thickness = 50;
    private float slicePadding = 0f;

    public PieGraph(Context context) {
        super(context);
    }

    public PieGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlice(PieSlice slice) {
        slices.add(slice);
        postInvalidate();
    }

    public void removeSlices() {
        slices.clear();
        postInvalidate();
    }

    public List<PieSlice> getSlices() {
        return slices;
    }

    public int getThickness() {
        return thickness;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
        postInvalidate();
    }

    public float getSlicePadding() {
        return slicePadding;
    }

    public void setSlicePadding(float slicePadding) {
        this.slicePadding = slicePadding;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0f;
        for (PieSlice slice : slices) total += slice.getValue();
        if (total <= 0f) return;
        float size = Math.min(getWidth(), getHeight());
        float inset = thickness / 2f;
        oval.set(inset, inset, size - inset, size - inset);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thickness);
        float start = -90f;
        for (PieSlice slice : slices) {
            float sweep = 360f * slice.getValue() / total;
            paint.setColor(slice.getColor());
            canvas.drawArc(oval, start + slicePadding / 2f, Math.max(0f, sweep - slicePadding), false, paint);
            start += sweep;
        }
    }
}
