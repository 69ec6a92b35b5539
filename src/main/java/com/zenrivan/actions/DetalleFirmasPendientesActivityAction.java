package com.zenrivan.actions;

import android.content.Context;
import android.content.Intent;

import com.elroro.actions.ActivityAction;
import com.zenrivan.detallefirmaspendientes.DetalleFirmasPendientesActivity;

/**
 * Opens DetalleFirmasPendientesActivity.
 */
public class DetalleFirmasPendientesActivityAction extends ActivityAction {

    public String apiId;

    public DetalleFirmasPendientesActivityAction(Context context, String apiId) {
        super(context);
        this.apiId = apiId;
    }

    @Override
    public void execute() {
        loguearExecute("DetalleFirmasPendientesActivityAction");
        Intent intent = new Intent(getContext(), DetalleFirmasPendientesActivity.class);
        intent.putExtra("API_ID", apiId);
        getContext().startActivity(intent);
    }
}
