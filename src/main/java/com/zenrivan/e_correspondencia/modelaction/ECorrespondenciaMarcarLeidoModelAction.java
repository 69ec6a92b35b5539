package com.zenrivan.e_correspondencia.modelaction;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.braroto.abancanetwork.model.ModelAction;

import java.util.Hashtable;

/**
 * Command MarcarLeidoBuzon: marks one mailbox message read (LEIDO S) or unread (N); the listener, which updates the
 * list's row, is called on the main thread.
 */
public class ECorrespondenciaMarcarLeidoModelAction extends ModelAction {

    public interface ECorrespondenciaMarcarLeidoListener {
        void marcarLeidoCompleted(boolean resultado);
    }

    public boolean leido;
    public String apiId;
    public ECorrespondenciaMarcarLeidoListener mListener;

    public ECorrespondenciaMarcarLeidoModelAction(Context context, boolean leido, String apiId, ECorrespondenciaMarcarLeidoListener listener) {
        this.leido = leido;
        this.apiId = apiId;
        this.mListener = listener;
        setOperation("MarcarLeidoBuzon");
    }

    @Override
    public void execute() {
        initRequest();
        addParam("API_ID", apiId);
        addParam("LEIDO", leido ? "S" : "N");
        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> msgContract) {
        new Handler(Looper.getMainLooper()).post(() -> mListener.marcarLeidoCompleted(true));
    }

    @Override
    public void onError(Hashtable<String, Object> msgContract, Acciones accion) {
        new Handler(Looper.getMainLooper()).post(() -> mListener.marcarLeidoCompleted(false));
    }
}
