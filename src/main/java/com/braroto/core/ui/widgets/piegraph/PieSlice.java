package com.braroto.core.ui.widgets.piegraph;

/**
 * One slice of a {@link PieGraph}: its colour and its value (its share of the sum of the values).
 */
public class PieSlice {
    private int color;
    private float value;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
