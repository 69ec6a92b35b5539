package com.zenrivan.e_correspondencia.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.vo.DocumentoExpedienteVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Command ConsultaDocumentosExpediente: the documents (DOCUMENTOS) of the case file NUC_EXP.
 */
public class ConsultaDocumentosExpedienteModelAction extends ModelAction {

    public ResultWithTitleAndObjectModelActionListener mListener;
    public String nuc;

    public ConsultaDocumentosExpedienteModelAction(String nuc, ResultWithTitleAndObjectModelActionListener listener) {
        this.nuc = nuc;
        mListener = listener;
        setOperation("ConsultaDocumentosExpediente");
    }

    @Override
    public void execute() {
        initRequest();
        addParam("NUC_EXP", nuc);
        sendRequest();
    }

    @Override
    public void onSuccess(Hashtable<String, Object> msgContract) {
        ArrayList<DocumentoExpedienteVO> documentos = new ArrayList<>();
        for (Object documento : (Vector<?>) msgContract.get("DOCUMENTOS")) {
            documentos.add(new DocumentoExpedienteVO((Hashtable<?, ?>) documento));
        }
        mListener.onSuccessProcessData(documentos);
    }

    @Override
    public void onError(Hashtable<String, Object> msgContract, Acciones accion) {
        mListener.onErrorProcessData((String) msgContract.get("POPUP_TITULO"), (String) msgContract.get("POPUP_TEXTO"), (Hashtable) msgContract.get("PANTALLA"), accion);
    }
}
