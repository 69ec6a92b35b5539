/*
 * Holds a vector of FondoDetailVO objects as one value.
 */
package com.brineza.cache.wrappers

import com.brineza.models.FondoDetailVO
import java.util.Vector

class FondosVOWrapper( val fondos: Vector<FondoDetailVO>)
