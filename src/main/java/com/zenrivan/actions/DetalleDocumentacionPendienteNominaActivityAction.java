package com.zenrivan.actions;

import android.content.Context;
import android.content.Intent;

import com.elroro.actions.ActivityAction;
import com.zenrivan.detalledocumentacionpendiente.DetalleDocumentacionPendienteNominaActivity;

/**
 * Opens DetalleDocumentacionPendienteNominaActivity.
 */
public class DetalleDocumentacionPendienteNominaActivityAction extends ActivityAction {

    /** The request's id and its type, as the mailbox row hands them on. */
    public String apiId;
    public String tipo;

    public DetalleDocumentacionPendienteNominaActivityAction(Context context, String tipo, String apiId) {
        super(context);
        this.tipo = tipo;
        this.apiId = apiId;
    }

    @Override
    public void execute() {
        loguearExecute("DetalleDocumentacionPendienteNominaActivityAction");
        Intent intent = new Intent(getContext(), DetalleDocumentacionPendienteNominaActivity.class);
        intent.putExtra("API_ID", apiId);
        intent.putExtra("TIPO", tipo);
        getContext().startActivity(intent);
    }
}
