/*
 * Starts the change-of-direct-debit flow for one policy. execute logs the action, records an event
 * through CoreUtils.registrarEvento tagged with the policy's product category, then passes the
 * policy to OperacionSeguroCambiarDomiciliacionActivity under SEGURO_BUNDLE_ID.
 */
package com.lanvoto.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elroro.CoreUtils;
import com.elroro.actions.ActivityAction;
import com.lanvoto.seguros.operaciones.cambiodomiciliacion.OperacionSeguroCambiarDomiciliacionActivity;
import com.lanvoto.vo.SeguroVO;

import java.util.Hashtable;

@SuppressWarnings("UnusedDeclaration")
public class OperacionSeguroCambioDomiciliacionActivityAction extends
        ActivityAction {
	public SeguroVO seguro;

	public OperacionSeguroCambioDomiciliacionActivityAction(Context context, SeguroVO seguro) {
		super(context);

		this.seguro = seguro;

	}

	@Override
	public void execute() {
		String nombreAction = "OperacionSeguroCambioDomiciliacionActivityAction";

		loguearExecute(nombreAction);

		Hashtable<String, String> optVars = new Hashtable<String, String>();
		// seguro must be non-null: its category is read here, before the event is recorded or the
		// screen is opened.
		optVars.put("categoria",seguro.getTipoProductoString());

		CoreUtils.registrarEvento("AccSegurOpCambioDomiciliacion", optVars);

		Bundle bundle = new Bundle();

		bundle.putSerializable("SEGURO_BUNDLE_ID", this.seguro);

		Intent intent = new Intent(getContext(),OperacionSeguroCambiarDomiciliacionActivity.class);

		intent.putExtras(bundle);

		getContext().startActivity(intent);

	}

}
