package com.zenrivan.detallefirmaspendientes.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.zenrivan.vo.DetalleFirmaPendienteVO;
import java.util.Hashtable;

/**
 * Command ConsultaDetalleFirmaDiferida.
 */
public class ConsultaDetalleFirmaPendienteModelAction extends ModelAction {

    public ResultWithTitleAndObjectModelActionListener mListener;
    public String apiId;

    public ConsultaDetalleFirmaPendienteModelAction(String apiId, ResultWithTitleAndObjectModelActionListener listener) {
        this.apiId = apiId;
        mListener = listener;
        setOperation("ConsultaDetalleFirmaDiferida");
    }

    @Override
    public void execute() {
        initRequest();
        addParam("API_ID", apiId);
        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> msgContract) {
        mListener.onSuccessProcessData(new DetalleFirmaPendienteVO(msgContract));
    }

    @Override
    public void onError(Hashtable<String, Object> msgContract, Acciones accion) {
        mListener.onErrorProcessData((String) msgContract.get("POPUP_TITULO"), (String) msgContract.get("POPUP_TEXTO"), (Hashtable) msgContract.get("PANTALLA"), accion);
    }
}
