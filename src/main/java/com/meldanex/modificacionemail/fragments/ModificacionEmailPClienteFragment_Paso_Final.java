/*
 * Final screen of the email-change flow. onAttach requires the host to implement
 * ModificacionPerfilClickListener and keeps it as the click target. onCreateView inflates the
 * result layout, slides the result block and then the details block up from the bottom, and
 * forwards the continue click to buttonNextClick. Each resume logs a screen event, and updateData
 * does nothing because the screen reads no data from the host.
 */
package com.meldanex.modificacionemail.fragments;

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

public class ModificacionEmailPClienteFragment_Paso_Final extends ModificacionPerfilClienteBaseFragment {

    public ModificacionPerfilClickListener parentClickListener;

    public ModificacionEmailPClienteFragment_Paso_Final() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host without this interface makes the cast fail, and it is rethrown with a message
            // naming the required interface.
            setParentClickListener((ModificacionPerfilClickListener) context);
        } catch (final ClassCastException e) {
            throw new ClassCastException(context.toString()
                                                 + " tiene que implementar ModificacionPerfilClickListener");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modificacionemailperfilcliente_final, container, false);

        view.findViewById(R.id.botoneraContinuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check keeps a click on a fragment with no click target from crashing.
                if( getParentClickListener() != null) getParentClickListener().buttonNextClick();
            }
        });

        View layoutResultado = view.findViewById(R.id.layout_resultado);
        View layoutDetalles = view.findViewById(R.id.layout_detalles);

        Animation animationResultado = AnimationUtils.loadAnimation(getActivity(), R.anim.frombottomtoup);
        // Separate instances are needed because only the details animation gets the start offset.
        Animation animationDetalles = AnimationUtils.loadAnimation(getActivity(), R.anim.frombottomtoup);
        // Delays the details block by 200 ms so that it rises after the result block.
        animationDetalles.setStartOffset(200);

        layoutResultado.startAnimation(animationResultado);
        layoutDetalles.startAnimation(animationDetalles);

        return view;
    }

    public void onResume()
    {
        super.onResume();
        // Runs on every resume, so coming back to this screen logs the event again.
        CoreUtils.registrarEvento(ProfileFC.EV_SCR_PERFIL_CLIENTE_EMAIL_FIN);
    }

    public void setParentClickListener(ModificacionPerfilClickListener parentClickListener) {
        this.parentClickListener = parentClickListener;
    }
    public ModificacionPerfilClickListener getParentClickListener(){
        return parentClickListener;
    }

    @Override
    public void updateData() {
    }

}
