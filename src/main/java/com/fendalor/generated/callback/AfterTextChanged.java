/*
 * Turns the data-binding after-text-changed hook into a call on Listener and adds a fixed
 * bindingId, so one listener that serves several views can tell which one sent the event.
 */
package com.fendalor.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    public final AfterTextChanged.Listener listener;
    public final int bindingId;
    public AfterTextChanged(AfterTextChanged.Listener listener, int bindingId) {
        this.listener = listener;
        this.bindingId = bindingId;
    }
    @Override
    public void afterTextChanged(Editable editable) {
        // The Editable is forwarded as it is.
        this.listener._internalCallbackAfterTextChanged(this.bindingId , editable);
    }
    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId , Editable editable);
    }
}
