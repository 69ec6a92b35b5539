/*
 * Result screen of the charge-account change, which expects to live in
 * OperacionSeguroCambiarDomiciliacionActivity. onAttach casts the host to the listener, and
 * loadData casts getActivity to read the policy title and the new IBAN for the message. loadData
 * runs on every onResume and every refresh: it hides the action bar, replays the entry animations
 * and reattaches the buttons. Button clicks go back to the host as continue or show-details calls.
 */
package com.lanvoto.seguros.operaciones.cambiodomiciliacion;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elroro.CoreUtils;
import com.elroro.utils.GuiUtils;
import com.elroro.coreui.widgets.iban.IbanUtils;
import com.lanvoto.R;
import com.lanvoto.seguros.operaciones.OperacionSeguroBaseFragment;

import java.util.Hashtable;

public class OperacionSeguroCambiarDomiciliacionFinalFragment extends OperacionSeguroBaseFragment {

    //interfaz
    public OnCambioDomiciliacionFinalListener listener;
    public interface OnCambioDomiciliacionFinalListener{
        public void onCambioDomiciliacionSuccessFinal();
        public void showOperationDetails();
    }

    //Componentes UI
    public TextView btnContinuar;
    public TextView btnDetalles;

    public RelativeLayout rlCantidadDisponible;
    public TextView tvDisponibleFinal;

    public RelativeLayout rlInfo;
    public TextView tvInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (OnCambioDomiciliacionFinalListener) context;
        } catch (ClassCastException e) {
            // Rethrown with the host's description, so a host that does not implement the
            // interface fails at attach time.
            throw new ClassCastException(context.toString() + " tiene que implementar OnModificarPolizaFinalListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_operacionseguro_cambiodomiciliacion_final, container, false);

        btnContinuar = (TextView) rootView.findViewById(R.id.botonContinuar);
        ImageView continueButton = (ImageView) rootView.findViewById(R.id.continueButton);

        btnDetalles = (TextView) rootView.findViewById(R.id.btnDetalles);

        rlCantidadDisponible = (RelativeLayout)rootView.findViewById(R.id.rl_cantidad_disponible);
        tvDisponibleFinal = (TextView)rootView.findViewById(R.id.tv_disponible_final_texto);

        rlInfo = (RelativeLayout)rootView.findViewById(R.id.rl_info);
        tvInfo = (TextView)rootView.findViewById(R.id.tv_info_texto);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();

        // analytics
        Hashtable<String, String> customFields = new Hashtable<>();
        // Logs the result screen each time the fragment resumes, with the policy's product type as
        // the category.
        customFields.put("categoria", ((OperacionSeguroCambiarDomiciliacionActivity) getActivity()).getSeguro().getTipoProductoString());
        CoreUtils.registrarEvento("ScrSegurOpCambioDomiciliacionResultado", customFields);
    }

    /**
     * Método para cargar los datos en el fragment.
     * Se usa para elementos que deben de estar preparados cuando se muestra el Fragment.
     */
    public void loadData(){

        ((OperacionSeguroCambiarDomiciliacionActivity) getActivity()).ocultarActionBar();

        Animation from_bottom_to_up = AnimationUtils.loadAnimation(getActivity(), R.anim.frombottomtoup);
        Animation from_bottom_to_up_offset = AnimationUtils.loadAnimation(getActivity(), R.anim.frombottomtoup);
        // The same animation is loaded twice so the info block can start 200 ms after the amount
        // block without sharing one Animation's start offset.
        from_bottom_to_up_offset.setStartOffset(200);

        rlCantidadDisponible.startAnimation(from_bottom_to_up);
        rlInfo.startAnimation(from_bottom_to_up_offset);

        //Se pone el listener al botón de Continuar
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is set in onAttach, and this check covers a click with no listener set.
                if(listener != null)
                    listener.onCambioDomiciliacionSuccessFinal();
            }
        });

        btnDetalles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.showOperationDetails();
            }
        });

        // The message is built from a string resource filled with the policy title and the
        // formatted new IBAN, then parsed as HTML by GuiUtils.fromHtml.
        tvDisponibleFinal.setText(GuiUtils.fromHtml(getString(R.string.seguros_cambiar_domiciliacion_final_texto_ok,
                ((OperacionSeguroCambiarDomiciliacionActivity)getActivity()).getSeguro().getTitulo(), IbanUtils.formatAccount(((OperacionSeguroCambiarDomiciliacionActivity) getActivity()).getIban()))));

        tvInfo.setText(GuiUtils.fromHtml(getString(R.string.seguros_cambiodomiciliacion_final_texto_banca_movil)));
    }

    /**
     * Método para refrescar la información de la pantalla.
     */
    @Override
    public void refresh() {
        // Called by the activity's changeFragment when it reuses an existing fragment under the
        // same tag.
        loadData();
    }
}
