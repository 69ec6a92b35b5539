/*
 * Same flow as GdprPuntosPendientesFragment but inflates fragment_gdpr_ptos_pendientes_negativo:
 * logs an aviso event on each resume, and its two buttons either log a confirmation and ask the
 * host to continue with consents, or return to the main view. It logs the same two event constants
 * as that fragment. The host activity must implement GdprPendientesNegativoFragmentListener,
 * because onAttach casts the context and throws otherwise.
 */
package com.talrivel.gdpr.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elroro.CoreUtils;
import com.talrivel.R;
import com.talrivel.gdpr.utils.GdprFC;

public class GdprPuntosPendientesNegativosFragment extends Fragment {
    public GdprPendientesNegativoFragmentListener listener;

    public interface GdprPendientesNegativoFragmentListener {
        void gotoMainView();
        void continuarConConsentimientos();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast failure is rethrown with the context named, so a host missing the interface
            // fails when attaching.
            this.listener = (GdprPendientesNegativoFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar GdprPendientesNegativoFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gdpr_ptos_pendientes_negativo, container, false);

        rootView.findViewById(R.id.botonActivar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged before the host acts, matching the order used in
                // GdprPuntosPendientesFragment.
                CoreUtils.registrarEvento(GdprFC.EV_GDPR_CONFIRMACION_NO_TODOS_ACEPTADOS);
                listener.continuarConConsentimientos();
            }
        });

        rootView.findViewById(R.id.botoneraContinuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               listener.gotoMainView();
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen logs the event again.
        CoreUtils.registrarEvento(GdprFC.EV_GDPR_AVISO_NO_TODOS_ACEPTADOS);
    }
}
