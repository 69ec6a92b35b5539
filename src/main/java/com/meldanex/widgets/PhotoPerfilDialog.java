package com.meldanex.widgets;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.meldanex.R;

import java.util.ArrayList;
import java.util.List;

/** Asks where the profile picture comes from: the camera (when there is one), the documents, or none. */
public class PhotoPerfilDialog {

    public interface HomePerfilDialogListener {
        void buscarFoto();

        void hacerFoto();

        void borrarFoto();
    }

    public Activity activity;
    public HomePerfilDialogListener listener;
    public boolean camaraDisponible;

    public PhotoPerfilDialog(Activity activity, HomePerfilDialogListener listener, boolean camaraDisponible) {
        this.activity = activity;
        this.listener = listener;
        this.camaraDisponible = camaraDisponible;
    }

    public void show() {
        final List<Runnable> acciones = new ArrayList<>();
        List<String> opciones = new ArrayList<>();
        if (camaraDisponible) {
            opciones.add(activity.getString(R.string.perfil_avatar_hacer_foto));
            acciones.add(listener::hacerFoto);
        }
        opciones.add(activity.getString(R.string.perfil_avatar_buscar_foto));
        acciones.add(listener::buscarFoto);
        opciones.add(activity.getString(R.string.perfil_avatar_borrar_foto));
        acciones.add(listener::borrarFoto);
        new AlertDialog.Builder(activity)
                .setItems(opciones.toArray(new String[0]), (dialog, which) -> acciones.get(which).run())
                .show();
    }
}
