package com.zenrivan.e_correspondencia.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import android.content.Context;
import com.zenrivan.vo.ECorrespondenciaNotificacionesVO;

import java.util.Hashtable;

/**
 * Command ConsultaBuzon.
 */
public class ECorrespondenciaModelAction extends ModelAction {

    public ResultWithTitleAndObjectModelActionListener mListener;
    public String pagina;
    public String texto;
    public String fechaInicio;
    public String fechaFin;

    public ECorrespondenciaModelAction(Context context, String pagina, String texto, String fechaInicio, String fechaFin, ResultWithTitleAndObjectModelActionListener listener) {
        this.pagina = pagina;
        this.texto = texto;
        this.fechaInicio = fechaInicio;
        this.fechaFin = fechaFin;
        mListener = listener;
        setOperation("ConsultaBuzon");
    }

    @Override
    public void execute() {
        initRequest();
        // No page asks for the first one; empty filters are not sent.
        if (pagina != null && !pagina.isEmpty()) addParam("PAGINA", pagina);
        if (texto != null && !texto.isEmpty()) addParam("TEXTO", texto);
        if (fechaInicio != null && !fechaInicio.isEmpty()) addParam("FECHA_INICIO", fechaInicio);
        if (fechaFin != null && !fechaFin.isEmpty()) addParam("FECHA_FIN", fechaFin);
        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> msgContract) {
        mListener.onSuccessProcessData(new ECorrespondenciaNotificacionesVO(msgContract));
    }

    @Override
    public void onError(Hashtable<String, Object> msgContract, Acciones accion) {
        mListener.onErrorProcessData((String) msgContract.get("POPUP_TITULO"), (String) msgContract.get("POPUP_TEXTO"), (Hashtable) msgContract.get("PANTALLA"), accion);
    }
}
