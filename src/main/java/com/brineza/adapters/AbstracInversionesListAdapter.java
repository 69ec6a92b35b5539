/*
 * Base RecyclerView adapter for a list of investment products, keeping the list and a context for
 * subclasses. Every row is inflated from the same selector layout, and its views are looked up
 * once in the ViewHolder. Subclasses supply onBindViewHolder to fill the row and wire its buttons.
 * Item ids are simply positions.
 */
package com.brineza.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroro.vo.InversionVO;
import com.elroro.widgets.ToxoCannotScrollHorizontallButton;
import com.brineza.R;

import java.util.ArrayList;

public abstract class AbstracInversionesListAdapter
extends RecyclerView.Adapter<AbstracInversionesListAdapter.ViewHolder>
{

    /**
     * May be null, which is counted as zero items. Subclasses read items from it by adapter
     * position.
     */
    public ArrayList<InversionVO> inversiones;

    public Context context;

    public AbstracInversionesListAdapter(Context context, ArrayList<InversionVO> inversiones)
    {
        this.inversiones = inversiones;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return (inversiones != null) ? inversiones.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The view is inflated with the parent so layout params apply, but not attached, because
        // RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inversiones_selector_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it identifies a slot in the list rather than a particular
        // product.
        return position;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. All lookups
     * happen once, at creation, and binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public View rowView;
        public ImageView imageType;
        public TextView name;
        public TextView numero;
        public TextView fechaValoracion;
        public TextView saldo;
        /**
         * These three buttons share one custom button type. Subclasses choose which of them get
         * listeners and visibility.
         */
        public ToxoCannotScrollHorizontallButton detalleButton;
        public ToxoCannotScrollHorizontallButton aportacionButton;
        public ToxoCannotScrollHorizontallButton operacionButton;
        public LinearLayout fechaContainer;

        public ViewHolder(View itemView)
        {
            super(itemView);
            rowView = itemView;
            imageType = (ImageView)itemView.findViewById(R.id.imageViewInversionType);
            name = (TextView) itemView.findViewById(R.id.inversionName);
            numero = (TextView) itemView.findViewById(R.id.inversionNumero);
            fechaValoracion = (TextView) itemView.findViewById(R.id.inversionFechaValoracion);
            saldo = (TextView) itemView.findViewById(R.id.inversionSaldo);
            detalleButton = (ToxoCannotScrollHorizontallButton)itemView.findViewById(R.id.inversionDetalle);
            aportacionButton = (ToxoCannotScrollHorizontallButton)itemView.findViewById(R.id.inversionAportacion);
            operacionButton = (ToxoCannotScrollHorizontallButton)itemView.findViewById(R.id.inversionesOperacion);
            fechaContainer = (LinearLayout) itemView.findViewById(R.id.linearLayoutFechaContainer);
        }


    }

}
