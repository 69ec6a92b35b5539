/*
 * Describes one security holding as strings, read either from a keyed Hashtable or passed in one
 * by one, on top of what BaseProductVO keeps. The Hashtable constructor hands the table to the
 * superclass first, then reads each field under its matching key constant, and the getters expose
 * the values. Being Serializable lets a ValorVO travel inside an Android Bundle, as
 * ValoresDetalleActivityAction does.
 */
package com.brineza.models;

import com.elroro.vo.BaseProductVO;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

public class ValorVO extends BaseProductVO implements Serializable {

    /**
     * Fixing the serial version keeps serialized instances readable while the class shape stays
     * compatible; changing the number makes earlier serialized forms fail to load.
     */
    public static final long serialVersionUID = 1627043436610059317L;

    public String claveDetalle;
    public String cotizacion;
    public String denominacionValor;
    public String efectivo;
    public String moneda;
    public String monedaAdquisicion;
    public String numeroTitulos;
    public String plusvaliaLatente;
    public String precioAdquisicion;
    public String referencia;

    /**
     * These key names must match the incoming Hashtable; if one differs, its field stays null,
     * since get returns null for an absent key.
     */
    public final static String CLAVEDETALLE = "CLAVEDETALLE";
    public final static String COTIZACION = "COTIZACION";
    public final static String DENOMINACIONVALOR = "DENOMINACIONVALOR";
    public final static String EFECTIVO = "EFECTIVO";
    public final static String MONEDA = "MONEDA";
    public final static String MONEDAADQUISICION = "MONEDAADQUISICION";
    public final static String NUMEROTITULOS = "NUMEROTITULOS";
    public final static String PLUSVALIALATENTE = "PLUSVALIALATENTE";
    public final static String PRECIOADQUISICION = "PRECIOADQUISICION";
    public final static String REFERENCIA = "REFERENCIA";

    @SuppressWarnings("rawtypes")
    public ValorVO(Hashtable data) {
        super(data);
        // Each read yields null when the key is missing and throws ClassCastException when the
        // stored value is not a String.
        this.claveDetalle = (String) data.get(CLAVEDETALLE);
        this.cotizacion = (String) data.get(COTIZACION);
        this.denominacionValor = (String) data.get(DENOMINACIONVALOR);
        this.efectivo = (String) data.get(EFECTIVO);

        try {
            this.moneda = (String)data.get(MONEDA);
            this.monedaAdquisicion = (String) data.get(MONEDAADQUISICION);
        }catch (Exception e){
        }
        this.numeroTitulos = (String) data.get(NUMEROTITULOS);
        this.plusvaliaLatente = (String) data.get(PLUSVALIALATENTE);
        this.precioAdquisicion = (String) data.get(PRECIOADQUISICION);
        this.referencia = (String) data.get(REFERENCIA);
    }

    @Override
    public Hashtable toHashtable(Hashtable r) {
        return null;
    }



    public String getClaveDetalle() {
        return claveDetalle;
    }

    public String getCotizacion() {
        return cotizacion;
    }

    public String getDenominacionValor() {
        return denominacionValor;
    }

    public String getEfectivo() {
        return efectivo;
    }

    public String getMoneda() {
        return moneda;
    }

    public String getMonedaAdquisicion() {
        return monedaAdquisicion;
    }

    public String getNumeroTitulos() {
        return numeroTitulos;
    }

    public String getPlusvaliaLatente() {
        return plusvaliaLatente;
    }

    public String getPrecioAdquisicion() {
        return precioAdquisicion;
    }

    public String getReferencia() {
        return referencia;
    }

    @Override
    public String toString() {
        // Joins the name, the number of securities and the cash value with spaces, for example
        // ACME 10 1500.00; a missing field prints as null.
        return denominacionValor +" "+ numeroTitulos +" "+ efectivo;
    }

    @Override
    public Hashtable toKHashtable() {
        return null;
    }


    @SuppressWarnings({ "unchecked", "rawtypes" })
    public ValorVO(String claveDetalle, String cotizacion,
                   String denominacionValor, String efectivo, String moneda,
                   String monedaAdquisicion, String numeroTitulos,
                   String plusvaliaLatente, String precioAdquisicion,
                   String referencia) {
        // The superclass gets an empty Vector because every value here comes straight from the
        // arguments rather than from a table.
        super(new Vector());
        this.claveDetalle = claveDetalle;
        this.cotizacion = cotizacion;
        this.denominacionValor = denominacionValor;
        this.efectivo = efectivo;
        this.moneda = moneda;
        this.monedaAdquisicion = monedaAdquisicion;
        this.numeroTitulos = numeroTitulos;
        this.plusvaliaLatente = plusvaliaLatente;
        this.precioAdquisicion = precioAdquisicion;
        this.referencia = referencia;
    }

}
