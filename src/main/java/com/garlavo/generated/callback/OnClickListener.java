/*
 * Turns a view click into a call on a shared Listener that carries a fixed callbackId, so a single
 * listener can handle the clicks of many views.
 */
package com.garlavo.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener listener;
    public final int callbackId;

    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The clicked view is forwarded along with the id fixed at construction.
        listener._internalCallbackOnClick(this.callbackId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
