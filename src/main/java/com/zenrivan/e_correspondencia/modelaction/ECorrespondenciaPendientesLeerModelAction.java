package com.zenrivan.e_correspondencia.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithObjectModelActionListener;

import java.util.Hashtable;

/**
 * Command ConsultaBuzonPendientesLeer: the number of unread mailbox messages (NUM_PENDIENTES),
 * handed on as an Integer and kept as the mailbox's unread counter.
 */
public class ECorrespondenciaPendientesLeerModelAction extends ModelAction {

    public ResultWithObjectModelActionListener mListener;

    public ECorrespondenciaPendientesLeerModelAction(ResultWithObjectModelActionListener listener) {
        this.mListener = listener;
        setOperation("ConsultaBuzonPendientesLeer");
    }

    @Override
    public void execute() {
        initRequest();
        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> msgContract) {
        Object pendientes = msgContract.get("NUM_PENDIENTES");
        Integer numero = pendientes == null ? 0 : Integer.valueOf(pendientes.toString());
        mListener.onSuccessProcessData(numero);
    }

    @Override
    public void onError(Hashtable<String, Object> msgContract, Acciones accion) {
        mListener.onErrorProcessData((Hashtable) msgContract.get("PANTALLA"), accion);
    }
}
