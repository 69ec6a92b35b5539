/*
 * Drives the frequent-operations list screen: it loads operations through the use cases, maps them
 * to FrequentOperationVO, and publishes the list, an explanation-card flag, one-shot add events
 * and a ScreenStateModel. _editMode and _presentation mirror the last posted state, so each toggle
 * can rebuild a full ScreenStateModel. Deletion updates the list immediately, then reloads from
 * the use case if the delete call fails. isViewAvailable decides whether that failure is also
 * reported as a local notification.
 */
package com.garlavo.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elroro.core.Result
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.NotificationUtils
import com.elroro.coreutils.extensions.default_
import com.garlavo.R
import com.garlavo.domain.usecase.DeleteFrequentOperations
import com.garlavo.domain.usecase.GetExplanationPreferences
import com.garlavo.domain.usecase.GetFrequentOperationsList
import com.garlavo.domain.usecase.SetExplanationPreferences
import com.garlavo.presentation.mapper.transform
import com.garlavo.presentation.model.FrequentOperationVO
import com.garlavo.presentation.model.ScreenStateModel

class FrequentOperationsViewModel (
    private val deleteFrequentOperations: DeleteFrequentOperations,
    private val getFrequentOperationsList: GetFrequentOperationsList,
    private val getExplanationPreferences: GetExplanationPreferences,
    private val setExplanationPreferences: SetExplanationPreferences
) : BaseViewModel() {

    private var _editMode = false
    private var _presentation = false
    /**
     * Set by onViewStateChange and starts true, so a failure before any report is not sent as a
     * notification.
     */
    private var isViewAvailable: Boolean = true

    private val _screenState = MutableLiveData<ScreenStateModel>()
    val screenState: LiveData<ScreenStateModel> get() = _screenState

    private val _frequentOperationsList = MutableLiveData<List<FrequentOperationVO>>()
    val frequentOperationsList: LiveData<List<FrequentOperationVO>> get() = _frequentOperationsList

    private val _showExplanationCard = MutableLiveData<Boolean>().default_(false)
    val showExplanationCard: LiveData<Boolean> get() = _showExplanationCard

    private val _addNewFrequentOperation = MutableLiveData<Event<Boolean>>()
    val addNewFrequentOperation: LiveData<Event<Boolean>> get() = _addNewFrequentOperation

    /**
     * Called only after a non-empty load. A Response value becomes the card flag, and any other
     * result leaves the flag unchanged.
     */
    private fun getExplanationPreferences(hasList: Boolean) {
        getExplanationPreferences.invoke(GetExplanationPreferences.Params(hasList)) {
            when (it) {
                is Result.Response -> {
                    _showExplanationCard.postValue(it.data)
                }
                else -> {}
            }
        }
    }

    /**
     * An empty result switches to presentation mode without posting a new list, so
     * frequentOperationsList keeps its previous value.
     */
    private fun loadFrequentOperations(loading: Boolean) {
        setLoading(loading)
        getFrequentOperationsList.invoke(GetFrequentOperationsList.Params()) {
            when (it) {
                is Result.Response -> {
                    val frequentOperations = it.data.map { operation -> operation.transform() }
                    if (frequentOperations.isEmpty()) {
                        togglePresentation(true)
                    } else {
                        togglePresentation(false)
                        _frequentOperationsList.postValue(frequentOperations)
                        getExplanationPreferences(true)
                    }
                    setLoading(false)
                }
                is Result.Error -> {
                    it.error?.run {
                        errorHandling(this)
                    }
                }
                else -> {
                }
            }
        }
    }

    fun addFrequentOperation() {
        _addNewFrequentOperation.postValue(Event(true))
    }

    fun deleteFrequentOperations(frequentOperations: List<FrequentOperationVO>) {
        // Removal is by equality, and FrequentOperationVO is not a data class, so items match only
        // when they are the same instances taken from the current list.
        val newFrequentOperationsList = _frequentOperationsList.value?.filter { operation ->
            frequentOperations.none { it == operation }
        }
        // The value is set synchronously rather than posted, so the empty check below reads the
        // filtered list.
        _frequentOperationsList.value = newFrequentOperationsList
        if (_frequentOperationsList.value.isNullOrEmpty()) {
            togglePresentation(true)
        }
        // Only an error with a non-null error triggers a reload, done without the loading
        // indicator, which restores the list from the use case.
        deleteFrequentOperations.invoke(DeleteFrequentOperations.Params(frequentOperations
            .map { it.transform() })) {
            if (it is Result.Error && it.error != null) {
                loadFrequentOperations(false)
                // The screen is gone, so the failure is reported through a local notification
                if (!isViewAvailable) {
                    NotificationUtils.launchSimpleLocalNotfications(
                        title = R.string.menu_option_frequent_operations,
                        message = R.string.frequent_operations_deleted_ko
                    )
                }
            }
        }
        // Edit mode is left as soon as the delete is issued, whatever its outcome.
        toggleEditMode(false)
    }

    fun onViewStateChange(isViewAvailable: Boolean) {
        this.isViewAvailable = isViewAvailable
    }

    fun reloadFrequentTransactions() {
        // This resets both flags on the LiveData only; _editMode and _presentation keep their old
        // values until the next toggle.
        _screenState.value = ScreenStateModel(false, false)
        setLoading(true)
        loadFrequentOperations(true)
    }

    fun setExplanationPreferences(state: String) {
        // Skipped when the list is null or empty, so the preference is stored only while
        // operations are shown.
        _frequentOperationsList.value.takeUnless {
            it.isNullOrEmpty()
        }?.run {
            setExplanationPreferences.invoke(SetExplanationPreferences.Params(state)) {
                when (it) {
                    is Result.Response -> {
                        _showExplanationCard.postValue(it.data)
                    }
                    else -> {}
                }
            }
        }
    }

    fun toggleEditMode(editMode: Boolean) {
        _editMode = editMode
        _screenState.postValue(ScreenStateModel(editMode, _presentation))
    }

    /**
     * Entering or leaving presentation always resets edit mode.
     */
    fun togglePresentation(presentation: Boolean) {
        _presentation = presentation
        _editMode = false
        _screenState.postValue(ScreenStateModel(_editMode, presentation))
    }
}
