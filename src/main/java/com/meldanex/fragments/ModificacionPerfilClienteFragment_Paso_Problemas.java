/*
 * Shows the help screen for trouble receiving the verification code, in a phone or email variant
 * chosen by tipoProblemas. The host sets the variant with setTipoProblemas. onAttach takes the
 * context both as the shared click listener and as the listener for this screen's actions. onStart
 * looks up the views and calls updateData, which sets the title and text, shows or hides the
 * second section and wires the buttons to problemasLlamada and problemasReenvioPIN. onResume logs
 * a help-screen event for the variant.
 */
package com.meldanex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elroro.CoreUtils;
import com.meldanex.R;
import com.meldanex.utils.ModificacionPerfilClickListener;
import com.meldanex.utils.ProfileFC;

/**
 * Este Fragment se encarga  de mostrar las 2 pantallas de ayuda para problemas con el movil y el email.
 */
public class ModificacionPerfilClienteFragment_Paso_Problemas extends ModificacionPerfilClienteBaseFragment {

    /**
     * Bound in onStart; updateData dereferences them, so it can only be called after onStart has
     * run.
     */
    public TextView tvTitulo, tvTextoProblemas;
    public View seccion2, buttonReenviar, buttonLlamame;

    public static final int PROBLEMAS_MOVIL = 0;
    public static final int PROBLEMAS_EMAIL = 1;

    /**
     * Defaults to the phone variant; updateData treats any value other than PROBLEMAS_EMAIL as
     * phone, so 0 and 5 both show the call section.
     */
    public int tipoProblemas = PROBLEMAS_MOVIL;

    public ModificacionPerfilClickListener getParentClickListener() {
        return parentClickListener;
    }

    public void setParentClickListener(ModificacionPerfilClickListener parentClickListener) {
        this.parentClickListener = parentClickListener;
    }

    public ModificacionPerfilClickListener parentClickListener;

    /**
     * Listener para manejar la llamada.
     */
    public ModificacionPerfilPasoProblemasListener listener;

    /**
     * Updatemos los datos
     */
    @Override
    public void updateData() {
        //Cambiamos ambos datos al mismo tiempo.
        if (getTipoProblemas() == PROBLEMAS_EMAIL) {
            //El email solo tiene un boton, el de reenviar
            tvTitulo.setText(getResources().getString(R.string.title_problemas_email));
            tvTextoProblemas.setText(getResources().getString(R.string.perfil_cliente_reenviar_email));
            // The email variant hides the second section holding the call button, and no call
            // handler is attached in this branch.
            seccion2.setVisibility(View.GONE);
        } else {
            //El movil sin embargo si tiene 2, el de reenvio y el de llamada.
            tvTitulo.setText(getResources().getString(R.string.title_problemas_movil));
            tvTextoProblemas.setText(getResources().getString(R.string.perfil_cliente_reenviar_sms));
            seccion2.setVisibility(View.VISIBLE);
            // setOnClickListener replaces any earlier handler, so repeated onStart calls do not
            // stack callbacks.
            buttonLlamame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.problemasLlamada();
                }
            });
        }
        // Resend is wired after the branch, so it applies to both variants.
        buttonReenviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.problemasReenvioPIN();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host must implement both interfaces; a failed cast is rethrown as a
            // ClassCastException naming the host.
            setParentClickListener((ModificacionPerfilClickListener) context);
            listener = (ModificacionPerfilPasoProblemasListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar ModificacionNumeroTelefonoPClienteFragmentLeyDatosListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_modificacionperfilcliente_problemas, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only the exact value PROBLEMAS_MOVIL logs the mobile help event; every other value,
        // PROBLEMAS_EMAIL included, logs the email one.
        CoreUtils.registrarEvento(
                getTipoProblemas() == PROBLEMAS_MOVIL ? ProfileFC.EV_SCR_PERFIL_CLIENTE_MOVIL_OTP_AYUDA : ProfileFC.EV_SCR_PERFIL_CLIENTE_EMAIL_OTP_AYUDA);
    }

    @Override
    public void onStart() {
        super.onStart();

        tvTitulo = (TextView) getView().findViewById(R.id.tv_titulo);
        tvTextoProblemas = (TextView) getView().findViewById(R.id.texto1);

        seccion2 = getView().findViewById(R.id.seccion2);
        buttonReenviar = getView().findViewById(R.id.buttonReenviar);
        buttonLlamame = getView().findViewById(R.id.buttonLlamame);

        // Must follow the lookups above, since updateData uses every one of those views.
        updateData();

    }

    public int getTipoProblemas() {
        return tipoProblemas;
    }

    /**
     * Takes effect the next time updateData runs, normally at onStart, so a change after the
     * screen has started does not redraw it by itself; the resume event reads the value on each
     * resume.
     */
    public void setTipoProblemas(int tipoProblemas) {
        this.tipoProblemas = tipoProblemas;
    }

    public interface ModificacionPerfilPasoProblemasListener  extends ModificacionPerfilClienteBaseFragmentListener {
        /**
         * Ejecutamos la llamada
         */
        void problemasLlamada();

        /**
         * Ejecutamos el reenvio del pin.
         */
        void problemasReenvioPIN();
    }
}
