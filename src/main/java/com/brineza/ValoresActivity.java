/*
 * Shows a depositor's holdings as one titled section per map key, each listing its ValorVO rows.
 * The title-to-list map comes from the intent extras, then from saved state, and is fetched
 * through a model action only when both leave it null. onCreate reads the extras and onPostCreate
 * restores saved state. onPostCreate then either starts the fetch or builds the views, and
 * onSuccessProcessData stores the fetched map and posts loadData to the handler. Tapping a row
 * opens that valor's detail for the current depositor number.
 */
package com.brineza;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.coreutils.ColorUtils;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.screen.activity.GenericReportActivity;
import com.brineza.helpers.ValoresHelper;
import com.brineza.modelactions.ConsultaDepositanteModelAction;
import com.brineza.models.ValorVO;
import com.brineza.navigation.ValoresDetalleActivityAction;
import com.brineza.utils.InversionsFC;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class ValoresActivity extends GenericReportActivity {

	public LinearLayout content;
	/**
	 * Section title to list of ValorVO. Null means nothing has been loaded yet, and onPostCreate
	 * reacts to that by starting the query.
	 */
	public Hashtable valores;
	/**
	 * Read from the extras or from saved state, then passed to the query model action, the detail
	 * screen and the error follow-up operation.
	 */
	public String numeroDepositante;
	/**
	 * The no-argument Handler binds to the looper of the thread that creates the activity, so
	 * posted view work runs there.
	 */
	public Handler handler = new Handler();
	public static final String LOG_TAG = "ValoresActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sherlock_valores);
		getSupportActionBar().setTitle(getString(R.string.title_Valores));
		this.content = (LinearLayout) findViewById(R.id.inversionDesgloseLayout);
		Bundle bundle = getIntent().getExtras();
		// The extras are required, and the screen fails at creation without them.
		if (bundle == null) {
			throw new RuntimeException("Debe haber argumentos en la llamada a valoresActivity");
		}
		@SuppressWarnings("unchecked")
		Map<String, ArrayList<ValorVO>> valores = (Map<String, ArrayList<ValorVO>>) bundle.getSerializable("valores");
		// A missing map leaves valores null, so onPostCreate will fetch it. Copying into a
		// Hashtable keeps the field a Serializable type for onSaveInstanceState.
		if (valores != null) {
			this.valores = new Hashtable<String, ArrayList<ValorVO>>(valores);
		}
		this.numeroDepositante = bundle.getString("numeroDepositante");

	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so each return to this screen is tracked again.
		trackEvent(InversionsFC.EV_VALORES_DESGLOSE);
	}

	/**
	 * Cargamos los datos en la pantalla
	 */
	private void loadData() {
		// With a null or empty map nothing is added and the content layout stays empty.
		if (valores != null && valores.size() > 0) {
			HashMap<String, LinearLayout> layouts = new HashMap<String, LinearLayout>(valores.size());

			// Sections follow the Hashtable's key iteration order, which is not the insertion
			// order.
			for (Object o : valores.keySet()) {

				String titulo = (String) o;
				// Each section is inflated without a parent and only joins the screen when added
				// to content below.
				RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(
						R.layout.inversiones_desglose_section, null);
				(((TextView) view.findViewById(R.id.inversionSectionHeaderText))).setText(titulo);
				LinearLayout layout = (LinearLayout) view.findViewById(R.id.inversionSectionLayout);
				LinearLayout listContent = (LinearLayout) getLayoutInflater().inflate(
						R.layout.inversiones_desglose_container, null);
				// The cast requires each map value to be an AbstractList subclass such as
				// ArrayList. The rows are built from a new list.
				ArrayList<ValorVO> listNew = new ArrayList<ValorVO>((AbstractList<ValorVO>) valores.get(titulo));
				populateList(listNew, listContent);
				layout.addView(listContent);
				layouts.put(titulo, listContent);
				this.content.addView(view);
			}

		}

	}

	/**
	 * Vamos a abrir el detalle de un valor
	 * 
	 * @param valor
	 */
	private void performDetails(final String numeroDepositante, final ValorVO valor) {
		ValoresDetalleActivityAction action = new ValoresDetalleActivityAction(this, numeroDepositante, valor);
		action.execute();
	}

	/**
	 * Poblamos la lista de elementos
	 * 
	 * @param listNew
	 * @param listContent
	 */
	private void populateList(ArrayList<ValorVO> listNew, LinearLayout listContent) {

		// An explicit iterator, rather than for-each, lets the loop ask hasNext after each row to
		// spot the last one.
		Iterator<ValorVO> iterator = listNew.iterator();
		while (iterator.hasNext()) {
			final ValorVO valor = iterator.next();
			View view = getLayoutInflater().inflate(R.layout.inversiones_desglose_row, null);
			TextView nombre = (TextView) view.findViewById(R.id.inversionNombre);
			nombre.setText(valor.getDenominacionValor());
			TextView titulos = (TextView) view.findViewById(R.id.inversionNumeroTitulos);
			titulos.setText(valor.getNumeroTitulos());
			TextView plusvalia = (TextView) view.findViewById(R.id.inversionPlusvalia);
			// Amount and currency are joined with a space, so "-120" and "EUR" give "-120 EUR",
			// which is drawn red. getPlusvaliaLatente must not be null, because the following
			// startsWith call would throw.
			plusvalia.setText(valor.getPlusvaliaLatente() + " " + valor.getMoneda());
			// si el importe de plusvalia es negativo lo pintamos en rojo
			if (valor.getPlusvaliaLatente().startsWith("-")) {
				plusvalia.setTextColor(ColorUtils.getBrarotoRed(this));
			} else {
				plusvalia.setTextColor(getResources().getColor(R.color.braroto_black));
			}
			// The captured valor is fixed per row, while numeroDepositante is the activity field
			// read at click time.
			View.OnClickListener listener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					performDetails(numeroDepositante, valor);
				}
			};
			view.setOnClickListener(listener);
			// Only the last row hides its separator.
			if (!iterator.hasNext()) {
				view.findViewById(R.id.saldosSeparator).setVisibility(View.GONE);
			}
			listContent.addView(view);
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving both values lets a recreated activity rebuild the views without querying again.
		outState.putString("numeroDepositante", this.numeroDepositante);
		outState.putSerializable("valores", this.valores);
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// onPostCreate runs after onCreate, so saved values replace those taken from the extras.
		if (savedInstanceState != null) {
			this.numeroDepositante = savedInstanceState.getString("numeroDepositante");
			Map<String, ArrayList<ValorVO>> savedValores = (Map<String, ArrayList<ValorVO>>) savedInstanceState
					.getSerializable("valores");
			if (savedValores != null) {
				valores = new Hashtable<String, ArrayList<ValorVO>>(savedValores);
			}
		}
		// A map from the extras or saved state is drawn directly, and only a null map triggers the
		// network query.
		if (valores == null) {
			searchValores();
		} else {
			loadData();
		}
	}

	/**
	 * Cargamos los valores con el resto de los datos
	 */
	private void searchValores() {
		// The waiting state started here is ended in both onSuccessProcessData and
		// onErrorProcessData.
		startWaiting();
		executeModelAction();
	}

	@Override
	public ModelAction createModelAction() {
		// Queries the holdings of the current depositor number, with this activity passed as the
		// listener.
		ModelAction action = new ConsultaDepositanteModelAction(this.numeroDepositante, this);
		return action;
	}

	@Override
	public void onSuccessProcessData(Object bean) {
		// The bean must be a Hashtable of title to list. loadData is posted so the views are built
		// on the handler's thread.
		valores = (Hashtable) bean;
		handler.post(new Runnable() {
			@Override
			public void run() {
				loadData();
			}
		});
		stopWaiting();
	}

	@Override
	public void onErrorProcessData(Hashtable result, final ModelAction.Acciones acc) {
		// Stored so the posted runnables and the nested listener below all read the action that
		// failed.
		this.currentAction = acc;
		stopWaiting();
		// Listens to the follow-up operation started below. Whether it succeeds or fails, the
		// screen closes whenever checkTimeoutResult returns true for the stored action.
		final ResultWithObjectModelActionListener listener = new ResultWithObjectModelActionListener() {

			@Override
			public void onSuccessProcessData(Object bean) {
				try {
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (CoreUtils.checkTimeoutResult(ValoresActivity.this, currentAction)) {
								finish();
							}
						}
					});

				} catch (Exception ex) {

				}
			}

			@Override
			public void onErrorProcessData(Hashtable result, ModelAction.Acciones acc) {
				try {
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (CoreUtils.checkTimeoutResult(ValoresActivity.this, currentAction)) {
								finish();
							}
						}
					});

				} catch (Exception ex) {

				}
			}

		};
		final Activity activity = this;
		this.handler.post(new Runnable() {
			@Override
			public void run() {
				// Only when the check returns true is the valores operation started, for this
				// depositor with a null second argument, reporting to the listener above.
				if (CoreUtils.checkTimeoutResult(activity, currentAction)) {
					ValoresHelper inversionesHelper = new ValoresHelper(activity);
					inversionesHelper.setModelActionListener(listener).operarValores(numeroDepositante, null);
				}
			}
		});

	}

	@Override
	public String getScreenTag() {
		return LOG_TAG;
	}
}
