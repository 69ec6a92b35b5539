/*
 * Shows an error result screen built from a Hashtable that newInstance stores in the fragment
 * arguments. onCreateView copies that table and reads its TIPO and TITULO entries to choose both
 * the body title and the action bar title. It then removes those two entries and renders the rest,
 * sorted by key, as label/value rows through ScreenUtil. Because setHasOptionsMenu is enabled
 * there, onCreateOptionsMenu later puts the chosen title into the action bar custom view and wires
 * its continue button to the host's onExitError. The host must implement
 * OnResultErrorFragmentListener, which onAttach checks and onDetach clears.
 */
package com.elroro.screen.fragments;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.elroro.R;
import com.elroro.screen.util.ScreenUtil;
import com.elroro.vo.LabelValueVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class ResultErrorFragment extends Fragment {

    /**
     * Keys in the screen table. TIPO holds a string whose text after its last underscore becomes
     * the on-screen identifier, and TITULO holds title text. Both entries are removed before the
     * remaining entries are shown.
     */
    public static final String TIPO = "00_TIPO";
    public static final String TITULO = "00_TITULO";
    /**
     * Continue button found inside the action bar custom view by onCreateOptionsMenu; it is null
     * until then.
     */
    public View defaultButton;
    public static final String PANTALLA = "pantalla";

    public static final String LOG_TAG = "ResultErrorFragment";

    public OnResultErrorFragmentListener mListener;

    public Hashtable pantalla;

    public ActionBar actionBar;
    /**
     * Action bar title chosen in onCreateView and applied in onCreateOptionsMenu; it stays empty
     * until the view is built.
     */
    public String title = "";


    /**
     * Se configura la action bar.
     */
    private void configureOwnActionBar() {

        getActionBar().setDisplayShowTitleEnabled(true);
        getActionBar().setDisplayShowCustomEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(false);
        getActionBar().setHomeButtonEnabled(false);
        getActionBar().setDisplayShowHomeEnabled(true);

        // The custom layout must be in place before onCreateOptionsMenu looks up customTitle and
        // continueButton inside it.
        getActionBar().setCustomView(R.layout.abs_form_confirmation_reference);

        getActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.bg_ref_error)));

    }

    private View getDefaultButton() {
        return defaultButton;
    }

    public static ResultErrorFragment newInstance(Hashtable pantalla) {
        ResultErrorFragment fragment = new ResultErrorFragment();
        Bundle args = new Bundle();
        args.putSerializable(PANTALLA, pantalla);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing once the fragment is detached, because onDetach clears the listener.
     */
    public void exitError() {
        if (mListener != null) {
            mListener.onExitError();
        }
    }

    /**
     * Lazily caches the host's support action bar. The cast requires the host to be an
     * AppCompatActivity.
     */
    public ActionBar getActionBar() {
        if (actionBar == null) {
            actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        }
        return actionBar;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement the listener, so later callbacks can
        // use it without a type check.
        try {
            mListener = (OnResultErrorFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnResultErrorFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        TextView customTitle = ((TextView) getActionBar().getCustomView().findViewById(
                R.id.customTitle));
        customTitle.setText(title);

        defaultButton = getActionBar().getCustomView().findViewById(R.id.continueButton);
        getDefaultButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitError();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.reference_error, container, false);

        if (getArguments() != null) {
            Map tmp = (Map) getArguments().getSerializable(PANTALLA);
            // Works on a copy, so removing TIPO and TITULO below leaves the fragment arguments
            // intact and a recreated view can read them again.
            pantalla = new Hashtable(tmp);
        }

        configureOwnActionBar();

        TextView titulo = (TextView) v.findViewById(R.id.referenceTitulo);

        try {
            String titleAux = (String) pantalla.get(TITULO);
            String tipo = (String) pantalla.get(TIPO);
            String auxIdentifier = "";
            if (tipo != null) {
                // For tipo "ERR_1234 ", the last underscore is at index 3, so the result is
                // "1234". With no underscore, lastIndexOf gives -1 and the whole trimmed string is
                // used. A trailing underscore yields an empty identifier.
                auxIdentifier = tipo.substring(tipo.lastIndexOf('_') + 1).trim();
            }

            // With an identifier, the identifier becomes the body title and TITULO goes to the
            // action bar. Otherwise TITULO is the body title and the action bar falls back to the
            // host's default title.
            if (auxIdentifier.length() > 0) {
                titulo.setText(auxIdentifier);
                // En el TITULO metemos la cadena que nos dicen para el control de cabecera
                title = titleAux;
            } else {
                titulo.setText(titleAux);
                // Usamos el titulo por defecto
                title = mListener.getActivityTitle();
            }

            // Dropped so they are not rendered as ordinary rows.
            pantalla.remove(TITULO);
            pantalla.remove(TIPO);

            // Recuperamos los elementos ordenados por clave
            ArrayList<LabelValueVO> listaELementos = ScreenUtil.newHashtable2LabeValue(pantalla);

            // Ahora recorremos los elementos y ponemos en la pantalla todos los campos
            String key;
            String value;

            for (LabelValueVO elem : listaELementos) {
                key = elem.getLabel();
                value = elem.getValue();

                LinearLayout grid = (LinearLayout) v.findViewById(R.id.referenceGrid);
                // Each row gets white text, no separator line and the same size for label and
                // value.
                ScreenUtil.addLabelValue(
                        grid, key, value, false,
                        getResources().getDimension(R.dimen.toxo_normal_font),
                        getResources().getDimension(R.dimen.toxo_normal_font),
                        true);
            }

        } catch (Exception e) {
            // An exception while filling the screen is absorbed here, so the inflated view is
            // still returned.
            String err = "Exception onCreateView " + e.getMessage();
        }

        // Enables onCreateOptionsMenu, which copies title into the action bar and wires the
        // continue button.
        setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnResultErrorFragmentListener {
        /**
         * Se debe llamar cuando se pulsa el botón de salida.
         */
        void onExitError();

        /**
         * Devuelve el título por defecto de la pantalla.
         */
        String getActivityTitle();
    }

}
