package com.elroro.coreui.operationsuccess

import androidx.lifecycle.MutableLiveData

import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

class GenericSuccessViewModel : BaseViewModel() {

    /**
     * Lista de filas de informaci√≥n
     */
    val rows = MutableLiveData<ArrayList<SuccessRow>>()

    /**
     * Final action
     */
    val finalAction = MutableLiveData<String>()

    /**
     * Boolean que indica si el usuario quiere guardar un favorito
     */
    val mustSaveFavourite = MutableLiveData<Boolean>()

    /**
     * Información del favorito
     */
    val genericFavInfo = MutableLiveData<GenericFavInfo>()

    /**
     * Guarda el nuevo favorito
     */
    val saveFavouriteEvent = MutableLiveData<Event<GenericFavInfo>>()

    /**
     * Acción con la que se finaliza
     */
    val finalActionEvent = MutableLiveData<Event<String>>()

    /**
     * finalAction is only used when mustSaveFavourite was never set.
     */
    fun actionFinish() {
        val mustSave = mustSaveFavourite.value
        when {
            // Si se ha indicado si guardar un favorito llamamos al evento o al overview
            mustSave != null -> {
                // true without favourite info, or false, both end in the overview action.
                if (mustSave && genericFavInfo.value != null) {
                    // Guardamos el favorito
                    saveFavouriteEvent.value = Event(genericFavInfo.value!!)
                } else {
                    finalActionEvent.value = Event(GenericSuccessActivity.FINAL_ACTION_OVERVIEW)
                }

            }
            // Por defecto la acción final o el overview
            else -> {
                // An unset finalAction defaults to the overview action.
                finalActionEvent.value = Event(finalAction.value ?: GenericSuccessActivity.FINAL_ACTION_OVERVIEW)
            }
        }
    }
}
