package com.braroto.features.settings.security.newdevice.viewmodels

import androidx.lifecycle.MutableLiveData
import com.braroto.core.utils.device.DeviceUtils
import com.braroto.features.settings.security.newdevice.modelactions.DesvincularTerminalModelAction
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

/**
 * Unlinking this device: shows its brand and model, walks info (0) -> warning (1) -> success (2),
 * and on renew asks the bank to unlink the terminal (the model action wipes the stored data).
 */
class NewDeviceViewModel : BaseViewModel() {

    val deviceBrand = MutableLiveData<String>(DeviceUtils.deviceBrand)

    val deviceModel = MutableLiveData<String>(DeviceUtils.deviceModel)

    val navigateToFragment = MutableLiveData<Event<Int>>()

    val navigateToProvisionEvent = MutableLiveData<Event<Boolean>>()

    fun setFragmentToNavigate(position: Int) {
        navigateToFragment.postValue(Event(position))
    }

    fun renew() {
        setLoading(true)
        DesvincularTerminalModelAction(object : ErrorModelListener<BaseModel> {
            override fun onSuccessProcessData(result: BaseModel?) {
                setLoading(false)
                setFragmentToNavigate(SUCCESS_FRAGMENT)
            }

            override fun onErrorProcessData(error: BaseError) {
                setLoading(false)
                errorHandling(error)
            }
        }).execute()
    }

    fun navigateToProvision() {
        navigateToProvisionEvent.postValue(Event(true))
    }

    companion object {
        const val SUCCESS_FRAGMENT = 2
    }
}
