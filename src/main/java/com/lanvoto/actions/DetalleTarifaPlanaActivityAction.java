/*
 * Opens the flat-rate screen in one of several modes. The caller picks an ACCION_* value, and
 * execute passes it to TarifaPlanaActivity as an extra, along with an optional policy id and a
 * confirmation-skip flag.
 */
package com.lanvoto.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elroro.actions.ActivityAction;
import com.lanvoto.tarifaplana.TarifaPlanaActivity;

public class DetalleTarifaPlanaActivityAction extends ActivityAction {

	public static final String ACCION_DETALLE = "DETALLE_TARIFA_PLANA";
	public static final String ACCION_ADHESION = "ADHESION_TARIFA_PLANA";
	public static final String ACCION_CONTRATACION = "CONTRATACION_TARIFA_PLANA";
	public static final String ACCION_ELIMINAR = "ELIMINAR_TARIFA_PLANA";
	public static final String ACCION_ANADIR_SEGURO = "ANADIR_SEGURO_TARIFA_PLANA";

	public String accion;
	public String nuc;
	/**
	 * Defaults to "N". The constructor only replaces it with a non-null argument, so after
	 * construction PARAMETROS is always put in the Bundle.
	 */
	public String parametroSaltoAConfirmacion = "N";

	public DetalleTarifaPlanaActivityAction(Context context, String accion, String nuc, String parametroSaltoAConfirmacion) {
		super(context);
		this.accion = accion;
		this.nuc = nuc;

		if (parametroSaltoAConfirmacion != null){
			this.parametroSaltoAConfirmacion = parametroSaltoAConfirmacion;
		}

	}

	@Override
	public void execute() {
		String nombreAction = "DetalleTarifaPlanaActivityAction";

		loguearExecute(nombreAction);

		Bundle bundle = new Bundle();

		bundle.putString("ACCION", this.accion);

		// A null or empty nuc leaves NUC_SEGURO out of the Bundle, so the activity sees a missing
		// key rather than an empty string.
		if(nuc != null && !nuc.equalsIgnoreCase("")){
			bundle.putString("NUC_SEGURO", this.nuc);
		}

		if (parametroSaltoAConfirmacion != null)
			bundle.putString("PARAMETROS", this.parametroSaltoAConfirmacion);


		Intent intent = new Intent(getContext(), TarifaPlanaActivity.class);

		intent.putExtras(bundle);

		getContext().startActivity(intent);

	}

}
