/*
 * Shows the receipts of one direct debit (domiciliación) and lets the user cancel the debit or
 * return, pay or reject a single receipt. The debit and source account arrive as intent extras,
 * and the receipt list is loaded as soon as the activity is created. Every action confirms with a
 * dialog, runs a model action and reports back through listeners. Those listeners switch between
 * the main layout and a fragment container that shows either an error fragment or a result
 * fragment. Views are changed through the main-thread handler or runOnUiThread, so callbacks may
 * arrive on any thread.
 */
package com.daldaria;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.coreutils.CoreUtils;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.tordeto.activamovil.controller.ActivaController;
import com.elroro.screen.activity.GenericReportActivity;
import com.elroro.screen.fragments.ResultErrorFragment;
import com.elroro.utils.DialogUtils;
import com.daldaria.actions.BajaDomiciliacionesModelAction;
import com.daldaria.actions.DevolucionRecibosModelAction;
import com.daldaria.actions.ListarRecibosDomiciliacionModelAction;
import com.daldaria.actions.PagoRecibosDomiciliadosModelAction;
import com.daldaria.actions.RechazoRecibosModelAction;
import com.daldaria.adapters.RecibosDomiListAdapter;
import com.daldaria.fragments.NoExitReferenceFragment;
import com.daldaria.integration.DomiciliacionesIntegrator;
import com.daldaria.models.DomiciliacionVO;
import com.daldaria.models.ReciboDomiciliacionVO;
import com.daldaria.utils.ResultadoBusquedaRecibosDomi;
import com.daldaria.R;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Implements both fragment listener interfaces so that result and error fragments shown in the
 * fragment container can close or leave this screen.
 */
public class RecibosDomiciliacionesActivity extends GenericReportActivity
		implements
			NoExitReferenceFragment.OnNoExitReferenceFragmentListener,
			ResultErrorFragment.OnResultErrorFragmentListener {

	/**
	 * The debit whose receipts are listed; every action on a receipt is sent against this debit.
	 */
	public DomiciliacionVO domiciliacionPadre;
	/**
	 * Replaced as a whole on each successful load, and saved in onSaveInstanceState, so it must
	 * stay a serializable ArrayList.
	 */
	public ArrayList<ReciboDomiciliacionVO> recibos;
	public String cuentaOrigen;
	public Button bajaDomiciliacion;

	// Control de muestras data/fragment
	public ConstraintLayout mainContainer;
	/**
	 * Only one of mainContainer and fragmentContainer is visible at a time; showMainContainer and
	 * showFragmentContainer swap them.
	 */
	public FrameLayout fragmentContainer;

	/**
	 * Built while the activity is created on the main thread, so posted runnables touch views on
	 * that thread.
	 */
	public Handler handler = new Handler();

	public ListView list;
	public TextView recibosVacio;
	public TextView recibosVacioGestionables;
	public View cargandoRecibos;

	/**
	 * Listener for the list load built in createModelAction. A PREVIOUS_SCREEN_ACTION error is
	 * shown as an empty list on the main layout, and any other error opens ResultErrorFragment. On
	 * success an empty or missing list shows the empty message, and a non-empty list is displayed.
	 * Both paths call stopWaiting.
	 */
	private ResultWithObjectModelActionListener getListenerRecibos() {
		ResultWithObjectModelActionListener toRet = new ResultWithObjectModelActionListener() {

			@Override
			public void onErrorProcessData(final Hashtable data, ModelAction.Acciones resultAction) {
				if (resultAction == ModelAction.Acciones.PREVIOUS_SCREEN_ACTION){
					handler.post(new Runnable() {
						@Override
						public void run() {
							showNoRecibos();
						}
					});
					stopWaiting();
					showMainContainer();
				} else {
					// The container is switched before the fragment is replaced into it, so the
					// error becomes visible once the transaction runs.
					showFragmentContainer();


					ResultErrorFragment errorFragment = ResultErrorFragment.newInstance(data);
					showFragment(errorFragment, "REFERENCE");

					stopWaiting();
				}
			}

			@Override
			public void onSuccessProcessData(Object result) {
				if (result != null){
					final ResultadoBusquedaRecibosDomi resultado = (ResultadoBusquedaRecibosDomi) result;
					// A result holding zero receipts takes the same path as a missing list, for
					// example size 0 leads to showNoRecibos.
					if (resultado == null || resultado.getRecibos() == null || resultado.getRecibos().size() == 0){
						handler.post(new Runnable() {
							@Override
							public void run() {
								showNoRecibos();
							}
						});
					} else {
						handler.post(new Runnable() {
							@Override
							public void run() {
								// Copies the returned receipts so the field holds its own
								// ArrayList, which is what onSaveInstanceState stores.
								recibos = new ArrayList<>(resultado.getRecibos());
								showRecibos();
								refreshRecibosList();
							}
						});
					}
				}
				stopWaiting();
				showMainContainer();
			}
		};

		return toRet;
	}

	/**
	 * Listener shared by cancel, return, pay and reject, and by listarRecibos for errors other
	 * than PREVIOUS_SCREEN_ACTION. Each call builds a new instance. An error shows
	 * ResultErrorFragment. A success casts the result to a Hashtable and shows
	 * NoExitReferenceFragment, whose exit callback ends in exitFromReferenceFragment.
	 */
	private ResultWithObjectModelActionListener getModelListener(){
		ResultWithObjectModelActionListener toRet = new ResultWithObjectModelActionListener() {

			@Override
			public void onErrorProcessData(final Hashtable data, ModelAction.Acciones resultAction) {
				// Stores the action the error requested before the fragment is shown; a success
				// stores BASE_SCREEN_ACTION instead.
				currentAction = resultAction;
				handler.post(new Runnable() {
					@Override
					public void run() {
						showFragmentContainer();

						ResultErrorFragment errorFragment = ResultErrorFragment.newInstance(data);
						showFragment(errorFragment, "REFERENCE");

						stopWaiting();
					}
				});
			}

			@Override
			public void onSuccessProcessData(Object result) {

				Hashtable data = (Hashtable)result;
				currentAction = ModelAction.Acciones.BASE_SCREEN_ACTION;
				handler.post(new Runnable() {
					@Override
					public void run() {
						showFragmentContainer();
						NoExitReferenceFragment noExitReferenceFragment = NoExitReferenceFragment.newInstance(data);
						showFragment(noExitReferenceFragment, "REFERENCE");

						stopWaiting();
					}
				});
			}
		};

		return toRet;
	}

	/**
	 * Waiting starts before execute so the indicator is already up if the action reports back
	 * quickly; the result goes to getModelListener.
	 */
	private void ejecutarDevolucion(DomiciliacionVO domiciliacion, ReciboDomiciliacionVO recibo){
		DevolucionRecibosModelAction action = new DevolucionRecibosModelAction(
				domiciliacion,
				recibo,
				cuentaOrigen,
				getModelListener());
		startWaiting(getResources().getString(R.string.messages_Waiting));

		action.execute();
	}

	/**
	 * Same order as ejecutarDevolucion: the waiting message first, then the payment action
	 * reporting to getModelListener.
	 */
	private void ejecutarPagoRecibo(DomiciliacionVO domiciliacion, ReciboDomiciliacionVO recibo){
		PagoRecibosDomiciliadosModelAction action = new PagoRecibosDomiciliadosModelAction(
				domiciliacion,
				recibo,
				cuentaOrigen,
				getModelListener());
		startWaiting(getResources().getString(R.string.messages_Waiting));
		action.execute();
	}

	/**
	 * Loads receipts for the initial screen. Instead of a waiting dialog it blocks touches on the
	 * window until a result arrives. Success and PREVIOUS_SCREEN_ACTION errors unblock through
	 * showRecibos, showNoRecibos or the final call. Other errors go to getModelListener, which
	 * shows the error fragment.
	 */
	private void listarRecibos(DomiciliacionVO domiciliacion) {

		ResultWithObjectModelActionListener resultWithObjectModelActionListener = new ResultWithObjectModelActionListener() {

			@Override
			public void onErrorProcessData( Hashtable data, final ModelAction.Acciones resultAction) {
				if (resultAction == ModelAction.Acciones.PREVIOUS_SCREEN_ACTION){
					handler.post(new Runnable() {
						@Override
						public void run() {
							showNoRecibos();
						}
					});
				} else {
					getModelListener().onErrorProcessData(data, resultAction);


				}
			}

			@Override
			public void onSuccessProcessData(Object result) {
				if (result != null){
					final ResultadoBusquedaRecibosDomi resultado = (ResultadoBusquedaRecibosDomi) result;
					if (resultado == null || resultado.getRecibos() == null || resultado.getRecibos().size() == 0){
						handler.post(new Runnable() {
							@Override
							public void run() {
								showNoRecibos();
							}
						});
					} else {
						handler.post(new Runnable() {
							@Override
							public void run() {
								recibos = new ArrayList<>(resultado.getRecibos());
								showRecibos();
								refreshRecibosList();
							}
						});
					}
				}
				// Needed for a null result, which neither shows the list nor the empty message and
				// so would leave the window blocked.
				unblockTouches();
			}
		};

		StringBuilder builder = new StringBuilder();
		builder.append("Mostrando datos de [");
		builder.append(domiciliacion.getEmpresa());
		builder.append("] con importe [");
		builder.append(domiciliacion.getImporte());
		builder.append("]");

		// Touches are blocked before the load starts so nothing can be tapped while the list is
		// loading.
		blockTouches();
		ListarRecibosDomiciliacionModelAction action = new ListarRecibosDomiciliacionModelAction(
				domiciliacion,
				cuentaOrigen,
				null,
				resultWithObjectModelActionListener);
		action.execute();

	}

	/**
	 * Builds a new adapter over the current recibos on each call rather than updating an existing
	 * one.
	 */
	private void refreshRecibosList() {
		RecibosDomiListAdapter adapter = new RecibosDomiListAdapter(RecibosDomiciliacionesActivity.this, recibos);
		list.setAdapter(adapter);
	}

	/**
	 * In both this and showNoRecibos the loading view and the second empty message end up hidden,
	 * and touches are released.
	 */
	private void showRecibos() {
		recibosVacio.setVisibility(View.GONE);
		recibosVacioGestionables.setVisibility(View.GONE);
		cargandoRecibos.setVisibility(View.GONE);
		list.setVisibility(View.VISIBLE);
		unblockTouches();
	}

	private void showNoRecibos() {
		recibosVacio.setVisibility(View.VISIBLE);
		recibosVacioGestionables.setVisibility(View.GONE);
		cargandoRecibos.setVisibility(View.GONE);
		list.setVisibility(View.GONE);
		unblockTouches();
	}

	/**
	 * Requires the "domiciliacion" and "origen" extras; the company name of the debit is shown at
	 * the top.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recibos_domiciliaciones);

		Bundle extras = getIntent().getExtras();
		domiciliacionPadre = (DomiciliacionVO) extras.get("domiciliacion");
		cuentaOrigen = extras.getString("origen");

		TextView empresa = (TextView) findViewById(R.id.domiciliacionOrigen);
		empresa.setText(domiciliacionPadre.getEmpresa());

		recibosVacio = (TextView) findViewById(R.id.recibosVacio);
		recibosVacioGestionables = (TextView) findViewById(R.id.recibosVacioGestionables);
		cargandoRecibos = findViewById(R.id.cargandoRecibos);

		mainContainer = (ConstraintLayout) findViewById(R.id.domiciliacionesMainContainer);
		fragmentContainer = (FrameLayout) findViewById(R.id.domiciliacionesFragmentContainer);

		bajaDomiciliacion = (Button) findViewById(R.id.botonBajaDomi);
		// In read-only mode the cancel button gets no click listener and is made INVISIBLE, which
		// keeps its space in the layout unlike GONE.
		if(!ActivaController.getInstance(this).getReadOnly()) {
			bajaDomiciliacion.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bajaDomiciliacion(domiciliacionPadre);
				}
			});
		} else {
			bajaDomiciliacion.setVisibility(View.INVISIBLE);
		}
		getSupportActionBar().setTitle(getResources().getString(R.string.messages_DomiciliacionRecibos));

		list = (ListView) findViewById(R.id.domiciliacionesList);
	}

	/**
	 * Runs after onCreate, so saved values replace the intent extras. The list is reloaded every
	 * time, and a successful load overwrites any restored recibos.
	 */
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if(savedInstanceState != null) {
			domiciliacionPadre = (DomiciliacionVO) savedInstanceState.get("domiciliacion");
			cuentaOrigen = savedInstanceState.getString("origen");
			recibos = (ArrayList<ReciboDomiciliacionVO>) savedInstanceState.getSerializable("recibos");
		}
		listarRecibos(domiciliacionPadre);
	}

	/**
	 * Uses the same keys that onCreate and onPostCreate read back.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("domiciliacion", domiciliacionPadre);
		outState.putString("origen", cuentaOrigen);
		outState.putSerializable("recibos", recibos);
	}

	/**
	 * In read-only mode only an information dialog appears. Otherwise a confirmation dialog naming
	 * the company is shown, and only the OK button starts the cancel action, whose result reaches
	 * getModelListener.
	 */
	public void bajaDomiciliacion(final DomiciliacionVO domiciliacion) {

		if(CoreUtils.INSTANCE.configuration().isReadOnly()) {
			DialogUtils.showSimpleStandardDialog(
					RecibosDomiciliacionesActivity.this,
					getString(R.string.read_only_mode_title),
					getString(R.string.read_only_mode_description),
					0,
					null
			);
		} else {
			DialogUtils.DialogOkCancelAcceptor dialogOkCancelAcceptor = new DialogUtils.DialogOkCancelAcceptor() {

				@Override
				public void onDialogPress(boolean okPressedOrNo) {
					if (okPressedOrNo) {
						BajaDomiciliacionesModelAction action = new BajaDomiciliacionesModelAction(
								domiciliacion,
								cuentaOrigen,
								getModelListener());
						startWaiting(getResources().getString(R.string.messages_Waiting));
						action.execute();
					}
				}
			};
			String title = getString(R.string.baja_domiciliacion_title);
			// The baja_domiciliacion string receives one argument, the company name.
			String message = String.format(getString(R.string.baja_domiciliacion), domiciliacion.getEmpresa());
			String okString = getString(R.string.btn_aceptar_baja_domiciliacion);
			String koString = getString(R.string.btn_cancelar_baja_domiciliacion);
			DialogUtils.showSimpleAskActionDialog(RecibosDomiciliacionesActivity.this, title, message, okString, koString, dialogOkCancelAcceptor);
		}
	}

	/**
	 * Confirms returning one receipt of domiciliacionPadre. The message is formatted with company,
	 * charge date and amount, in that order. This uses the dialog overload without custom button
	 * labels.
	 */
	public void devolverRecibo(final ReciboDomiciliacionVO recibo) {
		if(CoreUtils.INSTANCE.configuration().isReadOnly()) {
			DialogUtils.showSimpleStandardDialog(
					RecibosDomiciliacionesActivity.this,
					getString(R.string.read_only_mode_title),
					getString(R.string.read_only_mode_description),
					0,
					null
			);
		} else {
			DialogUtils.DialogOkCancelAcceptor dialogOkCancelAcceptor = new DialogUtils.DialogOkCancelAcceptor() {

				@Override
				public void onDialogPress(boolean okPressedOrNo) {
					if (okPressedOrNo) {
						ejecutarDevolucion(domiciliacionPadre, recibo);
					}
				}
			};
			String title = getString(R.string.devolver_recibo_domiciliacion_title);
			String message = String.format(getString(R.string.devolver_recibo_domiciliacion), domiciliacionPadre.getEmpresa(),
					recibo.getFechaAdeudo(), recibo.getImporte());
			DialogUtils.showSimpleAskActionDialog(RecibosDomiciliacionesActivity.this, title, message, dialogOkCancelAcceptor);
		}
	}

	/**
	 * Same flow as devolverRecibo, but OK calls ejecutarPagoRecibo.
	 */
	public void pagarRecibo(final ReciboDomiciliacionVO recibo) {

		if(CoreUtils.INSTANCE.configuration().isReadOnly()) {
			DialogUtils.showSimpleStandardDialog(
					RecibosDomiciliacionesActivity.this,
					getString(R.string.read_only_mode_title),
					getString(R.string.read_only_mode_description),
					0,
					null
			);
		} else {
			DialogUtils.DialogOkCancelAcceptor dialogOkCancelAcceptor = new DialogUtils.DialogOkCancelAcceptor() {

				@Override
				public void onDialogPress(boolean okPressedOrNo) {
					if (okPressedOrNo) {
						ejecutarPagoRecibo(domiciliacionPadre, recibo);
					}
				}
			};
			String title = getString(R.string.pagar_recibo_domiciliacion_title);
			String message = String.format(getString(R.string.pagar_recibo_domiciliacion), domiciliacionPadre.getEmpresa(),
					recibo.getFechaAdeudo(), recibo.getImporte());
			DialogUtils.showSimpleAskActionDialog(RecibosDomiciliacionesActivity.this, title, message, dialogOkCancelAcceptor);
		}

	}

	/**
	 * Same flow as the other receipt actions, except that the reject action is built and started
	 * inline in the dialog callback.
	 */
	public void rechazarRecibo(final ReciboDomiciliacionVO recibo) {

		if(CoreUtils.INSTANCE.configuration().isReadOnly()) {
			DialogUtils.showSimpleStandardDialog(
					RecibosDomiciliacionesActivity.this,
					getString(R.string.read_only_mode_title),
					getString(R.string.read_only_mode_description),
					0,
					null
			);
		} else {
			DialogUtils.DialogOkCancelAcceptor dialogOkCancelAcceptor = new DialogUtils.DialogOkCancelAcceptor() {

				@Override
				public void onDialogPress(boolean okPressedOrNo) {
					if (okPressedOrNo) {
						RechazoRecibosModelAction action = new RechazoRecibosModelAction(
								domiciliacionPadre,
								recibo,
								cuentaOrigen,
								getModelListener());
						startWaiting(getResources().getString(R.string.messages_Waiting));
						action.execute();
					}
				}
			};
			String title = getString(R.string.rechazar_recibo_domiciliacion_title);
			String message = String.format(getString(R.string.rechazar_recibo_domiciliacion), domiciliacionPadre.getEmpresa(),
					recibo.getFechaAdeudo(), recibo.getImporte());
			DialogUtils.showSimpleAskActionDialog(RecibosDomiciliacionesActivity.this, title, message, dialogOkCancelAcceptor);
		}
	}

	/**
	 * Builds the list load for the generic report flow. It uses getListenerRecibos, which ends
	 * with stopWaiting and the main layout rather than the touch blocking used by listarRecibos.
	 */
	@Override
	public ModelAction createModelAction() {
		ModelAction toRet = new ListarRecibosDomiciliacionModelAction(
				domiciliacionPadre,
				cuentaOrigen,
				null,
				getListenerRecibos());

		return toRet;
	}

	@Override
	public String getActivityTitle() {
		return getTitle().toString();
	}

	/**
	 * Posted with runOnUiThread because listener callbacks call it directly and may not be on the
	 * main thread.
	 */
	public void showMainContainer() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mainContainer.setVisibility(View.VISIBLE);
				fragmentContainer.setVisibility(View.GONE);
			}
		});
	}

	public void showFragmentContainer() {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				mainContainer.setVisibility(View.GONE);
				fragmentContainer.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * FLAG_NOT_TOUCHABLE makes the whole window ignore touch input until unblockTouches clears the
	 * flag.
	 */
	public void blockTouches() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
			}
		});
	}

	public void unblockTouches() {
		RecibosDomiciliacionesActivity.this.runOnUiThread(new Runnable() {
			public void run() {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
			}
		});
	}

	/**
	 * Skipped while finishing. replace keeps at most one fragment in the container under the given
	 * tag. commitAllowingStateLoss lets callbacks that arrive after state is saved still show the
	 * fragment.
	 */
	public void showFragment(Fragment showFragment, String tagFragment) {
		if (!isFinishing()) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
			fragTransaction.replace(R.id.domiciliacionesFragmentContainer, showFragment, tagFragment);
			fragTransaction.setTransition(FragmentTransaction.TRANSIT_NONE).commitAllowingStateLoss();
		}
	}

	@Override
	public void onExitError() {
		exitActivity();
	}

	/**
	 * Marks the debits held by DomiciliacionesIntegrator as invalid before finishing, after a
	 * cancel or receipt action has succeeded.
	 */
	@Override
	public void exitFromReferenceFragment() {
		getScreenTag();
		startWaiting();
		configureActionBar();
		DomiciliacionesIntegrator.getDomiciliacionesIntegration().invalidateDomiciliaciones();
		finish();
	}

	@Override
	public String getScreenTag() {
		return RecibosDomiciliacionesActivity.class.getSimpleName();
	}

	/**
	 * CLEAR_TASK together with NEW_TASK removes the current task's activities when opening the
	 * overview screen.
	 */
	@Override
	public void performResultContinue() {
		ArrayList<Integer> flags = new ArrayList<>();
		flags.add(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		flags.add(Intent.FLAG_ACTIVITY_NEW_TASK);
		CoreUtils.INSTANCE.navigation().overview(this, flags);
		startWaiting();
	}

}
