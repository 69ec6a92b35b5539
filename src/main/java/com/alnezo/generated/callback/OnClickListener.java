package com.alnezo.generated.callback;

/**
 * A callback that listens for the types of clicks that a view containing commands should
 * listen for.
 */
public final class OnClickListener implements android.view.View.OnClickListener {

    /**
     * Every click is forwarded together with mCallbackId, so one Listener can tell several sources
     * apart.
     */
    public final com.alnezo.generated.callback.OnClickListener.Listener mListener;
    // The ID value to be passed to the model callback.
    public final int mCallbackId;

    public OnClickListener(com.alnezo.generated.callback.OnClickListener.Listener listener, int callbackId) {
        mListener = listener;
        mCallbackId = callbackId;
    }

    @Override
    public void onClick(android.view.View v) {

        // There is no null check here, so the listener passed to the constructor must be non-null.
        mListener._internalCallbackOnClick(mCallbackId, v);
    }
    /**
     * The internal interface that represents the callback method.
     */
    public interface Listener {
        void _internalCallbackOnClick(int callbackId, android.view.View view);
    }
}
