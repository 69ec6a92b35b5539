package com.elroro.vo;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * A currency offered for virtual cards (configuration parameter TJVIRTUALES_MONEDAS).
 */
public class MonedaVO implements Serializable {
    public Hashtable parameter;

    public static MonedaVO buildFromParameter(Hashtable parameter) {
        MonedaVO moneda = new MonedaVO();
        moneda.parameter = parameter;
        return moneda;
    }
}
