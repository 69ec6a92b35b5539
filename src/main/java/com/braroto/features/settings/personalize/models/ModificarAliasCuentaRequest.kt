/*
 * Carries a nullable Vector of untyped account Hashtables as request data.
 */
package com.braroto.features.settings.personalize.models

import java.util.Hashtable
import java.util.Vector

data class ModificarAliasCuentaRequest(val accounts: Vector<Hashtable<*, *>>?)
