/*
 * Lists the movements of one pension plan from the same cached container as the base class. Each
 * element must be a MovimientoPlanVO. A row shows the host date converted to the section heading
 * format, the concept, and the amount in the movement's own currency, coloured by sign. Rows have
 * no click handler.
 */
package com.brineza.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroro.coreutils.CurrencyUtils;
import com.brineza.R;
import com.brineza.models.MovimientoPlanVO;
import com.brineza.models.PlanVO;

public class MovimientosPlanAdapter extends MovimientosInversionAdapter<MovimientosPlanAdapter.MovViewHolder> {

    public MovimientosPlanAdapter(Context context, PlanVO plan)
    {
        super(context, plan);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int posicion)
    {
        final MovViewHolder holder = (MovViewHolder) viewHolder;

        // The cast throws if the cached element is not a MovimientoPlanVO.
        final MovimientoPlanVO movimiento = (MovimientoPlanVO) getMovimientoId(posicion);

        // A date that does not parse as dd-MM-yyyy leaves the field empty.
        holder.textViewFecha.setText(formatHostDate(movimiento.getFechaOperacion()));

        holder.textViewConcepto.setText(movimiento.getConcepto());

        // The currency is taken from each movement, not from the plan.
        holder.textViewImporte.setText(
                CurrencyUtils.formatCurrency(movimiento.getImporteCentimos(), movimiento.getMonedaHost()));

        // Called after setText, since the colour depends on the text's leading minus sign.
        setAmountColor(getContext(), holder.textViewImporte);
    }

    @Override
    public MovViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_movimientos_row, parent, false);
        return new MovViewHolder(v);
    }

    public class MovViewHolder extends RecyclerView.ViewHolder
    {
        public TextView textViewFecha;
        public TextView textViewConcepto;
        public TextView textViewImporte;

        public MovViewHolder(View itemView)
        {
            super(itemView);

            textViewFecha = (TextView) itemView.findViewById(R.id.textViewFecha);
            textViewConcepto = (TextView) itemView.findViewById(R.id.textViewConcepto);
            textViewImporte = (TextView) itemView.findViewById(R.id.textViewImporte);
        }

    }

}
