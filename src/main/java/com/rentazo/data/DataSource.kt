/*
 * Contract shared by the repository and its sources: add, delete and list return Result values,
 * the explanation-card state is a string, and cache upkeep returns nothing.
 */
package com.rentazo.data

import com.rentazo.domain.model.Beneficiary
import com.elroro.core.Result
import com.elroro.core.UseCase

interface DataSource {

    fun addBeneficiary(beneficiary: Beneficiary): Result<Beneficiary>
    fun deleteBeneficiary(beneficiary: Beneficiary): Result<UseCase.None>
    fun getBeneficiariesList() : Result<List<Beneficiary>>
    fun setMustShowExplanationCard(explanationPreferences: String)
    fun mustShowExplanationCard(): Result<String>
    fun clearCache()
    fun saveBeneficiariesList(beneficiaries: List<Beneficiary>)
}
