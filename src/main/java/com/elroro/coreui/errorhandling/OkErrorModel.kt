package com.elroro.coreui.errorhandling

import java.io.Serializable

/**
 * Title and text of a screen that ends an operation (msg is its text).
 */
class OkErrorModel(val title: String? = null, msg: String? = null) : Serializable {
    val text: String? = msg
}
