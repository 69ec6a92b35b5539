/*
 * Confirmation step of the policy change. It shows the policy's previous premium, the simulated
 * new total premium and the operation amount. On continue it passes the policy's API ID and the
 * simulation id to the host through OnConfirmarCambioPolizaListener. All data is read from
 * OperacionSeguroModificacionPolizaActivity, so it must be hosted there. loadData runs on every
 * resume and on each refresh from the activity's changeFragment.
 */
package com.lanvoto.seguros.operaciones.modificacionpoliza;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elroro.CoreUtils;
import com.lanvoto.R;
import com.lanvoto.seguros.operaciones.OperacionSeguroBaseFragment;
import com.lanvoto.vo.SeguroVO;
import com.lanvoto.vo.SimulacionCambioDePolizaVO;

import java.util.Hashtable;

import me.grantland.widget.AutofitTextView;

public class OperacionSeguroModificacionPolizaConfirmarFragment extends
        OperacionSeguroBaseFragment {

    public AutofitTextView botonContinuar;
    public TextView tvPrimaAnterior;
    public TextView tvPrimaNueva;
    public TextView tvImporteOperacion;
    public OnConfirmarCambioPolizaListener listener;
    public TextView tvLinkImporteOperacion;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.fragment_operacionseguro_modificarpoliza_confirmar, container, false);

        tvPrimaAnterior = (TextView) view.findViewById(R.id.tv_prima_anterior);
        tvPrimaNueva = (TextView) view.findViewById(R.id.tv_prima_nueva);
        tvImporteOperacion = (TextView) view.findViewById(R.id.tv_importe_operacion);
        botonContinuar = (AutofitTextView) view.findViewById(R.id.botonContinuar);
        tvLinkImporteOperacion = (TextView) view.findViewById(R.id.tv_link_importe_operacion);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the screen in step with the activity's current
        // simulation.
        loadData();
        //Tracking a la apertura de la pantalla
        Hashtable trackValues = new Hashtable<>();
        // The cast fails with ClassCastException if any other activity hosts this fragment.
        trackValues.put("categoria", 
                ((OperacionSeguroModificacionPolizaActivity) getActivity()).getSeguro().getTipoProductoString());
        CoreUtils.registrarEvento("ScrSegurOpCambioCapitConfirmacion", trackValues);
    }

    public void loadData() {
        // Requires the activity's simulation to be non-null, which holds after the simulate
        // success callback stores it or after state is restored.
        SeguroVO selectedSeguro = ((OperacionSeguroModificacionPolizaActivity) getActivity()).getSeguro();
        SimulacionCambioDePolizaVO simulacionCambioDePolizaVO =
                ((OperacionSeguroModificacionPolizaActivity)getActivity()).getSimulacionDePolizaVO();

        tvPrimaAnterior.setText(selectedSeguro.getPrima());
        tvPrimaNueva.setText(simulacionCambioDePolizaVO.getPrimaTotal().getFormatImporte());

        // A positive amount shows the charge text and the link. Zero or a negative amount shows
        // the "abonar" text with the absolute amount and hides the link.
        if (simulacionCambioDePolizaVO.getImporteOperacion().getImporteInDouble() > 0) {
            tvImporteOperacion.setText(getString(R.string.seguros_modificar_poliza_titulo_importe_operacion, simulacionCambioDePolizaVO.getImporteOperacion().getFormatImporte()));
            tvLinkImporteOperacion.setVisibility(View.VISIBLE);
        } else {
            tvImporteOperacion.setText(getString(R.string.seguros_modificar_poliza_titulo_importe_operacion_abonar, simulacionCambioDePolizaVO.getImporteOperacion().getFormatImporteAbsoluto()));
            tvLinkImporteOperacion.setVisibility(View.GONE);
        }

        // Set again on every load, replacing the previous listener. The ids are read at click
        // time, so the current simulation id is the one sent.
        botonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCambioPoliza(((OperacionSeguroModificacionPolizaActivity) getActivity()).getSeguro().getApiID(),
                        ((OperacionSeguroModificacionPolizaActivity) getActivity()).getSimulacionDePolizaVO().getIdSimulacion());
            }
        });
    }

    @Override
    public void refresh() {
        loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here, at attach time, rather than
            // later at the click.
            listener = (OnConfirmarCambioPolizaListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar OnCambioDomiciliacionListener");
        }
    }

    /**
     * Implemented by OperacionSeguroModificacionPolizaActivity, which runs the confirm request and
     * moves to the final step.
     */
    public interface OnConfirmarCambioPolizaListener {
        void onCambioPoliza(String apiID, String idSimulacion);
    }
}
