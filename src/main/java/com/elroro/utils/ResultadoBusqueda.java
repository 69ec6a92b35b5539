package com.elroro.utils;

import java.io.Serializable;
import java.util.Vector;

/** A page of movements of a product and what the next page needs. */
public class ResultadoBusqueda implements Serializable {
    private String producto;
    private boolean haymas;
    private ParametrosBusqueda params;
    private String numeroSecuencia;
    private Vector movimientos;

    public String getProducto() {
        return producto;
    }

    public void setProducto(String producto) {
        this.producto = producto;
    }

    public boolean isHaymas() {
        return haymas;
    }

    public void setHaymas(boolean haymas) {
        this.haymas = haymas;
    }

    public ParametrosBusqueda getParams() {
        return params;
    }

    public void setParams(ParametrosBusqueda params) {
        this.params = params;
    }

    public String getNumeroSecuencia() {
        return numeroSecuencia;
    }

    public void setNumeroSecuencia(String numeroSecuencia) {
        this.numeroSecuencia = numeroSecuencia;
    }

    public Vector getMovimientos() {
        return movimientos;
    }

    public void setMovimientos(Vector movimientos) {
        this.movimientos = movimientos;
    }
}
