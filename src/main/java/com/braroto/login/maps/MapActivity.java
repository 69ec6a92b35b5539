/*
 * Hosts the office map screen. onCreate turns the toolbar into an up-enabled action bar, reads the
 * required extras ("location" and an optional "destination") and logs a map event recording
 * whether a location was passed. onPostCreate then creates the ToxoMapFragment from those values,
 * or reattaches the one already held by the fragment manager under the same tag. Back presses go
 * through the fragment's canPressBack, window focus changes go to whatever FocusListener was set,
 * and mRunnableForBug holds a task to run once in onPostResume.
 */
package com.braroto.login.maps;

import com.pelsanix.utils.OficinasFC;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.login.R;
import com.pelsanix.maps.listeners.FocusListener;
import com.pelsanix.maps.vo.ToxoLocationVO;
import com.elroro.CoreUtils;
import com.elroro.screen.activity.base.LangSupportAppCompatActivity;

import java.util.Hashtable;

public class MapActivity extends LangSupportAppCompatActivity
{
	
	public static String LOG_TAG = "MapActivity";

	public static final int REQUEST_PERMISSION_STORAGE = 0;

	public ToxoMapFragment mapFragment;

	public ToxoLocationVO myLocation;


	public String destinoSolicitado;

	public Runnable mRunnableForBug;

	public FocusListener listener;

	 /**
	  * Cargado del activiy. Se configuran las acciones bar y se obtiene la localizacion si exite.
	  * se manda el evento si se pudo obtener o no la localización
	  */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		 // Window features must be requested before content is set, so this comes before
		 // setContentView.
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
		        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		 }

		super.onCreate(savedInstanceState);

		setContentView(R.layout.toxo_map_activity);

		 // ACTION BAR
		 Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		 setSupportActionBar(toolbar);
		 
		 ActionBar actionBar = getSupportActionBar();
		 
		 actionBar.setDisplayHomeAsUpEnabled(true);

		 actionBar.setTitle("");
		 
		 actionBar.setHomeButtonEnabled(true);
		 
		 actionBar.setDisplayShowCustomEnabled(true);

		 Intent intentCall = getIntent();

		 Bundle arguments = intentCall.getExtras();

		 // Any extras bundle is accepted; "location" may still be absent, leaving myLocation null.
		 if (arguments != null)
		 {
			 //Si se pasa una posicion de posicionamiento la cargamos
			 myLocation = (ToxoLocationVO) arguments.getSerializable("location");


			 /*
			  * Si tiene destino lo marcamos para que busque la ruta al abrir el mapa
			  */
			 if(arguments.containsKey("destination")) {
				 this.destinoSolicitado = arguments.getString("destination");
			 }else this.destinoSolicitado=null;
		 }
		 else
		 {
			 // Starting this screen with no extras at all aborts creation.
			 throw new RuntimeException("Debe haber argumentos en la llamada a mapas");
		 }


		 //enviamos evento
		Hashtable<String, String> parametros = new Hashtable<String, String>();
		// The event records only whether a location was passed, as "TRUE" or "FALSE", not the
		// location itself.
		if (myLocation == null)
			parametros.put("localizado", "FALSE");
		else
			parametros.put("localizado", "TRUE");


		CoreUtils.registrarEvento(OficinasFC.EV_MAPA_GENERAL,parametros);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		 // Respond to the action bar's Up/Home button
			case android.R.id.home:
				{
				onBackPressed();
				return true;
				}

			default:
				{
				// All other items are also reported as handled, so none reach the superclass.
				return true;
				}
		}

	}

	@Override
	public void onPostCreate(Bundle savedInstanceState)
	{
		
		super.onPostCreate(savedInstanceState);
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		// skip if already there
		if (fm.findFragmentByTag("FRAGMENT_MAPAS") == null)
		{
			mapFragment = ToxoMapFragment.newInstance(myLocation, this.destinoSolicitado);
			ft.add(R.id.mapFragmentContainer, mapFragment, "FRAGMENT_MAPAS");
		}
		else
		{
			this.mapFragment = (ToxoMapFragment) fm.findFragmentByTag("FRAGMENT_MAPAS");
			ft.attach(mapFragment);
		}

		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();

	}

	@Override
	public void onPostResume()
	{
		super.onPostResume();

		// The runnable is cleared after it runs, so a task set before resume runs once, after the
		// activity has fully resumed.
		if (mRunnableForBug != null) {
			mRunnableForBug.run();
			mRunnableForBug = null;
		}

	}

	@Override
	public void onBackPressed()
	{
		if(mapFragment != null) {
			// When the fragment refuses, the back press is consumed and the activity stays open.
			if(mapFragment.canPressBack()) {
				super.onBackPressed();
			}
		}else{
			super.onBackPressed();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);	
		if(listener != null) listener.windowsFocusChanged(hasFocus);
	}


	public void setFocusListener(FocusListener focusListener) {
		this.listener = focusListener;
	}
}
