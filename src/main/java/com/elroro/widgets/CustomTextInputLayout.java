/*
 * Extends TextInputLayout with its own helper line: a TextView it creates and adds as a child,
 * with text and color taken from XML attributes. Helper and error display are kept apart, so
 * enabling one turns the other off, and turning error off brings back the helper when helper text
 * exists. When the inner EditText is added during inflation, any stored helper text is applied,
 * which is how XML helper text becomes visible. With navigation enabled, tapping the helper opens
 * a link from string resources through a view intent. requestFocusOnElement asks the parent, 300
 * ms later, to focus this layout.
 */
package com.elroro.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.elroro.R;
import com.google.android.material.textfield.TextInputLayout;

public class CustomTextInputLayout extends TextInputLayout {

    /**
     * True exactly while mHelperView is created and attached; the view is null when this is false.
     */
    public boolean mHelperTextEnabled = false;
    public ColorStateList mHelperTextColor;
    public TextView mHelperView;
    public CharSequence mHelperText;
    public boolean mErrorEnabled = false;
    /**
     * Applied only when the helper view is created, so a later change affects only the next
     * creation.
     */
    public int mHelperTextAppearance = R.style.HelperTextAppearance;
    /**
     * Created on the constructing thread's looper, which for views is the main thread, so posted
     * runnables run there.
     */
    public Handler handler = new Handler();
    public boolean mNavigateEnabled = false;

    /**
     * No attributes are read here, so helper text and color stay null until set in code.
     */
    public CustomTextInputLayout(Context context) {
        super(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.CustomTextInputLayout,
                0,
                0);
        try {
            mHelperTextColor = array.getColorStateList(R.styleable.CustomTextInputLayout_helperTextColor);
            mHelperText = array.getText(R.styleable.CustomTextInputLayout_helperText);
        } finally {
            array.recycle();
        }
    }

    @Override
    public String getHelperText() {
        // Never returns null; with no helper text it returns an empty string.
        return mHelperText != null ? mHelperText.toString() : "";
    }

    public int getHelperTextAppearance() {
        return mHelperTextAppearance;
    }

    public boolean ismNavigateEnabled() {
        return mNavigateEnabled;
    }

    public void setmNavigateEnabled(boolean mNavigateEnabled) {
        this.mNavigateEnabled = mNavigateEnabled;
    }

    @Override
    public void setHelperText(CharSequence helperText) {
        // The text is stored first, so it is kept for later reuse even when nothing is shown now.
        mHelperText = helperText;

        if (!mHelperTextEnabled) {
            // While the helper is off, empty or null text is only stored. Non-empty text turns the
            // helper on, which creates the view used below.
            if (TextUtils.isEmpty(mHelperText)) return;
            setHelperTextEnabled(true);
        }
        mHelperView.setText(mHelperText);
        mHelperView.setVisibility(VISIBLE);
        // Replaces the listener on every call; tapping does nothing unless navigation is enabled
        // at tap time.
        mHelperView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ismNavigateEnabled()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getContext().getResources().getString(R.string.url_cero_comisiones)));
                    getContext().startActivity(intent);
                }
            }
        });
        // Tells accessibility services that the visible content changed.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);

    }

    @Override
    public void setHelperTextEnabled(boolean enabled) {
        if (mHelperTextEnabled == enabled) {
            return;
        }
        // Helper and error are exclusive. If helper text is non-empty, turning error off here
        // re-enters this method through setHelperText and creates the view there; the second check
        // below then sees the flag already set and does not create a second view.
        if (enabled && mErrorEnabled) {
            setErrorEnabled(false);
        }

        if (mHelperTextEnabled != enabled) {
            if (enabled) {
                mHelperView = new TextView(getContext());
                mHelperView.setTextAppearance(getContext(), mHelperTextAppearance);
                if (mHelperTextColor != null)
                    mHelperView.setTextColor(mHelperTextColor);
                mHelperView.setText(mHelperText);
                mHelperView.setVisibility(VISIBLE);

                // This runs through the addView override below. The helper is not an EditText, so
                // setHelperText is not triggered again.
                addView(mHelperView);

                if (mHelperView != null) {
                    // Matches the helper's start and end padding to the EditText's, so the
                    // EditText must already be added before the helper is enabled.
                    ViewCompat.setPaddingRelative(mHelperView, ViewCompat.getPaddingStart(getEditText()), 0, ViewCompat.getPaddingEnd(getEditText()), getEditText().getPaddingBottom());
                }

            } else {
                // Disabling removes and drops the view, and a later setHelperText with text builds
                // a new one.
                removeView(mHelperView);
                mHelperView = null;
            }
            mHelperTextEnabled = enabled;
        }
    }

    @Override
    public void addView(View mEditText, int index, final ViewGroup.LayoutParams params) {
        super.addView(mEditText, index, params);
        if (mEditText instanceof EditText && !TextUtils.isEmpty(mHelperText)) {
            setHelperText(mHelperText);
        }
    }

    @Override
    public void setHelperTextColor(ColorStateList textColor) {
        mHelperTextColor = textColor;
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        if (mErrorEnabled == enabled) {
            return;
        }
        // The flag is set before any nested call, so re-entrant calls from setHelperTextEnabled or
        // setHelperText see the new state.
        mErrorEnabled = enabled;
        if (enabled && mHelperTextEnabled) {
            setHelperTextEnabled(false);
        }
        super.setErrorEnabled(enabled);
        // Clearing an error brings back the stored helper text if it is non-empty.
        if (!enabled && !TextUtils.isEmpty(mHelperText)) {
            setHelperText(mHelperText);
        }
    }

    public void setHelperTextAppearance(int mHelperTextAppearance) {
        this.mHelperTextAppearance = mHelperTextAppearance;
    }

    public void requestFocusOnElement() {
        // After a 300 ms delay the parent is asked to give focus to this layout, so the view must
        // be attached to a parent when the runnable runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewParent parent = getParent();
                parent.requestChildFocus(CustomTextInputLayout.this, CustomTextInputLayout.this);
            }
        }, 300);
    }
}
