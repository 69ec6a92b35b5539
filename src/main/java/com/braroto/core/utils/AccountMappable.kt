/*
 * Extension that copies an account model's fields into a CuentaVO, turning a null destinoFondos
 * into false.
 */
package com.braroto.core.utils

import com.quataro.models.AccountModel
import com.elroro.vo.CuentaVO
import java.util.Vector

fun AccountModel.getCuentaVO(): CuentaVO {
    return CuentaVO(
        numeroCuenta,
        iban,
        alias,
        saldoString,
        disponibleString,
        moneda,
        tipo,
        destinoFondos ?: false,
        Vector(ocultas)
    )
}
