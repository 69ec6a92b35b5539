/*
 * Builds a map-settings dialog with three map-mode buttons and a distance slider. The slider sets
 * a label of (progress + 1) * 8 km. Pressing OK applies the chosen mode and a zoom level derived
 * from that distance and the screen width to the MapConfListener, then logs both. The last
 * confirmed slider position is kept in a static field, so a later dialog starts there. Build the
 * dialog with the constructor and show it with execute.
 */
package com.pelsanix.maps.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elroro.CoreUtils;
import com.pelsanix.R;
import com.pelsanix.maps.ToxoMapFragment;
import com.pelsanix.maps.listeners.MapConfListener;
import com.pelsanix.utils.OficinasFC;

import java.text.DecimalFormat;
import java.util.Hashtable;

@SuppressWarnings("deprecation")
public class MapConfDialog {
	public static String LOG_TAG = MapConfDialog.class.getSimpleName();
	
	public AlertDialog alert;
	/**
	 * Shared by all instances, with -1 meaning no position confirmed yet; it is written only when
	 * OK is pressed with a listener present.
	 */
	public static int selectedProgressZoomBar = -1;
	public View chkNormal, chkHibrido, chkSatelite;	
	public TextView txtDistancia;
	public int modoSeleccionado;
	public MapConfListener mListener;
	public SeekBar zoomBar;	
	public DecimalFormat df;
	public MapConfDialog(final Activity context, final MapConfListener listener) {
		super();
		int width = 0;
		// The display width in pixels feeds the zoom calculation; older platforms read it through
		// the deprecated getWidth.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Display display = context.getWindowManager().getDefaultDisplay();
			final Point size = new Point();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
				display.getSize(size);
			width = size.x;
		} else
			width = context.getWindowManager().getDefaultDisplay().getWidth();
		df = new DecimalFormat("##,##0.00");
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getResources().getString(R.string.maps_configuration_title));
		
		this.mListener = listener;
		if(mListener!=null){
			// Without a listener modoSeleccionado keeps its default of 0.
			setModoSeleccionado(listener.getModoMapaActual());
		}
		
		//Recuperar pantalla de config. de mapa
		final View contentView = context.getLayoutInflater().inflate(R.layout.opciones_mapas, null);
		builder.setView(contentView);		
		builder.setCancelable(true);
		// Copied into a final local so the OK listener can capture the measured width.
		final int displayWidth = width;
		builder.setNegativeButton(R.string.cmd_Cerrar, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();				
			}
		});
		builder.setPositiveButton(R.string.cmd_Ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A mode matching none of the three constants leaves "tipo_mapa" out of the logged
				// parameters.
				if(mListener != null){
					Hashtable param = new Hashtable();
					if(getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_SATELITE)
						param.put("tipo_mapa", OficinasFC.V_SATELITE);
					else if(getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_HIBRIDO)
						param.put("tipo_mapa", OficinasFC.V_HIBRIDO);
					else if(getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_NORMAL)
						param.put("tipo_mapa", OficinasFC.V_STANDARD);
					
					mListener.cambiarModoMapa(getModoSeleccionado());
					// The current zoom is truncated to an int, and the new one is applied and
					// logged only when it differs.
					int currentZoom = Float.valueOf(mListener.getZoomActual()).intValue();
					int newZoom = calculateZoomLevel(displayWidth, desiredKm());
					if (currentZoom != newZoom) {
						param.put("distancia", String.valueOf(newZoom));
						mListener.cambiarZoom(newZoom);
					}
					
					CoreUtils.registrarEvento(OficinasFC.EV_MAPA_CONFIGURACION_PARAMETROS,param);
				}
				dialog.dismiss();
			}
		});

		txtDistancia = (TextView) contentView.findViewById(R.id.txtDistancia);
		
		chkNormal = contentView.findViewById(R.id.chkNormal);
		chkHibrido = contentView.findViewById(R.id.chkHibrid);
		chkSatelite = contentView.findViewById(R.id.chkSatelite);
		

		zoomBar = (SeekBar) contentView.findViewById(R.id.zoom);

		zoomBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(final SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(final SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
				// The label shows (progress + 1) * 8 km. For example, progress 0 reads "8.00 km".
				txtDistancia.setText(df.format((progress + 1) * 8) + " km");
			}
		});
		// With no confirmed position the slider starts at 10, which reads 88 km.
		zoomBar.incrementProgressBy(1);
		if(mListener!=null){
			if (selectedProgressZoomBar != -1){
				zoomBar.setProgress(selectedProgressZoomBar);
			}
			else{
				zoomBar.setProgress(10);
			}
		}
		// Runs before the dialog is created so the check marks match the starting mode.
		changeChecks();
		alert = builder.create();
		contentView.findViewById(R.id.btnNormalMap).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				setModoSeleccionado(ToxoMapFragment.MODO_MAPA_NORMAL);
				changeChecks();
			}
		});
		
		contentView.findViewById(R.id.btnHibridMap).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				setModoSeleccionado(ToxoMapFragment.MODO_MAPA_HIBRIDO);
				changeChecks();
				
			}
		});
		
		contentView.findViewById(R.id.btnSateliteMap).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				setModoSeleccionado(ToxoMapFragment.MODO_MAPA_SATELITE);
				changeChecks();
			}
		});
	}
	
	/**
	 * Halves the starting value until value times screen width is no more than the distance in
	 * metres, counting each halving from 1. For example, a width of 1080 and 88 km gives 88000 m;
	 * 156542.984375 * 1080 falls under 88000 after 11 halvings, so the result is 12.
	 */
	private int calculateZoomLevel(final int screenWidth, int expectedDistanceInKM) {
	    double equatorLength = 156542.984375;

	    // The parameter is reused to hold metres, not kilometres.
	    expectedDistanceInKM = expectedDistanceInKM * 1000;
	    int result = 1;
	    equatorLength = 156542.984375;
	    while ((equatorLength * screenWidth) > expectedDistanceInKM) {
		    equatorLength /= 2;
		    result++;
	    }

	    return result;
	}

	/**
	 * Only the selected mode's check mark is visible, and the other two are GONE.
	 */
	private void changeChecks() {
		chkSatelite.setVisibility(getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_SATELITE ? View.VISIBLE
				: View.GONE);

		chkHibrido.setVisibility(getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_HIBRIDO ? View.VISIBLE
				: View.GONE);

		chkNormal.setVisibility(getModoSeleccionado() == ToxoMapFragment.MODO_MAPA_NORMAL ? View.VISIBLE
				: View.GONE);
	}
	
	/**
	 * Uses the kilometre figure shown in the label. For example, progress 10 gives 88.
	 * It also stores the slider position for the next time the dialog is opened.
	 */
	private int desiredKm() {

		selectedProgressZoomBar = zoomBar.getProgress();
	    int expectedDistance = (zoomBar.getProgress() + 1) * 8;
	
	    return expectedDistance;
	}
	
	/**
	 * Construction does not show the dialog; this call does.
	 */
	public void execute(){
		alert.show();
	}

	public int getModoSeleccionado() {
		return modoSeleccionado;
	}
	public void setModoSeleccionado(int modoSeleccionado) {
		this.modoSeleccionado = modoSeleccionado;
	}

	

}
