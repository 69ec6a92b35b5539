/*
 * Shows the first screen of the phone-number change flow and turns its two controls into
 * navigation calls on the hosting activity. The continue button calls buttonNextClick and the back
 * icon calls buttonPreviousClick. The host is cast to ModificacionPerfilClickListener in onAttach,
 * which runs before onCreateView, so both click handlers find it set. Every resume records a
 * start-of-flow screen event through CoreUtils.
 */
package com.meldanex.modificaciontelefono.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.elroro.CoreUtils;
import com.meldanex.R;
import com.meldanex.fragments.ModificacionPerfilClienteBaseFragment;
import com.meldanex.utils.ModificacionPerfilClickListener;
import com.meldanex.utils.ProfileFC;

public class ModificacionNumeroTelefonoPClienteFragment_Paso_Inicial extends ModificacionPerfilClienteBaseFragment {

    /**
     * Holds the host activity after onAttach; the click handlers read it through the getter at tap
     * time, not at wiring time.
     */
    public ModificacionPerfilClickListener parentClickListener;

    public ModificacionPerfilClickListener getParentClickListener() {
        return parentClickListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The cast fails unless the host activity implements the listener interface, and the
            // failure is rethrown with the host's description.
            setParentClickListener((ModificacionPerfilClickListener) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar ModificacionPerfilClickListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modificacionnumeroperfilcliente_inicial, container, false);
        View entendidoButton = view.findViewById(R.id.botoneraContinuar);

        // If the inflated layout has no iv_atras view, findViewById returns null and the
        // setOnClickListener call below throws.
        View atrasView  = view.findViewById(R.id.iv_atras);


        entendidoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipped when the listener is null, so a tap after the listener is cleared has no
                // effect.
                if (ModificacionNumeroTelefonoPClienteFragment_Paso_Inicial.this.getParentClickListener() != null) {
                    ModificacionNumeroTelefonoPClienteFragment_Paso_Inicial.this.getParentClickListener().buttonNextClick();
                }
            }
        });
        atrasView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ModificacionNumeroTelefonoPClienteFragment_Paso_Inicial.this.getParentClickListener() != null) {
                    // Going back is left to the host activity rather than handled here, so the
                    // activity decides which step comes before this one.
                    ModificacionNumeroTelefonoPClienteFragment_Paso_Inicial.this.getParentClickListener().buttonPreviousClick();
                }
            }
        });

        return view;
    }

    @Override
    public void updateData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The event is recorded on every resume, not only the first time the screen is shown.
        CoreUtils.registrarEvento(ProfileFC.EV_SCR_PERFIL_CLIENTE_MOVIL_COMENZAR);

    }

    public void setParentClickListener(ModificacionPerfilClickListener parentClickListener) {
        this.parentClickListener = parentClickListener;
    }
}
