/*
 * Lists the movements of one fund. The items come from the base class's cache lookup by the fund's
 * number, and each must be a MovimientoFondoVO. A row shows the operation date as received, the
 * concept, and the net amount in the fund's host currency, drawn red when negative. Tapping a row
 * opens the movement detail with the tapped view, fund and movement.
 */
package com.brineza.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroro.coreutils.CurrencyUtils;
import com.brineza.R;
import com.brineza.models.FondoDetailVO;
import com.brineza.models.MovimientoFondoVO;
import com.brineza.navigation.FondoMovimientoRowDetailActivityAction;

public class MovimientosFondoAdapter
extends MovimientosInversionAdapter<MovimientosFondoAdapter.MovViewHolder>
{

    public MovimientosFondoAdapter(Context context, FondoDetailVO fondo)
    {
        super(context, fondo);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int posicion)
    {
        final MovViewHolder holder = (MovViewHolder) viewHolder;

        // Fetched by position from the cached movement container. The cast throws for any other
        // element type.
        final MovimientoFondoVO movimiento = (MovimientoFondoVO) getMovimientoId(posicion);
        // The product given at construction must be a FondoDetailVO. Its host currency formats
        // every amount.
        final FondoDetailVO fondo = (FondoDetailVO)getProducto();

        // The date is shown exactly as stored, with no formatHostDate conversion.
        holder.textViewFecha.setText(movimiento.getFechaOperacion());

        holder.textViewConcepto.setText(movimiento.getConcepto());

        holder.textViewImporte.setText(CurrencyUtils.formatCurrency(movimiento.getImporteNetoCentimos(), fondo.getMonedaHost()));

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The adapter's context must be an Activity, or this cast throws at click time.
                FondoMovimientoRowDetailActivityAction action = new FondoMovimientoRowDetailActivityAction((Activity)getContext(), v, fondo, movimiento);
                action.execute();
            }
        });

        // Must follow setText, because the colour is decided by the text's leading minus sign.
        setAmountColor(getContext(), holder.textViewImporte);

    }

    @Override
    public MovViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fondo_movimientos_row, parent, false);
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
