package com.zenrivan.actions;

import android.content.Context;
import android.content.Intent;

import com.elroro.actions.ActivityAction;
import com.zenrivan.e_correspondencia.DocumentosExpedientesActivity;
import com.zenrivan.vo.DocumentoECorrespondenciaVO;

/**
 * Opens the documents of a case file.
 */
public class DocumentosExpedientesActivityAction extends ActivityAction {

    public DocumentoECorrespondenciaVO expediente;

    public DocumentosExpedientesActivityAction(Context context, DocumentoECorrespondenciaVO expediente) {
        super(context);
        this.expediente = expediente;
    }

    @Override
    public void execute() {
        loguearExecute("DocumentosExpedientesActivityAction");
        Intent intent = new Intent(getContext(), DocumentosExpedientesActivity.class);
        intent.putExtra("EXPEDIENTE", expediente);
        getContext().startActivity(intent);
    }
}
