/*
 * Sends a confirmation request for a previously simulated policy change, identified by
 * idSimulacion, and reports the outcome through mListener. The caller builds the action and then
 * calls execute, which starts the request, adds API_ID and IDENTIFICADOR_SIMULACION, and sends it.
 * The reply comes back in one of two ways. onSuccessResponse wraps it in a
 * SimulacionCambioDePolizaVO, and onErrorResponse reduces it to a popup title and text.
 */
package com.lanvoto.seguros.operaciones.modificacionpoliza.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.lanvoto.vo.SimulacionCambioDePolizaVO;

import java.util.Hashtable;

public class ConfirmarCambioDePolizaModelAction extends ModelAction {

    public String apiID;
    public String idSimulacion;

    public ResultWithTitleAndObjectModelActionListener mListener;

    public ConfirmarCambioDePolizaModelAction(String apiID, String idSimulacion, ResultWithTitleAndObjectModelActionListener mListener) {
        super();

        this.apiID = apiID;
        this.idSimulacion = idSimulacion;
        this.mListener = mListener;

        setOperation("CambioCapitalesSeguros");
    }

    @Override
    public void onErrorResponse(Hashtable<String, Object> error, Acciones accionPopup) {
        // When there is no PANTALLA entry, an empty table is used instead, so the listener is
        // still called, with a null title and text.
        Hashtable<String, Object> pantalla = error.get("PANTALLA") != null ? (Hashtable<String, Object>)error.get("PANTALLA") : new Hashtable<String, Object>();
        String popupTitulo = (String) pantalla.get("POPUP_TITULO");
        String popupTexto = (String) pantalla.get("POPUP_TEXTO");
        mListener.onErrorProcessData(popupTitulo, popupTexto, pantalla, accionPopup);
    }

    @Override
    public void execute() {
        initRequest();

        addParam("API_ID", apiID);
        addParam("IDENTIFICADOR_SIMULACION", idSimulacion);
        sendRequest();
    }

    @Override
    public void onSuccessResponse(Hashtable hashOperation) {
        SimulacionCambioDePolizaVO result = new SimulacionCambioDePolizaVO(hashOperation);
        mListener.onSuccessProcessData(result);
    }
}
