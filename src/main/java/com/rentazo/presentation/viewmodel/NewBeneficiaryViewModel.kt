/*
 * Holds the form data for a new beneficiary, checks whether it is valid, and sends it through the
 * AddBeneficiary use case. Success is published through savedBeneficiarySuccess, and errors are
 * passed to the base error handling. The form object is created on construction, and the
 * first-time explanation state is stored at the same moment.
 */
package com.rentazo.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.rentazo.domain.usecase.AddBeneficiary
import com.rentazo.domain.usecase.SetExplanationPreferences
import com.rentazo.presentation.mapper.transform
import com.rentazo.presentation.model.NewBeneficiaryVO
import com.rentazo.utils.PreferenceTags.EXPLANATION_FIRST_TIME
import com.elroro.core.Result
import com.elroro.coreui.base.BaseViewModel

class NewBeneficiaryViewModel(
        private val addBeneficiary: AddBeneficiary,
        private val setExplanationPreferences: SetExplanationPreferences
) : BaseViewModel() {

    private val _newBeneficiaryVO = MutableLiveData<NewBeneficiaryVO>()
    private val _isBeneficiaryReady = MutableLiveData<Boolean>()

    private val _savedBeneficiarySuccess = MutableLiveData<Boolean>()

    /**
     * Exposed as mutable, so outside code can change or replace the form object; whatever value it
     * holds when addBeneficiary runs is what gets sent.
     */
    val newBeneficiaryVO: MutableLiveData<NewBeneficiaryVO>
        get() = _newBeneficiaryVO

    val savedBeneficiarySuccess: LiveData<Boolean> get() = _savedBeneficiarySuccess

    fun isBeneficiaryReady() : LiveData<Boolean> {
        return _isBeneficiaryReady
    }

    init {
        // Starts with an empty form object, so later reads of the value are non-null unless
        // someone sets it to null.
        _newBeneficiaryVO.value = NewBeneficiaryVO()
        // Runs once per ViewModel instance, so every new instance records the first-time
        // explanation state.
        setExplanationPreferences(EXPLANATION_FIRST_TIME)
    }

    /** Publishes whether the current beneficiary data is valid */
    fun checkIfBeneficiaryIsValid() {
        // If no form object is set, this publishes null rather than false.
        _isBeneficiaryReady.value = newBeneficiaryVO.value?.validBeneficiary
    }

    /** Call the use case for send the new beneficiary and handles his response  */
    fun addBeneficiary() {
        // Without a form object, nothing is sent and no result is published.
        newBeneficiaryVO.value?.let {
            addBeneficiary.invoke(
                    AddBeneficiary.Params(it.transform())

            ) { result ->
                when (result) {

                    is Result.Response -> {
                        // Only success is published here; an Error result reaches errorHandling
                        // only when it carries an error.
                        _savedBeneficiarySuccess.value = true
                    }

                    is Result.Error -> result.error?.let { error -> errorHandling(error) }
                }
            }
        }
    }

    /** Shows the loading state and saves the new beneficiary */
    fun saveBeneficiary() {
        setLoading(true)
        addBeneficiary()
    }

    /** Stores the given explanation state in the preferences */
    fun setExplanationPreferences(state: String) {
        setExplanationPreferences.invoke(SetExplanationPreferences.Params(state))
    }
}
