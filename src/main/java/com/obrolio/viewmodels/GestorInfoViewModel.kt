/*
 * Backs a gestor summary view: the model is posted in through updateGestorModel, and moreInfo and
 * dismiss raise Event signals.
 */
package com.obrolio.viewmodels

import androidx.lifecycle.MutableLiveData
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.obrolio.models.GestorModel

class GestorInfoViewModel : BaseViewModel() {

    var gestorModel: MutableLiveData<GestorModel> = MutableLiveData()
    val moreInfoEvent: MutableLiveData<Event<GestorModel>> = MutableLiveData()
    val dismissEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()


    fun moreInfo() {
        // Does nothing until a model is set; since postValue is asynchronous, a call right after
        // updateGestorModel may still see null.
        gestorModel.value?.let { moreInfoEvent.value = Event(it) }
    }

    fun dismiss() {
        dismissEvent.value = Event(true)
    }

    fun updateGestorModel(model: GestorModel) {
        gestorModel.postValue(model)
    }
}
