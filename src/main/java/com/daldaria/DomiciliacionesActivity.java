/*
 * Shows the list of direct debits for one origin, taken from the shared DomiciliacionesIntegrator
 * cache or fetched through a model action when that cache has nothing for the origin. onCreate
 * reads the intent extras and binds the views, and onPostResume chooses between cached data and a
 * fetch. onSuccessProcessData stores fetched data in the cache and posts updateReport, which fills
 * the list. When a hash was passed in, updateReport scrolls to the matching entry and may open its
 * receipts. Leaving the reference or error fragment clears the cache and fetches again.
 */
package com.daldaria;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.coreutils.ColorUtils;
import com.elroro.screen.activity.GenericReportActivity;
import com.elroro.screen.fragments.ResultErrorFragment;
import com.daldaria.actions.DomiciliacionesModelAction;
import com.daldaria.actions.RecibosDomiciliacionesActivityAction;
import com.daldaria.adapters.DomiciliacionesListAdapter;
import com.daldaria.fragments.NoExitReferenceFragment;
import com.daldaria.integration.DomiciliacionesIntegrator;
import com.daldaria.models.DomiciliacionVO;
import com.daldaria.R;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Actividad que muestra el listado de domiciliaciones. Da opcion a ver
 * los recibos de una domiciliación
 */
public class DomiciliacionesActivity extends GenericReportActivity implements
NoExitReferenceFragment.OnNoExitReferenceFragmentListener,
ResultErrorFragment.OnResultErrorFragmentListener {

	public String origen;
	public ListView list;

	public RelativeLayout mainContainer;
	public FrameLayout fragmentContainer;

	public View emptyView;
	public Handler handler;
	/**
	 * Raw list of DomiciliacionVO items, taken from the cache or from onSuccessProcessData. It is
	 * null after exitFromReferenceFragment until the next load.
	 */
	public ArrayList domiciliaciones;
	/**
	 * True only when the extras carried HASHDOMICILIACION. updateReport clears it, so the scroll
	 * to the hash happens on one load only.
	 */
	public boolean buscarDomiciliacion;
	/**
	 * Es la referencia de la domiciliacion que debe mostrarse cuando se cargue
	 */
	public String hashDomiciliacion;
	/**
	 * determina si se debe ir inmediatamente a los recibos del hash
	 */
	public boolean gotoRecibos;


	/**
	 * Construye un objeto <code>DomiciliacionesActivity</code>.
	 */
	public DomiciliacionesActivity() {
		handler = new Handler();
		buscarDomiciliacion = false;
		gotoRecibos = false;
	}



	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.domiciliaciones);
		final Bundle bundle = getIntent().getExtras();
		// The intent must carry extras, because the bundle is used without a null check.
		origen = bundle.getString("origen");
		// Se mira si la actividad contiene la clave específica para buscar una
		// domiciliación
		if (bundle.containsKey("HASHDOMICILIACION")) {
			buscarDomiciliacion = true;
			hashDomiciliacion = bundle
					.getString("HASHDOMICILIACION");
		}
		// getBoolean yields false when IR_A_RECIBOS is absent, so the receipts open only on
		// request.
		gotoRecibos = bundle
				.getBoolean("IR_A_RECIBOS");

		origen = bundle.getString("origen");

		list = (ListView) findViewById(R.id.domiciliacionesList);
		emptyView = findViewById(R.id.domiciliacionesEmpty);

		mainContainer = (RelativeLayout) findViewById(R.id.domiciliacionesMainContainer);
		fragmentContainer = (FrameLayout) findViewById(R.id.domiciliacionesFragmentContainer);
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		// With an expired session nothing is loaded or shown.
		if (!isSessionExpired()) {
			// Si no hay domiciliaciones cargadas para el origen se vuelven a pedir

			if (DomiciliacionesIntegrator.getDomiciliacionesIntegration()
					.getDomiciliaciones() == null
					|| DomiciliacionesIntegrator
					.getDomiciliacionesIntegration()
					.getDomiciliaciones().size() == 0) {

				// The cache is null or holds no origin at all, so a fresh fetch is started for
				// this origin.
				startWaiting();
				executeModelAction();

			} else {

				if (DomiciliacionesIntegrator.getDomiciliacionesIntegration()
						.getDomiciliaciones().get(origen) == null) {

					// The cache has data for other origins but none for this one.
					startWaiting();
					executeModelAction();

				} else {
					domiciliaciones = (ArrayList) DomiciliacionesIntegrator
							.getDomiciliacionesIntegration()
							.getDomiciliaciones().get(origen);
					updateReport();

				}
			}

		}
	}


	@Override
	public void onPostCreate(final Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// onPostCreate runs after onCreate and before onPostResume, so the saved origin and
		// gotoRecibos replace the intent values before any load.
		if (savedInstanceState != null) {
			origen = savedInstanceState.getString("origen");
			gotoRecibos = savedInstanceState.getBoolean(
					"IR_A_RECIBOS", false);
		}
	}

	/**
	 * Actualiza el reporte
	 */
	private void updateReport() {
		showMainContainer();
		if (domiciliaciones != null && domiciliaciones.size() > 0) {
			DomiciliacionesListAdapter adapter = new DomiciliacionesListAdapter(
					this, domiciliaciones);
			list.setAdapter(adapter);
			list.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			// The hash search is run only when the list has items, because getHashIndex walks
			// domiciliaciones.
			if (buscarDomiciliacion) {

				buscarDomiciliacion = false;
				// Posting defers the search and scroll to a later pass of the message queue, after
				// the list has its new adapter.
				handler.post(new Runnable() {

					@Override
					public void run() {
						final int hashIndex = getHashIndex();
						if (hashIndex > -1) {
							list.smoothScrollToPosition(hashIndex);
							if (gotoRecibos) {

								// The receipts screen opens 100 ms after the scroll starts.
								// gotoRecibos is then reset so a later report update does not open
								// it again.
								handler.postDelayed(
										new Runnable() {
											@Override
											public void run() {
												DomiciliacionVO vo = (DomiciliacionVO) domiciliaciones
												.get(hashIndex);

												listadoRecibosDomiciliacion(vo);
												gotoRecibos = false;

											}
										},
										100L);
							}

						}
					}

				});

			}
		} else {
			list.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * @return la posicion de la domiciliacion
	 */
	private int getHashIndex() {
		int index = -1;
		DomiciliacionVO vo;
		// The loop stops at the first match. With the hash at positions 2 and 5 it returns 2. It
		// returns -1 when nothing matches, including when hashDomiciliacion is null.
		for (int i = 0; i < domiciliaciones.size() && index == -1; i++) {

			vo = (DomiciliacionVO) domiciliaciones.get(i);

			vo.getNotifHashId();
			// buscamos la domiciliacion por el hash
			if (vo.getNotifHashId().equals(hashDomiciliacion)) {
				index = i;
			}
		}

		return index;
	}



	@Override
	public String getActivityTitle() {
		return getTitle().toString();
	}

	@Override
	public void configureActionBar() {
		super.configureActionBar();
		getSupportActionBar().setDisplayShowCustomEnabled(false);
		getSupportActionBar().setTitle(getString(R.string.title_Domiciliaciones));
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ColorUtils.getBrarotoBlue(this)));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("origen", origen);
		outState.putBoolean("IR_A_RECIBOS", gotoRecibos);
	}


	/**
	 * Lanza la vista para ver los recibos de una domiciliación
	 * 
	 */
	public void listadoRecibosDomiciliacion(DomiciliacionVO result) {
		new RecibosDomiciliacionesActivityAction(this, result, origen)
		.execute();

	}

	@Override
	public void exitFromReferenceFragment() {

		getScreenTag();
		// The local list and the cached data are dropped together, so the reload comes from the
		// model action and not from stale entries.
		domiciliaciones = null;
		DomiciliacionesIntegrator.getDomiciliacionesIntegration().invalidateDomiciliaciones();
		startWaiting();
		configureActionBar();
		executeModelAction();

	}

	@Override
	public void onExitError() {
		exitFromReferenceFragment();

	}


	@Override
	public void onBackPressed() {
		// With the list showing, back behaves as usual. While a fragment occupies the screen, the
		// activity is exited instead.
		if(mainContainer.getVisibility() == View.VISIBLE){
			super.onBackPressed();
		}else{

			exitActivity();
		}

	}


	@Override
	public void performResultContinue() {
		CoreUtils.home(this, false, 0);
		startWaiting();

	}

	/**
	 * shows the main container and hides the fragment container
	 */
	public void showMainContainer() {
		mainContainer.setVisibility(View.VISIBLE);
		fragmentContainer.setVisibility(View.GONE);
	}

	@Override
	public void onSuccessProcessData(Object parsedData) {
		// A null result leaves the list and cache unchanged, but updateReport still runs and shows
		// the held list or the empty view.
		if (parsedData != null) {
			// The result is expected to be a Vector. It is copied into a new ArrayList before
			// caching under the current origin.
			domiciliaciones = new ArrayList((Vector) parsedData);
			DomiciliacionesIntegrator.getDomiciliacionesIntegration()
			.setDomiciliaciones(origen, domiciliaciones);
		}
		// updateReport touches views, so it is posted to the handler, which was created on the
		// thread that built the activity.
		handler.post(new Runnable() {
			@Override
			public void run() {
				updateReport();
			}
		});

		stopWaiting();

	}

	@Override
	public String getScreenTag() {
		return "DomiciliacionesActivity";
	}

	@Override
	public ModelAction createModelAction() {
		// The action is built with the current origin, which may be the one restored from saved
		// state.
		return new DomiciliacionesModelAction(origen, this);
	}

}
