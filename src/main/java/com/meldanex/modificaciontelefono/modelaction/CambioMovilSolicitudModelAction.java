/*
 * Sends the request step of a mobile-number change. The request carries the prefix, the number and
 * the chosen authentication channel, plus Talratia risk data when that check returns a response.
 * On success the listener receives the returned validation identifier, and on error it receives
 * the popup title, the popup text and the screen table. Each outcome records an analytics event
 * whose resultado_operacion parameter is OK or KO.
 */
package com.meldanex.modificaciontelefono.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.coreutils.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.vo.TalratiaRiskResponse;
import com.meldanex.utils.ProfileFC;

import java.util.Hashtable;

public class CambioMovilSolicitudModelAction extends ModelAction {

    /**
     * These are the values for tipoAutenticacion. Only AUTENTICACION_LLAMADA is tested in execute,
     * so any other int is treated as SMS, not just AUTENTICACION_SMS.
     */
    public static final int AUTENTICACION_SMS = 0;
    public static final int AUTENTICACION_LLAMADA = 1;

    public String prefijo;
    public String msisdn;
    public int tipoAutenticacion;

    public ResultWithTitleAndObjectModelActionListener mListener;

    public CambioMovilSolicitudModelAction(String prefijo, String msisdn, int tipoAutenticacion, ResultWithTitleAndObjectModelActionListener listener) {
        this.mListener = listener;
        this.prefijo = prefijo;
        this.msisdn = msisdn;
        this.tipoAutenticacion = tipoAutenticacion;

        setOperation("CambioMovilSolicitud");
    }


    @Override
    public void onError(Hashtable<String, Object> msgContract, Acciones accion) {
        // This CoreUtils instance takes a parameter map, so a new table carrying only the KO
        // result is built on each call.
        Hashtable<String, String> params = new Hashtable<String, String>();

        params.put("resultado_operacion", "KO");
        CoreUtils.INSTANCE.analytics().registerEvent(ProfileFC.EV_PERFIL_CLIENTE_CAMBIO_MOVIL_SOLICITUD, params);

        Hashtable pantalla = (Hashtable) msgContract.get("PANTALLA");
        String popup_titulo = (String) msgContract.get("POPUP_TITULO");
        String popup_texto = (String) msgContract.get("POPUP_TEXTO");

        mListener.onErrorProcessData(popup_titulo, popup_texto, pantalla, accion);
    }

    @Override
    public void execute() {
        initRequest();

        addParam("PREFIJO", prefijo);
        addParam("TELEFONO", msisdn);
        // For example, tipoAutenticacion 1 sends FORMA_AUTENTICACION A, while 0 or any other
        // value, such as 5, falls to the else branch and sends S.
        if (tipoAutenticacion == AUTENTICACION_LLAMADA) {
            addParam("FORMA_AUTENTICACION", "A");
        } else {
            addParam("FORMA_AUTENTICACION", "S");
        }

        // antifraude
        TalratiaRiskResponse response = CoreUtils.INSTANCE.talratia().calculateSessionOperationRisk(operation, true);
        // If the risk calculation returns null, the request still goes out, just without the two
        // TALRATIA parameters.
        if (response != null) {
            addParam("TALRATIA_PINPOINT_EVENT_SEND", response.getUserActivity());
            addParam("TALRATIA_PINPOINT_EVENT_ID", response.getUuid());
        }

        sendRequest();
    }


    @Override
    public void onSuccess(Hashtable msgContract) {
        Hashtable<String, String> params = new Hashtable<String, String>();

        params.put("resultado_operacion", "OK");
        CoreUtils.INSTANCE.analytics().registerEvent(ProfileFC.EV_PERFIL_CLIENTE_CAMBIO_MOVIL_SOLICITUD, params);

        // obtener identificador validacion
        String identificadorValidacion = (String) msgContract.get("IDENTIFICADOR_VALIDACION");

        // The identifier is null when the response lacks IDENTIFICADOR_VALIDACION, and it is
        // passed to the listener without a check.
        mListener.onSuccessProcessData(identificadorValidacion);
    }
}
