/*
 * Contract for view models that hold a GestorModel and expose a navigation LiveData carrying one
 * inside an Event.
 */
package com.obrolio.viewmodels

import androidx.lifecycle.MutableLiveData
import com.elroro.coreui.base.Event
import com.obrolio.models.GestorModel

interface GestorCompatibleVM {
    val gestorNavigationEvent: MutableLiveData<Event<GestorModel>>
    fun navigateGestor()
    var gestorModel: MutableLiveData<GestorModel>
}
