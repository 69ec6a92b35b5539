/*
 * Shows the detail of a vida-type policy. onCreateView inflates its layout and caches view
 * references, and onAttach keeps the host as a listener. onResume reads the SeguroVO from the host
 * DetalleSeguroActivity and fills the title, insured capital, company, banners, prima, payment
 * form and coberturas list. The floating management button and its dialog come from
 * DetalleSegurosBaseFragment.
 */
package com.lanvoto.seguros.detalle;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class DetalleSeguroVida extends DetalleSegurosBaseFragment {

		/**
		 * Set in onAttach to the host Context; the interface declares no methods.
		 */
		public OnDetalleSeguroVidaListener listener;
		public SeguroVO seguro;
		public TextView tvTituloSeguro;
		public TextView tvCantidadCapitalAsegurado;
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

		public interface OnDetalleSeguroVidaListener {
		}

		@Override
		public void onAttach(Context context) {
				super.onAttach(context);
				try {
						// Attaching fails with a readable ClassCastException unless the host
						// implements OnDetalleSeguroVidaListener.
						listener = (DetalleSeguroVida.OnDetalleSeguroVidaListener) context;
				} catch (ClassCastException e) {
						throw new ClassCastException(context.toString() + " tiene que implementar OnDetalleSeguroVidaListener");
				}
		}

		@Override
		public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
				View view = inflater.inflate(R.layout.fragment_detalleseguros_vida, container, false);

				//Obtenemos las referencias a los componentes
				tvTituloSeguro = view.findViewById(R.id.tv_titulo_seguro);
				tvCantidadCapitalAsegurado = view.findViewById(R.id.tv_cantidad_capital_asegurado);
				tvNombreCompania = view.findViewById(R.id.tv_nombre_compania);
				clAsociado = view.findViewById(R.id.cl_asociado);
				clEnTarifaPlana = view.findViewById(R.id.cl_en_tarifa_plana);
				tvTextoPrimaAnual = view.findViewById(R.id.tv_texto_prima_anual);
				tvTextoFormaPago = view.findViewById(R.id.tv_texto_forma_pago);
				clCoberturas  = view.findViewById(R.id.cl_coberturas);
				rvCoberturas = view.findViewById(R.id.rv_coberturas);
				fabGestion = view.findViewById(R.id.fabGestion);

				return view;
		}

		@Override
		public void onResume() {
				super.onResume();

				// The host must be a DetalleSeguroActivity; the policy is reread on every resume.
				seguro = ((DetalleSeguroActivity)getActivity()).getSeguro();

				tvTituloSeguro.setText(seguro.getTitulo());

				// The insured capital is painted on every resume, while the general detail lists
				// it only when positive.
				GuiUtils.paintAmmount(seguro.getCapitalAsegurado(), tvCantidadCapitalAsegurado);

				tvNombreCompania.setVisibility(View.VISIBLE);
				tvNombreCompania.setText(getString(R.string.seguros_ofrecido_por_compania, seguro.getEmpresa()));

				//region Alerta
				if(seguro.isTarifaPlana()) {
						clEnTarifaPlana.setVisibility(View.VISIBLE);
				} else{
						clEnTarifaPlana.setVisibility(View.GONE);
				}

				// The asociado banner shows only for a non-empty activoVinculado.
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
				// A new manager and adapter are built on each resume. Nested scrolling is off so
				// the list follows the parent's scroll.
				rvCoberturas.setHasFixedSize(true);
				rvCoberturas.setLayoutManager(manager);
				rvCoberturas.setNestedScrollingEnabled(false);
				adapter = new CoberturaAdapter(seguro.getCoberturas());
				rvCoberturas.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// An empty coberturas list hides the whole block.
				if(seguro.getCoberturas().size() > 0){
						clCoberturas.setVisibility(View.VISIBLE);
				} else {
						clCoberturas.setVisibility(View.GONE);
				}
				//endregion

				fabGestion.setVisibility(isShowFabButton(seguro) ? View.VISIBLE : View.GONE);
				// Visibility depends on a non-empty telefono, and the listener reads the seguro
				// field at click time.
				fabGestion.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
								showDialogGestion(seguro);
						}
				});
		}

		/**
		 * Empty hook; this screen only refreshes through onResume.
		 */
		@Override
		public void refresh() {

		}
}
