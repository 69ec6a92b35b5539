/*
 * Callback through which the list adapter asks its owner to delete the beneficiary at a position.
 */
package com.lanvoto.segurosonoff.beneficiarios.adapter

interface BorrarBeneficiarioCallback {
    fun borrarBeneficiario(position: Int)
}
