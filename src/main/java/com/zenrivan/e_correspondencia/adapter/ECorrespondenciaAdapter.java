/*
 * Builds the mailbox screen as one RecyclerView list of mixed rows: section headers, pending chat
 * queues, signature and documentation requests, case-file documents, correspondence messages,
 * banners and a load-more row. Each row's view type is the tipo of its
 * DocumentoECorrespondenciaVO. The constructor assembles the rows once from an ECorrespondenciaVO
 * and the shared BuzonIntegrator integration, then showConfiguration may insert a banner at index
 * 0. onCreateViewHolder picks a layout for each type and onBindViewHolder fills it, while clicks
 * come back through onItemClick to expand, download, mark as read or request metadata. Later pages
 * are requested when the load-more row is bound and arrive through loadMoreItems.
 */
package com.zenrivan.e_correspondencia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.abancanetwork.utils.http.NotificadorCiego;
import com.alnezo.PermissionManager;
import com.alnezo.presentation.model.PermissionVO;
import com.zenrivan.BuzonIntegrator;
import com.zenrivan.R;
import com.zenrivan.actions.ConfiguracionNotificacionesActivityAction;
import com.zenrivan.actions.DocumentosExpedientesActivityAction;
import com.elroro.screen.activity.NotificationActivity;
import com.zenrivan.e_correspondencia.listener.AdapterClickListener;
import com.zenrivan.e_correspondencia.listener.OnECorrespondenciaAdapterListener;
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaMarcarLeidoModelAction;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.utils.DateUtil;
import com.zenrivan.vo.ColaPendienteChatVO;
import com.zenrivan.vo.DocumentoECorrespondenciaVO;
import com.zenrivan.vo.ECorrespondenciaExpedientesVO;
import com.zenrivan.vo.ECorrespondenciaMensajeNotificacionesVO;
import com.zenrivan.vo.ECorrespondenciaMetadatosVO;
import com.zenrivan.vo.ECorrespondenciaNotificacionesVO;
import com.zenrivan.vo.ECorrespondenciaSolicitudDocumentacionVO;
import com.zenrivan.vo.ECorrespondenciaSolicitudFirmasVO;
import com.zenrivan.vo.ECorrespondenciaVO;
import com.elroro.CoreUtils;
import com.elroro.tordeto.activamovil.vo.NotificationVO;
import com.elroro.utils.FileDownloader;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.Objects;

import kotlin.Unit;

/**
 * Every row is a DocumentoECorrespondenciaVO or a subclass of it, and the binding and click code
 * cast each row by its tipo. A TIPO_ITEM row must therefore be an
 * ECorrespondenciaMensajeNotificacionesVO, a TIPO_CHAT row a ColaPendienteChatVO, and so on. The
 * adapter passes itself to each view holder and implements AdapterClickListener, so row clicks end
 * up in ItemClick.
 */
public class ECorrespondenciaAdapter extends RecyclerView.Adapter<ECorrespondenciaViewHolder> implements Serializable, AdapterClickListener {

    // Tipos de elemento del listado
    private static final int TIPO_SECCION = 0;
    /**
     * Marks a correspondence message. It is the only type that ItemClick expands, marks as read or
     * downloads from, and the only type reset by resetExpandido and marcarTodoLeido.
     */
    private static final int TIPO_ITEM = 1;
    private static final int TIPO_DOCUMENTOS_EXPEDIENTES = 2;
    private static final int TIPO_SOLICITUD_DOCUMENTACION = 3;
    private static final int TIPO_SOLICITUD_FIRMAS = 4;
    private static final int TIPO_CONTRATACION = 5;
    private static final int TIPO_CONFIGURACION = 6;
    private static final int TIPO_NOTIFICACIONES_DESACTIVADAS = 7;
    private static final int TIPO_CHAT = 8;
    private static final int TIPO_SIN_MENSAJES_ECORRESPONDENCIA = 10;
    /**
     * The load-more row is appended after every other row. loadMoreItems and hidePagination both
     * remove the last element of listado, so this row has to still be last when they run.
     */
    private static final int TIPO_CARGA_MAS = 99;
    /**
     * Entry point to the signature inbox. The constructor adds it before every other row, and the
     * pending count shown on it is read from the integration each time the row is bound.
     */
    private static final int TIPO_SIGNATURE_INBOX_ACCESS = 786;

    public Activity activity;
    /**
     * Full row list behind getItemCount and every position lookup. Banners are inserted at index 0
     * and pages are appended at the end.
     */
    public ArrayList<DocumentoECorrespondenciaVO> listado;
    /**
     * Collects only the correspondence items, from the first page and from every page added by
     * loadMoreItems. When posicionNueva is true it is written back into the shared
     * ecorrespondencia object.
     */
    public ArrayList<DocumentoECorrespondenciaVO> listaCorrespondencia;
    public OnECorrespondenciaAdapterListener listener;
    /**
     * Last page number received. Binding the load-more row requests numPaginado + 1; for example,
     * after page "3" the request is for "4".
     */
    public int numPaginado;
    public boolean mostrarConfiguracion = false;
    /**
     * Set when a page is requested so that re-binding the load-more row while scrolling does not
     * request it again. Cleared by loadMoreItems and hidePagination.
     */
    private boolean paginacionSolicitada = false;
    /**
     * An identity-based set, so metadata objects with equal contents still count separately and
     * the VO's equals and hashCode play no part. It holds each metadata object whose first impact
     * URL has already been notified.
     */
    private final Set<ECorrespondenciaMetadatosVO> impactosNotificados = Collections.newSetFromMap(new IdentityHashMap<>());


    /**
     * Rows are added in this order: signature access, then chat queues with a header each, then
     * the case-file section, then the correspondence section, then the no-messages row, then the
     * load-more row. showConfiguration runs last and may put a banner in front of all of them.
     */
    public ECorrespondenciaAdapter(@NonNull Activity activity, @NonNull ECorrespondenciaVO listado,
                                   boolean mostrarConfiguracion, boolean marcarTitulo, OnECorrespondenciaAdapterListener callback) {
        super();
        this.activity = activity;
        // Integer.valueOf needs a decimal page string such as "1". Any other value throws
        // NumberFormatException here, before any row is built.
        this.numPaginado = Integer.valueOf(listado.getECorrespondenciaNotificaciones().getPagina());
        this.listener = callback;
        this.mostrarConfiguracion = mostrarConfiguracion;
        this.listado = new ArrayList<DocumentoECorrespondenciaVO>();
        this.listaCorrespondencia = new ArrayList<DocumentoECorrespondenciaVO>();

        boolean sinFirmas = false;
        boolean sinMensajes = false;

		if(BuzonIntegrator.getBuzonIntegration().supportSigntaureInbox()){
			this.listado.add(new DocumentoECorrespondenciaVO(TIPO_SIGNATURE_INBOX_ACCESS, ""));
		}

		// The pending chat list is copied before it is looped over. Each queue gets its own
		// section header, titled with the queue name, followed by the queue row itself.
		if (BuzonIntegrator.getBuzonIntegration().isChatSupported()) {
            List<ColaPendienteChatVO> listaChats = BuzonIntegrator.getBuzonIntegration().getChatsPendientes();
            if (listaChats != null) {
                ArrayList<ColaPendienteChatVO> listChats = new ArrayList<>(listaChats);
                if (!listChats.isEmpty()) {
                    for(ColaPendienteChatVO colaChat : listChats) {
                        this.listado.add(new DocumentoECorrespondenciaVO(TIPO_SECCION, colaChat.getNombreCola()));
                        this.listado.add(colaChat);
                    }
                }
            }
        }
		
        // The case-file section header appears if any of the three lists has entries. Inside it
        // come expedientes first, then signature requests, then documentation requests; if all
        // three are empty, sinFirmas is set instead.
        if (listado.getECorrespondenciaFirmasDiferidas().getExpedientes().size() > 0 || listado.getECorrespondenciaFirmasDiferidas().getSolicitudes_firma().size() > 0 || listado.getECorrespondenciaFirmasDiferidas().getSolicitudes_documentos().size() > 0) {
            this.listado.add(new DocumentoECorrespondenciaVO(TIPO_SECCION, activity.getString(R.string.title_seccion_expedientes)));

            if (listado.getECorrespondenciaFirmasDiferidas().getExpedientes().size() > 0)
                this.listado.addAll(listado.getECorrespondenciaFirmasDiferidas().getExpedientes());

            if (listado.getECorrespondenciaFirmasDiferidas().getSolicitudes_firma().size() > 0)
                this.listado.addAll(listado.getECorrespondenciaFirmasDiferidas().getSolicitudes_firma());

            if (listado.getECorrespondenciaFirmasDiferidas().getSolicitudes_documentos().size() > 0)
                this.listado.addAll(listado.getECorrespondenciaFirmasDiferidas().getSolicitudes_documentos());

        } else {
            sinFirmas = true;
        }

        if (listado.getECorrespondenciaNotificaciones().getListaItemsCorrespondencia().size() > 0) {
            // When marcarTitulo is true, the messages are added without the correspondence section
            // header.
            if (!marcarTitulo) {
                this.listado.add(new DocumentoECorrespondenciaVO(TIPO_SECCION, activity.getString(R.string.title_seccion_ecorrespondencia)));
            }

            this.listado.addAll(listado.getECorrespondenciaNotificaciones().getListaItemsCorrespondencia());
            // The same items also go into listaCorrespondencia, which starts the per-page
            // accumulation that loadMoreItems continues.
            listaCorrespondencia.addAll(listado.getECorrespondenciaNotificaciones().getListaItemsCorrespondencia());
            sinMensajes = false;
        } else {
            sinMensajes = true;
        }

        // Solo se indica que no hay mensajes si tampoco hay firmas ni expedientes
        if (sinMensajes && sinFirmas) {
            // Chats do not count here. For example, with one chat queue but no signatures,
            // expedientes or messages, this row still appears after the chat rows.
            this.listado.add(new DocumentoECorrespondenciaVO(TIPO_SIN_MENSAJES_ECORRESPONDENCIA, ""));
        }

        // Added last so that scrolling to the end binds it and triggers the next page request.
        if (listado.getECorrespondenciaNotificaciones().getHay_mas())
            this.listado.add(new DocumentoECorrespondenciaVO(TIPO_CARGA_MAS, ""));

        // Runs after the list is built, so any banner it inserts goes to index 0, ahead of every
        // row above. If no configuration is loaded yet, it may call listener.onLoadConfiguration.
        showConfiguration();
    }

    public ArrayList<DocumentoECorrespondenciaVO> getListado() {
        return listado;
    }

    /**
     * Replaces the list reference without calling any notify method, so the caller has to refresh
     * the adapter itself.
     */
    public void setListado(ArrayList<DocumentoECorrespondenciaVO> listado) {
        this.listado = listado;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listado != null ? listado.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // The view type is the row's own tipo. The same value selects the layout in
        // onCreateViewHolder and the branch in onBindViewHolder.
        DocumentoECorrespondenciaVO item = this.listado.get(position);
        return item.getTipo();
    }

    @NonNull
    @Override
    public ECorrespondenciaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v;
        RecyclerView.ViewHolder holder;
        if (viewType == TIPO_SECCION) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_ecorrespondencia_seccion, viewGroup, false);

        } else if (viewType == TIPO_CARGA_MAS) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_ecorrespondencia_load, viewGroup, false);

        } else if (viewType == TIPO_CONTRATACION) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_ecorrespondencia_contratacion, viewGroup, false);

        } else if (viewType == TIPO_CONFIGURACION) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_ecorrespondencia_configuracion, viewGroup, false);

        } else if (viewType == TIPO_DOCUMENTOS_EXPEDIENTES) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_ecorrespondencia_expedientes, viewGroup, false);

        } else if (viewType == TIPO_SIN_MENSAJES_ECORRESPONDENCIA) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_ecorrespondencia_sin_mensajes, viewGroup, false);

        } else if (viewType == TIPO_SOLICITUD_FIRMAS) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_ecorrespondencia_solicitudfirma, viewGroup, false);

        } else if (viewType == TIPO_SOLICITUD_DOCUMENTACION) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_ecorrespondencia_solicituddocumentacion, viewGroup, false);

        } else if (viewType == TIPO_SIGNATURE_INBOX_ACCESS) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_ecorrespondencia_signature_inbox_access, viewGroup, false);

        } else if(viewType == TIPO_NOTIFICACIONES_DESACTIVADAS) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_ecorrespondencia_notifications_disabled, viewGroup, false);

        } else if(viewType == TIPO_CHAT) {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_ecorrespondencia_chat_activo, viewGroup, false);

        } else {
            v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_ecorrespondencia, viewGroup, false);

        }
        // The holder is given this adapter, which implements AdapterClickListener, so clicks on
        // the holder can reach onItemClick.
        holder = new ECorrespondenciaViewHolder(v, this);
        return (ECorrespondenciaViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ECorrespondenciaViewHolder holder, int position) {
        DocumentoECorrespondenciaVO item = listado.get(position);

        if (getItemViewType(position) == TIPO_SECCION) {
            holder.titulo.setText(item.getTitulo());
        } else if (getItemViewType(position) == TIPO_ITEM) {
            // The read state is applied first. marcarLeido also writes the flag back into the
            // model, so later binds stay consistent.
            ECorrespondenciaMensajeNotificacionesVO itemNoticia = (ECorrespondenciaMensajeNotificacionesVO) item;

            // Estado leido / no leido
            marcarLeido(holder, position, itemNoticia.isLeido());

            // A null or empty title is shown as the fixed no-title text.
            if (item.getTitulo() != null && !item.getTitulo().isEmpty()) {
                holder.titulo.setText(item.getTitulo());
            } else {
                holder.titulo
                        .setText(activity.getResources().getString(R.string.texto_sin_titulo_item_ecorrespondencia));
            }


            // An expanded message with metadata is drawn by pintarMetadatos, and any other
            // expanded message shows its content. A collapsed message shows only category and
            // date.
            if (item.isExpandido()) {
                if (itemNoticia.isMetadatos()) {
                    pintarMetadatos(holder, item);
                } else {
                    loadContenido(holder, item, false);
                }
            } else {
                loadCategoriaYFecha(holder, item, false);
            }

            // Icono de adjunto, segun haya documento
            if (itemNoticia.getUrl_documento() != null && !itemNoticia.isNullOrEmpty(itemNoticia.getUrl_documento())) {
                holder.adjunto.setVisibility(View.VISIBLE);
            } else {
                holder.adjunto.setVisibility(View.GONE);
            }

        } else if (getItemViewType(position) == TIPO_DOCUMENTOS_EXPEDIENTES) {
            // Case-file rows show getTipo_2 as the title and getLiteral in the date view.
            holder.titulo.setText(item != null ? ((ECorrespondenciaExpedientesVO) item).getTipo_2() : "");
            holder.fecha.setText(item != null ? ((ECorrespondenciaExpedientesVO) item).getLiteral() : "");
        } else if (getItemViewType(position) == TIPO_CARGA_MAS) {
            // Binding happens when the row scrolls into view, and the flag limits this to one
            // request until loadMoreItems or hidePagination clears it. Example: with numPaginado
            // at 2, it becomes 3 and onPagination receives "3".
            if (!paginacionSolicitada) {
                paginacionSolicitada = true;
                numPaginado = numPaginado + 1;
                listener.onPagination(String.valueOf(numPaginado));
            }
        } else if (getItemViewType(position) == TIPO_CONFIGURACION) {
            holder.botonConfigurar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new ConfiguracionNotificacionesActivityAction(activity).execute();
                }
            });
        } else if (getItemViewType(position) == TIPO_CONTRATACION) {
            // When a migration is pending, the three banner texts are replaced with the migration
            // wording; otherwise the layout's own texts stay.
            if (BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones() != null &&
                    BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().isMigracionPendiente()) {
                holder.tituloContratacion.setText(activity.getResources().getString(R.string.configuracion_avisos_titulo_banner_migracion));
                holder.textoContratacion.setText(activity.getResources().getString(R.string.configuracion_avisos_texto_banner_migracion));
                holder.botonSolicitar.setText(activity.getResources().getString(R.string.configuracion_avisos_boton_banner_migracion));
            }
            holder.botonSolicitar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The configuration is read again when the button is clicked, so the wizard
                    // branch is taken from the configuration current at that moment.
                    BuzonIntegrator.getBuzonIntegration().runWizzardNotificaciones(
                            activity,
                            BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().getRamaWizzardContratacion());
                }
            });
        } else if(getItemViewType(position) == TIPO_NOTIFICACIONES_DESACTIVADAS) {
            holder.layInformacion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On Android O and later, the app's own notification settings screen opens,
                    // identified by EXTRA_APP_PACKAGE. Earlier versions fall back to the app
                    // details screen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                        activity.startActivity(intent);
                    } else {
                        CoreUtils.startInstalledAppDetailsActivity(activity);
                    }
                }
            });
        } else if (getItemViewType(position) == TIPO_SOLICITUD_FIRMAS) {
            holder.titulo.setText(activity.getString(R.string.ecorrespondencia_solicitud_firmas_titulo));

            // A null or blank description falls back to the fixed subtitle.
            if (((ECorrespondenciaSolicitudFirmasVO) item).getDescripcion() != null && !((ECorrespondenciaSolicitudFirmasVO) item).getDescripcion().equalsIgnoreCase(""))
                holder.fecha.setText(((ECorrespondenciaSolicitudFirmasVO) item).getDescripcion());
            else
                holder.fecha.setText(activity.getString(R.string.ecorrespondencia_solicitud_firmas_subtitulo));

            try {
                // An empty result from differenceToLimitDate hides the deadline warning, and a
                // date that cannot be parsed also hides it. Otherwise the same call is made again
                // to get the text.
                if (DateUtil.differenceToLimitDate(activity, ((ECorrespondenciaSolicitudFirmasVO) item).getFecha_fin()).equalsIgnoreCase(""))
                    holder.aviso.setVisibility(View.GONE);
                else {
                    holder.aviso.setVisibility(View.VISIBLE);
                    holder.aviso.setText(DateUtil.differenceToLimitDate(activity, ((ECorrespondenciaSolicitudFirmasVO) item).getFecha_fin()));
                }

            } catch (ParseException e) {
                holder.aviso.setVisibility(View.GONE);
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click passes only the request's api id to the listener.
                    listener.onFirmaPendienteClick(((ECorrespondenciaSolicitudFirmasVO) item).getApi_id());
                }
            });

        } else if (getItemViewType(position) == TIPO_SOLICITUD_DOCUMENTACION) {
            ECorrespondenciaSolicitudDocumentacionVO documentacion = (ECorrespondenciaSolicitudDocumentacionVO) item;

            // Requests still waiting for validation get the edit label, and the rest get the
            // attach label.
            holder.btnAccion.setText(((ECorrespondenciaSolicitudDocumentacionVO) item).isPendienteValidar() ?
                    activity.getString(R.string.ecorrespondencia_solicitud_documentacion_editar) : activity.getString(R.string.ecorrespondencia_solicitud_documentacion_adjuntar));

            // The title and subtitle depend on tipo_2: DNI, ULTIMAS_NOMINAS or NOMINA, and
            // GENERICO, compared ignoring case. For any other value, neither view is set in this
            // branch.
            if (documentacion.getTipo_2().equalsIgnoreCase("DNI")) {
                holder.titulo.setText(activity.getString(R.string.ecorrespondencia_solicitud_documentacion_solicitud_dni));
                holder.fecha.setText(((ECorrespondenciaSolicitudDocumentacionVO) item).isPendienteValidar() ?
                        activity.getString(R.string.ecorrespondencia_solicitud_documentacion_solicitud_dni_info_validar) : activity.getString(R.string.ecorrespondencia_solicitud_documentacion_solicitud_dni_info));
            } else if (documentacion.getTipo_2().equalsIgnoreCase("ULTIMAS_NOMINAS") || documentacion.getTipo_2().equalsIgnoreCase("NOMINA")) {
                holder.titulo.setText(activity.getString(R.string.ecorrespondencia_solicitud_documentacion_solicitud_nomina));
                holder.fecha.setText(((ECorrespondenciaSolicitudDocumentacionVO) item).isPendienteValidar() ?
                        activity.getString(R.string.ecorrespondencia_solicitud_documentacion_solicitud_dni_info_validar) : activity.getString(R.string.ecorrespondencia_solicitud_documentacion_solicitud_nomina_info));
            } else if (documentacion.getTipo_2().equalsIgnoreCase("GENERICO")) {
                // A GENERICO request uses its own title, and its subtitle when that is not blank.
                holder.titulo.setText(documentacion.getTituloDocumentacion());

                if (documentacion.getSubtitulo() != null && !documentacion.getSubtitulo().equalsIgnoreCase(""))
                    holder.fecha.setText(documentacion.getSubtitulo());
                else
                    holder.fecha.setText(activity.getString(R.string.ecorrespondencia_solicitud_documentacion_solicitud_dni_info));
            }

            // The icon is the pending clock while validation is outstanding, and the file-clock
            // icon otherwise.
            if (((ECorrespondenciaSolicitudDocumentacionVO) item).isPendienteValidar()) {
                holder.leido.setImageResource(R.drawable.ic_clock_pendiente);
            } else {
                holder.leido.setImageResource(R.drawable.ic_file_clock);
            }

            try {
                if (DateUtil.differenceToLimitDate(activity, ((ECorrespondenciaSolicitudDocumentacionVO) item).getFecha_fin()).equalsIgnoreCase(""))
                    holder.aviso.setVisibility(View.GONE);
                else {
                    holder.aviso.setVisibility(View.VISIBLE);
                    holder.aviso.setText(DateUtil.differenceToLimitDate(activity, ((ECorrespondenciaSolicitudDocumentacionVO) item).getFecha_fin()));
                }

            } catch (ParseException e) {
                holder.aviso.setVisibility(View.GONE);
            }

            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets a numeric kind along with the id: 0 for DNI, 1 for either
                    // payslip type, 2 for GENERICO and 3 for anything else.
                    if (documentacion.getTipo_2().equalsIgnoreCase("DNI")) {
                        listener.onDocumentacionPendienteClick(documentacion.getApi_id(), documentacion.getTipo_2(), 0);
                    } else if (documentacion.getTipo_2().equalsIgnoreCase("ULTIMAS_NOMINAS") || documentacion.getTipo_2().equalsIgnoreCase("NOMINA")) {
                        listener.onDocumentacionPendienteClick(documentacion.getApi_id(), documentacion.getTipo_2(), 1);
                    } else if (documentacion.getTipo_2().equalsIgnoreCase("GENERICO")) {
                        listener.onDocumentacionPendienteClick(documentacion.getApi_id(), documentacion.getTipo_2(), 2);
                    } else
                        listener.onDocumentacionPendienteClick(documentacion.getApi_id(), documentacion.getTipo_2(), 3);
                }
            });

        } else if (getItemViewType(position) == TIPO_SIGNATURE_INBOX_ACCESS) {
        	// A null pending-signature count from the integration is treated as zero.
        	Integer unsignedItems = 0;
        	if (BuzonIntegrator.getBuzonIntegration().pendingSignatures() != null){
        		unsignedItems = BuzonIntegrator.getBuzonIntegration().pendingSignatures();
        	}
        	
			holder.titulo.setText(getUnsignedItemMessage(unsignedItems));
			
			// The count drives both the text above and the row's background and icon.
			changeSignatureButtonState(holder.rootView, holder.leido, activity, unsignedItems);

			holder.rootView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					listener.launchEnterpriseSignatureInbox();
					
				}
			});
		} else if (getItemViewType(position) == TIPO_CHAT) {
            // The last-message time is taken from the Date when there is one, and otherwise from
            // the text value. A ParseException leaves the time empty.
            ColaPendienteChatVO chat = (ColaPendienteChatVO) item;
            String ultimaFecha = "";
            try {
                if (chat.getDateUltimoMensaje() != null) {
                    ultimaFecha = DateUtil.determinateTimeDifference(activity, chat.getDateUltimoMensaje());
                } else {
                    // Sin fecha del ultimo mensaje se usa su valor en texto
                    ultimaFecha = DateUtil.determinateTimeDifference(activity, chat.getUltimoMensaje());
                }
            } catch (ParseException pe) {
                // Se deja la fecha vacia
            }

            // With unread messages, the new-messages container shows the raw time text. Otherwise
            // the active container shows the time inside the last-message string, in lower case,
            // or nothing when the time is blank. Each container has its own button, and both
            // buttons open the chat by its jid.
            if (chat.getMensajesSinLeer() > 0) {
                holder.contenedorMensajesNuevos.setVisibility(View.VISIBLE);
                holder.contenedorMensajesActivos.setVisibility(View.GONE);
                holder.contenido.setText(ultimaFecha);
                holder.btnAccion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.launchChat(chat.getJid());
                    }
                });
            } else {
                holder.contenedorMensajesNuevos.setVisibility(View.GONE);
                holder.contenedorMensajesActivos.setVisibility(View.VISIBLE);
                if (!ultimaFecha.trim().isEmpty()) {
                    holder.contenido2.setText(activity.getResources().getString(R.string.fecha_item_ultimo_mensaje, ultimaFecha.toLowerCase()));
                } else {
                    holder.contenido2.setText("");
                }

                holder.btnAccion2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.launchChat(chat.getJid());
                    }
                });
            }
        }
    }

	/**
	 * A count of zero gives the normal background and the plain mailbox icon. Any other count
	 * gives the highlighted background and the pending-signatures icon. requireNonNull throws if
	 * the context is null.
	 */
	private void changeSignatureButtonState(View infoView, View buttonView, Context context, int numUnsigned) {
		int background, drawable;
		if (numUnsigned == 0) {
			background = R.drawable.ecorrespondencia_item__background;
			drawable = R.drawable.ic_buzon_firmas;
		} else {
			background = R.drawable.ecorrespondencia_item_access__background;
			drawable = R.drawable.ic_buzon_firma_pentientes;
		}

		infoView.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(context), background));
		buttonView.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(context), drawable));
	}

	/**
	 * Zero uses a separate no-pending string. Any other count picks the plural form for that count
	 * and also passes it as the format argument; for example, 3 selects the form for three and
	 * formats it with 3.
	 */
	private String getUnsignedItemMessage(int unsignedItems) {
        return (unsignedItems == 0 ? activity.getString(R.string.no_unsigned_item_description) : activity.getResources().getQuantityString(R.plurals.unsigned_items_description, unsignedItems, unsignedItems));
	}

    /**
     * Collapsed layout: only the category-and-date line stays visible.
     */
    public void loadCategoriaYFecha(ECorrespondenciaViewHolder holder, DocumentoECorrespondenciaVO item, boolean forzarFechaActual) {
        pintarFecha(holder, item);
        holder.contenido.setVisibility(View.GONE);
        holder.btnAccion.setVisibility(View.GONE);
    }

    /**
     * Expanded layout: the content is shown and the button is hidden. A caller that wants the
     * button must make it visible after this call, as pintarMetadatos does.
     */
    public void loadContenido(ECorrespondenciaViewHolder holder, DocumentoECorrespondenciaVO item, boolean forzarFechaActual) {
        holder.contenido.setText(((ECorrespondenciaMensajeNotificacionesVO) item).getContenido());
        holder.contenido.setVisibility(View.VISIBLE);
        holder.btnAccion.setVisibility(View.GONE);
        pintarFecha(holder, item);
    }

    private void pintarFecha(ECorrespondenciaViewHolder holder, DocumentoECorrespondenciaVO item) {
        ECorrespondenciaMensajeNotificacionesVO msg = (ECorrespondenciaMensajeNotificacionesVO) item;
        // A null or empty category falls back to the fixed no-category text.
        String catecoriaCorrecta = msg.getCategoria_documento() != null && !msg.isNullOrEmpty(msg.getCategoria_documento()) ?
                msg.getCategoria_documento() : activity.getString(R.string.texto_sin_categoria_item_ecorrespondencia);

        // Only the first character is upper-cased; for example, "recibos" becomes "Recibos".
        catecoriaCorrecta = catecoriaCorrecta.substring(0, 1).toUpperCase() + catecoriaCorrecta.substring(1);

        String parsedDate = "";
        try {
            // A date that cannot be parsed leaves parsedDate empty, so the line reads as the
            // category followed by " - ".
            parsedDate = DateUtil.differenceBetweenTwoDates(activity,((ECorrespondenciaMensajeNotificacionesVO) item).getFecha());
        } catch (ParseException e) { }

        holder.fecha.setText(String.format("%s - %s", catecoriaCorrecta, parsedDate));
        // Read messages get the lighter grey and unread ones the darker one, matching the bold
        // title set by marcarLeido.
        holder.fecha.setTextColor(msg.isLeido() ? activity.getResources().getColor(R.color.toxo_black_666) : activity.getResources().getColor(R.color.toxo_black_222));
    }

    /**
     * Returns textoBase unless it is null or empty, then textoAlternativo under the same test, and
     * otherwise an empty string. For example, (null, "Hola") gives "Hola" and ("", null) gives "".
     */
    private String obtenTexto(String textoBase, String textoAlternativo) {
        String texto = textoBase;

        if (texto == null || texto.isEmpty()) {
            texto = textoAlternativo != null && !textoAlternativo.isEmpty() ? textoAlternativo : "";
        }

        return texto;
    }

    /**
     * If metadatos is null or isHasMetadatos is false, the method returns without touching any
     * view. Otherwise the metadata tipo selects one of four layouts, and only the deep-link and
     * special-purchase types get an action button.
     */
    private void pintarMetadatos(final ECorrespondenciaViewHolder holder, final DocumentoECorrespondenciaVO item) {
        final ECorrespondenciaMensajeNotificacionesVO msg = (ECorrespondenciaMensajeNotificacionesVO) item;
        final ECorrespondenciaMetadatosVO metadatos = msg.getObjetoMetadatos();

        if (metadatos != null && metadatos.isHasMetadatos()) {
            String tipo = metadatos.getTipo();
            // The button is hidden up front, and only the branches that need it make it visible
            // again.
            holder.btnAccion.setVisibility(View.GONE);

            // Set.add returns false for an object already in the set, so the impact notification
            // is sent only once per metadata object.
            if (metadatos.getUrl_impacto_1() != null && impactosNotificados.add(metadatos)) {
                // This runs only on the first bind of these metadata, so binding the row again
                // does not notify the same URL again.
                NotificadorCiego.lanzarNotificacion(activity, metadatos.getUrl_impacto_1());
            }

            // Deep-link, upgrade, download and raw types open NotificationActivity with a
            // NotificationVO built from the metadata.
            if ("urn:bm:browser:arm".equalsIgnoreCase(tipo) || "urn:bm:app:upgrade".equalsIgnoreCase(tipo)
                    || "urn:bm:dl:v1".equalsIgnoreCase(tipo) || "urn:bm:dl:v2".equalsIgnoreCase(tipo)
                    || "urn:raw".equalsIgnoreCase(tipo)) {


				// The metadata title and text are used when present, and the message's own title
				// and content otherwise.
				String titulo = obtenTexto(metadatos.getTitulo(), msg.getTitulo());
				String texto = obtenTexto(metadatos.getTexto(), msg.getContenido());

                final NotificationVO notification = new NotificationVO(
                        metadatos.getTipo(),
                        titulo,
                        texto,
                        metadatos.getUrl(),
                        metadatos.getToken(),
                        "0",
                        "0",
                        "");
				
                notification.setNumeroTarjeta(metadatos.getTarjeta());
                notification.setClaveMovimiento(metadatos.getClave_movimiento());
                notification.setUrlImpacto1(metadatos.getUrl_impacto_1());
                notification.setUrlImpacto2(metadatos.getUrl_impacto_2());
                notification.setUrlImpacto3(metadatos.getUrl_impacto_3());
                notification.setTextoBoton(metadatos.getAccion());
                notification.setIconUrl(metadatos.getUrl_icono());
                notification.setLottieUrl(metadatos.getUrl_lottie());
                // Looping is on only for the string "true" in any case; null or any other value
                // turns it off.
                notification.setLoopLottie("true".equalsIgnoreCase(metadatos.getLoop_lottie()));

                Bundle args = new Bundle();
                // The whole NotificationVO is passed as a Serializable extra under the key
                // "notification".
                args.putSerializable("notification", notification);

                final Intent intent = new Intent(activity, NotificationActivity.class);
                intent.putExtras(args);

                // loadContenido shows the message text before the metadata button is made visible.
                // The order matters because loadContenido hides the button.
                loadContenido(holder, item, true);
                holder.btnAccion.setVisibility(View.VISIBLE);
                holder.btnAccion.setText(activity.getString(R.string.cmd_ver_detalles));
                holder.btnAccion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The event is recorded before the activity starts. The intent was built
                        // during the bind, so the click uses the values captured at that time.
                        CoreUtils.registrarEvento(BuzonFC.EV_BUZON_ACC_DEPPLINK);
                        // Navegar con intent
                        activity.startActivity(intent);
                    }
                });
            } else if ("urn:bm:tj:multibolsillo".equalsIgnoreCase(tipo) || "urn:bm:tj:compra_especial".equalsIgnoreCase(tipo)) {
                // Multi-pocket and special-purchase types parse the metadata URL when the button
                // is clicked and hand it to forceCheckoutEvent.
                loadContenido(holder, item, true);
                holder.btnAccion.setVisibility(View.VISIBLE);
                holder.btnAccion.setText(activity.getString(R.string.notification_button_compras_especiales));
                holder.btnAccion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse(metadatos.getUrl());
                        BuzonIntegrator.getBuzonIntegration().forceCheckoutEvent(uri, activity);
                    }
                });
            } else if ("urn:bm:message".equalsIgnoreCase(tipo) || "urn:bm:token".equalsIgnoreCase(tipo) || "urn:bm:token:direct".equalsIgnoreCase(tipo)) {
                // Message and token types, and every other type, show the metadata text plus the
                // category and date, without a button.
                holder.contenido.setText(metadatos.getTexto());
                holder.contenido.setVisibility(View.VISIBLE);
                pintarFecha(holder, item);
            } else {
                holder.contenido.setText(metadatos.getTexto());
                holder.contenido.setVisibility(View.VISIBLE);
                pintarFecha(holder, item);
            }
        }
    }

    /**
     * Both callbacks post through runOnUiThread, so the view changes run on the main thread
     * whatever thread calls them. Starting swaps the attachment icon for the spinner, and
     * finishing swaps it back.
     */
    private FileDownloader.FileDownloaderCallback getDownloadCallback(final ECorrespondenciaViewHolder holder) {
        return new FileDownloader.FileDownloaderCallback() {
            @Override
            public void downloadFinished(final boolean finishOK) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        holder.adjunto.setVisibility(View.VISIBLE);
                        holder.loading.setVisibility(View.GONE);

                        // The attachment icon comes back whether or not the download worked; only
                        // a failure adds the toast.
                        if (!finishOK) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.descarga_no_posible), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void downloadStarted() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        holder.adjunto.setVisibility(View.GONE);
                        holder.loading.setVisibility(View.VISIBLE);
                    }
                });
            }
        };
    }

    /**
     * Only message rows and case-file rows react to clicks. For a message, the order is: send a
     * read update if needed, work out the new expanded state, collapse the others when expanding,
     * then download, toggle the content or handle metadata.
     */
    private void ItemClick(final ECorrespondenciaViewHolder holder, final int position) {
        DocumentoECorrespondenciaVO item = getListado().get(position);

        if (item.getTipo() == TIPO_ITEM) {
            ECorrespondenciaMensajeNotificacionesVO itemSeleccionado = (ECorrespondenciaMensajeNotificacionesVO) item;

            if (!itemSeleccionado.isLeido()) {
                // The server update runs asynchronously, and the row is redrawn when the reply
                // arrives.
                comandoMarcarLeido(holder, position, true, null);
            }

            final boolean clickExpandir = !item.isExpandido(); // Estado contrario al pulsado

            if (clickExpandir) {
                resetExpandido(); // Se cierra las demás
            }

            // A document URL takes precedence over expanding, and this branch does not change the
            // item's expanded state. The event is logged before the storage permission is
            // requested, so it is logged even if the permission is refused.
            if (itemSeleccionado.getUrl_documento() != null && !itemSeleccionado.isNullOrEmpty(itemSeleccionado.getUrl_documento())) {
                CoreUtils.registrarEvento(BuzonFC.EV_BUZON_ACC_URL);

                // Download
                PermissionManager.requestPermission(activity, PermissionVO.WRITE_STORAGE.INSTANCE, accepted -> {
                    if (accepted) {
                        // The file is downloaded and shown under the fixed name "fichero.pdf". The
                        // callback keeps the row's icon and spinner in step with the download.
                        FileDownloader.downloadAndShowFile(
                                activity,
                                ((ECorrespondenciaMensajeNotificacionesVO) item).getUrl_documento(),
                                "fichero.pdf",
                                getDownloadCallback(holder));
                    }
                    // The permission callback is a Kotlin function, so the lambda must return
                    // Unit.
                    return Unit.INSTANCE;
                });
            } else if (itemSeleccionado.getContenido() != null && !itemSeleccionado.isNullOrEmpty(itemSeleccionado.getContenido())
                    && !itemSeleccionado.isMetadatos()) {
                // Plain content only flips the expanded flag, and the full refresh redraws every
                // row, including any that resetExpandido collapsed.
                CoreUtils.registrarEvento(BuzonFC.EV_BUZON_ACC_EXPANDIR);
                item.setExpandido(clickExpandir);
                notifyDataSetChanged();
            } else if (itemSeleccionado.isMetadatos()) {
                // The flag is set before any loading happens, so a later full refresh already
                // treats the row as expanded.
                item.setExpandido(clickExpandir);

                if (clickExpandir) {
                    // Si ya hay metadatos se muestran; si no, se solicitan
                    if (itemSeleccionado.getObjetoMetadatos() == null) {
                        showLoadingMetadatos(holder);
                        // The listener gets the holder, the position and this adapter.
                        // loadMetadatos takes the same holder and position to finish the request.
                        listener.onMetadataValuesCheck(holder, position, this);
                    } else {
                        notifyDataSetChanged();
                    }
                } else {
                    notifyDataSetChanged();
                }
            }


        } else if (getItemViewType(position) == TIPO_DOCUMENTOS_EXPEDIENTES) {
            ECorrespondenciaExpedientesVO itemSeleccionado = (ECorrespondenciaExpedientesVO) item;

            // A case-file row opens its documents only when requestDocs is true.
            if (itemSeleccionado.requestDocs()) {
                new DocumentosExpedientesActivityAction(activity, item).execute();
            }
        }
    }

    @Override
    public void onItemClick(ECorrespondenciaViewHolder holder, int position) {
        // The AdapterClickListener entry point; all the handling is in ItemClick.
        ItemClick(holder, position);
    }

    /**
     * Only message rows are collapsed. No notify call is made here, so the caller has to refresh.
     */
    private void resetExpandido() {
        // Al desplegar uno, con expandir la forzamos a false.
        for (int i = 0; i < listado.size(); i++) {
            if (getItemViewType(i) == TIPO_ITEM) {
                listado.get(i).setExpandido(false);
            }
        }
    }

    /**
     * With a push contract and notifications turned off in the configuration, the settings row is
     * added. Without a contract, the contract banner is added. Only index 0 is checked, so a
     * banner is skipped only when that same banner is already first.
     * getConfiguracionNotificaciones must not be null, which showConfiguration checks before
     * calling this.
     */
    public void updateConfiguration() {
        if (BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().isContratoPush()) {

            if (!BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().isNotificacionesActivadas()) {
                if (getItemViewType(0) != TIPO_CONFIGURACION) {
                    listado.add(0, new DocumentoECorrespondenciaVO(TIPO_CONFIGURACION, activity.getString(R.string.title_seccion_ecorrespondencia)));
                    notifyItemInserted(0);
                }
            }
        } else {
            if (getItemViewType(0) != TIPO_CONTRATACION) {
                listado.add(0, new DocumentoECorrespondenciaVO(TIPO_CONTRATACION, ""));
                notifyItemInserted(0);
            }
        }
    }

    public void showLoadingMetadatos(ECorrespondenciaViewHolder holder) {
        holder.loading.setVisibility(View.VISIBLE);
    }

    public void hideLoadingMetadatos(ECorrespondenciaViewHolder holder) {
        holder.loading.setVisibility(View.GONE);
    }

    /**
     * Stores the fetched metadata on the message, collapses every other message and expands this
     * one. The full refresh makes onBindViewHolder draw it through pintarMetadatos, so position
     * must still point to the same message.
     */
    public void loadMetadatos(ECorrespondenciaViewHolder holder, ECorrespondenciaMetadatosVO metadata, int position) {
        hideLoadingMetadatos(holder);
        DocumentoECorrespondenciaVO item = listado.get(position);
        ((ECorrespondenciaMensajeNotificacionesVO) item).setObjetoMetadatos(metadata);
        resetExpandido();
        item.setExpandido(true);
        notifyDataSetChanged();
    }

    /**
     * The last row, the load-more row, is dropped before the new items are appended. Example: page
     * "2" arriving with hay_mas true and items present sets numPaginado to 2 and appends a new
     * load-more row.
     */
    public void loadMoreItems(ECorrespondenciaNotificacionesVO items, boolean posicionNueva) {
        numPaginado = Integer.valueOf(items.getPagina());
        paginacionSolicitada = false;
        this.listado.remove(listado.size() - 1);
        this.listado.addAll(items.getListaItemsCorrespondencia());
        this.listaCorrespondencia.addAll(items.getListaItemsCorrespondencia());

        // When posicionNueva is true, the shared ecorrespondencia object takes this page's
        // notifications, and then its item list is set to the accumulated listaCorrespondencia
        // rather than to this page alone.
        if (posicionNueva) {
            BuzonIntegrator.getBuzonIntegration().getEcorrespondencia().setECorrespondenciaNotificaciones(items);
            BuzonIntegrator.getBuzonIntegration().getEcorrespondencia()
                    .getECorrespondenciaNotificaciones()
                            .setListaItemsCorrespondencia(this.listaCorrespondencia);
        }
        // A new load-more row is added only when more pages are reported and this page's items are
        // not empty.
        if (items.getHay_mas() && items.getItems().size() > 0)
            this.listado.add(new DocumentoECorrespondenciaVO(TIPO_CARGA_MAS, ""));

        notifyDataSetChanged();
    }

    /**
     * Removes the last row, meant to be the load-more row, and clears the request flag so a later
     * bind can request again.
     */
    public void hidePagination() {
        paginacionSolicitada = false;
        listado.remove(listado.size() - 1);
        notifyDataSetChanged();
    }

    /**
     * Only message rows are changed. An unread row gets a bold title and a visible dot; a read
     * row's dot becomes INVISIBLE, so it keeps its space. The flag is stored as "S" or "N".
     */
    public void marcarLeido(ECorrespondenciaViewHolder holder, int posicion, boolean isLeido) {
        if (getListado().get(posicion) instanceof ECorrespondenciaMensajeNotificacionesVO) {
            holder.titulo.setTypeface(null, !isLeido ? Typeface.BOLD : Typeface.NORMAL);
            holder.leido.setVisibility(isLeido ? View.INVISIBLE : View.VISIBLE);
            ((ECorrespondenciaMensajeNotificacionesVO) getListado().get(posicion)).setLeido(isLeido ? "S" : "N");
        }
    }

    /**
     * Only the model flags change here, and the full refresh redraws each row through marcarLeido
     * in onBindViewHolder.
     */
    public void marcarTodoLeido() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (DocumentoECorrespondenciaVO documento : getListado()) {
                    if (documento.getTipo() == TIPO_ITEM) {
                        ECorrespondenciaMensajeNotificacionesVO msg = (ECorrespondenciaMensajeNotificacionesVO) documento;

                        if (!msg.isLeido()) msg.setLeido("S");
                    }
                }

                notifyDataSetChanged();
            }
        });
    }

    public boolean isShowConfiguration() {
        return this.mostrarConfiguracion;
    }

    /**
     * Changing the flag does not run showConfiguration again, so the caller must call it to add a
     * banner.
     */
    public void setShowConfiguration(boolean mostrarConfiguracion) {
        this.mostrarConfiguracion = mostrarConfiguracion;
    }

    /**
     * A system-level notification block takes precedence: its banner is shown and the
     * configuration banners are skipped. With no configuration loaded yet, the listener is asked
     * to load it.
     */
    public void showConfiguration() {
        if (!isShowConfiguration() || checkNotificationsDisabled()) return;

        if (BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones() != null) {
            updateConfiguration();
        } else {
            listener.onLoadConfiguration();
        }
    }

    /**
     * Checks the system setting through NotificationManagerCompat. When notifications are off, the
     * banner is added at index 0 unless it is already there, and the method returns true. When
     * they are on, an existing banner is removed and the method returns false.
     */
    public boolean checkNotificationsDisabled() {
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            if (getItemViewType(0) != TIPO_NOTIFICACIONES_DESACTIVADAS) {
                listado.add(0, new DocumentoECorrespondenciaVO(TIPO_NOTIFICACIONES_DESACTIVADAS, ""));
                notifyItemInserted(0);
            }
            return true;
        } else {
            if (getItemViewType(0) == TIPO_NOTIFICACIONES_DESACTIVADAS) {
                listado.remove(0);
                notifyItemRemoved(0);
            }
            return false;
        }
    }

    /**
     * Sends the read or unread state for the message at posicionPendiente, identified by its api
     * id. The adapter row is updated only when the reply arrives, and the optional listener is
     * called after that.
     */
    public void comandoMarcarLeido(ECorrespondenciaViewHolder holder, int posicionPendiente, boolean leido, MarcarLeidoListener marcarLeidoListener) {
        int posicionAdapter = posicionPendiente;
        ECorrespondenciaMensajeNotificacionesVO msg = (ECorrespondenciaMensajeNotificacionesVO) getListado().get(posicionAdapter);
        String apiId = msg.getApi_id();

        // The message object itself is captured, not its position, because rows can shift before
        // the reply comes back, for example when a banner is inserted at 0 or a page is appended.
        ECorrespondenciaMarcarLeidoModelAction action = new ECorrespondenciaMarcarLeidoModelAction(activity,
                leido, apiId, new ECorrespondenciaMarcarLeidoModelAction.ECorrespondenciaMarcarLeidoListener() {
            @Override
            public void marcarLeidoCompleted(boolean resultado) {
                // The row is updated whether resultado is true or false, using the message's
                // position when the reply arrives.
                int posicionActual = getListado().indexOf(msg);
                if (posicionActual >= 0) {
                    marcarLeido(holder, posicionActual, leido);
                }

                if (marcarLeidoListener != null) {
                    marcarLeidoListener.estadoActualizado();
                }

            }
        });

        // The request starts here, and marcarLeidoCompleted is called once the result is known.
        action.execute();
    }

    /**
     * Called after a marcarLeido reply has been applied to the row. ItemClick passes null, so no
     * notification is sent for clicks.
     */
    public interface MarcarLeidoListener {
        void estadoActualizado();
    }
}
