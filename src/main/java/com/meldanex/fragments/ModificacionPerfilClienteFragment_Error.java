/*
 * Shows an error screen whose title and message are supplied from outside, and hands the
 * bottom-bar tap back to the hosting activity. onAttach takes the activity as the error listener.
 * onStart wires the bottom bar, relabels the button in carousel mode and copies titulo and mensaje
 * into the text views. onResume logs a screen event that depends on whether the phone or the email
 * is being changed. The texts are read only in onStart, so setTitulo and setMensaje must run
 * before the fragment starts for their values to be shown.
 */
package com.meldanex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elroro.CoreUtils;
import com.meldanex.R;
import com.meldanex.utils.ProfileFC;

/**
 * Fragment for the situation when the user express or system throws an error
 */
public class ModificacionPerfilClienteFragment_Error extends ModificacionPerfilClienteBaseFragment {

    public String titulo, mensaje;
    public ConstraintLayout bottomBar;
    public ModificacionPerfilClienteErrorListener errorListener;

    public String getMensaje() {
        return mensaje;
    }

    public String getTitulo() {
        return titulo;
    }

    public interface ModificacionPerfilClienteErrorListener {
        /**
         * * Retorna si es carrusel o no el modulo, para cambiar el texto del boton refrescar
         *
         * @return
         */
        boolean esModoCarrusel();

        /**
         * Comprobamos si estamos en el cambio del telefono o no
         *
         * @return
         */
        boolean esCambioTelefono();

        /**
         * Metodo cuando el usuario clicke el error.
         */
        void onErrorClick();

    }

    /**
     * Nothing to refresh, because the screen's content is taken from titulo and mensaje in
     * onStart.
     */
    @Override
    public void updateData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        //Al firmar, nos lanzaran el listener
        try {
            // The host context must implement the listener; a failed cast is rethrown with the
            // host's description so the error names the activity.
            errorListener = (ModificacionPerfilClienteErrorListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar ModificacionPerfilClienteErrorListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_modificacionperfilcliente_error, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Chosen again on every resume: a phone change logs the mobile error event, and anything
        // else logs the email one.
        CoreUtils.registrarEvento(
                errorListener.esCambioTelefono() ? ProfileFC.EV_SCR_PERFIL_CLIENTE_MOVIL_ERROR : ProfileFC.EV_SCR_PERFIL_CLIENTE_EMAIL_ERROR);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getView() is not null here because onCreateView has already returned the inflated
        // layout.
        bottomBar = (ConstraintLayout) getView().findViewById(R.id.botoneraBottom);
        bottomBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorListener.onErrorClick();
            }
        });
        boolean esModoCarrusel = errorListener.esModoCarrusel();
        // Only carousel mode relabels the button to continue; otherwise the layout's own text
        // stays.
        if (esModoCarrusel) {
            TextView botonIntentar = (TextView) getView().findViewById(R.id.botonIntentar);
            botonIntentar.setText(getActivity().getResources().getString(R.string.cmd_continuar_may));
        }

        TextView tv_titulo = (TextView) getView().findViewById(R.id.tv_titulo);
        TextView tvMensaje= (TextView) getView().findViewById(R.id.tv_error_info);

        tv_titulo.setText(getTitulo());
        tvMensaje.setText(getMensaje());
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
