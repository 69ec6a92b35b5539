/*
 * Builds a map settings dialog where the user picks a map mode (normal, hybrid or satellite) and a
 * distance on a slider, then hands both to a MapConfListener when OK is pressed. The chosen mode
 * is held in modoSeleccionado, and changeChecks shows the check mark for that mode. The slider's
 * distance in km is turned into a zoom level using the screen width, and that zoom is sent only
 * when it differs from the listener's current zoom. The static selectedProgressZoomBar keeps the
 * last confirmed slider position for later dialogs. Build the dialog with the constructor, then
 * call execute to show it.
 */
package com.braroto.login.maps.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.braroto.login.R;
import com.pelsanix.utils.OficinasFC;
import com.braroto.login.maps.ToxoMapFragment;
import com.pelsanix.maps.listeners.MapConfListener;
import com.elroro.CoreUtils;

import java.text.DecimalFormat;
import java.util.Hashtable;

public class MapConfDialog {
	// -------------------------------------------------------
	// VARIABLES DE CLASE
	// -------------------------------------------------------
	public AlertDialog alert;
	public MapConfListener mListener;
	public TextView txtDistancia;

	public View chkNormal;
	public View chkHibrido;
	public View chkSatelite;
	public SeekBar zoomBar;
	
	/**
	 * Compared against the ToxoMapFragment mode constants. With a null listener it keeps the int
	 * default of 0.
	 */
	public int modoSeleccionado;
	
	// -------------------------------------------------------
	// VARIABLES estaticas
	// -------------------------------------------------------
	public static String LOG_TAG = "MapConfDialog";
	/**
	 * Static, so it is shared by every instance. A value of -1 means nothing has been confirmed
	 * yet, and the slider then starts at 10. Only desiredKm writes it, which happens when OK is
	 * pressed with a listener.
	 */
	public static int selectedProgressZoomBar = -1;
	
	public DecimalFormat df;
	// -------------------------------------------------------
	// CONSTRUCTORES DE CLASES
	// -------------------------------------------------------

	/**
	 * Constructor del dialogo que muestra las opciones de configuración del
	 * mapa.
	 *
	 * @param mCurrentActivity
	 *            - El activity de donde lanzamos el alert
	 * @param mListener
	 *            - Controlador donde iran a parar las acciones del usuario
	 */
	@SuppressWarnings("deprecation")
	public MapConfDialog(Activity mCurrentActivity, MapConfListener mListener) {

		// Recuperar anchura de la pantalla
		int anchura;
		// The width in pixels feeds calculateZoomLevel. Newer APIs read it through getSize, and
		// older ones fall back to getWidth.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Display display = mCurrentActivity.getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			anchura = size.x;
		} else {
			Display display = mCurrentActivity.getWindowManager().getDefaultDisplay();
			anchura = display.getWidth();  // deprecated
		}

		df = new DecimalFormat("##,##0.00");
		
		AlertDialog.Builder builder = new AlertDialog.Builder(mCurrentActivity);
		builder.setTitle(mCurrentActivity.getResources().getString(
				R.string.maps_configuration_title));
		this.mListener = mListener;
		
		// With no listener the mode stays unset, the slider is never positioned, and OK only
		// dismisses the dialog.
		if (mListener != null) {
			this.setModoSeleccionado(mListener.getModoMapaActual());
		}
		
		View two_vista = mCurrentActivity.getLayoutInflater().inflate(
				R.layout.opciones_mapas, null);		
		builder.setView(two_vista);
		builder.setCancelable(true);
		
		builder.setNegativeButton(R.string.cmd_Cerrar,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});
		
		// The anonymous OK listener can only capture a final local, so the width is copied here.
		final int width = anchura;		
		builder.setPositiveButton(R.string.cmd_Ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						//aplicar los cambios
						if(MapConfDialog.this.mListener!=null){
							
							// These are the analytics parameters. "tipo_mapa" is added only if the
							// mode matches one of the three constants. "distancia" holds the zoom
							// level, not km, and is added only when the zoom changes.
							Hashtable<String, String> parametros = new Hashtable<>();
							
							// Cambiar la vista del mapa
							if (MapConfDialog.this.getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_SATELITE)
								parametros.put("tipo_mapa", OficinasFC.V_SATELITE);
							else if (MapConfDialog.this.getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_HIBRIDO)
								parametros.put("tipo_mapa", OficinasFC.V_HIBRIDO);
							else if (MapConfDialog.this.getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_NORMAL)
								parametros.put("tipo_mapa", OficinasFC.V_STANDARD);
							
							// This is called on every OK, even if the mode did not change.
							MapConfDialog.this.mListener.cambiarModoMapa(MapConfDialog.this.getModoSeleccionado());
							
							//cambiar el zoom							
							int zoom = Float.valueOf(MapConfDialog.this.mListener.getZoomActual()).intValue();
							// Besides returning km, this stores the slider position in the static
							// field, so the next dialog reopens at the same distance.
							int km = desiredKm();
							int desiredZoom = calculateZoomLevel(width, km);
							
							if(zoom!=desiredZoom){
								parametros.put("distancia", String.valueOf(desiredZoom));
								MapConfDialog.this.mListener.cambiarZoom(desiredZoom);
							}
							CoreUtils.registrarEvento(OficinasFC.EV_MAPA_CONFIGURACION_PARAMETROS, parametros);				
						}
						dialog.dismiss();
					}
				});

		txtDistancia = (TextView) two_vista.findViewById(R.id.txtDistancia);
		chkNormal = two_vista.findViewById(R.id.chkNormal);
		chkHibrido = two_vista.findViewById(R.id.chkHibrid);
		chkSatelite = two_vista.findViewById(R.id.chkSatelite);
		zoomBar = (SeekBar) two_vista.findViewById(R.id.zoom);
		zoomBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The label shows 8 × (progress + 1), so progress 10 shows "88.00 km".
				txtDistancia.setText(df.format(8 * (progress + 1))
						+ " km");
			}
		});
		zoomBar.incrementProgressBy(1);
		if(mListener!=null){
			if(selectedProgressZoomBar!=-1)
				zoomBar.setProgress(selectedProgressZoomBar);
			else 
				zoomBar.setProgress(10);
		}
		
		// Runs before the mode buttons are wired, so the initial mode's check mark is already
		// showing when the dialog opens.
		changeChecks();
		alert = builder.create();
		
		//Evento para la selección de tipo de mapa
		two_vista.findViewById(R.id.btnNormalMap).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This only records the choice and refreshes the check marks. The map itself
				// changes when OK is pressed.
				MapConfDialog.this.setModoSeleccionado(ToxoMapFragment.MODO_MAPA_NORMAL);
				MapConfDialog.this.changeChecks();
								
			}
		});
		two_vista.findViewById(R.id.btnHibridMap).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MapConfDialog.this.setModoSeleccionado(ToxoMapFragment.MODO_MAPA_HIBRIDO);
				MapConfDialog.this.changeChecks();
								
			}
		});
		two_vista.findViewById(R.id.btnSateliteMap).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MapConfDialog.this.setModoSeleccionado(ToxoMapFragment.MODO_MAPA_SATELITE);
				MapConfDialog.this.changeChecks();
								
			}
		});
	}

	 // -------------------------------------------------------
	 // MÉTODOS DE CLASE
	 // -------------------------------------------------------
	private int desiredKm() {
		selectedProgressZoomBar = zoomBar.getProgress();	
		// Maps slider progress to km: progress 0 gives 8 km and progress 10 gives 88 km.
		return 8 * (zoomBar.getProgress() + 1);
	}

	/**
	 * Starts at zoom 1 and halves the per-pixel resolution, adding one zoom level each time, until
	 * resolution times width fits within the distance in meters. Example: width 1080 and 88 km is
	 * 88000 m. After 10 halvings the product is about 165104, still too big. After 11 it is about
	 * 82552, so the result is zoom 12. A width of 0 returns 1.
	 */
	private int calculateZoomLevel(int width, int kms) {
		int zoom = 1;
				
		int meters = kms * 1000;

		double resolution = 156542.98437500;
		while ((resolution * width) > meters) {
			resolution = resolution / 2;
			zoom = zoom + 1;
		}
		return zoom;
	}

	/**
	 * Shows only the check mark for the selected mode. If the mode matches none of the three
	 * constants, all three are hidden.
	 */
	private void changeChecks() {
		chkSatelite.setVisibility(getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_SATELITE
				? View.VISIBLE : View.GONE);
		chkHibrido.setVisibility(getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_HIBRIDO
				? View.VISIBLE : View.GONE);
		chkNormal.setVisibility(getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_NORMAL 
				? View.VISIBLE : View.GONE);
	}
	
	// -------------------------------------------------------
	// MÉTODOS PÚBLICOS DE CLASE
	// -------------------------------------------------------

	/**
	 * Ejecuta el cuadro de dialogo de configuración ligado al mapa.
	 */
	public void execute() {
		// The dialog was fully built in the constructor, so this can be called again to reopen it
		// with the same state.
		alert.show();
	}

	public int getModoSeleccionado() {
		return modoSeleccionado;
	}

	public void setModoSeleccionado(int modoSeleccionado) {
		this.modoSeleccionado = modoSeleccionado;
	}

}
