/*
 * Adds a clear drawable at the right edge of an autocomplete text field and hooks into the
 * drop-down. Every constructor loads the same drawable and calls setupClearButton. That shows the
 * drawable and installs a touch listener that calls onClearListener when a touch is released over
 * it; by default the text is emptied. Selected OficinaClusterItem entries are written into the
 * field by name. Showing or dismissing the drop-down notifies hideShowDropDownListener when one is
 * set.
 */
package com.braroto.login.maps.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.braroto.login.R;
import com.pelsanix.maps.OficinaClusterItem;

public class ClearableAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * Serves as the displayed right drawable, and its intrinsic width sets the size of the tap
     * area. Replacing it through setImgClearButton changes the tap area at once, but the displayed
     * icon changes only at the next showClearButton call.
     */
    public Drawable imgClearButton;
    public OnClearListener defaultClearListener = new OnClearListener() {
        @Override
        public void onClear() {
            ClearableAutoCompleteTextView.this.setText("");
        }
    };
    /**
     * Starts as defaultClearListener and is called by the touch listener without a null check, so
     * a listener passed to setOnClearListener must not be null.
     */
    public OnClearListener onClearListener = defaultClearListener;

    public ShowHideDropDownListener hideShowDropDownListener;

    public ClearableAutoCompleteTextView(Context context) {
        super(context);
        imgClearButton = getResources().getDrawable(R.drawable.ic_content_remove);

        setupClearButton();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        imgClearButton = getResources().getDrawable(R.drawable.ic_content_remove);

        setupClearButton();
    }

    public ClearableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imgClearButton = getResources().getDrawable(R.drawable.ic_content_remove);

        setupClearButton();
    }

    @Override
    public CharSequence convertSelectionToString(Object selectedItem) {
        // An item of that type goes into the text field as its getName() value; any other item
        // falls back to the parent's conversion.
        if (selectedItem != null && selectedItem instanceof OficinaClusterItem) {
            return ((OficinaClusterItem) selectedItem).getName();
        } else {
            return super.convertSelectionToString(selectedItem);
        }
    }

    public void setupClearButton() {
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, imgClearButton, null);

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                final AutoCompleteTextView et = ClearableAutoCompleteTextView.this;

                // Index 2 is the right drawable. After hideClearButton it is null, so touches are
                // ignored while the button is hidden.
                if (et.getCompoundDrawables()[2] == null) {
                    return false;
                }

                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                // Touch released over the clear drawable at the right edge
                if (event.getX() > et.getWidth() - et.getPaddingRight()
                        - imgClearButton.getIntrinsicWidth()) {
                    // With width 600, right padding 16 and a 48-wide drawable, the threshold is
                    // 536: a release at x 540 clears the field and one at x 530 does not.
                    onClearListener.onClear();
                    clearTapped = true;

                }
                // Returning false lets the view's own touch handling run as well, so the tap still
                // reaches the text field.
                return false;
            }
        });
    }

    public boolean clearTapped = false;

    public void showClearButton() {
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, imgClearButton,
                null);
    }

    public void hideClearButton() {
        this.setCompoundDrawables(null, null, null, null);
    }

    public void setImgClearButton(Drawable imgClearButton) {
        this.imgClearButton = imgClearButton;
    }

    public void setOnClearListener(OnClearListener listener) {
        this.onClearListener = listener;
    }

    @Override
    public void dismissDropDown() {
        // The parent closes the list first and the listener is told afterwards; nothing is called
        // when no listener is set.
        super.dismissDropDown();

        if (getHideShowDropDownListener() != null) {
            getHideShowDropDownListener().onHideDropDown();
        }
    }

    @Override
    public void showDropDown() {
        super.showDropDown();

        if (getHideShowDropDownListener() != null) {
            getHideShowDropDownListener().onShowDropDown();
        }
    }

    public ShowHideDropDownListener getHideShowDropDownListener() {
        return hideShowDropDownListener;
    }

    public void setHideShowDropDownListener(ShowHideDropDownListener onShowDropDownListener) {
        this.hideShowDropDownListener = onShowDropDownListener;
    }

    public void setOnShowHideDropDownListener(ShowHideDropDownListener listener) {
        this.hideShowDropDownListener = listener;
    }

    /**
     * Callback invoked when the clear button is tapped.
     */
    public interface OnClearListener {
        void onClear();
    }
}
