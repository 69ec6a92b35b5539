/*
 * Creates NewBeneficiaryViewModel instances with their two use cases. It keeps one process-wide
 * factory, built on first use from Injection.
 */
package com.rentazo.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.rentazo.domain.usecase.AddBeneficiary
import com.rentazo.domain.usecase.SetExplanationPreferences
import com.rentazo.utils.Injection

class NewBeneficiaryViewModelFactory(
    private val addBeneficiary: AddBeneficiary,
    private val setExplanationPreferences: SetExplanationPreferences
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class makes create throw IllegalArgumentException.
        if (modelClass.isAssignableFrom(NewBeneficiaryViewModel::class.java))
            return NewBeneficiaryViewModel(addBeneficiary, setExplanationPreferences) as T
        throw IllegalArgumentException("Unknown class.")
    }

    companion object {

        @Volatile private var INSTANCE: NewBeneficiaryViewModelFactory? = null

        /**
         * Uses double-checked locking: the volatile field is read without a lock, and only when it
         * is null does the synchronized block check again and build. This way, concurrent first
         * calls produce a single factory.
         */
        fun getInstance() = INSTANCE ?: synchronized(NewBeneficiaryViewModelFactory::class.java) {
            INSTANCE ?: NewBeneficiaryViewModelFactory(
                Injection.provideAddBeneficiary(),
                Injection.provideSetExplanationPreferences()
            ).also { INSTANCE = it }
        }
    }
}
