/*
 * Shows the data-protection terms supplied by the host and lets the user continue or go back.
 * onAttach takes the context both as this screen's listener and as the shared click listener.
 * onCreateView renders the terms as HTML with tappable links, wires the continue and cancel
 * buttons to buttonNextClick and buttonPreviousClick, and sets the main title. onResume logs a
 * legal-screen event for the phone or email flow.
 */
package com.meldanex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elroro.CoreUtils;
import com.elroro.utils.GuiUtils;
import com.meldanex.R;
import com.meldanex.utils.ModificacionPerfilClickListener;
import com.meldanex.utils.ProfileFC;

/**
 * Fragment de los terminos y condiciones.
 */
public class ModificacionPerfilClienteFragment_Ley_Datos extends ModificacionPerfilClienteBaseFragment {

    /**
     * Set in onAttach to the same host object as parentClickListener.
     */
    public ModificacionPerfilClienteFragmentLeyDatosListener listener;
    public ModificacionPerfilClickListener parentClickListener;

    public ModificacionPerfilClickListener getParentClickListener() {
        return parentClickListener;
    }

    public void setParentClickListener(ModificacionPerfilClickListener parentClickListener) {
        this.parentClickListener = parentClickListener;
    }

    public interface ModificacionPerfilClienteFragmentLeyDatosListener extends ModificacionPerfilClienteBaseFragmentListener {


        /**
         * Nos retorna el texto de la ley de datos
         * @return
         */
        String getTextoLeyDatos();

        /**
         * Comprobamos si estamos en el cambio del telefono o no
         * @return
         */
        boolean esCambioTelefono();
    }

    /**
     * Empty because the terms and the title are filled in once, in onCreateView.
     */
    @Override
    public void updateData() {

    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        //Al firmar, nos lanzaran el listener
        try {
            // Both casts share one try, so a host missing either interface fails attachment with a
            // ClassCastException naming the host.
            listener = (ModificacionPerfilClienteFragmentLeyDatosListener) context;
            setParentClickListener((ModificacionPerfilClickListener) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar ModificacionEmailPClienteFragmentLeyDatosListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modificacionperfilcliente_leydatos, container, false);
        TextView tvTerminosCondiciones = (TextView) view.findViewById(R.id.tvLeyOrganica);
        // Without LinkMovementMethod, links inside the HTML text would be drawn but would not
        // react to taps.
        tvTerminosCondiciones.setMovementMethod(LinkMovementMethod.getInstance());
        //El texto de la ley de datos lo proporciona el listener
        if (listener != null) {
            String text = listener.getTextoLeyDatos();
            tvTerminosCondiciones.setText(GuiUtils.fromHtml(text));
        }
        //Continuar, para el proceso de ley de datosw
        view.findViewById(R.id.botoneraContinuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentClickListener() != null) {
                    // Advancing is delegated to the host; this screen keeps no step state of its
                    // own.
                    getParentClickListener().buttonNextClick();
                }
            }
        });

        view.findViewById(R.id.botoneraCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentClickListener() != null) {
                    getParentClickListener().buttonPreviousClick();

                }
            }
        });

        if (listener != null) {
            // Runs on each view creation, so the title is set again whenever the view is rebuilt,
            // for example when coming back from the back stack.
            listener.setMainTitle(getResources().getString(R.string.title_terminos_y_condiciones));
        }

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // A phone change logs the mobile legal event, and anything else logs the email one.
        CoreUtils.registrarEvento(
                listener.esCambioTelefono() ? ProfileFC.EV_SCR_PERFIL_CLIENTE_MOVIL_LEGAL : ProfileFC.EV_SCR_PERFIL_CLIENTE_EMAIL_LEGAL);
    }
}
