package com.zenrivan.detalledocumentacionpendiente.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.zenrivan.vo.DetalleDocumentacionPendienteVO;
import java.util.Hashtable;

/**
 * Command ConsultaDetalleDocumentacionPendiente.
 */
public class ConsultaDetalleDocumentacionPendienteModelAction extends ModelAction {

    public ResultWithTitleAndObjectModelActionListener mListener;
    public String apiId;
    public String tipo;

    public ConsultaDetalleDocumentacionPendienteModelAction(String apiId, String tipo, ResultWithTitleAndObjectModelActionListener listener) {
        this.apiId = apiId;
        this.tipo = tipo;
        mListener = listener;
        setOperation("ConsultaDetalleDocumentacionPendiente");
    }

    @Override
    public void execute() {
        initRequest();
        addParam("API_ID", apiId);
        addParam("TIPO", tipo);
        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> msgContract) {
        mListener.onSuccessProcessData(new DetalleDocumentacionPendienteVO(msgContract));
    }

    @Override
    public void onError(Hashtable<String, Object> msgContract, Acciones accion) {
        mListener.onErrorProcessData((String) msgContract.get("POPUP_TITULO"), (String) msgContract.get("POPUP_TEXTO"), (Hashtable) msgContract.get("PANTALLA"), accion);
    }
}
