package com.zenrivan.detalledocumentacionpendiente.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.zenrivan.vo.AsociarDocumentacionVO;
import java.util.Vector;
import java.util.Hashtable;

/**
 * Command AsociarDocumentacion.
 */
public class AsociarDocumentacionModelAction extends ModelAction {

    public ResultWithTitleAndObjectModelActionListener mListener;
    public String apiId;
    public String tipo;
    public String subtipo;
    public String version;
    public Vector<Hashtable<String, Object>> documentos;

    public AsociarDocumentacionModelAction(String apiId, String tipo, String subtipo, String version, Vector<Hashtable<String, Object>> documentos, ResultWithTitleAndObjectModelActionListener listener) {
        this.apiId = apiId;
        this.tipo = tipo;
        this.subtipo = subtipo;
        this.version = version;
        this.documentos = documentos;
        mListener = listener;
        setOperation("AsociarDocumentacion");
    }

    @Override
    public void execute() {
        initRequest();
        addParam("API_ID", apiId);
        addParam("TIPO", tipo);
        addParam("SUBTIPO", subtipo);
        addParam("VERSION", version);
        addParam("DOCUMENTOS", documentos);
        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> msgContract) {
        mListener.onSuccessProcessData(new AsociarDocumentacionVO(msgContract));
    }

    @Override
    public void onError(Hashtable<String, Object> msgContract, Acciones accion) {
        mListener.onErrorProcessData((String) msgContract.get("POPUP_TITULO"), (String) msgContract.get("POPUP_TEXTO"), (Hashtable) msgContract.get("PANTALLA"), accion);
    }
}
