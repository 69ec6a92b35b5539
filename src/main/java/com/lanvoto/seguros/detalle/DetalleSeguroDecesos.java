/*
 * Shows the detail of a funeral insurance policy: title, insured capital, company, flat-rate and
 * linked-asset markers, premium, payment method and the coverage list. Views are bound in
 * onCreateView, and each onResume refills them from the policy held by the host
 * DetalleSeguroActivity. A floating button opens the management dialog from the base fragment when
 * the base class allows it.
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

public class DetalleSeguroDecesos extends DetalleSegurosBaseFragment {

    /**
     * It declares no methods, so requiring it only checks that the fragment is attached to a host
     * that declares it.
     */
    public interface OnDetalleSeguroDecesosListener {
    }

    public OnDetalleSeguroDecesosListener listener;

    public SeguroVO seguro;

    public CoberturaAdapter adapter;
    public LinearLayoutManager manager;

    public TextView tvTituloSeguro;
    public ConstraintLayout clCoberturas;

    public TextView tvNombreCompania;
    public TextView tvTextoPrimaAnual;
    public TextView tvTextoFormaPago;

    public TextView tvCantidadCapitalAsegurado;
    public ConstraintLayout clAsociado;
    public ConstraintLayout clEnTarifaPlana;

    public RecyclerView rvCoberturas;
    public FloatingActionButton fabGestion;

    @Override
    public void refresh() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Attaching to a host that does not implement the listener throws a ClassCastException
            // naming the interface.
            listener = (OnDetalleSeguroDecesosListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar "
                    + OnDetalleSeguroDecesosListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detalleseguros_decesos, container, false);

        tvTituloSeguro = (TextView) view.findViewById(R.id.tv_titulo_seguro);
        tvCantidadCapitalAsegurado = (TextView) view.findViewById(R.id.tv_cantidad_capital_asegurado);
        tvNombreCompania = (TextView) view.findViewById(R.id.tv_nombre_compania);
        clAsociado = view.findViewById(R.id.cl_asociado);
        clEnTarifaPlana = view.findViewById(R.id.cl_en_tarifa_plana);

        tvTextoPrimaAnual = view.findViewById(R.id.tv_texto_prima_anual);
        tvTextoFormaPago = view.findViewById(R.id.tv_texto_forma_pago);

        clCoberturas = view.findViewById(R.id.cl_coberturas);
        rvCoberturas = view.findViewById(R.id.rv_coberturas);
        fabGestion = view.findViewById(R.id.fabGestion);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The fragment relies on running inside DetalleSeguroActivity and reloads the policy on
        // every resume.
        seguro = ((DetalleSeguroActivity) getActivity()).getSeguro();

        tvTituloSeguro.setText(seguro.getTitulo());

        // The insured capital and the premium are both drawn through GuiUtils.paintAmmount into
        // their text views.
        GuiUtils.paintAmmount(seguro.getCapitalAsegurado(), tvCantidadCapitalAsegurado);
        tvNombreCompania.setVisibility(View.VISIBLE);
        tvNombreCompania.setText(getString(R.string.seguros_ofrecido_por_compania, seguro.getEmpresa()));

        if (seguro.isTarifaPlana()) {
            clEnTarifaPlana.setVisibility(View.VISIBLE);
        } else {
            clEnTarifaPlana.setVisibility(View.GONE);
        }

        // The linked-asset block is visible only when the value is non-null and not empty.
        if (seguro.getActivoVinculado() != null && !seguro.getActivoVinculado().equalsIgnoreCase("")) {
            clAsociado.setVisibility(View.VISIBLE);
        } else {
            clAsociado.setVisibility(View.GONE);
        }

        GuiUtils.paintAmmount(seguro.getPrima(), tvTextoPrimaAnual);
        tvTextoFormaPago.setText(seguro.getFormaPagoFormateada());

        // Layout manager and adapter are recreated on each resume so the list follows the current
        // policy; nested scrolling is off so the list scrolls with its container.
        manager = new LinearLayoutManager(getActivity());
        rvCoberturas.setHasFixedSize(true);
        rvCoberturas.setLayoutManager(manager);
        rvCoberturas.setNestedScrollingEnabled(false);

        adapter = new CoberturaAdapter(seguro.getCoberturas());
        rvCoberturas.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // With no coverages the whole coverage section is hidden.
        if (seguro.getCoberturas().size() > 0) {
            clCoberturas.setVisibility(View.VISIBLE);
        } else {
            clCoberturas.setVisibility(View.GONE);
        }

        // isShowFabButton from the base class decides visibility, and a click opens the management
        // dialog for this policy.
        fabGestion.setVisibility(isShowFabButton(seguro) ? View.VISIBLE : View.GONE);
        fabGestion.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        showDialogGestion(seguro);
                    }
                }
        );
    }
}
