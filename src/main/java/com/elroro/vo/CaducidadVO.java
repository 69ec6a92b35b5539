package com.elroro.vo;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * A validity period offered for virtual cards (configuration parameter TJVIRTUALES_CADUCIDADES).
 */
public class CaducidadVO implements Serializable {
    public Hashtable parameter;

    public static CaducidadVO buildFromParameter(Hashtable parameter) {
        CaducidadVO caducidad = new CaducidadVO();
        caducidad.parameter = parameter;
        return caducidad;
    }
}
