/*
 * Drives a detailed gestor view, turning user actions into Event-wrapped LiveData that the view
 * uses to start a call, email or directions, each logged to analytics first. The gestor is posted
 * in through updateGestorModel, while office data is fetched by id through GestorIntegrator and
 * fills officeModel and officeLocation. showLoading is set true before the request and false once
 * the callback arrives, even when no office comes back.
 */
package com.obrolio.viewmodels

import androidx.lifecycle.MutableLiveData
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CoreUtils
import com.obrolio.integration.GestorIntegrator
import com.obrolio.integration.OfficeCallback
import com.obrolio.models.GestorModel
import com.obrolio.models.OfficeModel
import com.obrolio.utilities.GestorAnalytics
import com.google.android.gms.maps.model.LatLng

class GestorMoreInfoViewModel : BaseViewModel() {

    var gestorModel: MutableLiveData<GestorModel> = MutableLiveData()
    var officeModel: MutableLiveData<OfficeModel> = MutableLiveData()
    var officeLocation: MutableLiveData<LatLng> = MutableLiveData()
    var showLoading: MutableLiveData<Boolean> = MutableLiveData()

    val callEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val emailEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val directionsEvent: MutableLiveData<Event<OfficeModel>> = MutableLiveData()

    /**
     * Does nothing without a gestor or a help phone; analytics is registered only when the call
     * event is emitted.
     */
    fun callAyuda() {
        gestorModel.value?.let { gestor ->
            gestor.telefonoAyuda?.let {
                CoreUtils.analytics().registerEvent(GestorAnalytics.ACC_GESTOR_HELP)
                callEvent.value = Event(it) }
        }
    }

    fun callGestor() {
        gestorModel.value?.let { gestor ->
            val telefono = when {
                !gestor.telefonoMovil.isNullOrEmpty() -> {
                    gestor.telefonoMovil
                }
                !gestor.telefonoFijo.isNullOrEmpty() -> {
                    gestor.telefonoFijo
                }
                else -> {
                    ""
                }
            }
            CoreUtils.analytics().registerEvent(GestorAnalytics.ACC_GESTOR_CALL)
            callEvent.value = Event(telefono)
        }
    }


    fun directions() {
        officeModel.value?.let {
            // Zero in either coordinate is taken as no location, so neither the analytics event
            // nor the directions event is sent.
            if (it.latitud != 0.0 && it.longitud != 0.0) {
                CoreUtils.analytics().registerEvent(GestorAnalytics.ACC_GESTOR_DIRECTIONS)
                directionsEvent.value = Event(it) }
        }
    }

    fun emailGestor() {
        gestorModel.value?.let {gestor ->
            gestor.mailTo?.let {
                CoreUtils.analytics().registerEvent(GestorAnalytics.ACC_GESTOR_EMAIL)
                emailEvent.value = Event(it) }
        }
    }

    fun getOfficeInfo(id: String) {
        // setValue needs the main thread; the callback may run on another one, hence its postValue
        // fallback and its use of postValue to hide the loader.
        showLoading.value = true
        GestorIntegrator.getGestorIntegration().getOffice(id, object : OfficeCallback {
            override fun onOfficeResolved(office: OfficeModel?) {
                office?.let {
                    try {
                        officeModel.value = it
                        officeLocation.value = LatLng(it.latitud, it.longitud)
                    } catch (e: Exception){
                        // setValue fails off the main thread; post instead
                        officeModel.postValue(it)
                        officeLocation.postValue(LatLng(it.latitud, it.longitud))
                    }

                }
                showLoading.postValue(false)
            }

        })
    }

    fun updateGestorModel(model: GestorModel) {
        gestorModel.postValue(model)
    }
}
