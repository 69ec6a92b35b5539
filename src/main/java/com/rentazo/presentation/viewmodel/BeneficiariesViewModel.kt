/*
 * Drives the beneficiaries list screen: it loads beneficiaries through use cases, maps them to
 * view objects and publishes the list, screen mode, explanation card and one-shot events through
 * LiveData. Loading starts at construction. An empty result switches to presentation mode, while a
 * non-empty one posts the list and then fetches the explanation preference. The edit and
 * presentation flags live in private fields, and each change republishes both together as one
 * ScreenStateModel. Deletion removes items from the local list first, then calls the use case and
 * reloads if it fails.
 */
package com.rentazo.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.rentazo.R
import com.rentazo.domain.usecase.DeleteBeneficiaries
import com.rentazo.domain.usecase.GetBeneficiariesList
import com.rentazo.domain.usecase.GetExplanationPreferences
import com.rentazo.domain.usecase.SetExplanationPreferences
import com.rentazo.presentation.mapper.transform
import com.rentazo.presentation.model.BeneficiaryVO
import com.rentazo.presentation.model.ScreenStateModel
import com.elroro.core.Result
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.NotificationUtils
import com.elroro.coreutils.extensions.default_

/**
 * Holds the state of the beneficiaries list screen.
 */
class BeneficiariesViewModel(private val deleteBeneficiaries: DeleteBeneficiaries,
                             private val getBeneficiariesList: GetBeneficiariesList,
                             private val getExplanationPreferences: GetExplanationPreferences,
                             private val setExplanationPreferences: SetExplanationPreferences): BaseViewModel() {

    /**
     * These two fields mirror the last posted ScreenStateModel, so either toggle can rebuild the
     * full state from them.
     */
    private var _editMode: Boolean = false
    private var _presentation: Boolean = false
    /**
     * Set by the view; a failed delete raises a local notification only while this is false.
     */
    private var isViewAvailable = true
    private val _screenState = MutableLiveData<ScreenStateModel>()
    private val _beneficiariesList = MutableLiveData<List<BeneficiaryVO>>()
    private val _showExplanationCard = MutableLiveData<Boolean>().default_(false)
    private val _addNewBeneficiary = MutableLiveData<Event<Boolean>>()
    private val _querySearch = MutableLiveData<Event<String>>()

    init {
        reloadBeneficiaries()
    }

    fun performSearchFilter(query: String): Boolean {
        _querySearch.postValue(Event(query))
        return false
    }

    private fun getExplanationPreferences() {
        getExplanationPreferences(GetExplanationPreferences.Params()) {
            (it as? Result.Response)?.run {
                _showExplanationCard.postValue(data)
            }
        }
    }

    private fun loadBeneficiaries(loading: Boolean) {
        setLoading(loading)
        getBeneficiariesList(GetBeneficiariesList.Params()) {
            when (it) {
                is Result.Response -> {
                    val beneficiariesList = it.data.map { it.transform() }
                    // Example: zero items turns presentation on, leaves the list LiveData at its
                    // previous value and skips fetching the explanation preference.
                    if (beneficiariesList.isEmpty())
                        togglePresentation(true)
                    else {
                        togglePresentation(false)
                        _beneficiariesList.postValue(beneficiariesList)
                        getExplanationPreferences()
                    }
                    // Loading is cleared here only on success; the error branch does not clear it
                    // itself.
                    setLoading(false)
                }
                is Result.Error -> {
                    it.error?.run { errorHandling(this) }
                }
            }
        }
    }

    fun reloadBeneficiaries() {
        // Set synchronously to the default state before loading starts; the private _editMode and
        // _presentation fields are not reset here.
        _screenState.value = ScreenStateModel()
        setLoading(true)
        loadBeneficiaries(true)
    }

    fun setExplanationPreferences(state: String) {
        // The preference is written only while the current list holds at least one item.
        if (!_beneficiariesList.value.isNullOrEmpty()) {
            setExplanationPreferences(SetExplanationPreferences.Params(state)) {
                (it as? Result.Response)?.run {
                    _showExplanationCard.postValue(data)
                }
            }
        }
    }

    fun toggleEditMode(isEditModeEnabled: Boolean) {
        _editMode = isEditModeEnabled
        // Keeps the current presentation flag and changes only edit mode.
        _screenState.postValue(ScreenStateModel(_editMode, _presentation))
    }

    fun togglePresentation(isPresentationOn: Boolean) {
        _presentation = isPresentationOn
        // Turning presentation on or off always ends edit mode as well.
        _editMode = false
        _screenState.postValue(ScreenStateModel(_editMode, _presentation))
    }

    fun addBeneficiary() = _addNewBeneficiary.postValue(Event(true))

    fun deleteBeneficiaries(beneficiaries: List<BeneficiaryVO>) {
        // Removal uses equality, and BeneficiaryVO does not override equals, so only the same
        // instances are dropped; setting value here must happen on the main thread.
        _beneficiariesList.value =  _beneficiariesList.value?.filter { !beneficiaries.contains(it) }
        // Deleting the last item switches the screen to presentation mode at once.
        if (_beneficiariesList.value.isNullOrEmpty()) togglePresentation(true)

        deleteBeneficiaries(DeleteBeneficiaries.Params(beneficiaries.map {
            it.transform()
        })) {
            when (it) {
                is Result.Response -> {
                }
                is Result.Error -> {
                    it.error?.run {
                        // Reloads without the loading indicator to restore the server list after
                        // the local removal.
                        loadBeneficiaries(false)
                        if (!isViewAvailable)
                            NotificationUtils.launchSimpleLocalNotfications(
                                    title = R.string.trust_beneficiaries,
                                    message = R.string.beneficiaries_deleted_ko
                            )
                    }
                }
            }
        }
        // Runs after the delete is started, whatever its outcome.
        toggleEditMode(false)
    }

    fun onViewStateChange(isViewAvailable: Boolean) {
        this.isViewAvailable = isViewAvailable
    }

    fun getScreenState(): LiveData<ScreenStateModel> = _screenState
    fun getBeneficiariesList(): LiveData<List<BeneficiaryVO>> = _beneficiariesList
    fun getShowExplanationCard(): LiveData<Boolean> = _showExplanationCard
    fun getAddNewBeneficiary(): LiveData<Event<Boolean>> = _addNewBeneficiary
    fun getQuerySearch(): LiveData<Event<String>> = _querySearch
}
