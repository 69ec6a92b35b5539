/*
 * Header that shows one fund's number, valuation date, formatted balance, availability and
 * associated IBAN. The fund comes from the arguments written by newInstance, which onCreate reads
 * only when no fund is set yet, or later through setFondo or setProducto. Painting needs both a
 * fund and the inflated views. It runs on each onResume and each setFondo, and does nothing while
 * either is missing. A fund set before the view exists is drawn at the next resume.
 */
package com.brineza.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elroro.coreutils.CurrencyUtils;
import com.elroro.coreui.widgets.iban.IbanUtils;
import com.elroro.vo.InversionVO;
import com.brineza.R;
import com.brineza.models.FondoDetailVO;

public class FondoHeaderFragment extends InversionHeaderFragment {
    public static final String FONDO_PARAM = "fondo";

    public FondoDetailVO fondo;

    public TextView textViewDatPlan;
    public TextView textViewFechaValoracion;
    public TextView textViewSaldo;
    public TextView textViewDisponibilidad;
    public TextView textViewCtaAsociadaIban;

    public static FondoHeaderFragment newInstance(FondoDetailVO fondoDetailVO) {
        FondoHeaderFragment fragment = new FondoHeaderFragment();
        Bundle args = new Bundle();
        // A null fund leaves the arguments empty, so fondo stays null and nothing is painted until
        // setFondo is called.
        if (fondoDetailVO != null) {

            args.putSerializable(FONDO_PARAM, fondoDetailVO);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public FondoDetailVO getFondo() {
        return fondo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fund already set through setFondo before onCreate takes precedence over the one in the
        // arguments.
        if (fondo == null && getArguments() != null) {

            fondo = (FondoDetailVO) getArguments().getSerializable(FONDO_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_fondo_header, container, false);
        textViewDatPlan = view.findViewById(R.id.textViewDatPlan);
        textViewFechaValoracion = view.findViewById(R.id.textViewFechaValoracion);
        textViewSaldo = view.findViewById(R.id.textViewSaldo);
        textViewCtaAsociadaIban = view.findViewById(R.id.textViewCtaAsociadaIban);
        textViewDisponibilidad = view.findViewById(R.id.textViewDisponibilidad);
        return view;

    }

    private void pintarFondo() {

        // textViewDatPlan acts as the sign that onCreateView has run; all five views are assigned
        // there together.
        if (fondo != null && textViewDatPlan != null) {
            textViewDatPlan.setText(fondo.getNumero());
            textViewFechaValoracion.setText(fondo.getFechaValoracion());
            textViewSaldo.setText(CurrencyUtils.balanceFormat(CurrencyUtils.formatCurrency(fondo.getSaldoCentimos(), fondo.getMonedaHost())));
            textViewDisponibilidad.setText(fondo.getDisponibilidad());
            textViewCtaAsociadaIban.setText(IbanUtils.formatHTMLAccount(fondo.getCtaAsociadaIban()));
        }
    }

    public void setFondo(FondoDetailVO fondo) {
        this.fondo = fondo;
        pintarFondo();
    }

    @Override
    public void onResume() {
        super.onResume();
        pintarFondo();
    }

    @Override
    public void setProducto(InversionVO inversion) {
        // Anything other than a FondoDetailVO, including null, fails the instanceof test and
        // throws.
        if (!(inversion instanceof FondoDetailVO)) {
            throw new RuntimeException("Invalid Inversion Type");
        }
        setFondo((FondoDetailVO) inversion);
    }
}
