/*
 * Converts beneficiaries between presentation and domain models: both view objects become a domain
 * Beneficiary whose account is tagged "IBAN", and a domain Beneficiary maps back to a
 * BeneficiaryVO.
 */
package com.rentazo.presentation.mapper

import com.rentazo.domain.model.Beneficiary
import com.rentazo.presentation.model.BeneficiaryVO
import com.rentazo.presentation.model.NewBeneficiaryVO

fun BeneficiaryVO.transform() = Beneficiary(
        apiId = apiId,
        account = Beneficiary.Account(iban, "IBAN"),
        description = name
)

fun NewBeneficiaryVO.transform() = Beneficiary(
        apiId = null,
        account = Beneficiary.Account(account, "IBAN"),
        description = description
)

/**
 * A Beneficiary with no account gives a null iban.
 */
fun Beneficiary.transform() = BeneficiaryVO(
        name = description,
        iban = account?.number,
        apiId = apiId
)
