/*
 * Turns each view click into a call on one Listener, adding the source id fixed at construction,
 * so a single listener can handle clicks from several views.
 */
package com.rentazo.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final com.rentazo.generated.callback.OnClickListener.Listener mListener; public final int mSourceId;
    public OnClickListener(com.rentazo.generated.callback.OnClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        // The listener must be non-null, or this call throws.
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}
