/*
 * Shows a summary at the end of the flow with three results: mobile number, email and GDPR. For
 * each one it shows or hides a section and, when shown, paints a tick or a cross and an OK or KO
 * text. The host activity must implement both ModificacionPerfilClickListener and
 * CarruselFinalFragmentListener, because onAttach casts the context to both. onCreateView inflates
 * the layout, wires the continue button and starts two slide-in animations. onResume then fills
 * the sections each time the fragment resumes, so the summary shows the listener's current
 * answers.
 */
package com.talrivel.gdpr.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.talrivel.R;
import com.meldanex.utils.ModificacionPerfilClickListener;

/**
 * Fragment del paso final del carrusel de GDPR y Contacto.
 * Encargado de mostrar un resumen de los resultados obtenidos.
 */
public class OnBoardingGdprFragment_Paso_Final extends Fragment {
	
	/**
	 * Set from the host in onAttach. The continue button checks it for null before forwarding the
	 * click.
	 */
	public ModificacionPerfilClickListener parentClickListener;
	
	/**
	 * Source of all six flags read in update. It is assigned only in onAttach, so update relies on
	 * the fragment being attached.
	 */
	public CarruselFinalFragmentListener listener;
	
	/**
	 * Pinta los checks y ticks del listado de resutados
	 */
	private void pintarOK(ImageView view, boolean actualizado) {
		// true gives icon_ok tinted toxo_positive, and false gives icon_form_cancel tinted
		// toxo_red.
		view.setImageResource(actualizado ? R.drawable.icon_ok : R.drawable.icon_form_cancel);
		// SRC_IN keeps the drawable's shape but replaces its colours with the tint. It needs
		// getActivity to be non-null, which holds here because the only caller is update, run from
		// onResume.
		view.setColorFilter(ContextCompat.getColor(getActivity(), actualizado? R.color.toxo_positive : R.color.toxo_red), PorterDuff.Mode.SRC_IN);
	}
	
	public ModificacionPerfilClickListener getParentClickListener() {
		return parentClickListener;
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		
        // Both casts share one try, so a host missing either interface ends up in the same
        // rethrow, whose message names CarruselFinalFragmentListener.
        try {
            setParentClickListener((ModificacionPerfilClickListener) context);
            
            listener = (CarruselFinalFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar CarruselFinalFragmentListener");
        }
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		final View view = inflater.inflate(R.layout.fragment_onboardinggdpr_final, container, false);
		
		view.findViewById(R.id.botoneraContinuar).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getParentClickListener() != null)
					getParentClickListener().buttonNextClick();
			}
		});

		// animar entrada
		View layoutResultado = view.findViewById(R.id.layout_resultado);
		View layoutDetalles = view.findViewById(R.id.layout_detalles);

		Animation frombottomtoup1 = AnimationUtils.loadAnimation(getActivity(), R.anim.frombottomtoup);
		// A separate Animation instance is loaded for each view so each can have its own start
		// offset. The details block starts 200 ms after the result block, so the two slide up one
		// after the other.
		Animation frombottomtoup2 = AnimationUtils.loadAnimation(getActivity(), R.anim.frombottomtoup);
		frombottomtoup2.setStartOffset(200);

		layoutResultado.startAnimation(frombottomtoup1);
		layoutDetalles.startAnimation(frombottomtoup2);

		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Filling the sections here rather than in onCreateView means answers the host changed
		// while the fragment was paused are shown when it comes back. getView is non-null by
		// onResume.
		update();
	}
	
	private void update() {
		
		// establecer textos y resultados
		View layoutMovil = getView().findViewById(R.id.seccionMovil);
		View layoutEmail = getView().findViewById(R.id.seccionEmail);
		View layoutGdpr = getView().findViewById(R.id.seccionGdpr);
		
		// Views are looked up again on every update. texto1/img1, texto2/img2 and texto3/img3
		// belong in that order to mobile, email and GDPR.
		TextView textoMsisdn = (TextView) getView().findViewById(R.id.texto1);
		TextView textoEmail = (TextView) getView().findViewById(R.id.texto2);
		TextView textoGdpr = (TextView) getView().findViewById(R.id.texto3);
		
		ImageView imgMsisdn = (ImageView) getView().findViewById(R.id.img1);
		ImageView imgEmail = (ImageView) getView().findViewById(R.id.img2);
		ImageView imgGdpr = (ImageView) getView().findViewById(R.id.img3);
		
		// resultado msisdn
		if(listener.mostrarFinalMsisdn()){
			layoutMovil.setVisibility(View.VISIBLE);
			// msisdnVerificado is asked twice. For example, true gives icon_ok with
			// carrusel_final_msisdn_ok, and false gives the cross with carrusel_final_msisdn_ko.
			pintarOK(imgMsisdn, listener.msisdnVerificado());
			textoMsisdn.setText(listener.msisdnVerificado() ? getResources().getString(R.string.carrusel_final_msisdn_ok) : getResources().getString(R.string.carrusel_final_msisdn_ko));
		}else {
			// GONE rather than INVISIBLE, so the visible sections close up the space.
			layoutMovil.setVisibility(View.GONE);
		}

		// resultado email
		if(listener.mostrarFinalEmail()){
			layoutEmail.setVisibility(View.VISIBLE);
			pintarOK(imgEmail, listener.emailVerificado());
			textoEmail.setText(listener.emailVerificado() ? getResources().getString(R.string.carrusel_final_email_ok) : getResources().getString(R.string.carrusel_final_email_ko));
		}else {
			layoutEmail.setVisibility(View.GONE);
		}

		// texto final gdpr
		if(listener.mostrarFinalGdpr()){
			layoutGdpr.setVisibility(View.VISIBLE);
			pintarOK(imgGdpr, listener.gdprVerificado());
			textoGdpr.setText(listener.gdprVerificado() ? getResources().getString(R.string.carrusel_final_gdpr_ok) : getResources().getString(R.string.carrusel_final_gdpr_ko));
		}else {
			layoutGdpr.setVisibility(View.GONE);
		}
	}
	
	public void setParentClickListener(ModificacionPerfilClickListener parentClickListener) {
		this.parentClickListener = parentClickListener;
	}


	/**
	 * Implemented by the host activity. The three mostrarFinal methods decide which sections
	 * update shows, and the three Verificado methods decide the tick or cross and the OK or KO
	 * text of each shown section.
	 */
	public interface CarruselFinalFragmentListener {
		
		boolean msisdnVerificado();
		
		boolean emailVerificado();
		
		boolean gdprVerificado();

		boolean mostrarFinalMsisdn();

		boolean mostrarFinalEmail();

		boolean mostrarFinalGdpr();


	}
}
