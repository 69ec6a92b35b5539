package com.elroro.screen.activity.base;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;

import com.elroro.CoreIntegrator;
import com.elroro.tordeto.activamovil.controller.ActivaController;

/**
 * Actividad base. Sobre todo se encarga de realizar la comprobación de que la inactividad en la
 * aplicación no lleva a cerrar la sesión
 *
 */

public abstract class BaseActivity extends NCGActivity {

	public ActivaController activaController;
	/**
	 * Permite establecer si se hace o no la comprobación de sesión.
	 */
	public boolean sesionCheck = true;

	@Override
	public String getScreenTag() {
		return "BaseActivity";
	}

	public BaseActivity() {
		super();
	}

	public boolean isSesionCheck() {
		return sesionCheck;
	}


	/**
	 * En el onCreate de esta clase se obtiene la instancia actual del ActivaController (Singleton)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activaController = ActivaController.getInstance(this);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		String menuItem = "con el menuItem [ " + item + " ]";

		switch (item.getItemId()) {
			// Respond to the action bar's "Up" button
			case android.R.id.home:
				// Up closes the screen outright here; WizzardBaseActivity overrides this to step
				// back instead.
				finish();
				break;
		}
		// Returns true for every item, so no menu selection reaches other handlers.
		return true;
	}

	/**
	 * Como se especifica anteriormente en el onCreate de esta clase se obtiene la instancia actual
	 * del ActivaController (Singleton). En el onResume se vuelve a obtener
	 */
	@Override
	public void onResume() {
		super.onResume();

		activaController = ActivaController.getInstance(this);
		// The session check runs on every resume unless setSesionCheck(false) has been called
		// before it.
		if (sesionCheck) {
			boolean passStatus = CoreIntegrator.getCoreIntegration().checkLastActivity(this);
			if (!passStatus) {
				return;
			}
		}
	}

	/**
	 * Por si se quiere especificar que no se haga la comprobación de la sesión
	 */
	public void setSesionCheck(boolean sesionCheck) {
		this.sesionCheck = sesionCheck;
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Only adjusts the action bar when one is installed; screens without a toolbar skip this.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onPostCreate(savedInstanceState, persistentState);
		// Only adjusts the action bar when one is installed; screens without a toolbar skip this.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

	}


}
