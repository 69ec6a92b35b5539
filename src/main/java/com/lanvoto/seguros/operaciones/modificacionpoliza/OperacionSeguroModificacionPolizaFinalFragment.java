/*
 * Shows the result screen after a policy's amounts have been changed, with three panels sliding in
 * one after another, and passes taps on its two buttons to the host activity. onAttach keeps the
 * host as the listener and onCreateView binds the views. loadData runs from both onResume and
 * refresh, and fills the texts from the host activity's insurance and policy-change data. The host
 * must be an OperacionSeguroModificacionPolizaActivity that also implements
 * OnModificarPolizaFinalListener, because onAttach casts the context and loadData and onResume
 * cast getActivity() to that class.
 */
package com.lanvoto.seguros.operaciones.modificacionpoliza;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elroro.CoreUtils;
import com.elroro.utils.GuiUtils;
import com.lanvoto.R;
import com.lanvoto.seguros.operaciones.OperacionSeguroBaseFragment;

import java.util.Hashtable;

public class OperacionSeguroModificacionPolizaFinalFragment extends OperacionSeguroBaseFragment {

    public OnModificarPolizaFinalListener listener;

    public TextView botonContinuar;
    public TextView btnDetalles;

    public RelativeLayout contrato;
    public RelativeLayout info;
    public RelativeLayout cantidadDisponible;
    public TextView disponibleFinalTexto;
    public TextView contratoInfoTexto;
    public TextView infoTexto;

    /**
     * Callbacks the host activity must provide: showOperationDetails for the details button and
     * onSuccessFinal for the continue button.
     */
    public interface OnModificarPolizaFinalListener {
        void showOperationDetails();
        void onSuccessFinal();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A failed cast is rethrown with a message that includes the host's description, so a host
        // without the interface fails when the fragment attaches rather than on the first tap.
        try {
            listener = (OnModificarPolizaFinalListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " tiene que implementar OnContratacionTarjetasInicioListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_operacionseguro_modificarpoliza_final, container, false);
        botonContinuar = (TextView) layout.findViewById(R.id.botonContinuar);
        btnDetalles = (TextView) layout.findViewById(R.id.btnDetalles);

        cantidadDisponible = (RelativeLayout) layout.findViewById(R.id.rl_cantidad_disponible);
        disponibleFinalTexto = (TextView) layout.findViewById(R.id.tv_disponible_final_texto);

        contrato = (RelativeLayout) layout.findViewById(R.id.rl_contrato);
        contratoInfoTexto = (TextView) layout.findViewById(R.id.tv_contrato_info_texto);

        info = (RelativeLayout) layout.findViewById(R.id.rl_info);
        infoTexto = (TextView) layout.findViewById(R.id.tv_info_texto);

        return layout;

    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
        // Once the screen is filled, logs a result-screen event whose category is the insurance
        // product type.
        Hashtable<String, String> camposTablaMetrics = new Hashtable<>();
        camposTablaMetrics.put("categoria", ((OperacionSeguroModificacionPolizaActivity)getActivity()).getSeguro().getTipoProductoString());
        CoreUtils.registrarEvento("ScrSegurOpCambioCapitResultado", camposTablaMetrics);
    }

    @Override
    public void refresh() {
        loadData();
    }

    /**
     * Hides the action bar, runs the entry animations, wires both buttons and refills the texts.
     * Running it again on each resume or refresh replaces the earlier click listeners instead of
     * adding new ones.
     */
    public void loadData() {
        ((OperacionSeguroModificacionPolizaActivity)getActivity()).ocultarActionBar();
        // The three panels use one slide-up animation resource, but each needs its own Animation
        // object to hold its own start offset. With offsets of 0, 200 and 400 ms, the panels rise
        // one after another.
        Animation enterAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.frombottomtoup);

        Animation enterAnimation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.frombottomtoup);
        enterAnimation1.setStartOffset(200);

        Animation enterAnimation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.frombottomtoup);
        enterAnimation2.setStartOffset(400);

        cantidadDisponible.startAnimation(enterAnimation);
        contrato.startAnimation(enterAnimation1);
        info.startAnimation(enterAnimation2);
        botonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onSuccessFinal();
            }
        });

        btnDetalles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.showOperationDetails();
            }
        });
        // The success message is an HTML string resource filled with the policy title and the new
        // total premium, formatted by its ImporteVO. The other two texts are fixed resources.
        disponibleFinalTexto.setText(GuiUtils.fromHtml(getString(R.string.seguros_modificar_poliza_final_texto_ok, ((OperacionSeguroModificacionPolizaActivity)getActivity()).getSeguro().getTitulo(), ((OperacionSeguroModificacionPolizaActivity)getActivity()).getCambioDePolizaVO().getPrimaTotal().getFormatImporte())));
        contratoInfoTexto.setText(GuiUtils.fromHtml(getString(R.string.seguros_modificar_poliza_final_texto_contrato)));
        infoTexto.setText(GuiUtils.fromHtml(getString(R.string.seguros_modificar_poliza_final_texto_banca_movil)));

    }
}
