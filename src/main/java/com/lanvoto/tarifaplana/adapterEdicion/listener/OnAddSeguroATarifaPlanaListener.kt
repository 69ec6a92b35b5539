/*
 * Callback that receives a clicked position and its SeguroYTarifaPlanaVO.
 */
package com.lanvoto.tarifaplana.adapterEdicion.listener

import com.lanvoto.vo.SeguroYTarifaPlanaVO

interface OnAddSeguroATarifaPlanaListener {
    fun onSeguroClickListener(position: Int, seguro: SeguroYTarifaPlanaVO)
}
