/*
 * Shows the breakdown of one security held in a deposit. The host activity must implement the
 * nested interface and supplies the depositor number and the security. The fragment starts
 * ConsultaDesgloseDepositoModelAction with itself as the listener, and on success it stores the
 * returned Vector and draws one row per entry. Errors go straight to the host. The Vector is saved
 * in the instance state and restored in onCreateView, so after a recreation onStart redraws from
 * it instead of querying again.
 */
package com.brineza.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.utils.LocaleUtils;
import com.brineza.R;
import com.brineza.modelactions.ConsultaDesgloseDepositoModelAction;
import com.brineza.models.DesgloseValorVO;
import com.brineza.models.ValorVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link DesgloseValoresInteractionModelAndListener}
 * interface.
 */
public class DesgloseValoresFragment extends Fragment implements ResultWithObjectModelActionListener {

    /**
     * Set in onAttach; getValores reads the query inputs from it and onErrorProcessData forwards
     * errors to it.
     */
    public DesgloseValoresInteractionModelAndListener mListener;

    public LayoutInflater layoutInflater;
    public ViewGroup mGlobalWrapper;

    public ProgressBar progressBar;

    /**
     * A raw Vector of DesgloseValorVO. Null means nothing is loaded yet, and onStart uses that to
     * choose between querying and redrawing.
     */
    public Vector desgloses;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public DesgloseValoresFragment() {
    }

    private void getValores() {


        // Sends the depositor number and the security's detail key and name. The result comes back
        // to this fragment through onSuccessProcessData or onErrorProcessData.
        new ConsultaDesgloseDepositoModelAction(
                mListener.getNumeroDepositante(),
                mListener.getValorVo().getClaveDetalle(),
                mListener.getValorVo().getDenominacionValor(),
                this).execute();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails at attach with a message naming
            // the context, instead of failing later at the first query.
            mListener = (DesgloseValoresInteractionModelAndListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement DesgloseValoresInteractionModelAndListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        layoutInflater = inflater;
        View view = inflater.inflate(R.layout.inversiones_desglose_valores, container, false);
        ProgressBar waitProgressBar = (ProgressBar) view.findViewById(R.id.inversionDesgloseWait);

        // Tints the wait spinner with the corporate colour using MULTIPLY blending.
        waitProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.toxo_corporate), PorterDuff.Mode.MULTIPLY);

        mGlobalWrapper = (ViewGroup) view.findViewById(R.id.embeddedcontent);

        // The saved value is read back as an AbstractList, which Vector extends, and copied into a
        // new Vector.
        if (savedInstanceState != null && savedInstanceState.getSerializable("desgloses") != null) {
            // Recover desgloses from savedInstanceState
            desgloses = new Vector((AbstractList) savedInstanceState.getSerializable("desgloses"));
        }

        return view;
    }

    @Override
    public void onErrorProcessData(Hashtable hashtable, ModelAction.Acciones acciones) {
        mListener.onErrorProcessData(hashtable, acciones);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list is saved only once loaded, so a recreation before the response arrives queries
        // again in onStart.
        if (desgloses != null) {
            outState.putSerializable("desgloses", desgloses);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isAdded()) {
            if (desgloses == null) {
                getValores();
            } else {
                // Data is already stored (screen orientation changes)
                updateDesglose();
            }
        }
    }

    @Override
    public void onSuccessProcessData(Object responseModel) {
        // The data is stored before the activity check, so it is kept for saving and later redraws
        // even if the immediate redraw is skipped.
        desgloses = (Vector) responseModel;
        try {
            if (null != getActivity() && !getActivity().isFinishing()) {
                // The worker thread only posts updateRunnable to updateHandler, so updateDesglose
                // runs on the looper the handler was bound to, not on this thread.
                Thread tr = new Thread() {

                    @Override
                    public void run() {
                        updateHandler.post(updateRunnable);
                    }
                };

                tr.start();
            }
        } catch (Exception e) {
            String salida = "onSuccessProcessDataexception " + e.getMessage();
        }


    }

    /**
     * Created with no arguments when the fragment is constructed, so it is bound to the looper of
     * the constructing thread.
     */
    public final Handler updateHandler = new Handler();

    public final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateDesglose();
        }
    };

    @SuppressLint("ResourceAsColor")
    public void updateDesglose() {
        // Update I/F for desgloses
        View v = mGlobalWrapper.findViewById(R.id.inversionDesgloseWait);
        v.setVisibility(View.GONE);
        LinearLayout ll = (LinearLayout) mGlobalWrapper.findViewById(R.id.inversionDesgloseValorLayout);

        // Removes old rows so a redraw after a recreation or a new response does not duplicate
        // entries.
        ll.removeAllViews();
        DesgloseValorVO desglose;

        // Acquisition dates are parsed as yyyy-MM-dd and redisplayed in the locale's default
        // numeric date format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formato = LocaleUtils.getDefaultNumberDateFormat();
        Enumeration<DesgloseValorVO> enumEx = desgloses.elements();

        while (enumEx.hasMoreElements()) {

            desglose = enumEx.nextElement();

            View rowView = layoutInflater.inflate(R.layout.inversiones_desglose_valores_row, null);

            TextView textViewInversionValorDesgloseNTitulos = (TextView) rowView.findViewById(R.id.inversionValorDesgloseNTitulos);
            textViewInversionValorDesgloseNTitulos.setText(desglose.getNumTitulos());

            TextView textViewInversionValorDesgloseRent = (TextView) rowView.findViewById(R.id.inversionValorDesgloseRent);
            textViewInversionValorDesgloseRent.setText(desglose.getPorcentajeRentAc() + " %");
            // The sign is read from the trimmed text: " -3.2" shows in red, while "3.2" or an
            // empty value shows in black.
            if(desglose.getPorcentajeRentAc().trim().startsWith("-")){
                textViewInversionValorDesgloseRent.setTextColor(getResources().getColor(R.color.toxo_red));
            }else{
                textViewInversionValorDesgloseRent.setTextColor(getResources().getColor(R.color.toxo_black));
            }

            TextView textViewInversionValorDesgloseFecha = (TextView) rowView.findViewById(R.id.inversionValorDesgloseFecha);

            try {
                textViewInversionValorDesgloseFecha.setText(formato.format(format.parse(desglose.getFechaAdq())));
            } catch (ParseException e) {
                // A date that does not parse as yyyy-MM-dd is shown exactly as received.
                textViewInversionValorDesgloseFecha.setText(desglose.getFechaAdq());
            }

            ll.addView(rowView);
        }
    }



    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface DesgloseValoresInteractionModelAndListener {

        /**
         * Supplies the security whose detail key and name are sent with the breakdown query.
         */
        ValorVO getValorVo();

        /**
         * Depositor number passed as the first query argument.
         */
        String getNumeroDepositante();

        /**
         * Receives the error table and action unchanged from the fragment's onErrorProcessData.
         */
        void onErrorProcessData(Hashtable errorTable, ModelAction.Acciones codeError);
    }


}
