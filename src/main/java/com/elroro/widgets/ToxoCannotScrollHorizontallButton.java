package com.elroro.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button inside horizontally paged content that never claims a horizontal scroll, so the
 * swipe goes to the pager.
 */
public class ToxoCannotScrollHorizontallButton extends AppCompatButton {
    public ToxoCannotScrollHorizontallButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}
