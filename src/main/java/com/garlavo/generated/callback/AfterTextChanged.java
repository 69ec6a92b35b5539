/*
 * Turns a text-change callback into a call on a shared Listener, tagged with a fixed callbackId.
 * One listener object can then serve several views and tell them apart by that id.
 */
package com.garlavo.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    public final Listener listener;
    public final int callbackId;

    public AfterTextChanged(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void afterTextChanged(android.text.Editable callbackArg_0) {
        // The Editable is passed through unchanged, together with the id given at construction.
        listener._internalCallbackAfterTextChanged(this.callbackId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0);
    }
}
