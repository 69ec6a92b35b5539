package com.elroro.core.models

import java.io.Serializable

/** A transfer that has been sent, for its success screen and detail. */
class OperationSuccessModel(
    val source: Transferible,
    val destination: String,
    val importe_centimos: Long,
    val concept: String,
    val comission: String,
    val beneficiary: String = "",
    val notifyEmail: String = "",
    val notifySms: String = "",
    val proof: Boolean? = false
) : Serializable
