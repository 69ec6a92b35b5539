/*
 * First screen of the flow, with a layout holding a continue button and a back arrow. Their clicks
 * are forwarded to the host activity's ModificacionPerfilClickListener as buttonNextClick and
 * buttonPreviousClick, so the host decides where each step leads. onAttach stores the host as that
 * listener and throws a ClassCastException when it does not implement the interface.
 */
package com.talrivel.gdpr.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talrivel.R;
import com.meldanex.utils.ModificacionPerfilClickListener;

/**
 * Fragment del paso inicial del carrusel de GDPR y Contacto
 */
public class OnBoardingGdprFragment_Paso_Inicial extends Fragment {

    public ModificacionPerfilClickListener parentClickListener;

    public ModificacionPerfilClickListener getParentClickListener() {
        return parentClickListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The rethrow names the required interface, so attaching to an unsuitable activity fails
        // at once rather than silently on the first click.
        try {
            setParentClickListener((ModificacionPerfilClickListener) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar ModificacionPerfilClickListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_onboardinggdpr_inicial, container, false);

        view.findViewById(R.id.botoneraContinuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers a listener cleared or replaced through the public setter
                // after attach.
                if (getParentClickListener() != null)
                    getParentClickListener().buttonNextClick();
            }
        });

        view.findViewById(R.id.iv_atras).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getParentClickListener() != null)
                    getParentClickListener().buttonPreviousClick();
            }
        });

        return view;
    }

    public void setParentClickListener(ModificacionPerfilClickListener parentClickListener) {
        this.parentClickListener = parentClickListener;
    }
}
