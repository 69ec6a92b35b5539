package com.elroro.coreui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braroto.abancanetwork.model.ModelAction

/**
 * View model whose screen shows its loading state and routes its errors and its end (ok).
 * Answers arrive on the network thread, so values are posted.
 */
open class BaseViewModel : ViewModel() {

    val errorEvent = MutableLiveData<Event<BaseError>>()
    val errorAction = MutableLiveData<Event<ModelAction.Acciones>>()
    val okAction = MutableLiveData<Event<Boolean>>()

    @get:JvmName("getIsLoading")
    val isLoading = MutableLiveData<Boolean>()

    fun isLoading(): MutableLiveData<Boolean> = isLoading

    fun setLoading(loading: Boolean) {
        isLoading.postValue(loading)
    }

    fun errorHandling(error: BaseError) {
        isLoading.postValue(false)
        errorEvent.postValue(Event(error))
    }

    fun errorHandling(action: ModelAction.Acciones) {
        isLoading.postValue(false)
        errorAction.postValue(Event(action))
    }

    fun okHandling() {
        okAction.postValue(Event(true))
    }
}
