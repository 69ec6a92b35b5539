/*
 * Turns the data-binding text-changed hook into a call on Listener, tagged with a fixed bindingId
 * so a shared listener can tell which view's text changed.
 */
package com.fendalor.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OnTextChanged implements TextViewBindingAdapter.OnTextChanged {
    public final OnTextChanged.Listener listener;
    public final int bindingId;
    public OnTextChanged(OnTextChanged.Listener listener, int bindingId) {
        this.listener = listener;
        this.bindingId = bindingId;
    }
    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The text, start, before and count arguments are forwarded as they are.
        this.listener._internalCallbackOnTextChanged(this.bindingId , text, start, before, count);
    }
    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId , CharSequence text, int start, int before, int count);
    }
}
