/*
 * Converts frequent operations between the domain model and the DTOs in both directions, field by
 * field. A null account or amount stays null. The request form is flatter: it keeps only the
 * account number and the amount's importe_centimos as text.
 */
package com.garlavo.data.mapper

import com.garlavo.data.remote.dto.AccountDTO
import com.garlavo.data.remote.dto.AmountDTO
import com.garlavo.data.remote.dto.FrequentOperationListDTO
import com.garlavo.data.remote.dto.FrequentOperationRequestValueDTO
import com.garlavo.data.remote.dto.FrequentOperationValueDTO
import com.garlavo.domain.model.FrequentOperation

/**
 * Sends only the account number and importe_centimos, turned into a string with toString, so an
 * importe_centimos of 1250 becomes "1250". When the account or amount is null, that field is null
 * too.
 */
fun FrequentOperation.toRequestTransform() =
    FrequentOperationRequestValueDTO(
        apiId = apiId,
        account = account?.number,
        amount = amount?.importe_centimos?.toString()
    )

internal fun FrequentOperationValueDTO.transform() =
    FrequentOperation(
        apiId = apiId,
        account = account?.transform(),
        amount = amount?.transform()
    )

internal fun FrequentOperation.transform() =
    FrequentOperationValueDTO(
        apiId = apiId,
        account = account?.transform(),
        amount = amount?.transform()
    )

internal fun AccountDTO.transform() =
    FrequentOperation.Account(bic, number, type)

internal fun FrequentOperation.Account.transform() =
    AccountDTO(bic, number, type)

internal fun AmountDTO.transform() =
    FrequentOperation.Amount(importe, importe_centimos, moneda, moneda_host)

internal fun FrequentOperation.Amount.transform() =
    AmountDTO(importe, importe_centimos, moneda, moneda_host)

/**
 * Wraps the mapped items in one list DTO. CacheDataSource uses this to store the whole list under
 * its single key.
 */
internal fun List<FrequentOperation>.transform() =
    FrequentOperationListDTO(map { it.transform() })
