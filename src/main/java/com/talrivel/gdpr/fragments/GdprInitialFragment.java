/*
 * Welcome screen that shows the host's HTML welcome text with clickable links and two buttons. One
 * button asks the host to open the main consent list. The other logs an accept-all event and asks
 * the host to accept every consent. The host activity must implement GdprInitialFragmentListener,
 * since onAttach casts the context and fails at once otherwise. The text is redrawn on every
 * resume, and update() can redraw it again after the host changes it.
 */
package com.talrivel.gdpr.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elroro.CoreUtils;
import com.elroro.utils.GuiUtils;
import com.talrivel.R;
import com.talrivel.gdpr.utils.GdprFC;

public class GdprInitialFragment extends Fragment {
    public GdprInitialFragmentListener listener;
    public TextView tvBienvenida;

    public interface GdprInitialFragmentListener {
        void gotoMainView();
        void aceptarConsentimientos();
        String getTextoBienvenida();
        void mostrarTextoDescriptivo(String idTexto);
    }


    /**
     * Targets starting with "#" go to the host with every "#" removed, so "#privacidad" becomes
     * "privacidad"; any other target opens as a URI with ACTION_VIEW.
     */
    private GuiUtils.MakeTextViewClickableCallback getCallBack() {

        return new GuiUtils.MakeTextViewClickableCallback() {
            @Override
            public void execute(String externalURL) {
                if (externalURL.startsWith("#")) {
                    listener.mostrarTextoDescriptivo(externalURL.replace("#", ""));
                } else {
                    Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(externalURL));
                    getContext().startActivity(i);
                }
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is rethrown with a message naming the context so a missing interface is
        // reported at attach time.
        try {
            this.listener = (GdprInitialFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar GdprInitialFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gdpr_initial, container, false);

        rootView.findViewById(R.id.botoneraConsentimientos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.gotoMainView();
            }
        });

        rootView.findViewById(R.id.botoneraBottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before the host acts, so it is recorded even if the host
                // changes screen.
                CoreUtils.registrarEvento(GdprFC.EV_GDPR_TODOS_ACEPTADOS);
                listener.aceptarConsentimientos();
            }
        });


        tvBienvenida = (TextView) rootView.findViewById(R.id.textoBienvenida);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the view event on every resume, not only on first creation.
        CoreUtils.registrarEvento(GdprFC.EV_GDPR_BIENVENIDA);
        update();
    }

    public void update() {
        // tvBienvenida is null until onCreateView runs; getTextoBienvenida is called up to three
        // times here, so the host must return the same text each time.
        if(listener.getTextoBienvenida()!=null && tvBienvenida!=null) {
            tvBienvenida.setText(GuiUtils.fromHtml(listener.getTextoBienvenida()));
            GuiUtils.makeTextViewClickable(tvBienvenida, listener.getTextoBienvenida(), getCallBack());
        }
    }
}
