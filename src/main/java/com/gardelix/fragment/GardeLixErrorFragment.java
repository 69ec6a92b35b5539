/*
 * Shows an error screen with a Lottie animation, an optional title and message taken from the
 * fragment arguments, a retry button and a call button. newInstance stores the title and text as
 * arguments. onCreateView writes them into the views only when a title is present. onResume plays
 * the animation and wires the buttons: retry goes to the host through the listener set in
 * onAttach, and call opens the phone dialer with a number taken from string resources.
 */
package com.gardelix.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.gardelix.R;

public class GardeLixErrorFragment extends Fragment {
    public static String LOG_TAG = "ContratacionTarjetasFragment_Error";

    public LottieAnimationView animationError;
    public TextView botonIntentar;
    public Button btnLlamar;

    public ContratacionTarjetasListadoErrorListener listener;


    public GardeLixErrorFragment(){}

    /**
     * Arguments are kept in a Bundle so they survive the system recreating the fragment. The keys
     * "TITULO" and "TEXTO" must match the ones read in onCreateView.
     */
    public static GardeLixErrorFragment newInstance(String titulo, String texto, boolean esUDC) {
        GardeLixErrorFragment fragment = new GardeLixErrorFragment();
        Bundle args = new Bundle();
        args.putString("TITULO", titulo);
        args.putString("TEXTO", texto);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // A host that does not implement the interface fails here at attach time, with a
            // message naming it, instead of later on the first retry tap.
            listener = (ContratacionTarjetasListadoErrorListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar ContratacionTarjetasErrorListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contrataciontarjetas_error_listadotarjetas, container, false);
        animationError  = (LottieAnimationView)v.findViewById(R.id.animacionError);
        btnLlamar = (Button)v.findViewById(R.id.btn_llamada);
        botonIntentar = (TextView)v.findViewById(R.id.botonIntentar);

        // Without arguments, or with a null title, the layout's default texts stay. With a title
        // but a null text, the message view is left empty.
        if (getArguments() != null) {
            String titulo = getArguments().getString("TITULO");
            String texto = getArguments().getString("TEXTO");

            if (titulo != null) {
                TextView tvTitulo = (TextView)v.findViewById(R.id.tv_titulo);
                TextView tvTexto = (TextView)v.findViewById(R.id.tv_error_info);

                tvTitulo.setText(titulo);
                tvTexto.setText(texto);
            }
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the animation plays again each time the screen comes back.
        animationError.playAnimation();

        botonIntentar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onErrorClick();
            }
        });

        btnLlamar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+getString(R.string.preautorizados_ayuda_texto_llamada_numero_telefono)));
                startActivity(intent);
            }
        });
    }

    /**
     * Implemented by the host; onErrorClick is called when the retry button is tapped.
     */
    public interface ContratacionTarjetasListadoErrorListener {
        void onErrorClick();
    }
}
