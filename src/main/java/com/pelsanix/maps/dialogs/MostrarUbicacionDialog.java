/*
 * Shows a dialog, without a title bar, that asks the user to turn on location. Each of its two
 * buttons logs the same event with "ir_config" set to TRUE or FALSE. The first button opens the
 * system location settings and finishes the hosting activity. The second button only closes the
 * dialog. Nothing is shown until execute is called.
 */
package com.pelsanix.maps.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elroro.CoreUtils;
import com.pelsanix.R;
import com.pelsanix.utils.OficinasFC;

public class MostrarUbicacionDialog {

	public Activity context;
	public Dialog dialog;
	public AlertDialog alert;

	/**
	 * Crea el diálogo de Activacion de Posición.
	 * 
	 * @param context
	 */
	@SuppressWarnings("deprecation")
	public MostrarUbicacionDialog(final Activity context) {
		super();
		this.context = context;

		dialog = new Dialog(context, R.style.Theme_AppCompat);
		// The title feature has to be removed before setContentView, or the request fails.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.activar_posicion);

		// Asignación de listeners
		// Activar Posición
		((TextView) dialog.findViewById(R.id.btnActivarPosicion)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				CoreUtils.registrarEvento(OficinasFC.EV_MAPA_AVISO_POSICION_PARAMETROS, "ir_config", "TRUE");
				// Dirigimos a la pantalla de activación de localización de
				// android
				Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				// The dialog is closed before the activity finishes, so no dialog window is left
				// attached to a finished activity.
				dialog.dismiss();
				MostrarUbicacionDialog.this.context.startActivity(intent);

				// Because the host activity is finished, coming back from the settings lands on
				// the screen beneath it, not on the map.
				MostrarUbicacionDialog.this.context.finish();
			}
		});
		// A otro momento.
		((TextView) dialog.findViewById(R.id.btnOtroMomento)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				CoreUtils.registrarEvento(OficinasFC.EV_MAPA_AVISO_POSICION_PARAMETROS, "ir_config", "FALSE");
				// Declining only closes the dialog and leaves the host activity running.
				dialog.dismiss();
			}
		});
	}

	public void execute() {
		dialog.show();

	}

}
