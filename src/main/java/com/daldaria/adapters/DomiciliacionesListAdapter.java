/*
 * Adapter that shows domiciliaciones as short list rows, newest operation date first, and opens a
 * row's receipts through the activity when it is tapped. The constructor sorts the given list,
 * wraps each item in a DomiciliacionRecibos with no receipts and sizes mExpanded to match.
 * getCount, getItem and getView then read from that wrapped list. Each row shows the formatted
 * operation date, the company and the amount in euros.
 */
package com.daldaria.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elroro.utils.LocaleUtils;
import com.daldaria.DomiciliacionesActivity;
import com.daldaria.models.DomiciliacionVO;
import com.daldaria.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class DomiciliacionesListAdapter extends DomiciliacionesRecibosBaseAdapter {
    // array usado para almacenar los estados de expansión de las filas
    public boolean[] mExpanded;

    /**
     * Used both to inflate rows and as the target of row clicks.
     */
    public DomiciliacionesActivity context;

    // domiciliaciones ordenadas por fecha de operación, de la más reciente a la más antigua
    public ArrayList<DomiciliacionRecibos> list;

    public SimpleDateFormat sdf;

    public DomiciliacionesListAdapter(DomiciliacionesActivity context, ArrayList<DomiciliacionVO> list) {
        this.list = this.convertToDomiciliacionRecibos(list);
        this.context = context;
        // Sized from the input list, which has as many entries as this.list, so one flag exists
        // per row.
        this.mExpanded = new boolean[list.size()];
        for(int i = 0; i<list.size();i++) {
            this.mExpanded[i] = false;
        }
        // This long date format, not the base class displayFormat, is what the rows use.
        this.sdf = LocaleUtils.getDefaultLongtDateFormat();
    }

    /**
     * Collections.sort reorders the caller's list in place, so the activity's list ends up in the
     * same order as the rows.
     */
    private ArrayList<DomiciliacionRecibos> convertToDomiciliacionRecibos(ArrayList<DomiciliacionVO> domiciliaciones) {
        Collections.sort(domiciliaciones, new Comparator<DomiciliacionVO>() {
            @Override
            public int compare(DomiciliacionVO lhs, DomiciliacionVO rhs) {
                // rhs minus lhs gives descending order. For example, lhs 100 and rhs 250 give diff
                // 150, which is positive, so rhs sorts first. The long difference is clamped to
                // the int range rather than cast directly, so a large gap cannot wrap around and
                // flip its sign.
                long diff = rhs.getFechaOperacion() - lhs.getFechaOperacion();
                if (diff > 0) {
                    return diff > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) (diff);
                } else {
                    return diff < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) (diff);
                }
            }
        });
        ArrayList<DomiciliacionRecibos> result = new ArrayList<DomiciliacionRecibos>();
        for (DomiciliacionVO domiciliacion : domiciliaciones) {
            // Receipts are not loaded here; each wrapper starts with null recibos.
            result.add(new DomiciliacionRecibos(domiciliacion, null));
        }

        return result;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int i) {
        return this.list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they are not stable across data changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        final DomiciliacionVO domiciliacion = this.list.get(i).getDomiciliacion();

        // A recycled view that contains domiControlExpandido comes from the expanded layout and
        // cannot be reused as a short row, so a fresh short row is inflated instead.
        if (view == null || view.findViewById(R.id.domiControlExpandido) != null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.domiciliaciones_row_short, null);
            view.setTag(new DomiciliacionViewHolder());
        }

        // The TextViews are looked up again on every call, so the holder only saves the
        // allocation, not the lookups.
        DomiciliacionViewHolder holder = (DomiciliacionViewHolder)view.getTag();
        holder.fecha     = (TextView)view.findViewById(R.id.domiciliacionFecha);
        holder.importe = (TextView)view.findViewById(R.id.domiciliacionImporte);
        holder.origen  = (TextView)view.findViewById(R.id.domiciliacionOrigen);

        // la fecha de operación viene en segundos
        Date fecha = new Date(domiciliacion.getFechaOperacion() * 1000L);
        String importe   = domiciliacion.getImporte();
        String origen    = domiciliacion.getEmpresa();

        holder.fecha.setText(this.sdf.format(fecha));
        holder.origen.setText(origen);
        // The amount string is shown as received, with the euro sign appended.
        holder.importe.setText(importe + " €");

        // The listener is replaced on every bind, so a recycled row always opens the domiciliacion
        // at its current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DomiciliacionesListAdapter.this.context.listadoRecibosDomiciliacion(domiciliacion);
            }
        });

        return view;
    }

    public static class DomiciliacionViewHolder {
        public TextView fecha;
        public TextView importe;
        public TextView origen;
    }
}
