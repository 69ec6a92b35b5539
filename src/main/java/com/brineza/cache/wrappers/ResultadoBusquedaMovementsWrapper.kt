/*
 * Holds a Hashtable from String keys to vectors, empty by default.
 */
package com.brineza.cache.wrappers

import java.util.Hashtable
import java.util.Vector

class ResultadoBusquedaMovementsWrapper(val resultadoBusquedaMovement: Hashtable<String, Vector<Any>> = Hashtable())
