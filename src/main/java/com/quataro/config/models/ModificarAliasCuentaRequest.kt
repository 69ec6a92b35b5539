/*
 * Holds the account tables and optional PIN that ModificarAliasCuentaModelAction sends.
 */
package com.quataro.config.models

import java.util.Hashtable
import java.util.Vector

data class ModificarAliasCuentaRequest(
    val accounts: Vector<Hashtable<*, *>>?,
    val pin: String?
)
