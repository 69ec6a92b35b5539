/*
 * Converts beneficiaries and their accounts between the domain model and the DTOs used for caching
 * and remote calls; a null account stays null in both directions.
 */
package com.rentazo.data.mapper

import com.rentazo.data.remote.dto.AccountDTO
import com.rentazo.data.remote.dto.BeneficiaryListDTO
import com.rentazo.data.remote.dto.BeneficiaryRequestValueDTO
import com.rentazo.data.remote.dto.BeneficiaryValueDTO
import com.rentazo.domain.model.Beneficiary

internal fun Beneficiary.toRequestTransform(): BeneficiaryRequestValueDTO {
    // The request form flattens the account to its number and drops its type; a null account sends
    // a null number.
    return BeneficiaryRequestValueDTO(this.apiId, this.account?.number, this.description)
}

internal fun BeneficiaryValueDTO.transform(): Beneficiary {
    return Beneficiary(
        apiId = this.apiId,
        account = this.account?.transform(),
        description = this.description
    )
}

internal fun Beneficiary.transform(): BeneficiaryValueDTO {
    return BeneficiaryValueDTO(
        apiId = this.apiId,
        account = this.account?.transform(),
        description = this.description
    )
}

internal fun AccountDTO.transform(): Beneficiary.Account {
    return Beneficiary.Account(
        number = this.number,
        type = this.type
    )
}

internal fun Beneficiary.Account.transform(): AccountDTO {
    // The first AccountDTO field is always null here, so any value it held is lost in a DTO to
    // domain and back round trip.
    return AccountDTO(
        null,
        number = this.number,
        type = this.type
    )
}

internal fun List<Beneficiary>.transform(): BeneficiaryListDTO {
    return BeneficiaryListDTO(this.map { it.transform() })
}
