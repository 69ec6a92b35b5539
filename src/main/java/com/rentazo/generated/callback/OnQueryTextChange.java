/*
 * Forwards each search query text change from data binding to one Listener, adding the source id
 * fixed at construction, so one listener can serve several search views.
 */
package com.rentazo.generated.callback;

public final class OnQueryTextChange implements androidx.databinding.adapters.SearchViewBindingAdapter.OnQueryTextChange {
    public final com.rentazo.generated.callback.OnQueryTextChange.Listener mListener; public final int mSourceId;
    public OnQueryTextChange(com.rentazo.generated.callback.OnQueryTextChange.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public boolean onQueryTextChange(java.lang.String query) {
        // The listener's boolean is returned unchanged as this callback's result.
        return mListener._internalCallbackOnQueryTextChange(mSourceId, query);
    }
    public interface Listener {
        public boolean _internalCallbackOnQueryTextChange(int sourceId , java.lang.String query);
    }
}
