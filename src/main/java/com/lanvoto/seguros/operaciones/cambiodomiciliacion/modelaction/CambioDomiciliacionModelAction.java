/*
 * Server command "CambioCuentaSeguros" that moves a policy's payment to a different IBAN. execute
 * sends the policy id and the IBAN. Both the success and the error callbacks invalidate the cached
 * insurance positions before passing the popup title and text on to the listener.
 */
package com.lanvoto.seguros.operaciones.cambiodomiciliacion.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener;
import com.lanvoto.SegurosIntegrator;

import java.util.Hashtable;

/**
 * Clase para la acción de cambiar de cuenta.
 */
public class CambioDomiciliacionModelAction extends ModelAction {
    public String apiID;
    public String iban;
    public ResultWithTitleAndScreenModelActionListener mListener;

    public CambioDomiciliacionModelAction(String id, String ibanCuentaPago,
                                          ResultWithTitleAndScreenModelActionListener listener) {
        this.apiID = id;
        this.iban = ibanCuentaPago;
        this.mListener = listener;
        // The command name is fixed in the constructor, so each instance always sends the same
        // command.
        setCommandName("CambioCuentaSeguros");
    }

    @Override
    public void onSuccess(Hashtable data) {
        String textoError     = (String) data.get("POPUP_TEXTO");
        String tituloError    = (String) data.get("POPUP_TITULO");

        SegurosIntegrator.getSegurosIntegration().invalidatePosicionSeguros();

        mListener.onSuccessProcessData(tituloError, textoError, null);
    }

    @Override
    public void onError(Hashtable<String, Object> listaParametros, ModelAction.Acciones acciones) {
        // On error the popup fields sit in a nested PANTALLA table. When that table is missing an
        // empty one stands in, so the lookups give null instead of throwing, and that table is
        // also passed to the listener.
        Hashtable<String, Object> pantalla = listaParametros.get("PANTALLA") != null ? (Hashtable) listaParametros.get("PANTALLA") : new Hashtable<String, Object>();
        String textoError     = (String) pantalla.get("POPUP_TEXTO");
        String tituloError    = (String) pantalla.get("POPUP_TITULO");

        SegurosIntegrator.getSegurosIntegration().invalidatePosicionSeguros();

        mListener.onErrorProcessData(tituloError, textoError, pantalla, acciones);
    }

    @Override
    public void execute() {
        // Parameters are added after initCommand and before startCommand sends the command.
        initCommand();
        this.addParameter("API_ID", apiID);
        this.addParameter("IBAN_CUENTA_ASOCIADA", iban);
        startCommand();
    }
}
