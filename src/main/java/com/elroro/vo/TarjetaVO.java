package com.elroro.vo;

import com.elroro.tordeto.activamovil.vo.KHashtableVO;

/**
 * A card of the client as the legacy screens see it.
 */
public class TarjetaVO extends KHashtableVO {
    private String numeroTarjeta;

    public String getNumeroTarjeta() {
        return numeroTarjeta;
    }
}
