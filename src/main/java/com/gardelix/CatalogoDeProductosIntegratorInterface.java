/*
 * Declares the calls the catalogue screens make into the host app: yes/no checks on pre-approvals
 * and earlier fund contracts, and starters for each contracting flow.
 */
package com.gardelix;

import android.content.Context;

import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;

public interface CatalogoDeProductosIntegratorInterface {

    boolean hayFondosPreviamenteContratados();

    boolean isPreautorizadoCuenta();

    boolean isPreautorizadoTarjeta();

    void runContratacionTarifaPlana(Context context);

    void runContratacionTarjeta(Context context, String producto);
    
    void runContratacionPrestamoPreautorizadoCuenta(Context context);

    void runContratarCuentaDeValores(Context context);

    void runContratarFondosDeInversion(Context context, boolean previousContracted);
    
    /**
     * Only this starter reports back, through the listener. GardeLixActivity treats a successful
     * result as a String URL and opens it.
     */
    void runContratacionTarjetasCitaOficina(String producto, String importe, ResultWithTitleAndObjectModelActionListener listener);
}
