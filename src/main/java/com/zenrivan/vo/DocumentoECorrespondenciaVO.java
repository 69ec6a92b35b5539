package com.zenrivan.vo;

import java.io.Serializable;

/**
 * A row of the mailbox list: its view type (tipo), title, expanded state and notification hash.
 */
public class DocumentoECorrespondenciaVO implements Serializable {

    private int tipo;
    private String titulo;
    private boolean expandido = false;
    private String notifHashID;

    public DocumentoECorrespondenciaVO(int tipo) {
        this.tipo = tipo;
    }

    public DocumentoECorrespondenciaVO(int tipo, String titulo) {
        this.tipo = tipo;
        this.titulo = titulo;
    }

    public int getTipo() { return tipo; }
    public void setTipo(int tipo) { this.tipo = tipo; }
    public String getTitulo() { return titulo; }
    public void setTitulo(String titulo) { this.titulo = titulo; }
    public boolean isExpandido() { return expandido; }
    public void setExpandido(boolean expandido) { this.expandido = expandido; }
    public String getNotifHashID() { return notifHashID; }
    public void setNotifHashID(String notifHashID) { this.notifHashID = notifHashID; }
}
