/*
 * Keeps the beneficiary list in a CacheProvider under one key as a BeneficiaryListDTO, converting
 * to and from domain Beneficiary objects with the mapper extensions. Add and delete are
 * read-modify-write cycles: each reads the whole stored list, changes a copy, and writes the whole
 * list back through saveBeneficiariesList.
 */
package com.rentazo.data.cache

import com.rentazo.data.DataSource
import com.rentazo.data.mapper.transform
import com.rentazo.data.remote.dto.BeneficiaryListDTO
import com.rentazo.domain.model.Beneficiary
import com.elroro.core.Result
import com.elroro.core.UseCase
import com.elroro.core.providers.CacheProvider

class CacheDataSource(private val cache: CacheProvider) : DataSource {

    override fun addBeneficiary(beneficiary: Beneficiary): Result<Beneficiary> {
        // An absent entry starts from an empty list, so the first add stores one item; no
        // duplicate apiId check is made.
        val cachedBeneficiaries = (cache.get(CACHE_BENEFICIARIES, BeneficiaryListDTO::class.java)
            ?: BeneficiaryListDTO()).beneficiariesList.toMutableList()
        cachedBeneficiaries.add(beneficiary.transform())
        saveBeneficiariesList(cachedBeneficiaries.map {
            it.transform()
        })
        return Result.Response(beneficiary)
    }

    override fun clearCache() {
        cache.remove(CACHE_BENEFICIARIES)
    }

    override fun deleteBeneficiary(beneficiary: Beneficiary): Result<UseCase.None> {
        // With nothing cached nothing is written, yet success is still returned; every entry
        // sharing the apiId is dropped.
        cache.get(CACHE_BENEFICIARIES, BeneficiaryListDTO::class.java)?.beneficiariesList?.let { currentBeneficiariesList ->
            saveBeneficiariesList(currentBeneficiariesList.filter { it.apiId != beneficiary.apiId }.map {
                it.transform()
            })
        }
        return Result.Response(UseCase.None())
    }

    override fun getBeneficiariesList(): Result<List<Beneficiary>> {
        // An absent entry gives Error, while a stored empty list gives a Response holding an empty
        // list.
        return cache.get(CACHE_BENEFICIARIES, BeneficiaryListDTO::class.java)?.beneficiariesList?.map { it.transform() }?.let {
            Result.Response(it)
        } ?: Result.Error()
    }

    override fun mustShowExplanationCard(): Result<String> {
        return Result.Error()
    }

    override fun saveBeneficiariesList(beneficiaries: List<Beneficiary>) {
        cache.save(CACHE_BENEFICIARIES, beneficiaries.transform())
    }

    override fun setMustShowExplanationCard(explanationPreferences: String) {

    }

    companion object {
        const val CACHE_BENEFICIARIES = "CACHE_BENEFICIARIES"
    }
}
