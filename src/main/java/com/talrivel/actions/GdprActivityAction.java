/*
 * Opens GdprActivity, passing the indicadores string and display flags to it as intent extras. The
 * two-argument constructor leaves back navigation off and modoCarrusel false. The five-argument
 * constructor also sets gdprTag, requestID and modoCarrusel, and always turns back navigation on.
 * When modoCarrusel is true, execute needs the context to be an Activity, because GdprActivity is
 * then started for a result under requestID.
 */
package com.talrivel.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elroro.actions.ActivityAction;
import com.talrivel.gdpr.GdprActivity;

public class GdprActivityAction extends ActivityAction {

    public String gdprTag;
    public String indicadores;
    public boolean allowBack = false;
    public boolean modoCarrusel;
    public int requestID;

    public GdprActivityAction(Context context, String indicadores) {
        super(context);
        this.indicadores = indicadores;
        this.modoCarrusel = false;
    }

    public GdprActivityAction(Context context, String indicadores, String gdprTag, boolean modoCarrusel, int requestID) {
        super(context);
        this.gdprTag = gdprTag;
        this.indicadores = indicadores;
        this.allowBack = true;
        this.modoCarrusel = modoCarrusel;
        this.requestID = requestID;
    }

    @Override
    public void execute() {
        loguearExecute("GdprActivityAction");
        Bundle bundle = new Bundle();
        bundle.putString("INDICADORES_PUBLICIDAD", this.indicadores);
        // A null or empty tag is left out of the extras entirely, rather than sent as an empty
        // value.
        if (gdprTag != null && !gdprTag.isEmpty()) {
            bundle.putString("GDPR_TAG", this.gdprTag);
        }
        bundle.putBoolean("ALLOW_BACK", this.allowBack);
        bundle.putBoolean("MODO_CARRUSEL", this.modoCarrusel);

        // The intent is built on the application context, but the launch below still uses the
        // context passed to the constructor.
        Intent gdprIntent = new Intent(getContext().getApplicationContext(), GdprActivity.class);
        gdprIntent.putExtras(bundle);
        // Without modoCarrusel any Context can start the activity, and no result comes back.
        if (!modoCarrusel) {
            getContext().startActivity(gdprIntent);
        } else {
            ((Activity) getContext()).startActivityForResult(gdprIntent, requestID);
        }
    }
}
