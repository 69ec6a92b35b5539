package com.elroro.utils;

import java.io.Serializable;

/** A movement search of a product: the product and, for the next page, the sequence number. */
public class ParametrosBusqueda implements Serializable {
    private String producto;
    private String numeroSecuencia;

    public String getProducto() {
        return producto;
    }

    public void setProducto(String producto) {
        this.producto = producto;
    }

    public String getNumeroSecuencia() {
        return numeroSecuencia;
    }

    public void setNumeroSecuencia(String numeroSecuencia) {
        this.numeroSecuencia = numeroSecuencia;
    }
}
