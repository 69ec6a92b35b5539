package com.elroro.widgets;

/** Events of a CustomSearchEditText. */
public interface OnCustomSearchEditTextListener {
    void onShowSearchDialogButtomClick();

    void onClearText();

    void onBackClick();

    void onSearchChangeText(boolean filled);

    void onSearchText(String text);
}
