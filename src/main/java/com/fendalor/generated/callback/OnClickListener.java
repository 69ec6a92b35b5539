/*
 * Turns View clicks into a call on Listener, tagged with a fixed bindingId so a shared listener
 * can tell which view was clicked.
 */
package com.fendalor.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final OnClickListener.Listener listener;
    public final int bindingId;
    public OnClickListener(OnClickListener.Listener listener, int bindingId) {
        this.listener = listener;
        this.bindingId = bindingId;
    }
    @Override
    public void onClick(android.view.View view) {
        // The clicked view is passed along with the id.
        this.listener._internalCallbackOnClick(this.bindingId , view);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}
