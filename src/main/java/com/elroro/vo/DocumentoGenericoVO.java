package com.elroro.vo;

import java.io.Serializable;

/** The ids that locate a mailbox document in the document store. */
public class DocumentoGenericoVO implements Serializable {
    private String appId;
    private String coleccionId;
    private String grupoId;
    private String objId;
    private String secuenciaId;

    public String getAppId() {
        return appId;
    }

    public String getColeccionId() {
        return coleccionId;
    }

    public String getGrupoId() {
        return grupoId;
    }

    public String getObjId() {
        return objId;
    }

    public String getSecuenciaId() {
        return secuenciaId;
    }
}
