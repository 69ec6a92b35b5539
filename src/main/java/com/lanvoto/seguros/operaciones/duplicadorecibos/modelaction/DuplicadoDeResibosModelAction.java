/*
 * Sends the "DuplicadoReciboSeguros" request with the policy's API_ID and reports the outcome to
 * the listener. On both success and error the cached insurance position is invalidated before the
 * listener is called. The error path reads its popup title and text from a nested PANTALLA table,
 * while the success path reads them from the top-level response.
 */
package com.lanvoto.seguros.operaciones.duplicadorecibos.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener;
import com.lanvoto.SegurosIntegrator;

import java.util.Hashtable;

public class DuplicadoDeResibosModelAction extends ModelAction {

    public ResultWithTitleAndScreenModelActionListener mListener;
    public String apiID;

    public DuplicadoDeResibosModelAction(String apiID,
            ResultWithTitleAndScreenModelActionListener listener) {
        this.apiID = apiID;
        this.mListener = listener;
        setServiceName("DuplicadoReciboSeguros");
    }

    @Override
    public void onErrorResponse(Hashtable<String, Object> hashtable, Acciones acciones) {

        // If the error response has no PANTALLA entry, an empty table is used instead. The title
        // and text lookups then yield null rather than throwing, and the listener receives nulls
        // plus an empty screen table.
        Hashtable pantalla = hashtable.get("PANTALLA") != null ? (Hashtable) hashtable.get("PANTALLA") : new Hashtable();
        String titulo = (String) pantalla.get("POPUP_TITULO");
        String subtitulo = (String) pantalla.get("POPUP_TEXTO");

        SegurosIntegrator.getSegurosIntegration().invalidatePosicionSeguros();
        mListener.onErrorProcessData(titulo, subtitulo, pantalla, acciones);
    }

    @Override
    public void execute() {
        initParams();
        addParam("API_ID", apiID);
        sendRequest();
    }

    @Override
    public void onSuccessResponse(Hashtable hashtable) {
        // On success the listener gets null as its screen argument.
        String titulo = (String) hashtable.get("POPUP_TITULO");
        String subtitulo = (String) hashtable.get("POPUP_TEXTO");
        SegurosIntegrator.getSegurosIntegration().invalidatePosicionSeguros();
        mListener.onSuccessProcessData(titulo, subtitulo, null);
    }
}
