/*
 * Shows one product's image, title, HTML text and two action buttons, and fetches the product from
 * the host activity every time the fragment resumes. The host, stored as listener in onAttach,
 * receives the button taps. Views are found in onCreateView and filled in loadData, so
 * onCreateView must have run before onResume. The contract button's label depends on whether the
 * product is contratable, and the text block slides in with an animation on every resume.
 */
package com.gardelix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elroro.utils.GuiUtils;
import com.elroro.utils.ImageUtils;
import com.gardelix.R;
import com.gardelix.activity.GardeLixActivity;
import com.gardelix.vo.GardeLixItemVO;
import com.squareup.picasso.Picasso;

/**
 * Shows the product currently selected in the host. The host must implement the listener below and
 * be a GardeLixActivity.
 */
public class GardeLixDetalleFragment extends Fragment {

    public GardeLixItemVO productoSeleccionado;
    public DisplayMetrics metrics;
    public TextView titulo, texto, btnMasInformacion, btnContratar;
    public ImageView imagenBackground;
    public LinearLayout layoutTextos;
    public GardeLixDetalleFragmentListener listener;

    public GardeLixDetalleFragment(){}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            listener = (GardeLixDetalleFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar GardeLixDetalleFragmentListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_catalogo_productos_detalle, container, false);

        btnContratar = (TextView)v.findViewById(R.id.botonContinuar);
        btnMasInformacion = (TextView)v.findViewById(R.id.botonMasInformacion);
        titulo = (TextView)v.findViewById(R.id.tv_titulo);
        texto = (TextView)v.findViewById(R.id.tv_texto);
        imagenBackground = (ImageView)v.findViewById(R.id.iv_background);
        layoutTextos = (LinearLayout)v.findViewById(R.id.ly_producto_textos);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume refreshes the details whenever the fragment returns to the
        // foreground, which picks up any new selection made in the host.
        loadData();
    }

    private void loadData(){

        // Filled from the default display so that ImageUtils can pick the image size for this
        // screen.
        metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // This cast fails unless the host is a GardeLixActivity. The selected product
        // must not be null, or the reads below throw.
        GardeLixActivity listActivity = (GardeLixActivity) getActivity();
        productoSeleccionado = listActivity.getProductoContratableSeleccionado();

        String imageUrl = productoSeleccionado.getUrlImagen();

        if(metrics != null){

            imageUrl = ImageUtils.getImageUrlBySize(metrics, productoSeleccionado.getUrlImagenSmall(), productoSeleccionado.getUrlImagen(), productoSeleccionado.getUrlImagenBig());
        }

        // No request is made for a null or empty URL, and the background view is left as it was.
        if(imageUrl != null && !imageUrl.isEmpty()){

            Picasso.get()
                    .load(imageUrl)
                    .into(imagenBackground);
        }

        titulo.setText(productoSeleccionado.getTitulo());
        texto.setText(GuiUtils.fromHtml(productoSeleccionado.getTexto()));

        // Listeners are set again on each resume; setOnClickListener replaces the earlier one, so
        // a tap is never delivered twice.
        btnMasInformacion.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onMasInfoDetalle();
            }
        });

        if(productoSeleccionado.isContratable()){
            btnContratar.setText(getString(R.string.contrataciontarjetas_boton_contratar));
        }
        else{
            btnContratar.setText(getString(R.string.contrataciontarjetas_boton_solicitar));
        }

        btnContratar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                    listener.onSuccessDetalle();
                }
        });

        // The slide-down restarts on every resume, so the texts animate in each time the screen
        // comes back.
        Animation animationSlideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down_slow);
        layoutTextos.startAnimation(animationSlideDown);
    }

    /**
     * Implemented by the host: onSuccessDetalle handles the contract button and onMasInfoDetalle
     * handles the more-info button.
     */
    public interface GardeLixDetalleFragmentListener {
        void onSuccessDetalle();
        void onMasInfoDetalle();
    }
}
