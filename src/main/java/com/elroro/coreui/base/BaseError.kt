package com.elroro.coreui.base

import com.braroto.abancanetwork.model.ModelAction
import java.io.Serializable
import java.util.Hashtable

/**
 * An error answer: what to do next, the popup to show and the answer's fields (error).
 */
data class BaseError(
    val action: ModelAction.Acciones? = null,
    val popup: PopupModel? = null,
    val error: Hashtable<String, Any>? = null
) : Serializable
