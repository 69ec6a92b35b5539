/*
 * Adapter that lists the receipts of one domiciliacion. Receipts that can be rejected or returned
 * come first, the rest follow, and each group is sorted newest debit date first. Each row shows
 * the date, operation, amount and status, colours the amount and status, and shows the return,
 * reject and pay buttons only when the receipt allows them and the user is not read-only. Button
 * taps are passed to RecibosDomiciliacionesActivity with the bound receipt.
 */
package com.daldaria.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elroro.coreutils.ColorUtils;
import com.elroro.tordeto.activamovil.controller.ActivaController;
import com.daldaria.RecibosDomiciliacionesActivity;
import com.daldaria.models.ReciboDomiciliacionVO;
import com.daldaria.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class RecibosDomiListAdapter extends DomiciliacionesRecibosBaseAdapter {
    /**
     * Hides the base class constant. parseDate and reformatDate use the base parseFormat, so this
     * value plays no part in the parsing shown here.
     */
    public static final String PATRON_FECHA = "dd-mm-yyyy";

    public RecibosDomiciliacionesActivity context;
    public ArrayList<ReciboDomiciliacionVO> list;

    public static final String LOG_TAG = "RECIBOS_DOM_LIST_ADAPTER";

    public boolean isUserReadOnly = false;

    public RecibosDomiListAdapter(RecibosDomiciliacionesActivity context, ArrayList<ReciboDomiciliacionVO> list) {
        // Read once here, so a later change to the read-only flag only takes effect in a new
        // adapter.
        this.isUserReadOnly = ActivaController.getInstance().getReadOnly();
        ArrayList<ReciboDomiciliacionVO> devueltosRechazados = new ArrayList<ReciboDomiciliacionVO>();
        ArrayList<ReciboDomiciliacionVO> liquidados = new ArrayList<ReciboDomiciliacionVO>();
        this.list = new ArrayList<ReciboDomiciliacionVO>();
        // Splits the receipts into actionable ones, where reject or return is allowed, and
        // everything else.
        for (ReciboDomiciliacionVO recibo : list) {
            if (recibo.getAllowRechazar() || recibo.getAllowDevolver()) {
                devueltosRechazados.add(recibo);
            } else {
                liquidados.add(recibo);
            }
        }
        Collections.sort(
                devueltosRechazados,
                new Comparator<ReciboDomiciliacionVO>() {
                    @Override
                    public int compare(ReciboDomiciliacionVO lhs, ReciboDomiciliacionVO rhs) {
                        // Dates are parsed again on every comparison. Unparseable dates come back
                        // as null.
                        Date lhDate = parseDate(lhs.getFechaAdeudo());
                        Date rhDate = parseDate(rhs.getFechaAdeudo());
                        // Null dates go last. If both are null the result is 0. If only lhs is
                        // null, MAX_VALUE puts it after rhs. If only rhs is null, the branch below
                        // gives MIN_VALUE and puts lhs first.
                        int result = lhDate == null && rhDate == null ? 0 : Integer.MAX_VALUE;
                        if (lhDate != null && rhDate != null) {
                            // Descending by time, clamped to int like the domiciliacion sort. For
                            // example, rhs 5000 ms after lhs gives 5000, so rhs comes first.
                            long diff = rhDate.getTime() - lhDate.getTime();
                            if (diff > 0) {
                                result = diff > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) diff;
                            } else {
                                result = diff < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) diff;
                            }
                        } else if (lhDate != null) {
                            result = Integer.MIN_VALUE;
                        }
                        return result;
                    }
                }
        );
        // Same ordering as above, applied to the non-actionable group.
        Collections.sort(
                liquidados,
                new Comparator<ReciboDomiciliacionVO>() {
                    @Override
                    public int compare(ReciboDomiciliacionVO lhs, ReciboDomiciliacionVO rhs) {
                        Date lhDate = parseDate(lhs.getFechaAdeudo());
                        Date rhDate = parseDate(rhs.getFechaAdeudo());
                        int result = lhDate == null && rhDate == null ? 0 : Integer.MAX_VALUE;
                        if (lhDate != null && rhDate != null) {
                            long diff = rhDate.getTime() - lhDate.getTime();
                            if (diff > 0) {
                                result = diff > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) diff;
                            } else {
                                result = diff < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) diff;
                            }
                        } else if (lhDate != null) {
                            result = Integer.MIN_VALUE;
                        }
                        return result;
                    }
                }
        );
        // Appending the groups in this order keeps every actionable receipt above every other one,
        // whatever their dates.
        this.list.addAll(devueltosRechazados);
        this.list.addAll(liquidados);
        this.context = context;
    }

    @Override
    public int getCount() {
        int listCount = 0;
        // The list is always set by the constructor, but the check still yields 0 rows if it were
        // null.
        if (list != null) listCount = list.size();

        return listCount;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ReciboDomiciliacionVO recibo = list.get(i);

        // Views are looked up only when inflating and then cached in the holder, so recycled rows
        // skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.recibos_domi_row, null);
            DomiciliacionViewHolder holder = new DomiciliacionViewHolder();
            holder.base = (LinearLayout) view.findViewById(R.id.rl_base);
            holder.fechaAdeudo = (TextView) view.findViewById(R.id.reciboDomiFechaAdeudo);
            holder.operacion = (TextView) view.findViewById(R.id.reciboDomiOperacion);
            holder.importe = (TextView) view.findViewById(R.id.reciboDomiImporte);
            holder.estado = (TextView) view.findViewById(R.id.reciboDomiEstado);
            holder.rechazar = (Button) view.findViewById(R.id.btnRechazar);
            holder.devolver = (Button) view.findViewById(R.id.btnDevolver);
            holder.pagar = (Button) view.findViewById(R.id.btnPagar);

            holder.estadoIcon = (ImageView) view.findViewById(R.id.iv_estado_recibo);

            view.setTag(holder);
        }

        DomiciliacionViewHolder holder = (DomiciliacionViewHolder) view.getTag();

        // Falls back to the raw fechaAdeudo string if it does not parse.
        String fecha = reformatDate(recibo.getFechaAdeudo());
        holder.fechaAdeudo.setText(fecha);

        holder.operacion.setText(recibo.getResultadoOperacionL());
        holder.operacion.setContentDescription(recibo.getResultadoOperacionL().toLowerCase());

        String importe = recibo.getImporte();
        holder.importe.setText(importe);
        // A leading minus sign, after trimming spaces, marks a negative amount, which is shown in
        // red.
        if (importe.trim().startsWith("-")) {
            holder.importe.setTextColor(ColorUtils.getBrarotoRed(context));
        } else {
            holder.importe.setTextColor(ContextCompat.getColor(context, R.color.braroto_black));
        }

        // Codes A, D, L and R share the settled colour and icon, and P gets the unsettled ones.
        // Any other code gets the default colour and no icon.
        if (recibo.getEstadoAdeudo().equalsIgnoreCase("A") || recibo.getEstadoAdeudo().equalsIgnoreCase("D") ||
                recibo.getEstadoAdeudo().equalsIgnoreCase("L") || recibo.getEstadoAdeudo().equalsIgnoreCase("R")) {
            holder.estado.setTextColor(ColorUtils.getBrarotoGreen(context));
            holder.estadoIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_domi_liquidado));
        } else if (recibo.getEstadoAdeudo().equalsIgnoreCase("P")) {
            holder.estado.setTextColor(ColorUtils.getBrarotoRed(context));
            holder.estadoIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_domi_no_liquidado));
        } else {
            // Both the colour and the icon are reset for unknown codes so that a recycled row does
            // not keep the previous receipt's styling.
            holder.estado.setTextColor(ContextCompat.getColor(context, R.color.braroto_black));
            holder.estadoIcon.setImageDrawable(null);
        }
        holder.estado.setText(recibo.getDescripcionEstadoAdeudo());
        holder.estado.setContentDescription(recibo.getDescripcionEstadoAdeudo().toLowerCase());

        // Matches the constructor's split: actionable rows get a white background and the rest
        // light gray.
        if (recibo.getAllowDevolver() || recibo.getAllowRechazar()) {
            holder.base.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.base.setBackgroundColor(ColorUtils.getBrarotoGrayXLight(context));
        }

        // GONE rather than INVISIBLE, so hidden buttons take no space in the row.
        holder.devolver.setVisibility(recibo.getAllowDevolver() && ! isUserReadOnly? View.VISIBLE : View.GONE);
        holder.rechazar.setVisibility(recibo.getAllowRechazar()  && ! isUserReadOnly? View.VISIBLE : View.GONE);
        holder.pagar.setVisibility(recibo.getAllowPagar() && ! isUserReadOnly? View.VISIBLE : View.GONE);

        // The listeners are replaced on every bind, so a recycled row's buttons act on the receipt
        // now shown rather than an earlier one.
        holder.devolver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecibosDomiListAdapter.this.context.devolverRecibo(recibo);
            }
        });
        holder.rechazar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecibosDomiListAdapter.this.context.rechazarRecibo(recibo);
            }
        });
        holder.pagar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecibosDomiListAdapter.this.context.pagarRecibo(recibo);
            }
        });

        return view;
    }

    /**
     * Caches the row's child views, created once per inflated row and stored as its tag.
     */
    public static class DomiciliacionViewHolder {
        public LinearLayout base;
        public TextView fechaAdeudo;
        public TextView operacion;
        public TextView importe;
        public TextView estado;
        public Button rechazar;
        public Button devolver;
        public Button pagar;

        public ImageView estadoIcon;
    }
}
