package com.elroro.coreui.widgets.movementfilter

interface MovementFilterPeriodInterface {
    fun selectedPeriod(period: Int, position: Int)
}
