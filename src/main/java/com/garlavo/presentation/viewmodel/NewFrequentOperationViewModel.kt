/*
 * Holds the draft of a new frequent operation and saves it through the AddFrequentOperation use
 * case. The form edits the NewFrequentOperationVO inside the writable LiveData that
 * getNewFrequentOperationVO returns. checkIfFrequentOperationIsValid copies the draft's validity
 * flag into isFrequentOperationReady. saveFrequentOperation turns loading on, maps the draft to a
 * FrequentOperation and then either flags success or passes the error to errorHandling.
 */
package com.garlavo.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.elroro.core.Result
import com.elroro.coreui.base.BaseViewModel
import com.garlavo.domain.model.FrequentOperation
import com.garlavo.domain.usecase.AddFrequentOperation
import com.garlavo.domain.usecase.SetExplanationPreferences
import com.garlavo.presentation.mapper.transform
import com.garlavo.presentation.model.NewFrequentOperationVO
import com.garlavo.utils.PreferenceTags.EXPLANATION_FIRST_TIME

class NewFrequentOperationViewModel(
    private val addFrequentOperation: AddFrequentOperation,
    private val setExplanationPreferences: SetExplanationPreferences
) : BaseViewModel() {

    private val _newFrequentOperationVO: MutableLiveData<NewFrequentOperationVO> =
        MutableLiveData()
    private val _isFrequentOperationReady = MutableLiveData<Boolean>()
    private val _savedFrequentOperationSuccess = MutableLiveData<Boolean>()

    init {
        // Seeding an empty draft gives the form an object to bind to from the start.
        _newFrequentOperationVO.value = NewFrequentOperationVO()
        // Creating this ViewModel records the EXPLANATION_FIRST_TIME state.
        this.setExplanationPreferences(EXPLANATION_FIRST_TIME)
    }

    fun getNewFrequentOperationVO(): MutableLiveData<NewFrequentOperationVO> {
        return _newFrequentOperationVO
    }

    fun getSavedFrequentOperationSuccess(): LiveData<Boolean> {
        return _savedFrequentOperationSuccess
    }

    fun isFrequentOperationReady(): LiveData<Boolean> {
        return _isFrequentOperationReady
    }

    fun saveFrequentOperation() {
        // Loading is switched on before the use case runs, so the screen shows progress while the
        // save is pending.
        setLoading(true)
        addFrequentOperation()
    }

    fun addFrequentOperation() {
        // If the draft is null, nothing is sent and no result is posted.
        _newFrequentOperationVO.value?.let {
            val newFrequentOperation: FrequentOperation = it.transform()
            addFrequentOperation.invoke(
                AddFrequentOperation.Params(newFrequentOperation)
            ) { result ->
                if (result is Result.Response) {
                    _savedFrequentOperationSuccess.value = true
                } else if (result is Result.Error) {
                    // A Result.Error whose error is null is dropped, and success stays unset.
                    result.error?.let { errorException -> errorHandling(errorException) }
                }
            }
        }
    }

    fun checkIfFrequentOperationIsValid() {
        // With a null draft the readiness value becomes null, not false.
        _isFrequentOperationReady.value =
            getNewFrequentOperationVO().value?.validFrequentOperation
    }

    /**
     * This is public, so screens can also record other PreferenceTags states, such as
     * EXPLANATION_CONFIRMED.
     */
    fun setExplanationPreferences(state: String) {
        setExplanationPreferences.invoke(
            SetExplanationPreferences.Params(state)
        )
    }
}
