package com.zenrivan.e_correspondencia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.R;
import com.zenrivan.vo.ECorrespondenciaMetadatosVO;

/**
 * A row of the mailbox list. Each row layout holds only some of these views; the others stay null.
 * A tap on the row goes to the adapter.
 */
public class ECorrespondenciaViewHolder extends RecyclerView.ViewHolder {

    public ECorrespondenciaAdapter adapter;
    public View rootView;
    public TextView titulo;
    public TextView fecha;
    public TextView aviso;
    public TextView contenido;
    public TextView contenido2;
    public TextView btnAccion;
    public TextView btnAccion2;
    public ImageView leido;
    public ImageView adjunto;
    public View loading;
    public View botonConfigurar;
    public TextView botonSolicitar;
    public TextView tituloContratacion;
    public TextView textoContratacion;
    public View layInformacion;
    public View contenedorMensajesNuevos;
    public View contenedorMensajesActivos;

    public ECorrespondenciaViewHolder(@NonNull View v, ECorrespondenciaAdapter adapter) {
        super(v);
        this.adapter = adapter;
        rootView = v.findViewById(R.id.root_view);
        titulo = v.findViewById(R.id.tv_titulo);
        fecha = v.findViewById(R.id.tv_fecha);
        aviso = v.findViewById(R.id.tv_aviso);
        contenido = v.findViewById(R.id.tv_contenido);
        contenido2 = v.findViewById(R.id.tv_contenido2);
        btnAccion = v.findViewById(R.id.btn_accion);
        btnAccion2 = v.findViewById(R.id.btn_accion2);
        leido = v.findViewById(R.id.iv_leido);
        adjunto = v.findViewById(R.id.iv_adjunto);
        loading = v.findViewById(R.id.pb_loading);
        botonConfigurar = v.findViewById(R.id.btn_configurar);
        botonSolicitar = v.findViewById(R.id.btn_solicitar);
        tituloContratacion = v.findViewById(R.id.tv_titulo_contratacion);
        textoContratacion = v.findViewById(R.id.tv_texto_contratacion);
        layInformacion = v.findViewById(R.id.lay_informacion);
        contenedorMensajesNuevos = v.findViewById(R.id.contenedor_mensajes_nuevos);
        contenedorMensajesActivos = v.findViewById(R.id.contenedor_mensajes_activos);
        v.setOnClickListener(view -> adapter.onItemClick(this, getAdapterPosition()));
    }

    /** The metadata of the message at that position arrived (null: none could be read). */
    public void updateMetadataValues(ECorrespondenciaMetadatosVO metadatos, int position) {
        adapter.loadMetadatos(this, metadatos, position);
    }
}
