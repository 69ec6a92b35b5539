/*
 * Converts the presentation models to and from the domain FrequentOperation, and the account is
 * always typed IBAN when a domain object is built.
 */
package com.garlavo.presentation.mapper

import com.elroro.coreutils.CurrencyUtils
import com.garlavo.domain.model.FrequentOperation
import com.garlavo.presentation.model.FrequentOperationVO
import com.garlavo.presentation.model.NewFrequentOperationVO

/**
 * There is no server id yet, so it is null. Currency is fixed to EUR whatever moneda_host holds,
 * and the decimal string is derived from the cent amount.
 */
internal fun NewFrequentOperationVO.transform(): FrequentOperation {
    return FrequentOperation(
        null,
        FrequentOperation.Account(
            "",
            accountNumber,
            "IBAN"
        ),
        FrequentOperation.Amount(
            CurrencyUtils.getDecimalString(importe_centimos),
            importe_centimos,
            "",
            "EUR"
        )
    )
}

/**
 * Only the id, IBAN and cents are carried, and the other amount fields stay empty.
 */
internal fun FrequentOperationVO.transform(): FrequentOperation {
    return FrequentOperation(
        apiId,
        FrequentOperation.Account(
            "",
            iban,
            "IBAN"
        ),
        FrequentOperation.Amount(
            "",
            importe_centimos,
            "",
            ""
        )
    )
}

internal fun FrequentOperation.transform(): FrequentOperationVO {
    return FrequentOperationVO(
        apiId = apiId,
        iban = account?.number,
        importe_centimos = amount?.importe_centimos,
        moneda_host = amount?.moneda_host
    )
}
