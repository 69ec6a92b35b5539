/*
 * Runs the two-step flow that changes the account an insurance policy is charged to. Step 0 shows
 * the input fragment. When that fragment reports a new IBAN, onCambioDomiciliacion shows a
 * progress dialog and runs CambioDomiciliacionModelAction, whose success callback stores the IBAN,
 * swaps in the result fragment and moves actualStep to 1. The result fragment reads the policy and
 * the stored IBAN back through getSeguro and getIban, and calls back to open the detail dialog or
 * return home. actualStep, iban and seguro are saved with the instance state so that onPostResume
 * can rebuild the right screen after recreation.
 */
package com.lanvoto.seguros.operaciones.cambiodomiciliacion;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener;
import com.elroro.screen.HashtableConfirmationScreen;
import com.elroro.screen.activity.base.BaseActivity;
import com.elroro.screen.dialogs.OperationDetailDialog;
import com.elroro.screen.dialogs.OperationProgressDialog;
import com.elroro.coreui.widgets.iban.IbanUtils;
import com.lanvoto.R;
import com.lanvoto.SegurosIntegrator;
import com.lanvoto.seguros.operaciones.OperacionSeguroBaseFragment;
import com.lanvoto.seguros.operaciones.cambiodomiciliacion.modelaction.CambioDomiciliacionModelAction;
import com.lanvoto.vo.SeguroVO;

import java.util.Hashtable;

public class OperacionSeguroCambiarDomiciliacionActivity extends BaseActivity implements OperacionSeguroCambiarDomiciliacionFragment.OnCambioDomiciliacionListener,
		OperacionSeguroCambiarDomiciliacionFinalFragment.OnCambioDomiciliacionFinalListener{

	public Toolbar toolbar;

	/**
	 * Fragment manager tags that changeFragment uses to find and reuse a fragment already added
	 * for that step.
	 */
	public final String TAG_FRAGMENT_INICIAL = "CAMBIODOMICILIACION_INICIAL";
	public final String TAG_FRAGMENT_FINAL = "CAMBIODOMICILIACION_FINAL";

	//atributos
	public SeguroVO seguro;
	/**
	 * The new charge IBAN, set only after the change succeeds. The result fragment and the detail
	 * dialog read it, and it is kept across recreation.
	 */
	public String iban;

	public OperacionSeguroCambiarDomiciliacionFragment fragmentInicial;
	public OperacionSeguroCambiarDomiciliacionFinalFragment fragmentFinal;

	//step del proceso
	public int actualStep = -1;

	public OperationProgressDialog progressDialog;

	/**
	 * Built with the no-argument constructor, so it posts to the looper of the thread that creates
	 * the activity. Here it is used for the delayed dismissal of the error dialog.
	 */
	public Handler handler = new Handler();

	/**
	 * This accessor, showFragment and setActualStep let the anonymous listener and Runnables reach
	 * the activity's members through an explicit instance.
	 */
	public static Handler getHandler(OperacionSeguroCambiarDomiciliacionActivity activity){
		return activity.handler;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_operacionseguro_cambiodomiciliacion);

		toolbar = (Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// Step 0 makes the first onPostResume show the input fragment. After recreation,
		// onRestoreInstanceState runs later and overrides this value.
		actualStep = 0;

		progressDialog = new OperationProgressDialog(this, null);

		// Precondition: the starting intent carries the policy as a Serializable under this key.
		this.seguro = (SeguroVO) getIntent().getExtras().getSerializable("SEGURO_BUNDLE_ID");
		configureCustomActionBar(getString(R.string.seguros_boton_modificar_domiciliacion));
	}

	/**
	 * Configuración de la toolbar
	 * @param title
	 */
	public void configureCustomActionBar(String title)
	{
		if(getSupportActionBar() != null)
		{
			getSupportActionBar().show();
			getSupportActionBar().setTitle(title);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowCustomEnabled(false);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
	}


	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Runs after the default back handling, so from step 0 the counter reaches -1, a value
		// onPostResume ignores.
		this.actualStep--;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
			case android.R.id.home:
				// Routes the toolbar up arrow through onBackPressed so the step counter drops too.
				// The method returns true for every item.
				onBackPressed();
		}
		return true;
	}

	// PROCESO
	@Override
	public void onPostResume()
	{
		super.onPostResume();

		// Runs after onRestoreInstanceState, so a restored step 1 goes straight back to the result
		// screen.
		switch(this.actualStep)
		{
			case 0: // Operación
				mostrarActionBar();

				fragmentInicial = new OperacionSeguroCambiarDomiciliacionFragment();
				changeFragment(fragmentInicial, TAG_FRAGMENT_INICIAL);

				this.actualStep = 0;
				break;

			case 1: // Resultado
				ocultarActionBar();

				fragmentFinal = new OperacionSeguroCambiarDomiciliacionFinalFragment();
				changeFragment(fragmentFinal, TAG_FRAGMENT_FINAL);

				this.actualStep = 1;
				break;
		}
	}

	//Métodos que manejan los fragmentos
	private void changeFragment(Fragment newFragment, String tag)
	{
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Buscamos si el fragment ya esta en el administrador de fragments
		if (fm.findFragmentByTag(tag) == null)
		{
			ft.add(R.id.frameContainer, newFragment, tag);
		}
		else
		{
			// A fragment with this tag already exists, so it replaces the new instance and is
			// refreshed instead of being added a second time.
			newFragment = fm.findFragmentByTag(tag);
			ft.replace(R.id.frameContainer, newFragment, tag);
			((OperacionSeguroBaseFragment)newFragment).refresh();
		}

		// commitAllowingStateLoss lets the transaction go through even after onSaveInstanceState,
		// where commit would throw. A change made then may be lost if state is later restored.
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
	}

	public static void showFragment(OperacionSeguroCambiarDomiciliacionActivity activity, Fragment newFragment, String tag) {
		activity.changeFragment(newFragment, tag);
	}

	/**
	 * Returns the same step it stores.
	 */
	public static int setActualStep(OperacionSeguroCambiarDomiciliacionActivity activity, int step) {
		activity.actualStep = step;
		return step;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// These keys are read back in onRestoreInstanceState, so both methods must use the same
		// names.
		outState.putInt("ACTUAL_STEP", this.actualStep);
		outState.putString("IBAN", this.iban);
		outState.putSerializable("SEGURO", this.seguro);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);

		if (savedInstanceState != null)
		{
			// Missing values default to step 0 and an empty IBAN. The policy read from the intent
			// is kept unless the bundle holds one.
			this.actualStep = savedInstanceState.getInt("ACTUAL_STEP", 0);
			this.iban = savedInstanceState.getString("IBAN", "");
			if (savedInstanceState.containsKey("SEGURO"))
			{
				this.seguro = (SeguroVO) savedInstanceState.getSerializable("SEGURO");
			}
		}
	}

	//Métodos de la toolbar
	public void mostrarActionBar()
	{
		if(getSupportActionBar() != null)
			getSupportActionBar().show();
	}

	public void ocultarActionBar()
	{
		// Posted to the UI thread so callers on any thread can hide the bar. mostrarActionBar has
		// no such wrapper and must be called on the UI thread.
		runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				if(getSupportActionBar() != null)
					getSupportActionBar().hide();

			}
		});

	}

	/**
	 * Método que llama al servicio de cambio de domiciliacion.
	 * @param ibanActual
	 * @param nuevoIban
	 */
	@Override
	public void onCambioDomiciliacion(String ibanActual, final String nuevoIban)
	{
		// Both callbacks post their work through runOnUiThread and skip it once the activity is
		// finishing.
		ResultWithTitleAndScreenModelActionListener listener = new ResultWithTitleAndScreenModelActionListener()
		{
			@Override
			public void onSuccessProcessData(String titulo, String texto, final Hashtable model)
			{
				runOnUiThread(new Runnable()
				{
					@Override
					public void run() {

						if(!isFinishing())
						{
							// Stored before the result fragment is shown, because that fragment
							// reads the IBAN in loadData.
							setIban(nuevoIban);

							if (progressDialog.isShowing())
								progressDialog.dismiss();

							fragmentFinal = new OperacionSeguroCambiarDomiciliacionFinalFragment();
							showFragment(OperacionSeguroCambiarDomiciliacionActivity.this, fragmentFinal, TAG_FRAGMENT_FINAL);

							// Keeps the counter at 1 so that onPostResume rebuilds the result
							// screen if the activity resumes again.
							setActualStep(OperacionSeguroCambiarDomiciliacionActivity.this, 1);
						}

					}
				});
			}

			@Override
			public void onErrorProcessData(final String titulo, final String texto, final Hashtable model,
										   final ModelAction.Acciones acciones)
			{
				OperacionSeguroCambiarDomiciliacionActivity.this.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{

						if(!isFinishing())
						{
							// The error is shown only when CoreUtils.checkTimeoutResult returns
							// true. Otherwise this callback leaves the progress dialog as it is.
							if (CoreUtils.checkTimeoutResult(OperacionSeguroCambiarDomiciliacionActivity.this, acciones))
							{
								progressDialog.showError(getResources().getString(R.string.title_error_operacion),
										getResources().getString(R.string.messages_error_operacion));

								// Dismisses the error 2000 ms later, and only if the activity is
								// not finishing and the dialog is still showing.
								getHandler(OperacionSeguroCambiarDomiciliacionActivity.this).postDelayed(new Runnable() {
									@Override
									public void run() {
										if (!isFinishing() && progressDialog.isShowing()) {
											progressDialog.dismiss();
										}
									}
								}, 2000);
							}
						}
					}
				});

			}
		};

		//muestro progressDialog
		progressDialog.showProgress(getString(R.string.seguros_titulo_operacion_en_curso), getString(R.string.seguros_texto_operacion_en_curso));

		// Runs after the progress dialog is up. The listener above is the only path here that
		// dismisses it or advances the step.
		CambioDomiciliacionModelAction operacion = new CambioDomiciliacionModelAction(ibanActual, nuevoIban, listener);
		operacion.execute();
	}

	@Override
	public void onCambioDomiciliacionSuccessFinal() {
		// Calls invalidatePosicionSeguros on the shared integration before CoreUtils.home leaves
		// the flow, and then calls startWaiting.
		SegurosIntegrator.getSegurosIntegration().invalidatePosicionSeguros();
		CoreUtils.home(this, false, 0);
		startWaiting();
	}

	@Override
	public void showOperationDetails() {
		HashtableConfirmationScreen pantallaConfirmacion = getPantallaConfirmacion();
		OperationDetailDialog operationDetailDialog = new OperationDetailDialog(this,  pantallaConfirmacion);
		operationDetailDialog.show();
	}

	/**
	 * Setter del nuevo IBAN de cargo.
	 * @param iban
	 */
	public void setIban(String iban) {
		this.iban = iban;
	}

	/**
	 * Getter del nuevo IBAN de cargo
	 * @return iban
	 */
	public String getIban() {
		return iban;
	}

	/**
	 * Devuelvo el objeto que contiene la pantalla de confirmación a mostrar en el diálogo de detalle.
	 * @return HashtableConfirmationScreen que contine la pantalla de confirmación de operaciones a mostrar en el diálogo de detalle.
	 */
	public HashtableConfirmationScreen getPantallaConfirmacion(){
		HashtableConfirmationScreen pantallaConfirmacion = new HashtableConfirmationScreen();
		// The first line shows the policy's current account and the second the stored new IBAN,
		// both formatted by IbanUtils. getIban is set only after a successful change.
		pantallaConfirmacion.addIconLine(getString(R.string.seguros_cambiodomiciliacion_cuenta_de_cargo), IbanUtils.formatAccount(seguro.getIbanCuentaAsociada()), R.drawable.icon_detail_info_cuenta_origen);
		pantallaConfirmacion.addIconLine(getString(R.string.seguros_cambiodomiciliacion_cuenta_de_cargo_nueva), IbanUtils.formatAccount(getIban()), R.drawable.icon_detail_info_cuenta_origen);

		return pantallaConfirmacion;
	}

	/**
	 * Returns seguro
	 *
	 * @return seguro
	 */
	public SeguroVO getSeguro() {
		return seguro;
	}
}
