/*
 * Header panel for a single pension plan, showing its identifier, valuation date, balance
 * formatted from cents and linked IBAN. The plan comes either from the arguments Bundle, stored
 * serialized by newInstance and read back in onCreate, or later through setPlan or setProducto.
 * pintarPlan fills the views on each onResume and on each plan change, and it does nothing until
 * both a plan and the views exist.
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
import com.brineza.models.PlanVO;

public class PlanHeaderFragment extends InversionHeaderFragment {

    public static final String PLAN_PARAM = "plan";

    public TextView textViewFechaValoracion;
    public TextView textViewSaldo;
    public TextView textViewCtaAsociadaIban;
    public TextView textViewDatPlan;

    public PlanVO plan;


    /**
     * @return un nuevo fragment
     */
    public static PlanHeaderFragment newInstance(PlanVO plan) {
        PlanHeaderFragment fragment = new PlanHeaderFragment();
        Bundle args = new Bundle();
        // A null plan is simply not stored, leaving an empty Bundle; onCreate then finds nothing
        // and the header stays blank until setPlan is called.
        if (plan != null) {
            args.putSerializable(PLAN_PARAM, plan);
        }
        fragment.setArguments(args);
        return fragment;
    }

    private void pintarPlan() {
        // textViewDatPlan doubles as a check that onCreateView has run, so setPlan may be called
        // before the view exists without failing.
        if (plan == null || this.textViewDatPlan == null) return;

        textViewDatPlan.setText(plan.getDatPlan());
        textViewFechaValoracion.setText(plan.getFechaValoracion());
        String importe = CurrencyUtils.formatCurrency(plan.getSaldoCentimos(), plan.getMonedaHost());
        String importeBalanceFormat = CurrencyUtils.balanceFormat(importe);
        textViewSaldo.setText(importeBalanceFormat);
        textViewCtaAsociadaIban.setText(IbanUtils.formatHTMLAccount(plan.getCtaAsociadaIban()));
    }

    public PlanVO getPlan() {
        return plan;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A plan already set through setPlan takes precedence over the one in the arguments.
        if (plan == null && getArguments() != null) {
            plan = (PlanVO) getArguments().getSerializable(PLAN_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View fondoHeaderView = inflater.inflate(R.layout.fragment_plan_header, container, false);

        textViewDatPlan = fondoHeaderView.findViewById(R.id.textViewDatPlan);
        textViewFechaValoracion = fondoHeaderView.findViewById(R.id.textViewFechaValoracion);
        textViewSaldo = fondoHeaderView.findViewById(R.id.textViewSaldo);
        textViewCtaAsociadaIban = fondoHeaderView.findViewById(R.id.textViewCtaAsociadaIban);

        return fondoHeaderView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repaints on every resume, which also covers a plan restored from arguments before the
        // views were created.
        pintarPlan();
    }

    public void setPlan(PlanVO plan) {
        this.plan = plan;
        pintarPlan();
    }

    /**
     * Cambia el producto mostrado por el fragmento.
     *
     * @param producto
     */
    @Override
    public void setProducto(InversionVO producto) {
        // Only PlanVO is accepted; any other investment type, null included, throws a
        // RuntimeException.
        if (producto instanceof PlanVO) {
            setPlan((PlanVO) producto);
        } else {
            throw new RuntimeException("Invalid Inversion Type");
        }
    }


}
