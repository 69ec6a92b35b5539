/*
 * Adapts the data binding after-text-changed callback to a shared Listener. Each edit is forwarded
 * with the id fixed at construction, so one listener can serve many bound text views and tell them
 * apart.
 */
package com.belvara.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    public final Listener mListener;
    public final int mCallbackId;

    public AfterTextChanged(Listener listener, int callbackId) {
        mListener = listener;
        mCallbackId = callbackId;
    }

    @Override
    public void afterTextChanged(Editable sCaller) {
        mListener._internalCallbackAfterTextChanged(mCallbackId, sCaller);
    }
    public interface Listener {
        void _internalCallbackAfterTextChanged(int callbackId, Editable sCaller);
    }
}
