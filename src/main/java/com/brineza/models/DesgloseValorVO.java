package com.brineza.models;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * Breakdown of one holding of a security. Every field is a string copied as received, with no
 * parsing or checks.
 */
public class DesgloseValorVO implements Serializable {

    public String indDactr; //  indicador traspaso s/n
    public String claveValor; //  clave del valor
    public String division; //  division del valor
    public String numDeposito; //  numero de deposito
    public String numTitulos; //  numero de titulos
    public String constitucion; //  fecha de constitución
    public String ultOperacion; //  fecha de ultima operación
    public String numTitulosAmort; //  número de titulos a amortizar
    public String numTitulosVender; //  número de titulos a vender
    public String indBloqueo; //  indicador de bloqueo
    public String fechaAdq; //  fecha de adquisicion
    public String precioAdq; //  precio de adquisicion
    public String monedaAdq; //  moneda de adquisicion
    public String precioAdqEur; //  precio de adquisicion en euros
    public String porcentajeRentAc; //   - = desvalor + = revalor
    public String plusvaliaLatente;
    public String efectivo;


    @SuppressWarnings("rawtypes")
    public DesgloseValorVO(Hashtable data) {
        this.indDactr = (String) data.get("IND_DACTR");
        this.claveValor = (String) data.get("CLAVE_VALOR");
        this.division = (String) data.get("DIVISION");
        this.numDeposito = (String) data.get("NUM_DEPOSITO");
        this.numTitulos = (String) data.get("NUM_TITULOS");
        this.constitucion = (String) data.get("FECHA_CONSTITUCION");
        this.ultOperacion = (String) data.get("FECHA_ULT_OPERACION");
        this.numTitulosAmort = (String) data.get("NUM_TITULOS_AMORT");
        // indBloqueo has no key here, so only the positional constructor sets it.
        this.numTitulosVender = (String) data.get("NUM_TITULOS_VENDER");
        this.fechaAdq = (String) data.get("FECHA_ADQ");
        this.precioAdq = (String) data.get("PRECIO_ADQ");
        this.monedaAdq = (String) data.get("MONEDA_ADQ");
        this.precioAdqEur = (String) data.get("PRECIO_ADQ_EUR");
        this.porcentajeRentAc = (String) data.get("PORC_RENT_AC");
        // plusvaliaLatente and efectivo are read only by this constructor. The positional one
        // leaves them null.
        this.plusvaliaLatente = (String) data.get("PLUSVALIALATENTE");
        this.efectivo = (String) data.get("EFECTIVO");

    }

    /**
     * Obtiene clave del valor
     *
     * @return claveValor
     */
    public String getClaveValor() {
        return this.claveValor;
    }

    /**
     * Obtiene constitución
     *
     * @return constitucion
     */
    public String getConstitucion() {
        return this.constitucion;
    }

    /**
     * Obtiene división
     *
     * @return division
     */
    public String getDivision() {
        return this.division;
    }


    /**
     * Obtiene efectivo
     *
     * @return efectivo
     */
    public String getEfectivo() {
        return this.efectivo;
    }

    /**
     * Obtiene fecha de adquisición
     *
     * @return fechaAdq
     */
    public String getFechaAdq() {
        return this.fechaAdq;
    }

    /**
     * Obtiene indicador de bloqueo
     *
     * @return indBloqueo
     */
    public String getIndBloqueo() {
        return this.indBloqueo;
    }


    /**
     * Obtiene indicador traspaso s/n
     *
     * @return indDactr
     */
    public String getIndDactr() {
        return this.indDactr;
    }


    /**
     * Obtiene moneda de adquisición
     *
     * @return monedaAdq
     */
    public String getMonedaAdq() {
        return this.monedaAdq;
    }

    /**
     * Obtiene número de deposito
     *
     * @return numDeposito
     */
    public String getNumDeposito() {
        return this.numDeposito;
    }

    /**
     * Obtiene número de titulos
     *
     * @return numTitulos
     */
    public String getNumTitulos() {
        return this.numTitulos;
    }

    /**
     * Obtiene número de titulos amortizar
     *
     * @return numTitulosAmort
     */
    public String getNumTitulosAmort() {
        return this.numTitulosAmort;
    }

    /**
     * Obtiene número de titulos vender
     *
     * @return numTitulosVender
     */
    public String getNumTitulosVender() {
        return this.numTitulosVender;
    }

    /**
     * Obtiene plusvalia latente
     *
     * @return plusvaliaLatente
     */
    public String getPlusvaliaLatente() {
        return this.plusvaliaLatente;
    }


    /**
     * Obtiene porcentaje de rentabilidad acumulada
     *
     * @return porcentajeRentAc
     */
    public String getPorcentajeRentAc() {
        return this.porcentajeRentAc;
    }


    /**
     * Obtiene precio de adquisición
     *
     * @return precioAdq
     */
    public String getPrecioAdq() {
        return this.precioAdq;
    }


    /**
     * Obtiene precio de adquisición en euros
     *
     * @return precioAdqEur
     */
    public String getPrecioAdqEur() {
        return this.precioAdqEur;
    }

    /**
     * Obtiene fecha de la última operación
     *
     * @return ultOperacion
     */
    public String getUltOperacion() {
        return this.ultOperacion;
    }



    /**
     * Positional constructor. Several adjacent parameters are strings with similar meanings, such
     * as numTitulos, numTitulosAmort and numTitulosVender, so a call with two of them swapped
     * still compiles. Check the argument order against this list at every call site.
     */
    public DesgloseValorVO(String indDactr, String claveValor, String division, String numDeposito, String numTitulos,
                           String constitucion, String ultOperacion, String numTitulosAmort, String numTitulosVender,
                           String indBloqueo, String fechaAdq,
                           String precioAdq, String monedaAdq, String precioAdqEur) {
        super();
        this.indDactr = indDactr;
        this.claveValor = claveValor;
        this.division = division;
        this.numDeposito = numDeposito;
        this.numTitulos = numTitulos;
        this.constitucion = constitucion;
        this.ultOperacion = ultOperacion;
        this.numTitulosAmort = numTitulosAmort;
        this.numTitulosVender = numTitulosVender;
        this.indBloqueo = indBloqueo;
        this.fechaAdq = fechaAdq;
        this.precioAdq = precioAdq;
        this.monedaAdq = monedaAdq;
        this.precioAdqEur = precioAdqEur;

    }


}
