/*
 * Starts the duplicate-receipt flow for one policy. It logs the action, records the
 * AccSegurOpDuplicadoRecibo event with the product category, and opens
 * OperacionSeguroDuplicadoRecibosActivity with the policy in the extras.
 */
package com.lanvoto.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elroro.CoreUtils;
import com.elroro.actions.ActivityAction;
import com.lanvoto.seguros.operaciones.duplicadorecibos.OperacionSeguroDuplicadoRecibosActivity;
import com.lanvoto.vo.SeguroVO;

import java.util.Hashtable;

@SuppressWarnings("UnusedDeclaration")
public class OperacionSeguroDuplicadoRecibosActivityAction extends
        ActivityAction {
	public SeguroVO seguro;

	public OperacionSeguroDuplicadoRecibosActivityAction(Context context, SeguroVO seguro) {
		super(context);

		this.seguro = seguro;

	}

	@Override
	public void execute() {
		String nombreAction = "OperacionSeguroDuplicadoRecibosActivityAction";

		loguearExecute(nombreAction);

		Hashtable<String, String> optVars = new Hashtable<String, String>();
		// Requires a non-null seguro, because the category string is read before the Intent is
		// built.
		optVars.put("categoria",seguro.getTipoProductoString());

		CoreUtils.registrarEvento("AccSegurOpDuplicadoRecibo", optVars);

		Bundle bundle = new Bundle();

		bundle.putSerializable("SEGURO_BUNDLE_ID", this.seguro);

		Intent intent = new Intent(getContext(),OperacionSeguroDuplicadoRecibosActivity.class);


		// FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing instance of this screen
		// in the task, so repeated launches do not pile up copies on the back stack.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		intent.putExtras(bundle);

		getContext().startActivity(intent);

	}

}
