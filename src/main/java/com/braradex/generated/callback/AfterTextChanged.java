/*
 * Adapts TextViewBindingAdapter.AfterTextChanged to a single Listener method and tags each event
 * with a fixed callbackId, so one listener can serve several fields and tell them apart.
 */
package com.braradex.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    public final Listener listener;
    public final int callbackId;
    public AfterTextChanged(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }
    @Override
    public void afterTextChanged(android.text.Editable s) {
        this.listener._internalCallbackAfterTextChanged(this.callbackId, s);
    }
    public interface Listener {
        void _internalCallbackAfterTextChanged(int callbackId, android.text.Editable s);
    }
}
