package com.zenrivan.detallefirmaspendientes.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.zenrivan.vo.ResultadoFirmaDiferidaFirmarVO;
import java.util.Hashtable;

/**
 * Command FirmarSolicitudFirmaDiferida.
 */
public class FirmaDiferidaFirmarSolicitudModelAction extends ModelAction {

    public ResultWithTitleAndObjectModelActionListener mListener;
    public String apiId;

    public FirmaDiferidaFirmarSolicitudModelAction(String apiId, ResultWithTitleAndObjectModelActionListener listener) {
        this.apiId = apiId;
        mListener = listener;
        setOperation("FirmarSolicitudFirmaDiferida");
    }

    @Override
    public void execute() {
        initRequest();
        addParam("API_ID", apiId);
        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> msgContract) {
        mListener.onSuccessProcessData(new ResultadoFirmaDiferidaFirmarVO(msgContract));
    }

    @Override
    public void onError(Hashtable<String, Object> msgContract, Acciones accion) {
        mListener.onErrorProcessData((String) msgContract.get("POPUP_TITULO"), (String) msgContract.get("POPUP_TEXTO"), (Hashtable) msgContract.get("PANTALLA"), accion);
    }
}
