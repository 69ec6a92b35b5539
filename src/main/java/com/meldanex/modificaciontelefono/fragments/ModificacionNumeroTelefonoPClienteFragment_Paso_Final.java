/*
 * Shows the last screen of the phone-number change flow: it inflates its layout, plays an entry
 * animation on the result and detail blocks, and passes the continue tap to the hosting activity.
 * The host is stored as a ModificacionPerfilClickListener in onAttach, which runs before
 * onCreateView, so the listener is already set when the button is wired. Each tap is forwarded as
 * buttonNextClick, and each resume records a screen event through CoreUtils.
 */
package com.meldanex.modificaciontelefono.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import com.elroro.CoreUtils;
import com.meldanex.R;
import com.meldanex.fragments.ModificacionPerfilClienteBaseFragment;
import com.meldanex.utils.ModificacionPerfilClickListener;
import com.meldanex.utils.ProfileFC;

public class ModificacionNumeroTelefonoPClienteFragment_Paso_Final extends ModificacionPerfilClienteBaseFragment {

    /**
     * Points at the host activity after onAttach; it is public and can also be replaced through
     * setParentClickListener.
     */
    public ModificacionPerfilClickListener parentClickListener;

    public ModificacionPerfilClickListener getParentClickListener() {
        return parentClickListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast fails unless the host activity implements ModificacionPerfilClickListener, and
        // the failure is rethrown with the host's toString in the message.
        try {
            setParentClickListener((ModificacionPerfilClickListener) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar ModificacionNumeroTelefonoPClienteFragmentLeyDatosListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modificacionnumeroperfilcliente_final, container, false);
        View entendidoButton = view.findViewById(R.id.botoneraContinuar);

        entendidoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check means a tap does nothing if the listener was cleared through the
                // setter.
                if (ModificacionNumeroTelefonoPClienteFragment_Paso_Final.this.getParentClickListener() != null) {
                    ModificacionNumeroTelefonoPClienteFragment_Paso_Final.this.getParentClickListener().buttonNextClick();
                }
            }
        });

        View iconoResultado = view.findViewById(R.id.layout_resultado);
        View iconoDetalle = view.findViewById(R.id.layout_detalles);

        Animation iconoResultadoAnimacion = AnimationUtils.loadAnimation(getActivity(), R.anim.frombottomtoup);
        Animation iconoDetalleAnimacion = AnimationUtils.loadAnimation(getActivity(), R.anim.frombottomtoup);
        // Both animations come from the same resource, so the 200 ms start offset makes the detail
        // block rise after the result block instead of at the same time.
        iconoDetalleAnimacion.setStartOffset(200);

        iconoResultado.startAnimation(iconoResultadoAnimacion);
        iconoDetalle.startAnimation(iconoDetalleAnimacion);

        return view;
    }

    @Override
    public void updateData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs in onResume rather than onCreateView, so the event is recorded again each time
        // the screen returns to the foreground.
        CoreUtils.registrarEvento(ProfileFC.EV_SCR_PERFIL_CLIENTE_MOVIL_FIN);
    }

    public void setParentClickListener(ModificacionPerfilClickListener parentClickListener) {
        this.parentClickListener = parentClickListener;
    }
}
