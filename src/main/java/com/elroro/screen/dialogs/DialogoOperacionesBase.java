package com.elroro.screen.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import com.elroro.R;

/**
 * Dialog of an operation run from a list (its menu, its progress and result): the given layout,
 * cancelable or not, and told when cancelled.
 */
public class DialogoOperacionesBase extends Dialog {

    public DialogoOperacionesBase(Context context, DialogInterface.OnCancelListener cancelListener, boolean cancelable, int layoutId) {
        this(context, cancelListener, cancelable, layoutId, R.style.DialogTheme);
    }

    public DialogoOperacionesBase(Context context, DialogInterface.OnCancelListener cancelListener, boolean cancelable, int layoutId, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }
}
