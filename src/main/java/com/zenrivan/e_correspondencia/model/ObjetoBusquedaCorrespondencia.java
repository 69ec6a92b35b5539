package com.zenrivan.e_correspondencia.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A mailbox search: text and dates. tipoBusqueda: 1 last 30 days, 2 from a date, 3 before a
 * date, 4 range, 5 text.
 */
public class ObjetoBusquedaCorrespondencia implements Serializable {
    private String textoBuscado;
    private Date fechaInicial;
    private Date fechaFinal;
    private int tipoBusqueda;

    public String getTextoBuscado() { return textoBuscado; }
    public void setTextoBuscado(String textoBuscado) { this.textoBuscado = textoBuscado; }
    public Date getFechaInicial() { return fechaInicial; }
    public void setFechaInicial(Date fechaInicial) { this.fechaInicial = fechaInicial; }
    public Date getFechaFinal() { return fechaFinal; }
    public void setFechaFinal(Date fechaFinal) { this.fechaFinal = fechaFinal; }
    public int getTipoBusqueda() { return tipoBusqueda; }
    public void setTipoBusqueda(int tipoBusqueda) { this.tipoBusqueda = tipoBusqueda; }
}
