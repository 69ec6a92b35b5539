/*
 * Builds FrequentOperationsViewModel instances for a ViewModelProvider, giving each one the four
 * use cases this factory received. The companion keeps one lazily created factory whose use cases
 * come from Injection, so view models built through getInstance share those use case objects. A
 * caller passes the factory to a ViewModelProvider, which then calls create with the requested
 * class.
 */
package com.garlavo.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garlavo.domain.usecase.DeleteFrequentOperations
import com.garlavo.domain.usecase.GetExplanationPreferences
import com.garlavo.domain.usecase.GetFrequentOperationsList
import com.garlavo.domain.usecase.SetExplanationPreferences
import com.garlavo.utils.Injection

/**
 * Factory for FrequentOperationsViewModel
 */
class FrequentOperationsViewModelFactory(
    private val deleteFrequentOperations: DeleteFrequentOperations,
    private val getFrequentOperationsList: GetFrequentOperationsList,
    private val getExplanationPreferences: GetExplanationPreferences,
    private val setExplanationPreferences: SetExplanationPreferences
) :
    ViewModelProvider.Factory {
    @SuppressWarnings("unchecked")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts FrequentOperationsViewModel and also any supertype of it, such
        // as ViewModel, so the unchecked cast to T holds in both cases.
        if (modelClass.isAssignableFrom(FrequentOperationsViewModel::class.java)) {
            return FrequentOperationsViewModel(
                deleteFrequentOperations,
                getFrequentOperationsList,
                getExplanationPreferences,
                setExplanationPreferences
            ) as T
        }
        // Any other requested class, for example NewFrequentOperationViewModel, ends here.
        throw IllegalArgumentException("Unknown class.")
    }

    companion object {
        var INSTANCE: FrequentOperationsViewModelFactory? = null
        fun getInstance(): FrequentOperationsViewModelFactory? {
            // Locking on the class object stops concurrent first calls from each building a
            // factory; later calls return the stored factory as long as INSTANCE is not
            // reassigned.
            synchronized(FrequentOperationsViewModelFactory::class.java) {
                if (INSTANCE == null) {
                    INSTANCE = FrequentOperationsViewModelFactory(
                        Injection.provideDeleteFrequentOperations(),
                        Injection.provideGetFrequentOperationsList(),
                        Injection.provideGetExplanationPreferences(),
                        Injection.provideSetExplanationPreferences()
                    )
                }
            }
            return INSTANCE
        }
    }
}
