package com.lanvoto.home.adapter.listener

import com.lanvoto.vo.BannerSegurosOnOffVO

/**
 * This receives the on/off banner item that starts contracting.
 */
interface InicioContratacionSeguroOnOffListener {
    /**
     * Método usado cuando el usuario pulsa para contratar un seguro
     * @param item elemento clicado
     */
    fun onContratacionSeguroOnOffClickListener(item: BannerSegurosOnOffVO)
}
