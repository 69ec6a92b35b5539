package com.zenrivan.e_correspondencia.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener;

import java.util.Hashtable;

/**
 * Command MarcarTodosLeidosBuzon.
 */
public class ECorrespondenciaMarcarTodosLeidosModelAction extends ModelAction {

    public ResultWithTitleAndScreenModelActionListener mListener;

    public ECorrespondenciaMarcarTodosLeidosModelAction(ResultWithTitleAndScreenModelActionListener listener) {
        mListener = listener;
        setOperation("MarcarTodosLeidosBuzon");
    }

    @Override
    public void execute() {
        initRequest();

        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> msgContract) {
        mListener.onSuccessProcessData((String) msgContract.get("POPUP_TITULO"), (String) msgContract.get("POPUP_TEXTO"), (Hashtable) msgContract.get("PANTALLA"));
    }

    @Override
    public void onError(Hashtable<String, Object> msgContract, Acciones accion) {
        mListener.onErrorProcessData((String) msgContract.get("POPUP_TITULO"), (String) msgContract.get("POPUP_TEXTO"), (Hashtable) msgContract.get("PANTALLA"), accion);
    }
}
