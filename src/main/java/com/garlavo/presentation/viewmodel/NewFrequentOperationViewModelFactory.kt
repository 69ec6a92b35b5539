/*
 * Builds NewFrequentOperationViewModel instances for a ViewModelProvider from an
 * AddFrequentOperation and a SetExplanationPreferences use case. getInstance creates one shared
 * factory on first use, filling it from Injection. Because the view model writes
 * EXPLANATION_FIRST_TIME in its init, each creation through this factory stores that state.
 */
package com.garlavo.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garlavo.domain.usecase.AddFrequentOperation
import com.garlavo.domain.usecase.SetExplanationPreferences
import com.garlavo.utils.Injection

/**
 * Factory for NewFrequentOperationViewModel
 */
class NewFrequentOperationViewModelFactory(
    private val addFrequentOperation: AddFrequentOperation,
    private val setExplanationPreferences: SetExplanationPreferences
) :
    ViewModelProvider.Factory {
    @SuppressWarnings("unchecked")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also passes for supertypes such as ViewModel, and the unchecked cast covers
        // those cases.
        if (modelClass.isAssignableFrom(NewFrequentOperationViewModel::class.java)) {
            return NewFrequentOperationViewModel(
                addFrequentOperation,
                setExplanationPreferences
            ) as T
        }
        throw IllegalArgumentException("Unknown class.")
    }

    companion object {
        var INSTANCE: NewFrequentOperationViewModelFactory? = null
        fun getInstance(): NewFrequentOperationViewModelFactory? {
            // The class lock keeps two threads from building separate factories on the first call.
            synchronized(NewFrequentOperationViewModelFactory::class.java) {
                if (INSTANCE == null) {
                    INSTANCE = NewFrequentOperationViewModelFactory(
                        Injection.provideAddFrequentOperation(),
                        Injection.provideSetExplanationPreferences()
                    )
                }
            }
            return INSTANCE
        }
    }
}
