package com.gardelix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardelix.R;
import com.gardelix.activity.GardeLixActivity;
import com.gardelix.adapter.ListadoGardeLixAdapter;
import com.gardelix.adapter.ListadoGardeLixViewHolder;
import com.gardelix.adapter.listener.GardeLixListadoClickListener;
import com.gardelix.vo.GardeLixItemVO;

import java.util.ArrayList;

/**
 * Shows the product list. The host must implement the listener below and also be a
 * GardeLixActivity, because of the cast further down.
 */
public class GardeLixListadoFagment extends Fragment {

    public RecyclerView rvListadoProductos;
    public ArrayList<GardeLixItemVO> listadoProductos;
    public boolean clickProducto = false;
    public GardeLixListadoFragmentListener listener;


    public GardeLixListadoFagment(){}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            listener = (GardeLixListadoFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar GardeLixListadoFragmentListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_catalogo_productos_listado, container, false);
        rvListadoProductos = (RecyclerView)v.findViewById(R.id.rv_listado_productos);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData(){

        // Reset on every resume.
        clickProducto = false;

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // The listener is set in onAttach. If it were null, the list would keep its previous
        // value, and a null list shows as empty.
        if(listener != null){
            listadoProductos = listener.getListadoProductos();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Establecemos un LinearLayoutManager con orientación vertical
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Si sabemos que nuestro RecyclerView va a tener tamaño fijo, establecemos a true,
        // para evitarnos comprobaciones innecesarias
        rvListadoProductos.setHasFixedSize(true);
        // Asociamos el RecyclerView al layout manager que hemos creado
        rvListadoProductos.setLayoutManager(linearLayoutManager);

        // Establecemos el adapter para el RecyclerView.

        GardeLixActivity listActivity = (GardeLixActivity) getActivity();
        // The adapter is rebuilt on every resume, so the list and the product type are re-read
        // each time. Positions go to the host unchanged: contract goes to onSuccessListado, more
        // info to onMasInfo, and a row tap to onSuccessTarjeta. The host resolves them against the
        // list it returned.
        RecyclerView.Adapter<ListadoGardeLixViewHolder> rvAdapter = new ListadoGardeLixAdapter(listActivity.getTipoProducto(), listadoProductos, getActivity(), metrics,
                new GardeLixListadoClickListener() {
                    @Override
                    public void onContratacionClick(int position) {
                        listener.onSuccessListado(position);
                    }

                    @Override
                    public void onMasInformacionClick(int position) {
                        listener.onMasInfo(position);
                    }

                    @Override
                    public void onProductoClick(int position) {
                        listener.onSuccessTarjeta(position);
                    }
                });
        rvListadoProductos.setAdapter(rvAdapter);
        rvAdapter.notifyDataSetChanged();

        // Called last, after the adapter is attached, and again on every resume.
        listActivity.checkPendienteVisualizarDetalle();
    }

    /**
     * getListadoProductos must return the same list the positions refer to.
     */
    public interface GardeLixListadoFragmentListener {
        void onSuccessListado(int position);
        void onMasInfo(int position);
        void onSuccessTarjeta(int position);
        ArrayList<GardeLixItemVO> getListadoProductos();
    }
}
