package com.elroro.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The seek bar of an amount selector.
 */
public class CustomSeekBarWithMinValue extends AppCompatSeekBar {
    public CustomSeekBarWithMinValue(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
