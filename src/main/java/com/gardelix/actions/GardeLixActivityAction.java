/*
 * Runs a GardeLixModelAction for one catalogue command and handles its answer in a listener built
 * by execute. On error it stops the optional waiting indicator and toasts the message on the main
 * thread. On success it logs an analytics event for the command and starts GardeLixActivity,
 * passing the product list, the command name and the notification hash as extras. The extras keys
 * are GardeLixActivity's constants, which that activity reads back in onCreate.
 */
package com.gardelix.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.actions.ActivityAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.screen.activity.WaitingProgressInterface;
import com.gardelix.activity.GardeLixActivity;
import com.gardelix.modelaction.GardeLixModelAction;
import com.gardelix.utils.CatalogoDeProductosFC;
import com.gardelix.vo.GardeLixItemVO;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Fetches the catalogue for nombreComando and opens GardeLixActivity with the result.
 */
public class GardeLixActivityAction
        extends ActivityAction{

    public Context context;
    public String nombreComando;
    /**
     * May be null. It is turned into "" before being put in the extras, so the activity always
     * receives a string under SET_NOTIF_HASH_ID from here.
     */
    public String notifHashId;
    public ResultWithTitleAndObjectModelActionListener listener;
    /**
     * Set only by the four-argument constructor and null with the other one, so each use checks
     * for null first.
     */
    public WaitingProgressInterface wInterface;

    public GardeLixActivityAction(Context context, String nombreComando, String notifHashId) {
        super(context);
        this.nombreComando = nombreComando;
        this.context = context;
        this.notifHashId = notifHashId;
    }

    public GardeLixActivityAction(Context context, String nombreComando, String notifHashId, WaitingProgressInterface wInterface) {
        super(context);
        this.nombreComando = nombreComando;
        this.context = context;
        this.notifHashId = notifHashId;
        this.wInterface = wInterface;
    }

    private void registrarEvento() {
        String idPagina = "";
        // Maps the command, ignoring case, to the page value sent with the event. For example
        // "catalogoseguros" gives V_SEGUROS. An unknown command still logs the event, with an
        // empty value.
        if (nombreComando.equalsIgnoreCase("CatalogoTarjetas"))
            idPagina = CatalogoDeProductosFC.V_TARJETAS;
        else if (nombreComando.equalsIgnoreCase("CatalogoSeguros"))
            idPagina = CatalogoDeProductosFC.V_SEGUROS;
        else if (nombreComando.equalsIgnoreCase("CatalogoCuentas"))
            idPagina = CatalogoDeProductosFC.V_CUENTAS;
        else if (nombreComando.equalsIgnoreCase("CatalogoInversiones"))
            idPagina = CatalogoDeProductosFC.V_INVERSIONES;
        else if (nombreComando.equalsIgnoreCase("CatalogoPrestamos"))
            idPagina = CatalogoDeProductosFC.V_PRESTAMOS;
        CoreUtils.registrarEvento(CatalogoDeProductosFC.EV_CATALOGO_PRODUCTOS, CatalogoDeProductosFC.P_TIPO, idPagina);
    }

    @Override
    public void execute() {
        // A new listener is built on each execute call, replacing any earlier one held in the
        // field.
        listener = new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(String title, String text, Hashtable errores, ModelAction.Acciones accionError) {
                if(wInterface != null)
                    wInterface.stopWaiting();
                // The answer arrives off the main thread; the toast is shown on it.
                final String mensaje = text != null ? text : title;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, mensaje, Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onSuccessProcessData(Object object) {
                if(wInterface != null)
                    wInterface.stopWaiting();
                // Only the ArrayList type is checked at runtime, so a result of another type
                // throws ClassCastException here. Element types are not checked until the items
                // are read.
                ArrayList<GardeLixItemVO> dataSortidaMdelOut = (ArrayList<GardeLixItemVO>) object;
                // The event is logged only on success, after the list has arrived.
                registrarEvento();
                Intent intent = new Intent(context, GardeLixActivity.class);
                Bundle extras = new Bundle();
                extras.putSerializable(GardeLixActivity.PARAM_PRODUCTOS, dataSortidaMdelOut);
                extras.putString(GardeLixActivity.PARAM_TIPO_PRODUCTO, nombreComando);
                if (notifHashId == null)
                    notifHashId = "";
                extras.putString(GardeLixActivity.SET_NOTIF_HASH_ID, notifHashId);
                intent.putExtras(extras);
                context.startActivity(intent);
            }
        };
        // This only starts the request. Both outcomes are handled in the listener above.
        new GardeLixModelAction(this.listener, nombreComando).execute();

    }
}
