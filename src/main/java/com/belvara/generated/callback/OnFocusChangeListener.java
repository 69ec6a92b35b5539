/*
 * Relays focus gains and losses to a shared Listener, with the callback id fixed at construction.
 * hasFocus is true when the view gained focus and false when it lost it.
 */
package com.belvara.generated.callback;

public final class OnFocusChangeListener implements android.view.View.OnFocusChangeListener {
    public final Listener mListener;
    public final int mCallbackId;

    public OnFocusChangeListener(Listener listener, int callbackId) {
        mListener = listener;
        mCallbackId = callbackId;
    }

    @Override
    public void onFocusChange(android.view.View view, boolean hasFocus) {
        mListener._internalCallbackOnFocusChange(mCallbackId, view, hasFocus);
    }
    public interface Listener {
        void _internalCallbackOnFocusChange(int callbackId, android.view.View view, boolean hasFocus);
    }
}
