package com.lanvoto.home.adapter.listener

import com.lanvoto.vo.BannerSegurosOnOffVO

/**
 * Listener que se utilizará para obtener la URL de un elemento
 */
interface ObtenerUrlSegurosListener {
    /**
     * @param item elemento clicado
     */
    fun onObtenerUrlSeguros(item: BannerSegurosOnOffVO)
}
