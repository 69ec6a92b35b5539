/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it holds text, and
 * empties itself when that icon is tapped. init registers a touch listener and a text watcher, and
 * both call updateClearButton, so the right slot follows whether the text is empty.
 * setTextValidator can also load an idle icon and an ok icon. It adds a second watcher that swaps
 * the left slot between them on each change, using the validator's verdict, and passes the final
 * Editable to onEditableChanged. Every icon is placed with setCompoundDrawables, which draws a
 * drawable at its own bounds, so bounds are set before any icon is used.
 */
package com.elroro.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.elroro.R;

public class ClearEditText extends AppCompatEditText {
    /**
     * Field initializers run before any constructor body, so this drawable exists by the time init
     * sets its bounds.
     */
    public Drawable imgCloseButton = getResources().getDrawable(R.drawable.clear_edittext);
    public Drawable idleIcon = null;
    public Drawable okIcon = null;
    public TextEditValidator validator = null;

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLength(attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLength(attrs);
        init();
    }

    /**
     * No AttributeSet is passed here, so setMaxLength, which reads from attrs, is not called.
     */
    public ClearEditText(Context context) {
        super(context);
        init();
    }

    private void setMaxLength(AttributeSet attrs) {
        boolean found = false;
        for (int i = 0; i < attrs.getAttributeCount() && !found; i++) {
            if (attrs.getAttributeName(i).equalsIgnoreCase("maxLength")) {
                int value = attrs.getAttributeIntValue(i, -1);
                found = true;
            }
        }
    }

    public void init() {
        // setCompoundDrawables uses the drawable's current bounds, so without this intrinsic-size
        // box the icon would draw at zero size.
        imgCloseButton.setBounds(0, 0, imgCloseButton.getIntrinsicWidth(), imgCloseButton.getIntrinsicHeight());
        // Applies the starting state right away, so text already set (for example from XML) shows
        // the icon before any edit.
        updateClearButton();
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText edittext = ClearEditText.this;
                // Index 2 is the right slot. When it is empty there is no clear icon to hit, so
                // the touch goes on to normal handling.
                if (edittext.getCompoundDrawables()[2] == null) {
                    return false;
                }
                // Clearing happens only when the finger lifts, not on down or move.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Tap on the clear icon at the right edge empties the field
                if (event.getX() > edittext.getWidth() - edittext.getPaddingRight() - imgCloseButton.getIntrinsicWidth()) {
                    edittext.setText("");
                    updateClearButton();
                }
                // Returning false even after clearing lets the EditText still process the touch
                // for focus and cursor placement.
                return false;
            }
        });

        this.addTextChangedListener(new TextWatcher() {

                                        @Override
                                        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                                            updateClearButton();
                                        }

                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                        }

                                    }


        );
    }

    /**
     * Reads the current left, top and bottom drawables and passes them back unchanged, so only the
     * right slot changes.
     */
    public void updateClearButton() {
        if (this.getText().toString().equals("")) {
            this.setCompoundDrawables(this.getCompoundDrawables()[0], this.getCompoundDrawables()[1], null, this.getCompoundDrawables()[3]);
        } else {
            this.setCompoundDrawables(this.getCompoundDrawables()[0], this.getCompoundDrawables()[1], imgCloseButton, this.getCompoundDrawables()[3]);
        }
    }



    /**
     * The status icons get their bounds here for the same reason as the clear icon, then the call
     * goes on to register the validator watcher.
     */
    public void setTextValidator(TextEditValidator textValidator, int idleIconResource, int okIconResource) {
        idleIcon = getResources().getDrawable(idleIconResource);
        okIcon = getResources().getDrawable(okIconResource);
        idleIcon.setBounds(0, 0, idleIcon.getIntrinsicWidth(), idleIcon.getIntrinsicHeight());
        okIcon.setBounds(0, 0, okIcon.getIntrinsicWidth(), okIcon.getIntrinsicHeight());
        setTextValidator(textValidator);
    }

    /**
     * Each call adds another watcher and keeps the earlier ones. If only this overload is used,
     * idleIcon and okIcon stay null and setStatusIcon does nothing.
     */
    public void setTextValidator(TextEditValidator textValidator) {
        this.validator = textValidator;
        addTextChangedListener(new TextWatcher() {
                                   @Override
                                   public void onTextChanged(CharSequence arg0, int arg1,
                                                             int arg2, int arg3) {
                                       setStatusIcon();
                                   }

                                   @Override
                                   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                   }

                                   @Override
                                   public void afterTextChanged(Editable editable) {
                                       onEditableChanged(editable);
                                   }


                               }
        );
    }

    /**
     * Empty hook that receives the final text after every change once a validator is set;
     * subclasses override it.
     */
    public void onEditableChanged(Editable editable) {
    }

    /**
     * Shows okIcon in the left slot when the validator accepts the current text, otherwise
     * idleIcon, and keeps the other three slots as they are.
     */
    private void setStatusIcon() {
        if (okIcon == null || idleIcon == null) return;
        setCompoundDrawables((validator.validate(getText().toString()) ? okIcon : idleIcon),
                getCompoundDrawables()[1],
                getCompoundDrawables()[2],
                getCompoundDrawables()[3]);
    }

}
