/*
 * Holds a vector of PlanVO objects as one value.
 */
package com.brineza.cache.wrappers

import com.brineza.models.PlanVO
import java.util.Vector

class PlanVOWrapper( val planes: Vector<PlanVO>)
