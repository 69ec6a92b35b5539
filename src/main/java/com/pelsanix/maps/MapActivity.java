/*
 * Hosts the map screen: onCreate reads the launch extras into myLocation and destinoSolicitado and
 * logs a map event, then onPostCreate hands those two values to a ToxoMapFragment placed under the
 * tag "FRAGMENT_MAPAS". The fragment is kept in mapFragment, and back presses ask it first whether
 * leaving is allowed. Window focus changes go to whichever FocusListener was last set, and a
 * pending mRunnableForBug runs once on the next post-resume. Because onPostCreate needs the
 * extras, onCreate must read them first.
 */
package com.pelsanix.maps;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elroro.CoreUtils;
import com.elroro.screen.activity.base.LangSupportAppCompatActivity;
import com.pelsanix.R;
import com.pelsanix.maps.listeners.FocusListener;
import com.pelsanix.maps.vo.ToxoLocationVO;
import com.pelsanix.utils.OficinasFC;

import java.util.Hashtable;

public class MapActivity extends LangSupportAppCompatActivity{

	public static String LOG_TAG = MapActivity.class.getSimpleName();
	public static final int REQUEST_PERMISSION_STORAGE = 0;
	public ToxoLocationVO myLocation = null;
	public ToxoMapFragment mapFragment;
	public String destinoSolicitado;
	public Runnable mRunnableForBug;
	public FocusListener listener;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The overlay feature must be requested before super.onCreate and setContentView, since
		// window features cannot be requested once content exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		}

		super.onCreate(savedInstanceState);

		setContentView(R.layout.toxo_map_activity);

		setSupportActionBar((Toolbar)findViewById(R.id.toolbar));

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("");
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		Bundle bundle = getIntent().getExtras();
		// The extras bundle itself is required, but "location" may be missing, which leaves
		// myLocation null and marks the session as not located.
		if(bundle==null){
			throw new RuntimeException("Debe haber argumentos en la llamada a mapas");
		}
		myLocation = (ToxoLocationVO)bundle.getSerializable("location");
		if(bundle.containsKey("destination"))
			destinoSolicitado = bundle.getString("destination");
		else
			destinoSolicitado = null;

		Hashtable parametros = new Hashtable();
		// The logged "localizado" value is "TRUE" only when a location arrived in the extras.
		if(myLocation == null) parametros.put("localizado", "FALSE");
		else parametros.put("localizado", "TRUE");

		CoreUtils.registrarEvento(OficinasFC.EV_MAPA_GENERAL,parametros);

	}

	@Override
	public void onBackPressed(){
		// While the fragment exists it can veto the back press; before the fragment is created the
		// default back behaviour applies.
		if( mapFragment != null ) {
			if( mapFragment.canPressBack() ) {
				super.onBackPressed();
			}
		}else{
			super.onBackPressed();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final int id = item.getItemId();
		if (id == android.R.id.home) {
			onBackPressed();
		}
		// Returns true for every item, so items other than home are consumed without any action.
		return true;
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// After a recreation the fragment manager already holds the tagged fragment, so it is
		// reattached rather than added again, which avoids stacking duplicate maps.
		if(fm.findFragmentByTag("FRAGMENT_MAPAS")==null){
			mapFragment = ToxoMapFragment.newInstance(myLocation,destinoSolicitado);
			transaction.add(R.id.mapFragmentContainer, mapFragment, "FRAGMENT_MAPAS");
		}else{
			mapFragment = (ToxoMapFragment)fm.findFragmentByTag("FRAGMENT_MAPAS");
			transaction.attach(mapFragment);
		}
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		// The runnable is cleared after running, so each one assigned to the public field runs at
		// most once.
		if(mRunnableForBug!=null){
			mRunnableForBug.run();
			mRunnableForBug = null;
		}
	}



	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(listener != null){
			listener.windowsFocusChanged(hasFocus);
		}
	}

	/**
	 * Establece un listener de foco para la aplicación
	 * @param listener
	 */
	public void setFocusListener(FocusListener listener){
		this.listener = listener;
	}

}
