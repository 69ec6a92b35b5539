/*
 * Opens RecibosDomiciliacionesActivity for one mandate. It passes the account under origen and the
 * mandate object as a Serializable extra under domiciliacion. execute logs the call before it
 * starts the activity from the stored Context.
 */
package com.daldaria.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elroro.actions.ActivityAction;
import com.daldaria.RecibosDomiciliacionesActivity;
import com.daldaria.models.DomiciliacionVO;

public class RecibosDomiciliacionesActivityAction extends ActivityAction {

    public DomiciliacionVO domiciliacion;
    public String cuentaOrigen;

    public RecibosDomiciliacionesActivityAction(Context context, DomiciliacionVO domi, String cuentaOrigen) {
        super(context);
        this.domiciliacion = domi;
        this.cuentaOrigen = cuentaOrigen;
    }

    @Override
    public void execute() {
        this.loguearExecute("RecibosDomiciliacionesActivityAction");

        Bundle addData = new Bundle();
        addData.putString("origen", cuentaOrigen);
        // Unlike DomiciliacionesActivityAction, which passes only a key string, this puts the
        // whole mandate object into the Bundle, so DomiciliacionVO must stay Serializable.
        addData.putSerializable("domiciliacion", domiciliacion);

        Intent intent = new Intent(this.getContext(), RecibosDomiciliacionesActivity.class);
        intent.putExtras(addData);
        getContext().startActivity(intent);
    }
}
