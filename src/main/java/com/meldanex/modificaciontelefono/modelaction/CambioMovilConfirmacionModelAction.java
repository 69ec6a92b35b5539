/*
 * Sends the confirmation step of a mobile-number change with a validation identifier and code,
 * then reports the outcome to a ResultWithTitleAndObjectModelActionListener. The constructor
 * stores the inputs and the operation name, execute builds and sends the request, and the
 * ModelAction base later calls onSuccess or onError. Both outcomes record the same analytics
 * event, with resultado_operacion set to OK or KO.
 */
package com.meldanex.modificaciontelefono.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.meldanex.integration.ProfileIntegrator;
import com.meldanex.models.ResultCambioMovilConfirmacionVO;
import com.meldanex.utils.ProfileFC;

import java.util.Hashtable;

public class CambioMovilConfirmacionModelAction extends ModelAction {
    public String codigoValidacion;
    public String identificadorValidacion;

    public ResultWithTitleAndObjectModelActionListener mListener;

    public CambioMovilConfirmacionModelAction(String identificadorValidacion, String codigoValidacion, ResultWithTitleAndObjectModelActionListener listener) {
        this.mListener = listener;
        this.identificadorValidacion = identificadorValidacion;
        this.codigoValidacion = codigoValidacion;

        // The operation name is fixed here so it is in place before execute builds the request.
        setOperation("CambioMovilConfirmacion");
    }


    @Override
    public void onError(Hashtable<String, Object> msgContract, Acciones accion) {
        CoreUtils.registrarEvento(ProfileFC.EV_PERFIL_CLIENTE_CAMBIO_MOVIL_CONFIRMACION, "resultado_operacion", "KO");

        // Each value is read with a cast; a missing key gives null from the Hashtable, and that
        // null is passed on to the listener unchanged.
        Hashtable pantalla = (Hashtable) msgContract.get("PANTALLA");
        String popup_titulo = (String) msgContract.get("POPUP_TITULO");
        String popup_texto = (String) msgContract.get("POPUP_TEXTO");

        mListener.onErrorProcessData(popup_titulo, popup_texto, pantalla, accion);
    }

    @Override
    public void execute() {
        // Both parameters are added between initRequest and sendRequest.
        initRequest();

        addParam("IDENTIFICADOR_VALIDACION", identificadorValidacion);
        addParam("CODIGO_VALIDACION", codigoValidacion);

        sendRequest();
    }


    @Override
    public void onSuccess(Hashtable msgContract) {
        CoreUtils.registrarEvento(ProfileFC.EV_PERFIL_CLIENTE_CAMBIO_MOVIL_CONFIRMACION, "resultado_operacion", "OK");
        // The cached client profile is invalidated before the listener is told, so a later profile
        // read does not reuse data from before the change.
        ProfileIntegrator.getProfileProvider().invalidatePerfilCliente();

        // The whole response contract is passed to the result object, which reads its values from
        // it.
        ResultCambioMovilConfirmacionVO resultCambioMovilConfirmacionVO = new ResultCambioMovilConfirmacionVO(msgContract);

        mListener.onSuccessProcessData(resultCambioMovilConfirmacionVO);
    }
}
