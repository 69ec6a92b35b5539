package com.elroro.vo;

import com.elroro.tordeto.activamovil.vo.KHashtableVO;

import java.util.Hashtable;
import java.util.Vector;

/**
 * An account of the client as the legacy screens see it, read from the account's table of the
 * global position (the keys of the app's AccountModel).
 */
public class CuentaVO extends KHashtableVO {
    public static final String ALIAS_CUENTA = "ALIASCUENTA";
    public static final String TIPO = "TIPO";
    public static final String IBAN = "IBAN";
    public static final String NUMERO_CUENTA = "NUMEROCUENTA";
    public static final String DISPONIBLE = "DISPONIBLE";
    public static final String MONEDA = "MONEDA";
    public static final String DESTINO_PRESTAMO = "DESTINO_PRESTAMO";
    public static final String OCULTAS = "OCULTAS";

    private String alias;
    private String tipo;
    private String iban;
    private String numeroCuenta;
    private String saldoDisponible;
    private String moneda;
    private boolean visible = true;
    private boolean destinoPrestamo;
    private Vector<?> ocultas = new Vector<>();

    public CuentaVO() {
    }

    /** An account of the app's own overview (AccountModel.getCuentaVO); the balance is not kept. */
    public CuentaVO(String numeroCuenta, String iban, String alias, String saldo, String saldoDisponible, String moneda,
                    String tipo, boolean destinoPrestamo, Vector<?> ocultas) {
        this.numeroCuenta = numeroCuenta;
        this.iban = iban;
        this.alias = alias;
        this.saldoDisponible = saldoDisponible;
        this.moneda = moneda;
        this.tipo = tipo;
        this.destinoPrestamo = destinoPrestamo;
        this.ocultas = ocultas;
    }

    @SuppressWarnings("rawtypes")
    public CuentaVO(Hashtable data) {
        alias = (String) data.get(ALIAS_CUENTA);
        tipo = (String) data.get(TIPO);
        iban = (String) data.get(IBAN);
        numeroCuenta = (String) data.get(NUMERO_CUENTA);
        saldoDisponible = (String) data.get(DISPONIBLE);
        moneda = (String) data.get(MONEDA);
        destinoPrestamo = Boolean.TRUE.equals(data.get(DESTINO_PRESTAMO));
        if (data.get(OCULTAS) instanceof Vector) {
            ocultas = (Vector<?>) data.get(OCULTAS);
        }
    }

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

    /** False when the operation is one of those the account hides (OCULTAS). */
    public boolean canMakeOperation(String operation) {
        return !ocultas.contains(operation);
    }
}
