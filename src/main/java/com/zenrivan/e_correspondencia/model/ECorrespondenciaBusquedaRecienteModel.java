package com.zenrivan.e_correspondencia.model;

import java.io.Serializable;
import java.util.Date;

/** A recent search of the mailbox: its text and when it was made. */
public class ECorrespondenciaBusquedaRecienteModel implements Serializable {
    private String titulo;
    private Date fecha;

    public String getTitulo() { return titulo; }
    public void setTitulo(String titulo) { this.titulo = titulo; }
    public Date getFecha() { return fecha; }
    public void setFecha(Date fecha) { this.fecha = fecha; }
}
