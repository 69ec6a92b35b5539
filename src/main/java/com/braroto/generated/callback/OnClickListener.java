package com.braroto.generated.callback;

import android.view.View;

/**
 * Passes each click to the shared Listener along with mCallbackId, so one listener can serve
 * several views and tell them apart.
 */
public final class OnClickListener implements View.OnClickListener {
    public final Listener mListener;
    public final int mCallbackId;
    public OnClickListener(Listener listener, int callbackId) {
        mListener = listener;
        mCallbackId = callbackId;
    }
    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mCallbackId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int callbackId, View view);
    }
}
