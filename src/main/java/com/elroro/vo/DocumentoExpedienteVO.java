package com.elroro.vo;

import java.io.Serializable;

/** A document of a file (expediente) as the mailbox lists it. */
public class DocumentoExpedienteVO implements Serializable {
    private String descripcion;

    public String getDescripcion() {
        return descripcion;
    }
}
