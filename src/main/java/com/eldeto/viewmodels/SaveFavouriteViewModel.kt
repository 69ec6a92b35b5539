/*
 * Collects the details and name for a favourite and saves them through SaveFavouriteModelAction.
 * setGenericFavInfo stores the details and decides whether the frequent-operation option is
 * offered. saveFavourite and updateFavorite then send them with the current favouriteName. Results
 * come back as one-shot events: okEvent and failEvent carry false after saveFavourite and true
 * after updateFavorite, so observers can tell the two paths apart. Both save methods do nothing
 * until setGenericFavInfo has stored a value.
 */
package com.eldeto.viewmodels

import androidx.lifecycle.MutableLiveData
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreui.operationsuccess.GenericFavInfo
import com.elroro.coreui.operationsuccess.IbanAmountModel
import com.eldeto.integration.FavouritesIntegrator
import com.eldeto.modelactions.SaveFavouriteModelAction

class SaveFavouriteViewModel : BaseViewModel() {

    var genericFavInfo = MutableLiveData<GenericFavInfo>()
    var favouriteName = MutableLiveData<String>()
    var okEvent = MutableLiveData<Event<Boolean>>()
    var failEvent = MutableLiveData<Event<Boolean>>()
    var exitEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Whether the frequent-operation save was chosen; saveFavourite reads it.
     */
    var saveFreqOptionEnabled = MutableLiveData<Boolean>()
    /**
     * Whether that option is available, computed in setGenericFavInfo.
     */
    var freqOpsActive = MutableLiveData<Boolean>()
    var saveFrequentOperationEvent = MutableLiveData<Event<IbanAmountModel?>>()


    /**
     * Both flags start as false rather than null.
     */
    init {
        saveFreqOptionEnabled.value = false
        freqOpsActive.value = false
    }

    fun exit() {
        exitEvent.postValue(Event(true))
    }
    /**
     * Calls to the model action to save the favourite, also requesting to save it as a
     * frequent operation when that option is enabled.
     */
    fun saveFavourite() {
        // With no stored info nothing happens, not even the loading state.
        genericFavInfo.value?.let { info ->
            setLoading(true)
            saveFreqOptionEnabled.value?.let {
                if (it) {
                    // Posted before the save runs and whatever its outcome; the ibanAmount it
                    // carries may be null.
                    saveFrequentOperationEvent.postValue(Event(genericFavInfo.value?.ibanAmount))
                }
            }

            // A null favouriteName is passed on unchanged.
            SaveFavouriteModelAction(
                gfi = info,
                favouriteName = favouriteName.value,
                listener = object : ErrorModelListener<BaseModel?> {
                    override fun onSuccessProcessData(result: BaseModel?) {
                        setLoading(false)
                        okEvent.postValue(Event(false))
                    }

                    override fun onErrorProcessData(error: BaseError) {
                        errorHandling(error)
                        // errorHandling runs first, then failEvent, then loading is cleared.
                        failEvent.postValue(Event(false))
                        setLoading(false)
                    }
                }
            ).execute()
        }
    }

    fun updateFavorite() {
        genericFavInfo.value?.let { info ->

            SaveFavouriteModelAction(
                gfi = info,
                favouriteName = favouriteName.value,
                listener = object : ErrorModelListener<BaseModel?> {
                    override fun onSuccessProcessData(result: BaseModel?) {
                        setLoading(false)
                        // true marks the update path; saveFavourite posts false.
                        okEvent.postValue(Event(true))
                    }

                    override fun onErrorProcessData(error: BaseError) {
                        errorHandling(error)
                        failEvent.postValue(Event(true))
                        setLoading(false)
                    }
                }
            ).execute()
        }
    }

    fun setGenericFavInfo(gfi: GenericFavInfo){
        genericFavInfo.value = gfi

        // The option is offered only when ibanAmount is present and the integration reports
        // support; && means a null ibanAmount gives false without querying the integrator.
        // postValue delivers later, unlike the direct assignment above.
        freqOpsActive.postValue(
            gfi.ibanAmount!=null && FavouritesIntegrator.getFavouritesIntegration().supportsFrecuentOperations()
        )
    }
}
