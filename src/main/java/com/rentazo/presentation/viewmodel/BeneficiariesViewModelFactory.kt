/*
 * Supplies BeneficiariesViewModel instances to the lifecycle ViewModelProvider. One factory is
 * built lazily from use cases provided by Injection and cached in the companion object. Every view
 * model it creates gets the same four use cases, and any unrelated requested class is rejected.
 */
package com.rentazo.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.rentazo.domain.usecase.DeleteBeneficiaries
import com.rentazo.domain.usecase.GetBeneficiariesList
import com.rentazo.domain.usecase.GetExplanationPreferences
import com.rentazo.domain.usecase.SetExplanationPreferences
import com.rentazo.utils.Injection

@Suppress("UNCHECKED_CAST")
class BeneficiariesViewModelFactory(private val deleteBeneficiaries: DeleteBeneficiaries,
                                    private val getBeneficiariesList: GetBeneficiariesList,
                                    private val getExplanationPreferences: GetExplanationPreferences,
                                    private val setExplanationPreferences: SetExplanationPreferences) :
        ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a superclass: a request for ViewModel itself returns a
        // BeneficiariesViewModel.
        return if (modelClass.isAssignableFrom(BeneficiariesViewModel::class.java))
            BeneficiariesViewModel(deleteBeneficiaries,
                    getBeneficiariesList,
                    getExplanationPreferences,
                    setExplanationPreferences) as T
        else
            throw IllegalArgumentException("Unknown class.")
    }

    companion object {

        private var INSTANCE: BeneficiariesViewModelFactory? = null

        fun getInstance(): BeneficiariesViewModelFactory? {
            // Locking on the class object makes the null check and the construction one step, so
            // concurrent callers end up with a single shared instance.
            synchronized(BeneficiariesViewModelFactory::class.java) {
                if (INSTANCE == null)
                    INSTANCE = BeneficiariesViewModelFactory(
                            Injection.provideDeleteBeneficiaries(),
                            Injection.provideGetBeneficiariesList(),
                            Injection.provideGetExplanationPreferences(),
                            Injection.provideSetExplanationPreferences()
                    )
            }
            // Although the return type is nullable, this returns the instance that was just stored
            // or already cached.
            return INSTANCE
        }
    }
}
