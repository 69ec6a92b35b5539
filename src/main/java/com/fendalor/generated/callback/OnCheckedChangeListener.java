/*
 * Turns CompoundButton check changes into a call on Listener, tagged with a fixed bindingId, so
 * one listener that serves several buttons can tell which one changed.
 */
package com.fendalor.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final OnCheckedChangeListener.Listener listener;
    public final int bindingId;
    public OnCheckedChangeListener(OnCheckedChangeListener.Listener listener, int bindingId) {
        this.listener = listener;
        this.bindingId = bindingId;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button and its new checked state travel with the id.
        this.listener._internalCallbackOnCheckedChanged(this.bindingId , buttonView, isChecked);
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton buttonView, boolean isChecked);
    }
}
