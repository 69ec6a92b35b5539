package com.elroro.coreui.widgets.movementfilter

import java.io.Serializable

/** A movement search period, from dateInit to dateEnd (milliseconds). */
data class MovementFilterPeriodDates(val dateInit: Long, val dateEnd: Long) : Serializable
