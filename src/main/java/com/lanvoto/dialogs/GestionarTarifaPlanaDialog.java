/*
 * Shows a menu for managing a flat-rate plan with three options: add a policy, consult policies
 * and remove a policy. Each option calls its GestionTarifaPlanaListener method and then dismiss(),
 * and the caller can hide the add row. Backdrop taps and back presses use cerrar(), which plays
 * the fade and slide-down animations and closes when the slide finishes.
 */
package com.lanvoto.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elroro.screen.dialogs.DialogoOperacionesBase;
import com.lanvoto.R;
import com.lanvoto.home.adapter.listener.GestionTarifaPlanaListener;

public class GestionarTarifaPlanaDialog extends DialogoOperacionesBase {

    public View seccionAnadir, seccionConsultar, seccionEliminar;
    /**
     * Initialized right after super(...) returns, so these lookups resolve against the layout id
     * given to the base constructor.
     */
    public View rootView = findViewById(R.id.root_view);
    public View llOpcionesContainer = findViewById(R.id.ll_opciones_container);
    public GestionTarifaPlanaListener gestionarListener;

    /**
     * gestionListener may be null, in which case every option just closes the menu. If
     * hideAnadirSeguro is true, the add row is set to GONE and takes no space in the layout.
     */
    public GestionarTarifaPlanaDialog(final Context context, final GestionTarifaPlanaListener gestionListener, int tema, boolean hideAnadirSeguro) {
        super(context, null, true, R.layout.menu_operaciones_gestionar_tarifaplana, tema);
        this.gestionarListener = gestionListener;


        seccionAnadir = findViewById(R.id.seccionAnadir);
        seccionConsultar = findViewById(R.id.seccionConsultar);
        seccionEliminar = findViewById(R.id.seccionEliminar);


        rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cerrar();
            }
        });

        seccionAnadir.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (gestionListener != null) {
                    gestionListener.onAnadirSeguroClickListener();
                }
                dismiss();
            }
        });
        // The hidden row keeps its click handler, but a GONE view cannot receive taps, so the
        // handler never runs while the row is hidden.
        seccionAnadir.setVisibility(hideAnadirSeguro ? View.GONE : View.VISIBLE);
        seccionEliminar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (gestionListener != null) {
                    gestionListener.onEliminarSeguroClickListener();
                }
                dismiss();
            }
        });

        seccionConsultar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (gestionListener != null) {
                    gestionListener.onConsultrSegurosClickListener();
                }
                // dismiss() closes at once, skipping the slide-out that cerrar plays for backdrop
                // and back.
                dismiss();
            }
        });


        Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.show_gestionar);
        Animation slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_up_from_bottom);

        rootView.startAnimation(fadeIn);
        llOpcionesContainer.startAnimation(slideIn);

    }

    private void cerrar() {
        Animation fadeOut = AnimationUtils.loadAnimation(GestionarTarifaPlanaDialog.this.getContext(), R.anim.hide_gestionar);
        Animation slideOut = AnimationUtils.loadAnimation(GestionarTarifaPlanaDialog.this.getContext(), R.anim.slide_down_to_bottom);

        rootView.startAnimation(fadeOut);
        llOpcionesContainer.startAnimation(slideOut);

        // The end listener is attached after startAnimation and still fires, because the animation
        // only starts on the next frame.
        slideOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calling the base onBackPressed bypasses this class's override, which would call
                // cerrar again instead of closing.
                GestionarTarifaPlanaDialog.super.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        cerrar();
    }
}
