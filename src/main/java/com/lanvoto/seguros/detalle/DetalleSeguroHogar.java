/*
 * Shows the detail of a hogar-type policy. onCreateView inflates its layout and caches view
 * references. onResume then reads the SeguroVO from the host DetalleSeguroActivity and fills the
 * title, the address with its image, the continente and contenido amounts, company, banners,
 * prima, payment form and coberturas list. Amounts are painted directly with GuiUtils, without the
 * emptiness tests used in the general detail. The floating button and its dialog come from
 * DetalleSegurosBaseFragment.
 */
package com.lanvoto.seguros.detalle;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroro.utils.GuiUtils;
import com.lanvoto.R;
import com.lanvoto.seguros.detalle.adapter.CoberturaAdapter;
import com.lanvoto.vo.SeguroVO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DetalleSeguroHogar extends DetalleSegurosBaseFragment {

	public SeguroVO seguro;
	public TextView tvTituloSeguro;
	public ImageView ivImagen;
	public TextView tvDireccion;
	public TextView tvTextoContinente;
	public TextView tvTextoContenido;
	public TextView tvNombreCompania;
	public ConstraintLayout clAsociado;
	public ConstraintLayout clEnTarifaPlana;
	public TextView tvTextoPrimaAnual;
	public TextView tvTextoFormaPago;
	public ConstraintLayout clCoberturas;
	public RecyclerView rvCoberturas;
	public LinearLayoutManager manager;
	public CoberturaAdapter adapter;
	public FloatingActionButton fabGestion;

	public interface OnDetalleSeguroHogarListener {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast only checks the host: attaching fails with a readable ClassCastException unless
		// the Context implements OnDetalleSeguroHogarListener.
		try {
			DetalleSeguroHogar.OnDetalleSeguroHogarListener listener = (DetalleSeguroHogar.OnDetalleSeguroHogarListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " tiene que implementar OnDetalleSeguroHogarListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_detalleseguros_hogar, container, false);

		//Obtenemos las referencias a los componentes
		tvTituloSeguro = view.findViewById(R.id.tv_titulo_seguro);
		ivImagen = view.findViewById(R.id.iv_imagen);
		tvDireccion = view.findViewById(R.id.tv_direccion);
		tvTextoContinente = view.findViewById(R.id.tv_texto_continente);
		tvTextoContenido = view.findViewById(R.id.tv_texto_contenido);
		tvNombreCompania = view.findViewById(R.id.tv_nombre_compania);
		clAsociado = view.findViewById(R.id.cl_asociado);
		clEnTarifaPlana = view.findViewById(R.id.cl_en_tarifa_plana);
		tvTextoPrimaAnual = view.findViewById(R.id.tv_texto_prima_anual);
		tvTextoFormaPago = view.findViewById(R.id.tv_texto_forma_pago);
		clCoberturas  = view.findViewById(R.id.cl_coberturas);
		rvCoberturas = view.findViewById(R.id.rv_coberturas);
		fabGestion =  view.findViewById(R.id.fabGestion);


		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// The host must be a DetalleSeguroActivity. The policy is reread on each resume, so every
		// view below reflects its current state.
		seguro = ((DetalleSeguroActivity)getActivity()).getSeguro();

		tvTituloSeguro.setText(seguro.getTitulo());

		// Address text and image are shown or hidden as a pair; an empty direccionRiesgo hides
		// both.
		if(!seguro.getDireccionRiesgo().equalsIgnoreCase("")) {
			tvDireccion.setVisibility(View.VISIBLE);
			tvDireccion.setText(seguro.getDireccionRiesgo());
			ivImagen.setVisibility(View.VISIBLE);
		} else{
			tvDireccion.setVisibility(View.GONE);
			ivImagen.setVisibility(View.GONE);
		}

		// Continente and contenido are painted on every resume with no zero or empty check, and
		// these TextViews are never hidden here.
		GuiUtils.paintAmmount(seguro.getContinente(), tvTextoContinente);
		GuiUtils.paintAmmount(seguro.getContenido(), tvTextoContenido);

		tvNombreCompania.setVisibility(View.VISIBLE);
		tvNombreCompania.setText(getString(R.string.seguros_ofrecido_por_compania, seguro.getEmpresa()));

		//region Alerta
		if(seguro.isTarifaPlana()) {
			clEnTarifaPlana.setVisibility(View.VISIBLE);
		} else{
			clEnTarifaPlana.setVisibility(View.GONE);
		}

		// The asociado banner needs a non-empty activoVinculado; null or "" hides it.
		if(seguro.getActivoVinculado() != null && !seguro.getActivoVinculado().equalsIgnoreCase("")) {
			clAsociado.setVisibility(View.VISIBLE);
		} else {
			clAsociado.setVisibility(View.GONE);
		}
		//endregion

		//region Prima anual
		GuiUtils.paintAmmount(seguro.getPrima(), tvTextoPrimaAnual);
		//endregion

		//region Forma de pago
		tvTextoFormaPago.setText(seguro.getFormaPagoFormateada());
		//endregion

		//region Coberturas
		manager = new LinearLayoutManager(getActivity());
		// A new manager and adapter are created each resume. Nested scrolling is off so the list
		// scrolls with its parent screen.
		rvCoberturas.setHasFixedSize(true);
		rvCoberturas.setLayoutManager(manager);
		rvCoberturas.setNestedScrollingEnabled(false);
		adapter = new CoberturaAdapter(seguro.getCoberturas());
		rvCoberturas.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// An empty coberturas list hides the whole coberturas block.
		if(seguro.getCoberturas().size() > 0){
			clCoberturas.setVisibility(View.VISIBLE);
		} else {
			clCoberturas.setVisibility(View.GONE);
		}
		//endregion

		fabGestion.setVisibility(isShowFabButton(seguro) ? View.VISIBLE : View.GONE);
		// Visibility depends on a non-empty telefono. The click listener reads the seguro field
		// when tapped.
		fabGestion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialogGestion(seguro);
			}
		});
	}

	/**
	 * Empty implementation of the abstract hook; updates only happen in onResume.
	 */
	@Override
	public void refresh() {

	}
}
