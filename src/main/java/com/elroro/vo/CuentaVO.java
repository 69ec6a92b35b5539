package com.elroro.vo;

import com.elroro.tordeto.activamovil.vo.KHashtableVO;

import java.util.Vector;

/**
 * An account of the client as the legacy screens see it.
 */
public class CuentaVO extends KHashtableVO {
    private String alias;
    private String tipo;
    private String iban;
    private String numeroCuenta;
    private String saldoDisponible;
    private String moneda;
    private boolean visible;
    private boolean destinoPrestamo;
    private Vector<String> operaciones = new Vector<>();

    public String getAlias() {
        return alias;
    }

    public String getTipo() {
        return tipo;
    }

    public String getIban() {
        return iban;
    }

    public String getNumeroCuenta() {
        return numeroCuenta;
    }

    public String getSaldoDisponible() {
        return saldoDisponible;
    }

    public String getMoneda() {
        return moneda;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean isDestinoPrestamo() {
        return destinoPrestamo;
    }

    /** True when the operation is one the account allows. */
    public boolean canMakeOperation(String operation) {
        return operaciones.contains(operation);
    }
}
