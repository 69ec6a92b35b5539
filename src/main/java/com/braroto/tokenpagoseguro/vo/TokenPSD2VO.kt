package com.braroto.tokenpagoseguro.vo

import com.elroro.vo.ImporteVO
import java.io.Serializable

/**
 * A secure-payment token as the bank's page hands it (JSON): the operation to authorise and the
 * challenge to sign. id_operacion, desafio and both dates are mandatory; the rest get defaults.
 */
class TokenPSD2VO : Serializable {
    lateinit var idioma: String
    lateinit var fecha_expiracion: String
    lateinit var id_operacion: String
    lateinit var fecha_expiracion_pago_recurrente: String
    lateinit var dias_entre_pagos_recurrentes: String
    lateinit var operacion: String
    lateinit var comercio: String
    lateinit var tarjeta: String
    lateinit var titulo: String
    lateinit var fecha_operacion: String
    lateinit var importe: ImporteVO
    lateinit var desafio: String

    fun valoresObligatoriosInitialized(): Boolean =
        this::id_operacion.isInitialized && this::desafio.isInitialized &&
            this::fecha_expiracion.isInitialized && this::fecha_operacion.isInitialized

    fun initDefaultValues() {
        if (!this::titulo.isInitialized) titulo = ""
        if (!this::tarjeta.isInitialized) tarjeta = ""
        if (!this::comercio.isInitialized) comercio = ""
        if (!this::operacion.isInitialized) operacion = ""
        if (!this::dias_entre_pagos_recurrentes.isInitialized) dias_entre_pagos_recurrentes = ""
        if (!this::fecha_expiracion_pago_recurrente.isInitialized) fecha_expiracion_pago_recurrente = ""
        if (!this::idioma.isInitialized) idioma = ""
        if (!this::importe.isInitialized) importe = ImporteVO("", "", "")
    }
}
