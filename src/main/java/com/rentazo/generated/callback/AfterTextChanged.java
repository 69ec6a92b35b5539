/*
 * Forwards each data-binding after-text-changed event to one Listener, adding the integer source
 * id fixed at construction, so a single listener can tell which bound view changed.
 */
package com.rentazo.generated.callback;

public final class AfterTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
    public final com.rentazo.generated.callback.AfterTextChanged.Listener mListener; public final int mSourceId;
    public AfterTextChanged(com.rentazo.generated.callback.AfterTextChanged.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void afterTextChanged(android.text.Editable editable) {
        // The listener must be non-null, or this call throws NullPointerException.
        this.mListener._internalCallbackAfterTextChanged(this.mSourceId, editable);
    }
    public interface Listener {
        public void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable editable);
    }
}
