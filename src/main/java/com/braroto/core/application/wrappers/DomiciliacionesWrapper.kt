/*
 * Holds domiciliation records grouped by string key in a Hashtable, empty by default.
 */
package com.braroto.core.application.wrappers

import com.daldaria.models.DomiciliacionVO
import java.util.Hashtable

class DomiciliacionesWrapper(
        val domiciliaciones: Hashtable<String, ArrayList<DomiciliacionVO>> = Hashtable()
)
