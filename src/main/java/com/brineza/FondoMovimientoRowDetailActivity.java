/*
 * Screen that shows the detail of one fund movement from two Serializable extras: a FondoDetailVO
 * for the title and currency, and a MovimientoFondoVO for the values. onCreate sets up the
 * toolbar, finds the header and seven label/value rows, and fills them through paintPair for plain
 * strings and paintPairImporte for formatted amounts. The net amount is also shown in the header
 * and turns red when negative. The home button is routed to onBackPressed.
 */
package com.brineza;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elroro.coreutils.CurrencyUtils;
import com.elroro.screen.activity.base.NCGActivity;
import com.brineza.models.FondoDetailVO;
import com.brineza.models.MovimientoFondoVO;

public class FondoMovimientoRowDetailActivity extends NCGActivity {

	public static String LOG_TAG = "FondoMovimientoRowDetailActivity";

	/**
	 * Intent extra keys: the starting Intent carries a FondoDetailVO under PARAM_FONDO and a
	 * MovimientoFondoVO under PARAM_ITEM.
	 */
	public static String PARAM_FONDO = "PARAM_FONDO";
	public static String PARAM_ITEM = "PARAM_ITEM";

	// Layout elements
	public Toolbar toolbar;
	public TextView textViewConcepto;
	public TextView textViewImporte;

	/**
	 * Each item view is a row that must contain textViewClave and textViewValor, which paintPair
	 * and paintPairImporte look up and fill.
	 */
	public View itemFecha;
	public View itemParticipaciones;
	public View itemValorLiquidativo;
	public View itemImporteBruto;
	public View itemImporteNeto;
	public View itemComision;
	public View itemRetencion;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before any content is set, so this call comes before
		// super.onCreate and setContentView; otherwise Android throws.
		requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS);
		super.onCreate(savedInstanceState);

		// The layout must provide toolbar, the two header TextViews and the seven item rows used
		// below; getExtras() is read next, and an Intent started with no extras makes it null and
		// the call throws.
		setContentView(R.layout.fondo_movimiento_detail);

		// Parameters
		FondoDetailVO fondoDetailVO = (FondoDetailVO) getIntent().getExtras().getSerializable(PARAM_FONDO);

		// Toolbar
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		ActionBar actionBar = getSupportActionBar();

		// getSupportActionBar can return null, in which case the title and home button setup are
		// skipped; without a FondoDetailVO the title falls back to a fixed string resource.
		if (actionBar!=null) {
			// Title
			if (fondoDetailVO != null)
				actionBar.setTitle(fondoDetailVO.getModalidad());
			else
				actionBar.setTitle(getString(R.string.inversiones_header_fondos));
			// Settings
			actionBar.setDisplayShowCustomEnabled(false);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			// The up indicator shows a cancel icon, and pressing it reaches onOptionsItemSelected
			// as android.R.id.home.
			actionBar.setHomeAsUpIndicator(R.drawable.icon_form_cancel);
		}

		// Parameters
		MovimientoFondoVO movimientoFondoVO = (MovimientoFondoVO) getIntent().getExtras().getSerializable(PARAM_ITEM);

		// Read layout
		textViewConcepto = (TextView) findViewById(R.id.textViewConcepto);
		textViewImporte = (TextView) findViewById(R.id.textViewImporte);

		itemFecha = findViewById(R.id.itemFecha);
		itemParticipaciones = findViewById(R.id.itemParticipaciones);
		itemValorLiquidativo = findViewById(R.id.itemValorLiquidativo);
		itemImporteBruto = findViewById(R.id.itemImporteBruto);
		itemImporteNeto = findViewById(R.id.itemImporteNeto);
		itemComision = findViewById(R.id.itemComision);
		itemRetencion = findViewById(R.id.itemRetencion);

		// Without a MovimientoFondoVO the rows and header keep whatever the layout defines, and
		// only the title is set.
		if (movimientoFondoVO != null) {

			// Date and participations are shown as the strings given; the five amounts after them
			// are Long values passed through CurrencyUtils formatting.
			paintPair(itemFecha,R.string.inversiones_fecha_operacion,movimientoFondoVO.getFechaOperacion());
			paintPair(itemParticipaciones,R.string.inversiones_participaciones,movimientoFondoVO.getNumParticipa());
			paintPairImporte(itemValorLiquidativo,R.string.inversiones_valor_liquidativo,movimientoFondoVO.getValorLiquidatCentimos(),fondoDetailVO);
			paintPairImporte(itemImporteBruto,R.string.inversiones_importe_bruto,movimientoFondoVO.getImporteBrutoCentimos(),fondoDetailVO);
			paintPairImporte(itemImporteNeto,R.string.inversiones_importe_neto,movimientoFondoVO.getImporteNetoCentimos(),fondoDetailVO);
			paintPairImporte(itemComision,R.string.inversiones_comision,movimientoFondoVO.getComisionCentimos(),fondoDetailVO);
			paintPairImporte(itemRetencion,R.string.inversiones_retencion,movimientoFondoVO.getRetencionCentimos(),fondoDetailVO);

			// Header
			textViewConcepto.setText(movimientoFondoVO.getConcepto());
			// The header shows the net amount formatted with the fund's currency, or with null as
			// currency when no fund was passed, matching paintPairImporte.
			if (fondoDetailVO!=null)
				textViewImporte.setText(CurrencyUtils.balanceFormat(CurrencyUtils.formatCurrency(movimientoFondoVO.getImporteNetoCentimos(), fondoDetailVO.getMonedaHost())));
			else
				textViewImporte.setText(CurrencyUtils.balanceFormat(CurrencyUtils.formatCurrency(movimientoFondoVO.getImporteNetoCentimos(), null)));

			// The null check comes first because comparing a null Long with 0 would unbox it and
			// throw; e.g. -1500 turns the header red, while 0 or null keeps the layout's colour.
			if ((movimientoFondoVO.getImporteNetoCentimos()!=null) && (movimientoFondoVO.getImporteNetoCentimos()<0))
				textViewImporte.setTextColor(getResources().getColor(R.color.toxo_red));
		}

	}

	/**
	 * Sets the row label from a string resource and the value text as given; if item lacks
	 * textViewClave or textViewValor, findViewById returns null and setText throws.
	 */
	private void paintPair(View item, int tituloResource, String importe) {
		// Clave
		TextView textViewClave = (TextView) item.findViewById(R.id.textViewClave);
		TextView textViewValor = (TextView) item.findViewById(R.id.textViewValor);
		String clave = getString(tituloResource);
		textViewClave.setText(clave);

		// Valor
		textViewValor.setText(importe);


	}

	/**
	 * Same as paintPair, but the value is the Long run through formatCurrency then balanceFormat,
	 * using getMonedaHost() as currency or null when fondoDetailVO is null.
	 */
	private void paintPairImporte(View item, int tituloResource, Long importe, FondoDetailVO fondoDetailVO) {
		// Clave
		TextView textViewClave = (TextView) item.findViewById(R.id.textViewClave);
		TextView textViewValor = (TextView) item.findViewById(R.id.textViewValor);
		String clave = getString(tituloResource);
		textViewClave.setText(clave);

		// Valor
		if (fondoDetailVO!=null)
			textViewValor.setText(CurrencyUtils.balanceFormat(CurrencyUtils.formatCurrency(importe, fondoDetailVO.getMonedaHost())));
		else
			textViewValor.setText(CurrencyUtils.balanceFormat(CurrencyUtils.formatCurrency(importe, null)));


	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true marks the home press as handled; any other item goes to the superclass.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public String getScreenTag() {
		return "FondoMovimientoRowDetailActivity";
	}
}
