/*
 * Shows securities holdings from the inherited investments list as rows. Each row is labelled by
 * holding type, hides the date area, and shows the holding number and its formatted balance.
 * Tapping the row or its detail button calls performValores. For type 0 that opens the securities
 * screen for the holding number; any other type gets a warning dialog instead.
 */
package com.brineza.adapters;

import android.content.Context;
import android.view.View;

import com.elroro.coreutils.CurrencyUtils;
import com.elroro.utils.DialogUtils;
import com.elroro.vo.InversionVO;
import com.brineza.R;
import com.brineza.helpers.ValoresHelper;
import com.brineza.navigation.ValoresActivityAction;

import java.util.ArrayList;

/**
 * Valores list Adapter
 */
public class ValoresListAdapter extends AbstracInversionesListAdapter {

    public ValoresListAdapter(Context context, ArrayList<InversionVO> dataSet) {
        super(context, dataSet);
    }

    public static void dispatchValores(ValoresListAdapter adapter, int position) {
        adapter.performValores(position);
    }

    private void performValores(final int position) {
        InversionVO inversion = inversiones.get(position);
        // Only type 0 opens the securities screen. Any other value, including the type 1 rows
        // labelled as funds, shows the warning dialog with the help text.
        if (inversion.getTipo() == 0) {
            new ValoresActivityAction(context, inversion.getNumero()).execute();

        } else {
            // creación de un diálogo a mostrar
            DialogUtils.showSimpleStandardDialog(context, context.getString(R.string.messages_Warning), context.getString(R.string.messages_PrestamosHelp), 0, null);
        }
    }

    private void performValoresOperacion(int position) {
        InversionVO cartera = inversiones.get(position);
        ValoresHelper helper = new ValoresHelper(context);
        helper.operarValores(cartera.getNumero(), null);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        InversionVO cartera = inversiones.get(position);

        // Type 1 gets the fund label, and any other type, including 0, gets the securities
        // portfolio label.
        String name = (inversiones.get(position).getTipo() == 1) ?
                context.getString(R.string.messages_ValoresFondo) : context.getString(R.string.messages_ValoresCarteraValores);

        // Both the date container and the date text are cleared, so no date from an earlier use of
        // the holder is shown.
        holder.fechaContainer.setVisibility(View.GONE);

        holder.imageType.setImageResource(R.drawable.icon_valores_gris);

        holder.name.setText(name);
        holder.numero.setText(cartera.getNumero());
        holder.fechaValoracion.setText("");
        holder.saldo.setText(CurrencyUtils.balanceFormat(CurrencyUtils.formatCurrency(cartera.getSaldoCentimos(), cartera.getMonedaHost())));

        // The detail button and the row use separate listeners that both dispatch the same
        // position.
        holder.detalleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchValores(ValoresListAdapter.this, position);
            }
        });

        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchValores(ValoresListAdapter.this, position);
            }
        });

    }
}
