package com.zenrivan.actions;

import android.content.Context;
import android.content.Intent;

import com.elroro.actions.ActivityAction;
import com.zenrivan.subidagenerica.SubidaGenericaActivity;

/**
 * Opens SubidaGenericaActivity.
 */
public class SubidaGenericaActivityAction extends ActivityAction {

    /** The request's id and its type, as the mailbox row hands them on. */
    public String apiId;
    public String tipo;

    public SubidaGenericaActivityAction(Context context, String tipo, String apiId) {
        super(context);
        this.tipo = tipo;
        this.apiId = apiId;
    }

    @Override
    public void execute() {
        loguearExecute("SubidaGenericaActivityAction");
        Intent intent = new Intent(getContext(), SubidaGenericaActivity.class);
        intent.putExtra("API_ID", apiId);
        intent.putExtra("TIPO", tipo);
        getContext().startActivity(intent);
    }
}
