package com.zenrivan.configuracionnotificaciones.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO;

import java.util.Hashtable;

/**
 * Command ConsultaConfiguracionAvisos.
 */
public class ConsultaConfiguracionAvisosModelAction extends ModelAction {

    public ResultWithTitleAndObjectModelActionListener mListener;

    public ConsultaConfiguracionAvisosModelAction(ResultWithTitleAndObjectModelActionListener listener) {
        mListener = listener;
        setOperation("ConsultaConfiguracionAvisos");
    }

    @Override
    public void execute() {
        initRequest();

        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> msgContract) {
        mListener.onSuccessProcessData(new ConfNotificacionesVO(msgContract));
    }

    @Override
    public void onError(Hashtable<String, Object> msgContract, Acciones accion) {
        mListener.onErrorProcessData((String) msgContract.get("POPUP_TITULO"), (String) msgContract.get("POPUP_TEXTO"), (Hashtable) msgContract.get("PANTALLA"), accion);
    }
}
