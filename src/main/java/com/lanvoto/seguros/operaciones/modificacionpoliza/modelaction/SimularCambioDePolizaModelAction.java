/*
 * Requests a simulation of a policy change built from two ImporteVO amounts, continente and
 * contenido, and hands the outcome to mListener. execute sends API_ID and then adds each amount as
 * a nested table. A success reply is wrapped in the same SimulacionCambioDePolizaVO type that the
 * confirm action produces. An error reply is reduced to the PANTALLA popup title and text.
 */
package com.lanvoto.seguros.operaciones.modificacionpoliza.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.vo.ImporteVO;
import com.lanvoto.vo.SimulacionCambioDePolizaVO;

import java.util.Hashtable;

public class SimularCambioDePolizaModelAction extends ModelAction {

    public String apiID;
    public ImporteVO continente;
    public ImporteVO contenido;

    public ResultWithTitleAndObjectModelActionListener mListener;

    public SimularCambioDePolizaModelAction(String apiID,
                                            ImporteVO continente,
                                            ImporteVO contenido,
                                            ResultWithTitleAndObjectModelActionListener mListener) {
        super();

        this.apiID = apiID;
        this.continente = continente;
        this.contenido = contenido;
        this.mListener = mListener;

        setOperation("SimulacionCambioCapitalesSeguros");
    }

    @Override
    public void onErrorResponse(Hashtable<String, Object> error, Acciones accionPopup) {
        // When there is no PANTALLA entry, the listener is still called, with an empty table and a
        // null title and text.
        Hashtable<String, Object> pantalla = error.get("PANTALLA") != null ? (Hashtable<String, Object>)error.get("PANTALLA") : new Hashtable<String, Object>();
        String popupTitulo = (String) pantalla.get("POPUP_TITULO");
        String popupTexto = (String) pantalla.get("POPUP_TEXTO");
        mListener.onErrorProcessData(popupTitulo, popupTexto, pantalla, accionPopup);
    }

    @Override
    public void execute() {
        initRequest();

        addParam("API_ID", apiID);

        // Each amount is flattened into a table holding IMPORTE, MONEDA and CODIGO_MONEDA.
        // continente and contenido must be non-null, and so must the results of all three getters,
        // because Hashtable.put throws NullPointerException on a null value.
        Hashtable<String, Object> htPropertiesContinente = new Hashtable<>();
        htPropertiesContinente.put("IMPORTE", continente.getImporte());
        htPropertiesContinente.put("MONEDA", continente.getMoneda());
        htPropertiesContinente.put("CODIGO_MONEDA", continente.getCodigoMoneda());
        addParam("CONTINENTE",
                htPropertiesContinente);

        Hashtable<String, Object> htPropertiesContenido = new Hashtable<>();
        htPropertiesContenido.put("IMPORTE", contenido.getImporte());
        htPropertiesContenido.put("MONEDA", contenido.getMoneda());
        htPropertiesContenido.put("CODIGO_MONEDA", contenido.getCodigoMoneda());
        addParam("CONTENIDO",
                htPropertiesContenido);

        sendRequest();
    }

    @Override
    public void onSuccessResponse(Hashtable hashOperation) {
        SimulacionCambioDePolizaVO result = new SimulacionCambioDePolizaVO(hashOperation);
        mListener.onSuccessProcessData(result);
    }
}
