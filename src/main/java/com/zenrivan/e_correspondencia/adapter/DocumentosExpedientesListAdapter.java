/*
 * Backs a list of DocumentoExpedienteVO rows. Each row shows the item's description, and a tap on
 * a row hands that item to the DocumentSelectionListener. Positions index straight into dataList,
 * which is kept as the very list passed in. So changes made to that list elsewhere show up in the
 * count and rows.
 */
package com.zenrivan.e_correspondencia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrivan.R;
import com.zenrivan.e_correspondencia.listener.DocumentSelectionListener;
import com.elroro.vo.DocumentoExpedienteVO;

import java.util.ArrayList;

public class DocumentosExpedientesListAdapter extends BaseAdapter {

    public Context contexto;
    public ArrayList<DocumentoExpedienteVO> dataList;
    public DocumentSelectionListener mListener;

    /**
     * lista must not be null, because getCount and getView call methods on it with no null check.
     */
    public DocumentosExpedientesListAdapter(Context contexto, DocumentSelectionListener listener, @NonNull ArrayList<DocumentoExpedienteVO> lista) {
        this.contexto = contexto;
        setDataList(lista);
        this.mListener = listener;
    }

	// holder para contener los datos de los adapter
    public static class OficinasViewHolder {
		public TextView descripcion;
        public ImageView clip;
	}

    public ArrayList<DocumentoExpedienteVO> getDataList() {
        return dataList;
    }
    public void setDataList(ArrayList<DocumentoExpedienteVO> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return getDataList().size();
    }

    @Override
    public Object getItem(int position) {
        return getDataList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id follows the slot and not the item when the list
        // changes.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        final DocumentoExpedienteVO datoADL = getDataList().get(position);

        DocumentosExpedientesListAdapter.OficinasViewHolder holder = null;

        // Inflates only when no view is handed back for reuse. The new holder travels in the
        // view's tag so both paths below can read it the same way.
        if (view == null) {

            LayoutInflater inflater = LayoutInflater.from(contexto);
            view = inflater.inflate(R.layout.documentos_expedientes_list_item, null);
            // establecemos el viewholder
            holder = new DocumentosExpedientesListAdapter.OficinasViewHolder();

            view.setTag(holder);
        }

        // For a reused view this holder is the one tagged earlier. Both child views are still
        // looked up again on every call.
        holder = (DocumentosExpedientesListAdapter.OficinasViewHolder) view.getTag();

        holder.descripcion =  view.findViewById(R.id.docExpDescripcion);
        holder.clip =  view.findViewById(R.id.docExpClip);

        holder.descripcion.setText(datoADL.getDescripcion());

        // Setting a new listener on each bind replaces the one left by the row's earlier item, so
        // a tap reports the item shown now. A null mListener makes taps do nothing.
        view.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(mListener != null) {
                    mListener.onViewItemSelected(datoADL);
                }
            }

        });

        return view;
    }


}
