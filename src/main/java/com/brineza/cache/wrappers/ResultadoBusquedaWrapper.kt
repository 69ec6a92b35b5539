/*
 * Holds a Hashtable from String keys to ResultadoBusqueda, empty by default.
 */
package com.brineza.cache.wrappers

import com.elroro.utils.ResultadoBusqueda
import java.util.Hashtable

class ResultadoBusquedaWrapper(val resultadoBusqueda: Hashtable<String, ResultadoBusqueda> = Hashtable())
