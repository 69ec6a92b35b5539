/*
 * Shows the detail of a general-type insurance policy inside DetalleSeguroActivity. onCreateView
 * inflates the layout and caches view references, and onResume reads the SeguroVO from the host
 * activity and fills every section from it. Optional data rows (capital, vehicle marca, modelo and
 * matricula, address, continente and contenido) are gathered into a list for a RecyclerView. A
 * section is hidden when it has nothing to show. The cached views exist only after onCreateView,
 * so onResume depends on that lifecycle order. The floating button opens the management dialog
 * from the base class.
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
import com.lanvoto.seguros.detalle.adapter.DatosSeguroAdapter;
import com.lanvoto.seguros.detalle.model.DatosSeguroModel;
import com.lanvoto.vo.SeguroVO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class DetalleSeguroGeneral extends DetalleSegurosBaseFragment {

	public SeguroVO seguro;
	public TextView btnGestionar;
	public TextView tvTituloSeguro;
	public TextView tvNombreCompania;
	public ConstraintLayout clAsociado;
	public ConstraintLayout clDatosSeguro;
	public ConstraintLayout clEnTarifaPlana;
	public TextView tvTituloPrimaAnual;
	public TextView tvTextoPrimaAnual;
	public TextView tvTextoFormaPago;
	public RecyclerView rvDatosSeguro;
	public RecyclerView.LayoutManager managerDatosSeguro;
	public DatosSeguroAdapter datosSeguroAdapter;
	public ConstraintLayout clCoberturas;
	public RecyclerView rvCoberturas;
	public LinearLayoutManager manager;
	public CoberturaAdapter adapter;
	public FloatingActionButton fabGestion;

	public interface OnDetalleSeguroGeneralListener {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast result is only a check: attaching fails with a readable ClassCastException when
		// the host Context does not implement OnDetalleSeguroGeneralListener.
		try {
			OnDetalleSeguroGeneralListener listener = (OnDetalleSeguroGeneralListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " tiene que implementar OnDetalleSeguroGeneralListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_detalleseguros_general, container, false);

		//Obtenemos las referencias a los componentes
		btnGestionar = view.findViewById(R.id.btn_gestionar);
		tvTituloSeguro = view.findViewById(R.id.tv_titulo_seguro);
		tvNombreCompania = view.findViewById(R.id.tv_nombre_compania);
		clAsociado = view.findViewById(R.id.cl_asociado);
		clEnTarifaPlana = view.findViewById(R.id.cl_en_tarifa_plana);
		tvTituloPrimaAnual = view.findViewById(R.id.tv_titulo_prima_anual);
		tvTextoPrimaAnual = view.findViewById(R.id.tv_texto_prima_anual);
		tvTextoFormaPago = view.findViewById(R.id.tv_texto_forma_pago);
		clDatosSeguro = view.findViewById(R.id.cl_datos_seguro);
		rvDatosSeguro = view.findViewById(R.id.rv_datos_seguro);
		clCoberturas  = view.findViewById(R.id.cl_coberturas);
		rvCoberturas = view.findViewById(R.id.rv_coberturas);
		fabGestion = view.findViewById(R.id.fabGestion);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// The host must be a DetalleSeguroActivity. The policy is read again on every resume, so
		// all views below are repopulated from its current state.
		seguro = ((DetalleSeguroActivity)getActivity()).getSeguro();

		tvTituloSeguro.setText(seguro.getTitulo());

		tvNombreCompania.setVisibility(View.VISIBLE);
		tvNombreCompania.setText(getString(R.string.seguros_ofrecido_por_compania, seguro.getEmpresa()));

		//region Datos del seguro
		managerDatosSeguro = new LinearLayoutManager(getActivity());
		// A new layout manager and adapter are built on each resume. Nested scrolling is off so
		// the list moves with the enclosing screen instead of scrolling on its own.
		rvDatosSeguro.setHasFixedSize(true);
		rvDatosSeguro.setLayoutManager(managerDatosSeguro);
		rvDatosSeguro.setNestedScrollingEnabled(false);
		ArrayList<DatosSeguroModel> datosSeguroList = new ArrayList<>();
		// Amount rows need both a non-empty string and a positive parsed value, so a capital of
		// "0" is left out; text rows such as marca only need a non-empty string. Rows keep this
		// fixed order: capital, marca, modelo, matricula, direccion, continente, contenido. Each
		// label gets ":" appended.
		if(seguro.getCapitalAsegurado() != null && !seguro.getCapitalAsegurado().equalsIgnoreCase("") && seguro.getCapitalAseguradoInDouble() > 0){
			datosSeguroList.add(new DatosSeguroModel(getString(R.string.seguros_capital_asegurado)+":", seguro.getCapitalAsegurado()));
		}
		if(seguro.getMarca() != null && !seguro.getMarca().equalsIgnoreCase("")) {
			datosSeguroList.add(new DatosSeguroModel(getString(R.string.seguros_marca_vehiculo)+":", seguro.getMarca()));
		}
		if(seguro.getModelo() != null && !seguro.getModelo().equalsIgnoreCase("")) {
			datosSeguroList.add(new DatosSeguroModel(getString(R.string.seguros_modelo_vehiculo)+":", seguro.getModelo()));
		}
		if(seguro.getMatricula() != null && !seguro.getMatricula().equalsIgnoreCase("")) {
			datosSeguroList.add(new DatosSeguroModel(getString(R.string.seguros_matricula_vehiculo)+":", seguro.getMatricula()));
		}
		if(seguro.getDireccionRiesgo() != null && !seguro.getDireccionRiesgo().equalsIgnoreCase("")) {
			datosSeguroList.add(new DatosSeguroModel(getString(R.string.seguros_direccion)+":", seguro.getDireccionRiesgo()));
		}
		if(seguro.getContinente() != null && !seguro.getContinente().equalsIgnoreCase("") && seguro.getContinenteInDouble() > 0){
			datosSeguroList.add(new DatosSeguroModel(getString(R.string.seguros_continente)+":", seguro.getContinente()));
		}
		if(seguro.getContenido() != null && !seguro.getContenido().equalsIgnoreCase("") && seguro.getContenidoInDouble() > 0){
			datosSeguroList.add(new DatosSeguroModel(getString(R.string.seguros_contenido)+":", seguro.getContenido()));
		}
		datosSeguroAdapter = new DatosSeguroAdapter(getContext(), datosSeguroList);
		rvDatosSeguro.setAdapter(datosSeguroAdapter);
		datosSeguroAdapter.notifyDataSetChanged();
		// With no qualifying row the whole datos block is GONE. For example, a policy with capital
		// "0" and no vehicle or address data shows no datos section.
		if(datosSeguroList.size() > 0){
			clDatosSeguro.setVisibility(View.VISIBLE);
		} else {
			clDatosSeguro.setVisibility(View.GONE);
		}
		//endregion

		//region Alerta
		if(seguro.isTarifaPlana()) {
			// The tarifa plana banner follows the boolean flag directly.
			clEnTarifaPlana.setVisibility(View.VISIBLE);
		} else{
			clEnTarifaPlana.setVisibility(View.GONE);
		}


		// The asociado banner shows only when activoVinculado is a non-empty string; both null and
		// "" hide it.
		if(seguro.getActivoVinculado() != null && !seguro.getActivoVinculado().equalsIgnoreCase("")) {
			clAsociado.setVisibility(View.VISIBLE);
		} else {
			clAsociado.setVisibility(View.GONE);
		}
		//endregion

		//region Prima anual
		if(seguro.getPrima() != null && !seguro.getPrima().equalsIgnoreCase("") && !seguro.getPrima().trim().equalsIgnoreCase("0,00")) {
			// Prima wins over saldo. Prima is used when it is non-empty and not "0,00" after
			// trimming; otherwise saldo is tested the same way. For example, prima " 0,00 " with
			// saldo "120,50" shows the saldo title and amount. If neither passes, both TextViews
			// keep whatever text they already had.
			tvTituloPrimaAnual.setText(getString(R.string.seguros_titulo_prima_anual));
			GuiUtils.paintAmmount(seguro.getPrima(), tvTextoPrimaAnual);
		} else if(seguro.getSaldo() != null && !seguro.getSaldo().equalsIgnoreCase("") && !seguro.getSaldo().trim().equalsIgnoreCase("0,00")) {
			tvTituloPrimaAnual.setText(getString(R.string.seguros_titulo_saldo));
			GuiUtils.paintAmmount(seguro.getSaldo(), tvTextoPrimaAnual);
		}
		//endregion

		//region Forma de pago
		tvTextoFormaPago.setText(seguro.getFormaPagoFormateada());
		//endregion

		//region Coberturas
		manager = new LinearLayoutManager(getActivity());
		// Same list setup as the datos list, but the CoberturaAdapter receives the policy's
		// coberturas list as is.
		rvCoberturas.setHasFixedSize(true);
		rvCoberturas.setLayoutManager(manager);
		rvCoberturas.setNestedScrollingEnabled(false);
		adapter = new CoberturaAdapter(seguro.getCoberturas());
		rvCoberturas.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		// The coberturas block is GONE when that list is empty.
		if(seguro.getCoberturas().size() > 0){
			clCoberturas.setVisibility(View.VISIBLE);
		} else {
			clCoberturas.setVisibility(View.GONE);
		}
		//endregion

		fabGestion.setVisibility(isShowFabButton(seguro) ? View.VISIBLE : View.GONE);
		// The button is visible only when the policy has a non-empty telefono. The listener is set
		// either way and reads the seguro field at click time.
		fabGestion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialogGestion(seguro);
			}
		});
	}

	/**
	 * Required by the base class but does nothing here, so this screen is only updated through
	 * onResume.
	 */
	@Override
	public void refresh() {

	}
}
