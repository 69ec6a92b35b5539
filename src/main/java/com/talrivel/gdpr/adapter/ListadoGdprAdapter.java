/*
 * Renders a vertical list of consent indicators, one row each, with a switch, an HTML title, an
 * optional clickable subtitle and a group header. The header appears only on the first row of each
 * run of rows that share a group id. Flipping a switch writes "S" or "N" straight into that
 * indicator object. It then calls the CheckTodosGdprInterface so the owner can resync its
 * select-all switch and record a change. Header placement compares each row only with the row
 * before it, so the list must arrive sorted by group for every group to get a single header.
 */
package com.talrivel.gdpr.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.elroro.utils.DialogUtils;
import com.elroro.utils.GuiUtils;
import com.talrivel.R;
import com.talrivel.gdpr.CheckTodosGdprInterface;
import com.talrivel.vo.GrupoGDPRVO;
import com.talrivel.vo.IndicadorGDPRVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class ListadoGdprAdapter extends RecyclerView.Adapter<ListadoGdprViewHolder> {

    /**
     * Used only to look up header names; may be null, and then rows that have a group id get a
     * header with null text.
     */
    public ArrayList<GrupoGDPRVO> grupos;
    /**
     * The same list the caller passed in, so selection changes made by the switches land in the
     * caller's objects without any copy back.
     */
    public ArrayList<IndicadorGDPRVO> indicadores;
    /**
     * May be null; the switch then updates only the indicator itself.
     */
    public CheckTodosGdprInterface handlerCheck;
    public Context mContext;

    public ListadoGdprAdapter(Context mContext, ArrayList<IndicadorGDPRVO> list, ArrayList<GrupoGDPRVO> grupos, CheckTodosGdprInterface handlerCheck){
        this.mContext = mContext;
        this.indicadores = list;
        this.grupos = grupos;
        this.handlerCheck = handlerCheck;
    }

    /**
     * Link handler for a subtitle: a target starting with "#" opens a dialog with the indicator's
     * explanatory text (nothing happens if that text is null or empty), and any other target is
     * opened as a URI with ACTION_VIEW.
     */
    private GuiUtils.MakeTextViewClickableCallback getCallBack(final IndicadorGDPRVO indicadorVO) {
        return new GuiUtils.MakeTextViewClickableCallback() {
            @Override
            public void execute(String externalURL) {
                if (externalURL.startsWith("#")) {
                    if (indicadorVO.getTextoExplicativo() != null && !indicadorVO.getTextoExplicativo().isEmpty()) {
                        DialogUtils.showSimpleStandardDialog(mContext, "", indicadorVO.getTextoExplicativo(), 0, null);
                    }
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(externalURL));
                    mContext.startActivity(i);
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the list is simply empty instead of failing.
        return indicadores != null ? indicadores.size() : 0;
    }

    @Override
    public void onBindViewHolder(ListadoGdprViewHolder viewHolder, int position) {
        // Obtenemos el permiso para este elemento
        final IndicadorGDPRVO permiso = indicadores.get(position);
        // Ocultar la vista del header.
        viewHolder.grupoView.setVisibility(View.GONE);
        // Comprobar el grupo:
        if(position == 0) {
            mostrarCabecera(viewHolder, permiso.getIdGrupo());
        }
        else {
            // Example with group ids A, A, B: row 0 gets header A, row 1 gets none because it
            // matches row 0, and row 2 gets header B; Objects.equals also treats two null ids as
            // the same run.
            IndicadorGDPRVO elemento = indicadores.get(position-1);
            if(!Objects.equals(permiso.getIdGrupo(), elemento.getIdGrupo())){
                mostrarCabecera(viewHolder, permiso.getIdGrupo());
            }
        }
        // A recycled holder still carries the listener of the row it showed before; without
        // clearing it, setChecked would write this row's state into that other indicator and
        // notify the handler.
        viewHolder.switchView.setOnCheckedChangeListener(null);
        // Only "S", ignoring case, shows as on; null or any other value shows as off.
        viewHolder.switchView.setChecked("S".equalsIgnoreCase(permiso.getSeleccionado()));

        viewHolder.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                permiso.setSeleccionado(isChecked?"S":"N");
                // The select-all switch is resynced before the change is recorded, and both run
                // only when a handler was given.
                if(handlerCheck !=null) {
                    handlerCheck.comprobarEstadoTodos();
                    handlerCheck.marcarCambio();
                }
            }
        });

        viewHolder.descriptionView.setText(GuiUtils.fromHtml(permiso.getTitulo()));

        // The else branch matters because a recycled holder may still show the subtitle of an
        // earlier row.
        if(permiso.getSubTitulo()!=null && !permiso.getSubTitulo().isEmpty()) {
            viewHolder.subtitleView.setVisibility(View.VISIBLE);
            viewHolder.subtitleView.setText(GuiUtils.fromHtml(permiso.getSubTitulo()));
            // The raw HTML is passed so link targets can be read from it and routed through
            // getCallBack.
            GuiUtils.makeTextViewClickable(viewHolder.subtitleView, permiso.getSubTitulo(), getCallBack(permiso));
        }
        else
            viewHolder.subtitleView.setVisibility(View.GONE);
    }


    @Override
    public ListadoGdprViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_indicador_gdpr, viewGroup, false);
        ListadoGdprViewHolder viewHolder = new ListadoGdprViewHolder(v);

        return viewHolder;
    }

    /**
     * Linear search that stops at the first non-null group whose id equals idGrupo; returns null
     * when no group matches or grupos is null.
     */
    private String getGrupoName(String idGrupo) {
        String nombre = null;
        if(this.grupos !=null ) {
            Iterator<GrupoGDPRVO> it = this.grupos.iterator();

            while (it.hasNext() && nombre == null) {
                GrupoGDPRVO grupo = it.next();
                if (grupo != null && grupo.getIdGrupo() != null && grupo.getIdGrupo().equals(idGrupo)) {
                    nombre = grupo.getNombreGrupo();
                }
            }
        }
        return nombre;
    }

    private void mostrarCabecera(ListadoGdprViewHolder viewHolder, String idGrupo) {
        viewHolder.grupoView.setVisibility(View.VISIBLE);
        // A null or empty id gets the gdpr_discriminada string; a non-empty id with no matching
        // group sets null text.
        if(idGrupo!=null && !idGrupo.isEmpty()) {
            viewHolder.grupoView.setText(getGrupoName(idGrupo));
        }
        else
            viewHolder.grupoView.setText(mContext.getString(R.string.gdpr_discriminada));

    }
}
