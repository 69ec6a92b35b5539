package com.braroto.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final Listener mListener;
    public final int mCallbackId;

    public OnCheckedChangeListener(Listener listener, int callbackId) {
        mListener = listener;
        mCallbackId = callbackId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        // Passes the id from construction along with the button and its new state, letting one
        // listener handle several bindings by id.
        mListener._internalCallbackOnCheckedChanged(mCallbackId, buttonView, isChecked);
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int callbackId, android.widget.CompoundButton button, boolean isChecked);
    }
}
