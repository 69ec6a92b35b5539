/*
 * Shows each plan from the inherited investments list as a row with its modality, plan identifier,
 * valuation date and balance, and wires two actions per row. Tapping the row or the detail button
 * opens the plan detail screen for that plan's identifier. The contribution button passes the plan
 * to the investments integration to start a contribution. Both actions look the plan up again by
 * the bound position, so every entry in the data set must be a PlanVO.
 */
package com.brineza.adapters;

import android.content.Context;
import android.view.View;

import com.elroro.coreutils.CurrencyUtils;
import com.elroro.vo.InversionVO;
import com.brineza.R;
import com.brineza.integration.InversionsIntegrator;
import com.brineza.models.PlanVO;
import com.brineza.navigation.DetallePlanesActivitiyAction;

import java.util.ArrayList;

/**
 * Planes list Adapter
 */
public class PlanesListAdapter extends AbstracInversionesListAdapter {

    public PlanesListAdapter(Context context, ArrayList<InversionVO> dataSet) {
        super(context, dataSet);
    }

    /**
     * Static entry point for the click listeners; it only forwards the position to the given
     * adapter's private handler.
     */
    public static void dispatchPlanes(PlanesListAdapter adapter, int position) {
        adapter.performPlanes(position);
    }

    public static void dispatchPlanesAportacion(PlanesListAdapter adapter, int position) {
        adapter.performPlanesAportacion(position);
    }

    private void performPlanes(int position) {
        // The cast throws ClassCastException if the entry at this position is not a PlanVO.
        PlanVO plan = (PlanVO) inversiones.get(position);
        new DetallePlanesActivitiyAction(context, plan.getDatPlan()).execute();
    }

    private void performPlanesAportacion(int position) {
        PlanVO plan = (PlanVO) inversiones.get(position);
        InversionsIntegrator.getInversionsIntegration().launcAportacionPlanActivity(context, plan);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        PlanVO plan = (PlanVO) inversiones.get(position);

        holder.imageType.setImageResource(R.drawable.icon_planes_gris);

        holder.name.setText(plan.getModalidad());
        holder.numero.setText(plan.getDatPlan());

        holder.fechaValoracion.setText(plan.getFechaValoracion());
        // The amount in cents and the host currency go through formatCurrency first, and that text
        // is then passed through balanceFormat.
        holder.saldo.setText(CurrencyUtils.balanceFormat(CurrencyUtils.formatCurrency(plan.getSaldoCentimos(), plan.getMonedaHost())));

        // One listener is shared by the row and the detail button, so both open the same detail
        // screen.
        View.OnClickListener detalleListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchPlanes(PlanesListAdapter.this, position);
            }
        };
        holder.rowView.setOnClickListener(detalleListener);
        holder.detalleButton.setOnClickListener(detalleListener);

        holder.aportacionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchPlanesAportacion(PlanesListAdapter.this, position);
            }
        });
        // The contribution button is set visible on every bind of a plan row.
        holder.aportacionButton.setVisibility(View.VISIBLE);

    }
}
