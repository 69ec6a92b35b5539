/*
 * Shows a menu of management options for an on/off policy that slides up from the bottom. The
 * constructor looks up five option rows and wires each one to a GestionOnOffListener callback
 * followed by dismiss(). It also sets the activate/deactivate label and icon from the current
 * state, and plays a fade-in and slide-up animation. Tapping the backdrop or pressing back goes
 * through cerrar(), which runs the reverse animations and closes only once the slide-out ends.
 */
package com.lanvoto.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.elroro.screen.dialogs.DialogoOperacionesBase;
import com.lanvoto.R;
import com.lanvoto.segurosonoff.detalle.listener.GestionOnOffListener;

public class GestionarOnOffDialog extends DialogoOperacionesBase {

    public View seccionProgramar, seccionConsumos, seccionBeneficiarios, seccionDesactivar, seccionBaja;
    /**
     * Field initializers run right after the super(...) call, so these lookups resolve against the
     * layout id passed to the base constructor.
     */
    public View rootView = findViewById(R.id.root_view);
    public View llOpcionesContainer = findViewById(R.id.ll_opciones_container);
    public GestionOnOffListener gestionarListener;

    /**
     * estadoOActivo chooses the state toggle: true shows the deactivate text and icon, false the
     * activate ones. gestionListener may be null, and every option then just closes the menu.
     */
    public GestionarOnOffDialog(final Context context, final GestionOnOffListener gestionListener, boolean estadoOActivo, int tema) {
        super(context, null, true, R.layout.menu_operaciones_gestionar_onoff, tema);
        this.gestionarListener = gestionListener;

        seccionProgramar = findViewById(R.id.seccionProgramar);
        seccionConsumos = findViewById(R.id.seccionConsumos);
        seccionBeneficiarios = findViewById(R.id.seccionBeneficiarios);
        seccionDesactivar = findViewById(R.id.seccionDesactivar);
        seccionBaja = findViewById(R.id.seccionBaja);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cerrar();
            }
        });

        seccionProgramar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gestionListener != null) {
                    gestionListener.onProgramaOnOff();
                }
                // Option rows call dismiss() directly, so the menu closes without the slide-out
                // animation that cerrar plays.
                dismiss();
            }
        });

        seccionConsumos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gestionListener != null) {
                    gestionListener.onConsumosOnOff();
                }
                dismiss();
            }
        });

        seccionBeneficiarios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gestionListener != null) {
                    gestionListener.onBeneficiariosOnOff();
                }
                dismiss();
            }
        });

        seccionDesactivar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gestionListener != null) {
                    gestionListener.onCambiarEstadoOnOff();
                }
                dismiss();
            }
        });

        seccionBaja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gestionListener != null) {
                    gestionListener.onBajaSeguroOnOff();
                }
                dismiss();
            }
        });

        ((TextView) findViewById(R.id.textoCambiarEstado)).setText(estadoOActivo ? R.string.gestion_on_off_desactivar_seguro : R.string.gestion_on_off_activar_seguro);
        ((ImageView) findViewById(R.id.imgEstado)).setImageResource(estadoOActivo ? R.drawable.ic_desactivar_seguro : R.drawable.ic_activar_seguro);

        Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.show_gestionar);
        Animation slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_up_from_bottom);

        rootView.startAnimation(fadeIn);
        llOpcionesContainer.startAnimation(slideIn);

    }

    /**
     * Attaching the end listener after startAnimation still works, because the animation only
     * begins on the next drawn frame.
     */
    private void cerrar() {
        Animation fadeOut = AnimationUtils.loadAnimation(GestionarOnOffDialog.this.getContext(), R.anim.hide_gestionar);
        Animation slideOut = AnimationUtils.loadAnimation(GestionarOnOffDialog.this.getContext(), R.anim.slide_down_to_bottom);

        rootView.startAnimation(fadeOut);
        llOpcionesContainer.startAnimation(slideOut);

        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls the base onBackPressed rather than this class's override, which would call
                // cerrar again and restart the animation instead of closing.
                GestionarOnOffDialog.super.onBackPressed();
            }
        });
    }

    /**
     * Back presses are routed to the animated close instead of closing the dialog at once.
     */
    @Override
    public void onBackPressed() {
        cerrar();
    }
}
