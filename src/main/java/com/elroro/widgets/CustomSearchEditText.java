/*
 * A search bar made of several views: it inflates a layout with a text field, a search button, a
 * clear button and a back icon, and reports user actions to an OnCustomSearchEditTextListener. The
 * showBack and showMicrophone XML attributes are read before init, so the back icon's visibility
 * and the button swap for empty text depend on them. A text watcher swaps the search and clear
 * buttons depending on whether the field is empty and reports that state to the listener. The
 * keyboard's Done action submits the text and hides the keyboard. lockSearch disables editing and
 * forces the clear button to show, and a clear tap enables editing again. Every callback calls
 * listener directly, so setListener must come before any user action or setText.
 */
package com.elroro.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elroro.R;

public class CustomSearchEditText extends ConstraintLayout {

    /**
     * Stays true when the single-argument constructor skips loadAttrs or the attribute is absent.
     */
    public boolean atrasConfig = true;
    public boolean microphoneConfig = true;
    public OnCustomSearchEditTextListener listener;

    public View rootView;
    public EditText searchText;
    public ImageView searchButton, clearButton, atras;
    public Context context;

    public CustomSearchEditText(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public CustomSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadAttrs(attrs);
        init(context);
    }

    public CustomSearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        loadAttrs(attrs);
        init(context);
    }

    /**
     * Both attributes default to true. recycle sits in finally, so the TypedArray is released even
     * if a read throws.
     */
    private void loadAttrs(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.CustomSearchEditText,
                0,
                0);
        try {
            atrasConfig = array.getBoolean(R.styleable.CustomSearchEditText_showBack, true);
            microphoneConfig = array.getBoolean(R.styleable.CustomSearchEditText_showMicrophone, true);
        } finally {
            array.recycle();
        }
    }

    private void init(Context context) {
        // With this as the root, the layout's children are attached to this ConstraintLayout, and
        // the same widget is returned, so rootView refers to it.
        rootView = ViewGroup.inflate(context, R.layout.custom_edittext_with_microphone_search, this);
        searchText = rootView.findViewById(R.id.searchText);
        searchButton = rootView.findViewById(R.id.searchButton);
        clearButton = rootView.findViewById(R.id.clearButton);
        atras = rootView.findViewById(R.id.iv_atras);

        searchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShowSearchDialogButtomClick();
            }
        });

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") fires afterTextChanged first, which reports false and swaps the
                // buttons before onClearText runs.
                searchText.setText("");
                listener.onClearText();
                // Enables the field again if lockSearch disabled it.
                unlockSearch();
            }
        });

        // Read once at construction, so changing atrasConfig later has no effect on the back icon.
        atras.setVisibility(atrasConfig ? VISIBLE : GONE);
        atras.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackClick();
            }
        });

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text reports false. The search button is shown again only when the
                // microphone option is on; otherwise it keeps whatever visibility it had, so once
                // typing hides it, it stays hidden.
                if (searchText.getText().length() == 0) {
                    listener.onSearchChangeText(false);
                    if (microphoneConfig) {
                        searchButton.setVisibility(VISIBLE);
                        clearButton.setVisibility(INVISIBLE);
                    } else {
                        clearButton.setVisibility(INVISIBLE);
                    }

                } else {
                    listener.onSearchChangeText(true);
                    searchButton.setVisibility(INVISIBLE);
                    clearButton.setVisibility(VISIBLE);
                }
            }
        });

        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Actions other than Done return false, so the system's default handling for them
                // still runs.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    listener.onSearchText(searchText.getText().toString());
                    hideKeyboard();
                    handled = true;
                }
                return handled;
            }
        });
    }

    public String getText() {
        return searchText.getText().toString();
    }

    public void setText(String query) {
        searchText.setText(query);
        // Moves the cursor to the end of the new text. The setText call above also runs the
        // watcher and reports to the listener.
        searchText.setSelection(searchText.getText().length());
    }

    public OnCustomSearchEditTextListener getListener() {
        return listener;
    }

    public void setListener(OnCustomSearchEditTextListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the clear button whatever the text is. It stays locked until a clear tap or a call to
     * unlockSearch.
     */
    public void lockSearch() {
        searchText.setEnabled(false);
        forceShowClearButton();
    }

    public void unlockSearch() {
        searchText.setEnabled(true);
    }

    public void forceShowClearButton() {
        clearButton.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Uses the context stored at construction and the field's window token, and does nothing if
     * the input service is unavailable.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }
    }

    /**
     * Does not request focus itself; the keyboard is asked to attach to searchText as it stands.
     */
    public void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(searchText, 0);
        }
    }
}
