/*
 * Exposes a favourites list and one-shot events through LiveData for a view to observe. The
 * handler returned by getFavouriteEventHandler turns a click into an event carrying the
 * favourite's urlWithId, and a delete tap into a confirmation event. deleteFavourite runs a delete
 * model action and passes its outcome to the base class's okHandling or errorHandling.
 */
package com.eldeto.viewmodels

import androidx.lifecycle.MutableLiveData
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.eldeto.adapter.FavouriteHandler
import com.eldeto.model.FavouriteModel
import com.eldeto.modelactions.DeleteFavouriteModelAction

class FavouriteViewModel : BaseViewModel() {

    var favourites = MutableLiveData<ArrayList<FavouriteModel>>()
    var confirmDeleteEvent = MutableLiveData<Event<FavouriteModel>>()
    /**
     * Carries a favourite's urlWithId, not the favourite itself.
     */
    var onFavouriteClickEvent = MutableLiveData<Event<String>>()

    /**
     * Calls to the model action to delete a favourite.
     */
    fun deleteFavourite(id: String) {
        DeleteFavouriteModelAction(
            id = id,
            listener = object : ErrorModelListener<BaseModel?> {
                override fun onSuccessProcessData(result: BaseModel?) {
                    this@FavouriteViewModel.okHandling()
                }

                override fun onErrorProcessData(error: BaseError) {
                    this@FavouriteViewModel.errorHandling(error)
                }
            })
            .execute()
    }

    /**
     * Returns an implementation of a [FavouriteHandler] supporting click and delete actions
     * for favourites.
     */
    fun getFavouriteEventHandler() = object : FavouriteHandler {
        override fun onClick(favourite: FavouriteModel) {
            // A favourite whose urlWithId is null posts no event, so its click is ignored.
            favourite.urlWithId?.let { onFavouriteClickEvent.postValue(Event(it)) }
        }

        override fun onDelete(favourite: FavouriteModel) {
            // Only asks for confirmation; nothing is deleted here.
            confirmDeleteEvent.postValue(Event(favourite))
        }
    }

    /**
     * Updates the list of favourites.
     */
    fun updateFavourites(favouriteList: ArrayList<FavouriteModel>) {
        // Assigns value rather than postValue, so callers must be on the main thread.
        favourites.value = favouriteList
    }
}
