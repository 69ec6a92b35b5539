/*
 * Starts the policy-modification flow. After logging, it records an event with the policy's
 * product category through CoreUtils and opens OperacionSeguroModificacionPolizaActivity with the
 * policy under SEGURO_BUNDLE_ID.
 */
package com.lanvoto.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elroro.CoreUtils;
import com.elroro.actions.ActivityAction;
import com.lanvoto.seguros.operaciones.modificacionpoliza.OperacionSeguroModificacionPolizaActivity;
import com.lanvoto.vo.SeguroVO;

import java.util.Hashtable;

@SuppressWarnings("UnusedDeclaration")
public class OperacionSeguroModificacionPolizaActivityAction extends
        ActivityAction {
	public SeguroVO seguro;

	public OperacionSeguroModificacionPolizaActivityAction(Context context, SeguroVO seguro) {
		super(context);

		this.seguro = seguro;

	}

	@Override
	public void execute() {
		String nombreAction = "OperacionSeguroModificacionPolizaActivityAction";

		loguearExecute(nombreAction);

		Hashtable<String, String> optVars = new Hashtable<String, String>();
		optVars.put("categoria",seguro.getTipoProductoString());

		// The event name is the fixed key AccSegurOpCambioCapitSimulacion and is not derived from
		// the class name, so this action's events are recorded under that key.
		CoreUtils.registrarEvento("AccSegurOpCambioCapitSimulacion", optVars);

		Bundle bundle = new Bundle();

		bundle.putSerializable("SEGURO_BUNDLE_ID", this.seguro);

		Intent intent = new Intent(getContext(), OperacionSeguroModificacionPolizaActivity.class);

		intent.putExtras(bundle);

		getContext().startActivity(intent);

	}

}
