/*
 * Home policy data holding building, contents and address strings. The building and contents
 * getters override SeguroVO's, so calls through a SeguroVO reference read these fields. The only
 * constructor is protected and passes null to SeguroVO, with values set afterwards.
 */
package com.lanvoto.vo;

public class SeguroHogarVO extends SeguroVO
{
    public String CONTINENTE;
    public String CONTENIDO;
    public String DIRECCION;

    //Estados
    public String continente;
    public String contenido;
    public String direccion;

    protected SeguroHogarVO(){
        super(null);
    }

    @Override
    public String getContenido() {
        return contenido;
    }

    @Override
    public String getContinente() {
        return continente;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setContenido(String contenido) {
        this.contenido = contenido;
    }

    public void setContinente(String continente) {
        this.continente = continente;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }
}
