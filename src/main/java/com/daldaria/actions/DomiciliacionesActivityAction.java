/*
 * Opens DomiciliacionesActivity with a Bundle of extras: where the user came from and, optionally,
 * a mandate key and a flag to go to its receipts. The three constructors chain, each adding one
 * setting on top of the one before. execute logs the call, builds the Intent with generateIntent
 * and starts it from the stored Context.
 */
package com.daldaria.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elroro.actions.ActivityAction;
import com.daldaria.DomiciliacionesActivity;

public class DomiciliacionesActivityAction extends ActivityAction {

    public String origen;
    public String hashDomiciliacion;
    public boolean irARecibos;

    public DomiciliacionesActivityAction(Context applicationContext, String origen) {
        super(applicationContext);
        setOrigen(origen);
    }

    public DomiciliacionesActivityAction(Context applicationContext, String origen, String hashDomiciliacion) {
        this(applicationContext, origen);
        setHashDomiciliacion(hashDomiciliacion);
    }

    public DomiciliacionesActivityAction(Context applicationContext, String origen, String hashDomiciliacion, boolean irARecibos) {
        this(applicationContext, origen, hashDomiciliacion);
        setIrARecibos(irARecibos);
    }

    @Override
    public void execute() {
        this.loguearExecute("DomiciliacionesActivityAction");

        getContext().startActivity(generateIntent());
    }

    /**
     * Public and separate from execute, so the Intent can be obtained without starting the
     * activity; origen is always put, even when it is null.
     */
    public Intent generateIntent() {
        Bundle addData = new Bundle();
        addData.putString("origen", getOrigen());
        // The mandate key is added only when set, so the receiving screen sees no
        // HASHDOMICILIACION extra rather than a null one.
        if (getHashDomiciliacion() != null) {
            addData.putString("HASHDOMICILIACION", getHashDomiciliacion());
        }

        // IR_A_RECIBOS is written only when true, so an absent extra stands for false.
        if (isIrARecibos()) {
            addData.putBoolean("IR_A_RECIBOS", isIrARecibos());
        }

        Intent intent = new Intent(getContext(), DomiciliacionesActivity.class);
        intent.putExtras(addData);

        return intent;
    }

    public String getHashDomiciliacion() {
        return hashDomiciliacion;
    }

    public String getOrigen() {
        return origen;
    }

    public boolean isIrARecibos() {
        return irARecibos;
    }

    public void setHashDomiciliacion(String hashDomiciliacion) {
        this.hashDomiciliacion = hashDomiciliacion;
    }

    public void setIrARecibos(boolean irARecibos) {
        this.irARecibos = irARecibos;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }
}
