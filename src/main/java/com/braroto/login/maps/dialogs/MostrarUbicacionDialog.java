package com.braroto.login.maps.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braroto.login.R;
import com.pelsanix.utils.OficinasFC;
import com.elroro.CoreUtils;

/**
 * Dialogo que avisa al usuario que no tiene seleccionada una localización en el mapa
 * de consultar oficinas.
 */
public class MostrarUbicacionDialog {

	public Activity context;
	public AlertDialog alert;
	public Dialog dialog;
	
	/**
	 * Constructor del dialogo que invita a activar la posición.
	 *
	 * @param context
	 * 			  - El activity de donde lanzamos el dialogo
	 */  	
    public MostrarUbicacionDialog(Activity context){
    	
    	this.context = context;
    	// ------------------------------------------------------
		// CODIGO DE LA CLASE
		// ------------------------------------------------------	
        dialog = new Dialog(context, R.style.Theme_AppCompat);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must contain btnActivarPosicion and btnOtroMomento; the lookups below assume
        // both exist.
        dialog.setContentView(R.layout.activar_posicion);

        TextView btnActivarPosicion = (TextView) dialog.findViewById(R.id.btnActivarPosicion);
        // Abre los ajustes de localización y cierra la actividad
        btnActivarPosicion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// The event is logged before the activity is left, so the choice is recorded.
            	CoreUtils.registrarEvento(OficinasFC.EV_MAPA_AVISO_POSICION_PARAMETROS, "ir_config", "TRUE");
    			Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    			dialog.dismiss();
    			context.startActivity(callGPSSettingIntent);
    			// Finishing the host activity means the user does not come back to it from the
    			// settings screen.
    			context.finish();
            }
        });
        
        TextView btnOtroMomento = (TextView) dialog.findViewById(R.id.btnOtroMomento);
        // Cierra el dialogo sin ir a los ajustes
        btnOtroMomento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	CoreUtils.registrarEvento(OficinasFC.EV_MAPA_AVISO_POSICION_PARAMETROS, "ir_config", "FALSE");
            	// Only the dialog closes; the host activity stays open.
            	dialog.dismiss();
            }
        });
        
    }

	// -------------------------------------------------------
	// MÉTODOS PÚBLICOS DE CLASE
	// -------------------------------------------------------
	
	/**
	 * Muestra el dialogo de aviso para activar la posición.
	 */
	public void execute(){
		dialog.show();
	}	   
    
}
