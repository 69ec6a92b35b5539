/*
 * Runs an onboarding flow that starts with an initial fragment, optionally opens phone, email and
 * GDPR editing screens for result, and ends with a final fragment. The launching intent sets which
 * of those screens apply, and actualStep records where the flow stands. onActivityResult reports
 * each screen's answer through CarruselBienvenidaResultadoModelAction and moves actualStep.
 * onPostResume then calls gotoStep, which opens whatever step is now current, so every return from
 * a sub-screen continues the flow. The flags and progress are kept in instance state, and the
 * final fragment reads them through the listener callbacks.
 */
package com.talrivel.gdpr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreIntegrator;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.screen.activity.base.BaseActivity;
import com.talrivel.GdprIntegrator;
import com.talrivel.R;
import com.talrivel.actions.GdprActivityAction;
import com.talrivel.gdpr.fragments.OnBoardingGdprFragment_Paso_Final;
import com.talrivel.gdpr.fragments.OnBoardingGdprFragment_Paso_Inicial;
import com.talrivel.gdpr.model.CarruselBienvenidaResultadoModelAction;
import com.meldanex.utils.ModificacionPerfilClickListener;

import java.util.Hashtable;

/**
 * Actividad de inicio al uso de los perfiles
 * 
 */
public class OnBoardingGdprActivity extends BaseActivity implements ModificacionPerfilClickListener,OnBoardingGdprFragment_Paso_Final.CarruselFinalFragmentListener
{
	public final static String LOG_TAG = "OnBoardingGdprActivity";

	/**
	 * Request codes sent to the sub-screens and matched again in onActivityResult, so they must
	 * stay distinct.
	 */
	public final int REQUEST_EDICION_MSISDN = 1;
	public final int REQUEST_EDICION_EMAIL = 2;
	public final int REQUEST_EDICION_GDPR = 3;

	/**
	 * Step ids used as cases in gotoStep, where any value not listed here makes the activity exit.
	 */
	public final int PASO_INICIAL = 1;
	public final int PASO_EDICION_MSISDN = 2;
	public final int PASO_EDICION_EMAIL = 3;
	public final int PASO_GDPR = 4;
	public final int PASO_FINAL = 5;

	/**
	 * Fragments are registered under these tags, so a fragment the manager already holds is found
	 * again rather than created twice.
	 */
	public final String TAG_FRAGMENT_INICIAL = "ONBOARDINGGDPR_INICIAL";
	public final String TAG_FRAGMENT_FINAL = "ONBOARDINGGDPR_FINAL";

	/**
	 * Stays at -1 only until onCreate sets PASO_INICIAL.
	 */
	public int actualStep = -1;

	/**
	 * When this is still null at exit, exitActivity sets BASE_SCREEN_ACTION, which goes home; only
	 * EXIT_ACTION ends the session.
	 */
	public ModelAction.Acciones accion;

	/** Datos de llamada */

	public boolean mostrarActualizacionMsisdn;
	public boolean mostrarActualizacionEmail;
	public boolean mostrarActualizacionGDPR;
	public String gdprTag;
	public String filtroGdpr;

	/**
	 * Filled from sub-screen results in onActivityResult, saved with the instance state and
	 * exposed to the final fragment through the *Verificado callbacks.
	 */
	public boolean pasoMsisdnMostrado = false;
	public boolean pasoEmailMostrado = false;
	public boolean pasoEmailVerificado = false;
	public boolean pasoGdprMostrado = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_onboardinggdpr);
		actualStep = PASO_INICIAL;

		//Recuperamos los datos de la llamada
		if (getIntent().getExtras() != null)
		{
			// Keys match those put by OnBoardingGdprActivityAction; a missing boolean key reads as
			// false and a missing string key as null.
			mostrarActualizacionEmail = getIntent().getExtras().getBoolean("MOSTRAR_EMAIL");
			mostrarActualizacionMsisdn = getIntent().getExtras().getBoolean("MOSTRAR_MSISDN");
			mostrarActualizacionGDPR = getIntent().getExtras().getBoolean("MOSTRAR_GDPR");
			gdprTag = getIntent().getExtras().getString("GDPR_TAG");
			filtroGdpr = getIntent().getExtras().getString("FILTRO_GDPR");
		}
		else
		{
			// Starting without extras is treated as a programming error and crashes at once.
			throw new RuntimeException("Debe haber argumentos en la llamada al onboarding");
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null)
		{
			// Runs after onCreate, so the saved step replaces the PASO_INICIAL set there; a
			// missing key falls back to PASO_INICIAL.
			actualStep = savedInstanceState.getInt("ACTUAL_STEP", PASO_INICIAL);
			mostrarActualizacionEmail = savedInstanceState.getBoolean("MOSTRAR_EMAIL");
			mostrarActualizacionMsisdn = savedInstanceState.getBoolean("MOSTRAR_MSISDN");
			mostrarActualizacionGDPR = savedInstanceState.getBoolean("MOSTRAR_GDPR");
			gdprTag = savedInstanceState.getString("GDPR_TAG");
			filtroGdpr = savedInstanceState.getString("FILTRO_GDPR");
			pasoEmailMostrado = savedInstanceState.getBoolean("MOSTRADO_EMAIL");
			pasoEmailVerificado = savedInstanceState.getBoolean("VERIFICADO_EMAIL");
			pasoMsisdnMostrado = savedInstanceState.getBoolean("MOSTRADO_MSISDN");
			pasoGdprMostrado = savedInstanceState.getBoolean("MOSTRADO_GDPR");
			
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keys must stay identical to the ones read in onRestoreInstanceState.
		outState.putInt("ACTUAL_STEP", actualStep);
		outState.putBoolean("MOSTRAR_EMAIL", mostrarActualizacionEmail);
		outState.putBoolean("MOSTRAR_MSISDN", mostrarActualizacionMsisdn);
		outState.putBoolean("MOSTRAR_GDPR", mostrarActualizacionGDPR);
		outState.putString("GDPR_TAG", gdprTag);
		outState.putString("FILTRO_GDPR", filtroGdpr);
		outState.putBoolean("MOSTRADO_EMAIL", pasoEmailMostrado);
		outState.putBoolean("VERIFICADO_EMAIL", pasoEmailVerificado);
		outState.putBoolean("MOSTRADO_MSISDN", pasoMsisdnMostrado);
		outState.putBoolean("MOSTRADO_GDPR", pasoGdprMostrado);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The home arrow acts as back, which leaves the whole flow; returning true for every item
		// keeps any menu item from reaching default handling.
		if (item.getItemId() == android.R.id.home)
		{
			onBackPressed();
		}

		return true;
	}

	@Override
	public void onPostResume()
	{
		// onActivityResult runs before this, so the step it chose is opened here. A result code it
		// does not handle leaves actualStep unchanged, and the same screen opens again.
		super.onPostResume();

		//Lanzamos el paso dependiendo si se ha mostrado o no en una vuelta anterior
		gotoStep();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		//si al perfilado le faltan datos y no tenemos cliente hay que volver a buscarlo
		if (!GdprIntegrator.getGdprIntegration().hasProfileClient() && (mostrarActualizacionEmail || mostrarActualizacionMsisdn))
		{
			// Only needed when a phone or email step may run and the integration has no profile
			// client yet.
			buscarPerfil();
		}
	}

	/**
	 * Buscar el profile client indicado
	 */
	private void buscarPerfil()
	{
		final OnBoardingGdprActivity activity = this;

		// Both callbacks call stopWaiting on the UI thread, so the waiting state ends on success
		// and on error.
		startWaiting();
		ResultWithTitleAndObjectModelActionListener listener = new ResultWithTitleAndObjectModelActionListener()
		{
			@Override
			public void onErrorProcessData(final String codError, final String message, final Hashtable parameters, final ModelAction.Acciones acciones)
			{
				OnBoardingGdprActivity.this.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						stopWaiting();
						// A false result from CoreUtils.checkTimeoutResult returns without
						// exiting; otherwise the error leaves the onboarding.
						if (!CoreUtils.checkTimeoutResult(activity, acciones))
							return;
						exitActivity();

					}
				});
			}

			@Override
			public void onSuccessProcessData(final Object result)
			{
				OnBoardingGdprActivity.this.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						stopWaiting();
						// Stores the profile, so later resumes find hasProfileClient true and skip
						// the query.
						GdprIntegrator.getGdprIntegration().setProfileClientAsObject(result);
					}
				});
			}
		};
		GdprIntegrator.getGdprIntegration().consultClientProfile(listener);
	}

	/**
	 * Decide cual será el siguiente paso, si el móvil, el correo electrónico o el GDPr
	 */
	private int getNextStep()
	{
		// Steps run in the fixed order phone, email, GDPR, final, and disabled ones are skipped.
		// For example, with phone off and email and GDPR on, the path is INICIAL, EMAIL, GDPR,
		// FINAL; from FINAL or any unknown step the result is FINAL.
		if (actualStep == PASO_INICIAL)
		{
			if (mostrarActualizacionMsisdn)
			{
				return PASO_EDICION_MSISDN;
			}
			else if (mostrarActualizacionEmail)
			{
				return PASO_EDICION_EMAIL;
			}
			else if (mostrarActualizacionGDPR)
			{
				return PASO_GDPR;
			}
			else
			{
				return PASO_FINAL;
			}
		}
		else if (actualStep == PASO_EDICION_MSISDN)
		{
			if (mostrarActualizacionEmail)
			{
				return PASO_EDICION_EMAIL;
			}
			else if (mostrarActualizacionGDPR)
			{
				return PASO_GDPR;
			}
			else
			{
				return PASO_FINAL;
			}

		}
		else if (actualStep == PASO_EDICION_EMAIL)
		{
			if (mostrarActualizacionGDPR)
			{
				return PASO_GDPR;
			}
			else
			{
				return PASO_FINAL;
			}
		}
		else if (actualStep == PASO_GDPR)
		{
			return PASO_FINAL;
		}
		return PASO_FINAL;
	}

	/**
	 * Decide cual será el anterior paso, si el móvil, el correo electrónico o el GDPr
	 */
	private int getPreviousStep()
	{

		// Walks the same order backwards, skipping disabled steps. With phone on and email off,
		// cancelling GDPR returns to MSISDN; cancelling MSISDN, or any other step, returns to
		// INICIAL and its fragment.
		if (actualStep == PASO_GDPR)
		{
			if (mostrarActualizacionEmail)
			{
				return PASO_EDICION_EMAIL;
			}
			else if (mostrarActualizacionMsisdn)
			{
				return PASO_EDICION_MSISDN;
			}
			else
			{
				return PASO_INICIAL;
			}
		}
		else if (actualStep == PASO_EDICION_EMAIL)
		{
			if (mostrarActualizacionMsisdn)
			{
				return PASO_EDICION_MSISDN;
			}
		}
		return PASO_INICIAL;
	}

	/**
	 * Realizar el paso que indique en el actualStep
	 */
	private void gotoStep()
	{
		// Fragment steps swap the content in place. The three editing steps log an event and start
		// a screen whose result comes back through onActivityResult with the matching request
		// code.
		switch (actualStep)
		{
			case PASO_INICIAL:
				changeFragment(TAG_FRAGMENT_INICIAL);
				break;

			case PASO_EDICION_MSISDN:
				CoreUtils.registrarEvento("ScrCarrouselMovil");
				GdprIntegrator.getGdprIntegration().editClientPhone(this, true, REQUEST_EDICION_MSISDN);
				break;

			case PASO_EDICION_EMAIL:
				CoreUtils.registrarEvento("ScrCarrouselEmail");
				GdprIntegrator.getGdprIntegration().editClientMail(this, false, null, true, REQUEST_EDICION_EMAIL);
				break;

			case PASO_GDPR:
				CoreUtils.registrarEvento("ScrCarrouselGdpr");
				// Passes the filter and tag received from the launching intent or restored from
				// saved state.
				new GdprActivityAction(this, filtroGdpr,gdprTag,true, REQUEST_EDICION_GDPR).execute();
				break;

			case PASO_FINAL:
				changeFragment(TAG_FRAGMENT_FINAL);
				break;

			default:
				exitActivity();
				break;
		}
	}

	/**
	 * Change the fragment
	 *
	 * @param tag the tag of fragment.
	 */
	private Fragment changeFragment(String tag)
	{
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		boolean reused = true;

		// A fragment found by tag is reused; only a miss creates a new one.
		Fragment fragment = fm.findFragmentByTag(tag);

		// A fragment found by tag or newly created replaces the current one. Any unknown tag gets the
		// initial fragment, registered under that tag.
		if (fragment == null)
		{
			reused = false;
			switch (tag)
			{
				case TAG_FRAGMENT_FINAL: //Last Fragment
					fragment = new OnBoardingGdprFragment_Paso_Final();
					break;

				case TAG_FRAGMENT_INICIAL: //First Fragment
					fragment = new OnBoardingGdprFragment_Paso_Inicial();
					break;

				default:
					fragment = new OnBoardingGdprFragment_Paso_Inicial();
					break;
			}
		}

		if (!reused)
		{
			ft.replace(R.id.frameContainer, fragment, tag);
		}
		else
		{
			ft.replace(R.id.frameContainer, fragment, tag);
		}

		// commitAllowingStateLoss does not throw when state has already been saved, as can happen
		// around resume; the change may then be lost.
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();

		return fragment;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// For a GDPR result other than OK, cancel or 10, this stays empty and the report sends an
		// empty answer.
		String respuesta = "";

		// Verificar si viene de la actualizacion de móvil
		if (requestCode == REQUEST_EDICION_MSISDN)
		{
			// The phone step counts as done only on RESULT_OK.
			pasoMsisdnMostrado = (resultCode == RESULT_OK) ? true : false;

			if (resultCode == RESULT_OK)
			{
				respuesta = "S";
			}
			else
			{
				respuesta = "N";
			}

			lanzarComandoResultado(CarruselBienvenidaResultadoModelAction.CARRUSEL_RESULTADO_MOVIL, respuesta);
		}// Verificar si viene de la actualizacion de correo electrónico
		else if (requestCode == REQUEST_EDICION_EMAIL)
		{
			// RESULT_OK or 55 both count as shown and report S, but only RESULT_OK marks the email
			// verified; with 55, shown is true and verified is false.
			pasoEmailMostrado = ((resultCode == RESULT_OK) || (resultCode == 55)) ? true : false;

			if (pasoEmailMostrado)
			{
				respuesta = "S";
			}
			else
			{
				respuesta = "N";
			}
			lanzarComandoResultado(CarruselBienvenidaResultadoModelAction.CARRUSEL_RESULTADO_EMAIL, respuesta);
			pasoEmailVerificado = (resultCode == RESULT_OK) ? true : false;
		}
		else if (requestCode == REQUEST_EDICION_GDPR)
		{
			// Any GDPR result except cancel counts as shown: OK reports S, cancel reports N and 10
			// reports P.
			pasoGdprMostrado = (resultCode != RESULT_CANCELED) ? true : false;
			
			if (resultCode == RESULT_OK)
			{
				respuesta = "S";
			}
			else if (resultCode == RESULT_CANCELED)
			{
				respuesta = "N";
			}
			else if (resultCode == 10)
			{
				respuesta = "P";
			}
			lanzarComandoResultado(CarruselBienvenidaResultadoModelAction.CARRUSEL_RESULTADO_GDPR, respuesta);
		}

		// OK, 666, 10 and 55 advance and cancel goes back; any other code keeps the step. For
		// example, email returning 55 with GDPR enabled moves to PASO_GDPR; 666 also advances and
		// logs an error event.
		if (requestCode == REQUEST_EDICION_MSISDN || requestCode == REQUEST_EDICION_EMAIL || requestCode == REQUEST_EDICION_GDPR)
		{
			if (resultCode == RESULT_OK || resultCode == 666 || resultCode == 10 || resultCode == 55)
			{
				actualStep = getNextStep();
			}
			else if (resultCode == RESULT_CANCELED)
			{
				actualStep = getPreviousStep();
			}
			if (resultCode == 666)
			{
				CoreUtils.registrarEvento("ScrCarrouselError");
			}
		}
	}

	/**
	 * Salir de la actividad al pulsar atrás
	 */
	@Override
	public void onBackPressed()
	{
		// Back leaves the whole onboarding instead of going to the previous step.
		exitActivity();
	}

	@Override
	public void buttonNextClick()
	{
		// Next advances only from the initial fragment; from the final fragment, or any other
		// step, it ends the flow.
		if (actualStep == PASO_INICIAL)
		{
			actualStep = getNextStep();
			gotoStep();
		}
		else
		{
			exitActivity();
		}
	}

	/**
	 * Salir de la actividad
	 */
	public void exitActivity()
	{
		// EXIT_ACTION logs a session-expired event and exits through both the core integration and
		// CoreUtils; any other action goes home. A NullPointerException falls back to
		// CoreUtils.exit.
		try
		{
			//Si la acción no está inicializada, usar la de pantalla base
			if (accion == null)
			{
				accion = ModelAction.Acciones.BASE_SCREEN_ACTION;
			}

			//Realizar la acción
			switch (accion)
			{
				case EXIT_ACTION:
					CoreUtils.registrarEvento("Sesion_Expirada");
					CoreIntegrator.getCoreIntegration().exit(this);
					CoreUtils.exit(this);
					break;
				default:
					CoreUtils.home(this, true, 0);
					break;
			}
		}
		catch (NullPointerException e)
		{
			getScreenTag();
			CoreUtils.exit(this);
		}
	}

	@Override
	public void buttonJumpClick()
	{
		//nada
	}

	@Override
	public void buttonHelpClick()
	{
		//nada
	}

	@Override
	public boolean emailVerificado()
	{
		// True only when the email screen returned RESULT_OK, not 55.
		return pasoEmailVerificado;
	}

	@Override
	public boolean mostrarFinalEmail()
	{
		return mostrarActualizacionEmail;
	}

	@Override
	public boolean mostrarFinalGdpr()
	{
		return mostrarActualizacionGDPR;
	}

	@Override
	public boolean mostrarFinalMsisdn()
	{
		return mostrarActualizacionMsisdn;
	}

	@Override
	public boolean msisdnVerificado()
	{
		// True only when the phone screen returned RESULT_OK.
		return pasoMsisdnMostrado;
	}

	@Override
	public void buttonPreviousClick()
	{
		// Same as back, so the flow is left.
		onBackPressed();
	}

	@Override
	public boolean gdprVerificado() {
		// True for any GDPR result except RESULT_CANCELED.
		return pasoGdprMostrado;
	}

	/**
	 * Called once for each sub-screen result, before onActivityResult changes the step.
	 */
	private void lanzarComandoResultado(int fase, String resultado)
	{
		// Sends which step (a CARRUSEL_RESULTADO_* code) and its answer (S, N, P or empty) with gdprTag.
		new CarruselBienvenidaResultadoModelAction(fase, resultado , gdprTag).execute();
	}
}
