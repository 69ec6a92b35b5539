/*
 * Forwards text-change events to a shared Listener together with a callback id fixed at
 * construction.
 */
package com.belvara.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OnTextChanged implements TextViewBindingAdapter.OnTextChanged {
    public final Listener mListener;
    public final int mCallbackId;

    public OnTextChanged(Listener listener, int callbackId) {
        mListener = listener;
        mCallbackId = callbackId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Within s, count characters from start have just replaced before old characters; typing
        // one letter at position 4 gives start 4, before 0, count 1.
        mListener._internalCallbackOnTextChanged(mCallbackId, s, start, before, count);
    }
    public interface Listener {
        void _internalCallbackOnTextChanged(int callbackId, java.lang.CharSequence s, int start, int before, int count);
    }
}
