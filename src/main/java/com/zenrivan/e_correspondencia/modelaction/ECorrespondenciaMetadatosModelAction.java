package com.zenrivan.e_correspondencia.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import android.content.Context;
import com.zenrivan.vo.ECorrespondenciaMetadatosVO;

import java.util.Hashtable;

/**
 * Command ConsultaMetadatosBuzon.
 */
public class ECorrespondenciaMetadatosModelAction extends ModelAction {

    public ResultWithTitleAndObjectModelActionListener mListener;
    public String apiId;

    public ECorrespondenciaMetadatosModelAction(Context context, String apiId, ResultWithTitleAndObjectModelActionListener listener) {
        this.apiId = apiId;
        mListener = listener;
        setOperation("ConsultaMetadatosBuzon");
    }

    @Override
    public void execute() {
        initRequest();
        addParam("API_ID", apiId);
        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> msgContract) {
        mListener.onSuccessProcessData(new ECorrespondenciaMetadatosVO(msgContract));
    }

    @Override
    public void onError(Hashtable<String, Object> msgContract, Acciones accion) {
        mListener.onErrorProcessData((String) msgContract.get("POPUP_TITULO"), (String) msgContract.get("POPUP_TEXTO"), (Hashtable) msgContract.get("PANTALLA"), accion);
    }
}
