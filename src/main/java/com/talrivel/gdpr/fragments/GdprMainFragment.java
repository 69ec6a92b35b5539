/*
 * Main consent screen: a RecyclerView of ListadoGdprAdapter rows, a select-all switch, an optional
 * HTML header and a confirm button. The indicators, groups and header text all live in the host
 * activity behind GdprMainFragmentListener and are read again each time the list is painted. The
 * fragment implements CheckTodosGdprInterface, so rows can ask it to resync the select-all switch
 * and report a change. The select-all section shows only when there is more than one indicator.
 */
package com.talrivel.gdpr.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroro.utils.GuiUtils;
import com.talrivel.R;
import com.talrivel.gdpr.CheckTodosGdprInterface;
import com.talrivel.gdpr.adapter.ListadoGdprAdapter;
import com.talrivel.vo.GrupoGDPRVO;
import com.talrivel.vo.IndicadorGDPRVO;

import java.util.ArrayList;

public class GdprMainFragment extends Fragment implements CheckTodosGdprInterface {
    public RecyclerView contenedorIndicadores;
    public SwitchCompat chkTodos;
    public GdprMainFragmentListener listener;
    public TextView tvCabecera;
    public View seccionTodos;


    public interface GdprMainFragmentListener {
        void actualizarPermisos();
        void updateToolBar(Toolbar toolbar);
        void marcarTodos(boolean marcar);
        boolean todosMarcados();
        ArrayList<IndicadorGDPRVO> getListadoIndicadores();
        ArrayList<GrupoGDPRVO> getGrupos();
        void setCambioAlgo();
        String getTituloCabecera();
    }

    /**
     * Toggling select-all makes the host set every indicator, then redraws all rows to show the
     * new states and records a change; nothing happens while the host has no list.
     */
    private CompoundButton.OnCheckedChangeListener getTodosCheckListener(){
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(listener.getListadoIndicadores() != null) {
                    listener.marcarTodos(isChecked);
                    // Without this the visible row switches would keep their old look until
                    // rebound by scrolling.
                    contenedorIndicadores.getAdapter().notifyDataSetChanged();
                    listener.setCambioAlgo();
                }
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            this.listener = (GdprMainFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar GdprMainFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gdpr_main, container, false);

        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        if (listener != null)
            listener.updateToolBar(toolbar);

        contenedorIndicadores = (RecyclerView) rootView.findViewById(R.id.contenedorPermisos);
        // Texto de cabecera
        tvCabecera = rootView.findViewById(R.id.tituloCabecera);
        // Makes link spans in the header text respond to taps.
        tvCabecera.setMovementMethod(LinkMovementMethod.getInstance());

        seccionTodos = rootView.findViewById(R.id.todosItems);

        View botonera = rootView.findViewById(R.id.botoneraBottom);
        botonera.setEnabled(true);
        botonera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.actualizarPermisos();
            }
        });


        chkTodos = rootView.findViewById(R.id.chkTodosIndicadores);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Painting is skipped while the host has no list; pintarIndicadores is public so it can be
        // run again once data exists.
        if(listener.getListadoIndicadores()!=null)
            pintarIndicadores();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * A new layout manager and adapter are built on every call, so each resume rebuilds all rows
     * from the host's current data.
     */
    public void pintarIndicadores() {
        if(listener.getTituloCabecera()==null ||  listener.getTituloCabecera().isEmpty()) {
            tvCabecera.setVisibility(View.GONE);
        }
        else {
            tvCabecera.setVisibility(View.VISIBLE);
            tvCabecera.setText(GuiUtils.fromHtml(listener.getTituloCabecera()));
        }

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        contenedorIndicadores.setHasFixedSize(true);
        contenedorIndicadores.setLayoutManager(llm);
        ListadoGdprAdapter adapter = new ListadoGdprAdapter(getActivity(), listener.getListadoIndicadores(), listener.getGrupos(), this);
        contenedorIndicadores.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        comprobarEstadoTodos();
        // Calls size() directly, so callers must ensure the list is not null, as onResume does.
        seccionTodos.setVisibility(listener.getListadoIndicadores().size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void comprobarEstadoTodos() {
        // Detaching first keeps this programmatic update from firing marcarTodos; with one row
        // off, setting the switch to false would otherwise turn every indicator off.
        chkTodos.setOnCheckedChangeListener(null);
        chkTodos.setChecked(listener.todosMarcados());
        chkTodos.setOnCheckedChangeListener(getTodosCheckListener());
    }

    @Override
    public void marcarCambio() {
        // Rows report edits through here so the host's change flag is set.
        listener.setCambioAlgo();
    }

}
