/*
 * Shows the detail of a car insurance policy: title, plate, model, brand icon, company, premium,
 * payment method, the coverage list and, when the policy has them, switchable coverages. Views are
 * bound once in onCreateView, and every onResume refills them from the policy held by the host
 * DetalleSeguroActivity. Toggling a coverage goes to the host through OnDetalleSeguroAutoListener.
 * The host then calls actualizaEstadoCoberturas on success or restaurarEstadoCobertura on failure
 * to settle the switch.
 */
package com.lanvoto.seguros.detalle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.lanvoto.vo.CoberturaOnOffCambioEstadoVO;
import com.lanvoto.vo.SeguroVO;
import com.lanvoto.widgets.coberturasonoff.CoverageOnOffConfiguratorView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class DetalleSeguroAuto extends DetalleSegurosBaseFragment {

    /**
     * Callback for a switch flip, giving the coverage identifier and the requested state; the host
     * activity is expected to implement it.
     */
    public interface OnDetalleSeguroAutoListener {
        void onCoberturaChange(String cobertura, boolean estado);
    }

    public OnDetalleSeguroAutoListener listener;
    public SeguroVO seguro;

    public CoberturaAdapter adapter;
    public LinearLayoutManager manager;

    public TextView tvTituloSeguro;
    public ConstraintLayout clCoberturas;

    public ImageView ivMarcaAuto;
    public TextView tvMatriculaAuto;
    public TextView tvModeloAuto;
    public ConstraintLayout clAsociado;
    public ConstraintLayout clEnTarifaPlana;

    public TextView tvNombreCompania;
    public TextView tvTextoPrimaAnual;
    public TextView tvTextoFormaPago;

    public RecyclerView rvCoberturas;
    public FloatingActionButton fabGestion;

    public ConstraintLayout clCoberturasOnoff;
    public TextView tvSaberMasCoberturasOnOff;
    public CoverageOnOffConfiguratorView coverageOnOffConfiguratorView;

    @Override
    public void refresh() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host context must implement the listener; otherwise attach fails at once with a
            // ClassCastException naming the missing interface.
            listener = (OnDetalleSeguroAutoListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar "
                    + OnDetalleSeguroAutoListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detalleseguros_auto, container, false);

        tvTituloSeguro = view.findViewById(R.id.tv_titulo_seguro);

        ivMarcaAuto = view.findViewById(R.id.iv_imagen);
        tvMatriculaAuto = view.findViewById(R.id.tv_matricula_auto);
        tvModeloAuto = view.findViewById(R.id.tv_modelo_auto);
        clAsociado = view.findViewById(R.id.cl_asociado);
        clEnTarifaPlana = view.findViewById(R.id.cl_en_tarifa_plana);

        tvNombreCompania = view.findViewById(R.id.tv_nombre_compania);
        tvTextoPrimaAnual = view.findViewById(R.id.tv_texto_prima_anual);
        tvTextoFormaPago = view.findViewById(R.id.tv_texto_forma_pago);

        clCoberturas = view.findViewById(R.id.cl_coberturas);
        rvCoberturas = view.findViewById(R.id.rv_coberturas);
        fabGestion = view.findViewById(R.id.fabGestion);

        clCoberturasOnoff = view.findViewById(R.id.cl_coberturas_onoff);
        tvSaberMasCoberturasOnOff = view.findViewById(R.id.tv_saber_mas_coberturas_onoff);
        coverageOnOffConfiguratorView = view.findViewById(R.id.view_coberturas_onoff);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads the policy from the host on each resume, so this fragment works only inside
        // DetalleSeguroActivity and always shows its current policy.
        seguro = ((DetalleSeguroActivity) getActivity()).getSeguro();

        tvTituloSeguro.setText(seguro.getTitulo());

        // Plate and model are shown only when their text is not empty; both getters are
        // dereferenced here, so they must not return null.
        if (!seguro.getMatricula().equalsIgnoreCase("")) {
            tvMatriculaAuto.setVisibility(View.VISIBLE);
            tvMatriculaAuto.setText(seguro.getMatricula());
        } else {
            tvMatriculaAuto.setVisibility(View.GONE);
        }

        if (!seguro.getModelo().equalsIgnoreCase("")) {
            tvModeloAuto.setVisibility(View.VISIBLE);
            tvModeloAuto.setText(seguro.getModelo());
        } else {
            tvModeloAuto.setVisibility(View.GONE);
        }

        // The brand icon stays hidden unless Picasso loads it successfully, so a failed or missing
        // URL leaves no empty image.
        Picasso.get().load(seguro.getMarcaURLIcono()).into(ivMarcaAuto, new Callback() {
            @Override
            public void onSuccess() {
                ivMarcaAuto.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Exception e) {
                ivMarcaAuto.setVisibility(View.GONE);
            }
        });

        if (seguro.isTarifaPlana()) {
            clEnTarifaPlana.setVisibility(View.VISIBLE);
        } else {
            clEnTarifaPlana.setVisibility(View.GONE);
        }

        // The linked-asset block needs a non-null, non-empty value, unlike plate and model.
        if (seguro.getActivoVinculado() != null && !seguro.getActivoVinculado().equalsIgnoreCase("")) {
            clAsociado.setVisibility(View.VISIBLE);
        } else {
            clAsociado.setVisibility(View.GONE);
        }

        tvNombreCompania.setVisibility(View.VISIBLE);
        tvNombreCompania.setText(getString(R.string.seguros_ofrecido_por_compania, seguro.getEmpresa()));

        GuiUtils.paintAmmount(seguro.getPrima(), tvTextoPrimaAnual);
        tvTextoFormaPago.setText(seguro.getFormaPagoFormateada());

        // A new layout manager and adapter are created on each resume, so the list always reflects
        // the policy read just above.
        manager = new LinearLayoutManager(getActivity());
        rvCoberturas.setHasFixedSize(true);
        rvCoberturas.setLayoutManager(manager);
        rvCoberturas.setNestedScrollingEnabled(false);

        adapter = new CoberturaAdapter(seguro.getCoberturas());
        rvCoberturas.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // An empty coverage list hides the whole coverages section, not just the list.
        if (seguro.getCoberturas().size() > 0) {
            clCoberturas.setVisibility(View.VISIBLE);
        } else {
            clCoberturas.setVisibility(View.GONE);
        }

        // The switch section is built only when the on/off coverage list is non-null and not
        // empty; otherwise it is hidden and no switch listener is set.
        if(seguro.getCoberturasOnOff() != null && !seguro.getCoberturasOnOff().isEmpty()){
            coverageOnOffConfiguratorView.setCoverageList(seguro.getCoberturasOnOffParaConfigurador());
            coverageOnOffConfiguratorView.setSwitchEstadoCoberturaListener(new Function2<String, Boolean, Unit>() {
                @Override
                public Unit invoke(String cobertura, Boolean estado) {

                    // The flip is only forwarded; the switch state is settled later through
                    // actualizaEstadoCoberturas or restaurarEstadoCobertura, depending on the
                    // host's result.
                    listener.onCoberturaChange(cobertura, estado);
                    return null;
                }
            });

            clCoberturasOnoff.setVisibility(View.VISIBLE);
            tvSaberMasCoberturasOnOff.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the landing URL of the policy in whatever app handles ACTION_VIEW for
                    // it.
                    Uri uri = Uri.parse(seguro.getCoberturasOnOffUrlLanding());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    view.getContext().startActivity(intent);

                }
            });

        } else {
            clCoberturasOnoff.setVisibility(View.GONE);
        }

        // The base class's isShowFabButton decides whether the management button is visible; the
        // click always opens the management dialog for this policy.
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

    public void actualizaEstadoCoberturas(CoberturaOnOffCambioEstadoVO coberturasOnOffCambioEstadoVO){
        // Converts the service result into the view's item model and updates that coverage in the
        // switch view.
        coverageOnOffConfiguratorView.updateCoverageItemState(coberturasOnOffCambioEstadoVO.toCoverageOnOffView());
    }

    public void restaurarEstadoCobertura(String cobertura){
        // Resets the checked state of the named coverage in the switch view after a failed change.
        coverageOnOffConfiguratorView.resetCoverageItemChecked(cobertura);
    }
}
