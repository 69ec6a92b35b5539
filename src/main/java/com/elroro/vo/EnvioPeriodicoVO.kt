package com.elroro.vo

import java.io.Serializable

/**
 * Encapsula la información de un envio periodico de dinero.
 *
 */
data class EnvioPeriodicoVO @JvmOverloads constructor(
        var active: Boolean = true,
        var acceptConditions: Boolean = false,
        var periodicities: List<PeriodicidadVO>,
        var periodicitySelected: PeriodicidadVO? = null,
        var sendAmount: Long? = null,
        var hostCoin: String? = null,
        var startDate: Long = System.currentTimeMillis(),
        var endDate: Long = System.currentTimeMillis(),
        var formattedStartDate: String? = null,
        var formattedEndDate: String? = null,
        var urlConditions: String
) : Serializable
