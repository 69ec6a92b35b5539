package com.braroto.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** What data binding generates for an onTextChanged binding: hands each change on with its callback id. */
public final class OnTextChanged implements TextViewBindingAdapter.OnTextChanged {
    public final Listener mListener;
    public final int mCallbackId;

    public OnTextChanged(Listener listener, int callbackId) {
        mListener = listener;
        mCallbackId = callbackId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mListener._internalCallbackOnTextChanged(mCallbackId, s, start, before, count);
    }

    public interface Listener {
        void _internalCallbackOnTextChanged(int callbackId, CharSequence s, int start, int before, int count);
    }
}
