/*
 * Opens the insurance detail screen: execute logs the action, packs the policy and a phone number
 * into a Bundle and starts DetalleSeguroActivity from the stored Context.
 */
package com.lanvoto.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elroro.actions.ActivityAction;
import com.lanvoto.seguros.detalle.DetalleSeguroActivity;
import com.lanvoto.vo.SeguroVO;

public class DetalleSegurosActivityAction extends ActivityAction {
	public SeguroVO seguro;
	public String telefonoRemediacion;
	public DetalleSegurosActivityAction(Context context, SeguroVO seguro, String telefonoRemediacion) {
		super(context);
		this.seguro = seguro;
		this.telefonoRemediacion = telefonoRemediacion;
	}

	@Override
	public void execute() {
		String nombreAction = "DetalleSegurosActivityAction";

		loguearExecute(nombreAction);

		Bundle bundle = new Bundle();

		bundle.putSerializable("DETALLESEGURO", this.seguro);

		// The phone number goes in with putSerializable, so the receiving screen reads it under
		// this key as a Serializable String; the constructor does not check it, so it can be null.
		bundle.putSerializable("TELEFONO_REMEDIACION", this.telefonoRemediacion);
		Intent intent = new Intent(getContext(), DetalleSeguroActivity.class);

		intent.putExtras(bundle);

		getContext().startActivity(intent);

	}

}
