package com.elroro.vo;

import java.io.Serializable;
import java.util.Hashtable;

/** A document of a file (expediente) as the mailbox lists it. */
public class DocumentoExpedienteVO implements Serializable {
    private String descripcion;
    private String url;

    public DocumentoExpedienteVO(Hashtable<?, ?> table) {
        descripcion = (String) table.get("DESCRIPCION");
        url = (String) table.get("URL");
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getUrl() {
        return url;
    }
}
