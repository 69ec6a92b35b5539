package com.elroro.coreui.widgets.movementfilter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A period offered in the movement filter: icon, name and its value (a PERIOD_ constant). */
class MovementFilterPeriod(@DrawableRes val imageRes: Int, @StringRes val name: Int, val value: Int)
