package com.zenrivan.e_correspondencia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.BuzonIntegrator;
import com.zenrivan.R;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaViewHolder;
import com.zenrivan.e_correspondencia.listener.OnECorrespondenciaAdapterListener;
import com.zenrivan.e_correspondencia.model.ObjetoBusquedaCorrespondencia;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.vo.DocumentoECorrespondenciaVO;
import com.zenrivan.vo.ECorrespondenciaNotificacionesVO;
import com.zenrivan.vo.ECorrespondenciaVO;
import com.elroro.CoreUtils;

import java.util.Objects;

/**
 * Fragmento que muestra el listado basico con la informacion de la correspondencia.
 */
public class ECorrespondenciaFragment_Listado extends Fragment implements OnECorrespondenciaAdapterListener {

    /**
     * Adapter de la clase que muestra el listado.
     */
    public ECorrespondenciaAdapter adapter;
    /**
     * Listado que se muestra con la informacion de la correspondencia.
     */
    public RecyclerView listadoCorrespondencia;
    /**
     * Vista que se muestra cuando hay un error en la busqueda de la correspondencia.
     */
    public RelativeLayout rlError;

    public TextView tvSinMensajes;
    public RelativeLayout rlSinMensajes;

    /**
     * Boton de reintento de carga cuando se ha producido algun error.
     */
    public TextView reintentar;
    /**
     * Fundamental para poder avisar al Activity de algunos eventos que se realizan sobre este
     * Fragment.
     */
    public OnECorrespondenciaListadoListener listener;
    public TextView tvTitulo;
    public TextView tvSubtitulo;

    public View rlErrorBotonCorrespondencia;
    public View showMailbox;

    private ItemTouchHelper itemTouchHelper;

    /**
     * Retornar el Adapter.
     * @return El adapter
     */
    public ECorrespondenciaAdapter getAdapter() {
        return adapter;
    }

    /**
     * Se establece el Adapter.
     * @param adapter El Adapter
     */
    public void setAdapter(ECorrespondenciaAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Obliga que pasemos un implementador de OnECorrespondenciaListadoListener.
     */
    public interface OnECorrespondenciaListadoListener {
        /**
         * Se solicita la busqueda inicial de la correspondencia.
         */
        void onBusquedaInicial();

        /**
         * Cargar mas datos cuando se ha seleccionado un hasta el cual se quiere carga.
         * @param hash            HASH seleccionado
         */
        void onPagination(String hash,
                          ObjetoBusquedaCorrespondencia objetoBusquedaCorrespondencia,
                          Fragment fragmentALanzar);

        /**
         * Comprueba los valores de metadatos del item guardado en el ViewHolder.
         * @param viewHolder     ViewHolde con los datos de la correspondencia
         * @param posicion       Posicion del ViewHOlder dentro del listado
         * @param adapter        Adaptador sobre el que se realiza la accion
         */
        void onMetadataValuesCheck(ECorrespondenciaViewHolder viewHolder,
                                   int posicion,
                                   ECorrespondenciaAdapter adapter);

        String getHashABuscar();

        void onDocumentacionPendienteClick(String hashID,
                                           String procedureID,
                                           int color);
        void onFirmaPendienteClick(String hashID);
        void launchChat(String chatId);

        void onLoadConfiguration();

        void launchEnterpriseSignatureInbox();
    }

    /**
     * Llamada cuando se asocia este Fragment al Activity.
     * @param context El contexto al que se asocia.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception.
        try {
            // Any host activity must implement OnECorrespondenciaListadoListener; otherwise
            // attaching fails with a ClassCastException naming the context.
            listener = (OnECorrespondenciaListadoListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                                             + " tiene que implementar OnECorrespondenciaListadoListener");
        }
    }

	/**
     * Crea la vista asociada a este fragmento y se pueden establecer los listeners.
     * @param inflater           Inflater para asociarlo a la vista
     * @param container          View Group
     * @param savedInstanceState Estado anterior si habia uno
     * @return La vista que se ha inflado.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_ecorrespondencia_listado, container, false);

		listadoCorrespondencia = view.findViewById(R.id.rv_correspondencia);
		rlError = view.findViewById(R.id.rl_error);
		rlSinMensajes = view.findViewById(R.id.rl_sin_mensajes);

        tvSinMensajes = view.findViewById(R.id.tv_sin_mensajes_titulo);
		reintentar = view.findViewById(R.id.tv_reintentar);
		showMailbox = view.findViewById(R.id.root_view);

		rlErrorBotonCorrespondencia = view.findViewById(R.id.rl_error_boton_ecorrespondencia);
		tvTitulo = view.findViewById(R.id.tv_titulo);
		tvSubtitulo = view.findViewById(R.id.tv_fecha);

		reintentar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showListado();
				// Retry repeats the initial search.
				listener
						.onBusquedaInicial();
			}
		});

		// Requires the host to be an ECorrespondenciaActivity, not just a listener implementer,
		// and an attached activity; otherwise this throws.
		showMailbox.setOnClickListener(v -> ((ECorrespondenciaActivity) Objects.requireNonNull(getActivity()))
				.launchEnterpriseSignatureInbox());

		return view;
    }

    /**
     * Se carga la configuracion.
     */
    @Override
    public void onLoadConfiguration() {
        // Unlike the other forwarders below, this one tolerates a null listener.
        if (listener != null) {
            listener.onLoadConfiguration();
        }
    }

	@Override
    public void onResume() {
        super.onResume();

        CoreUtils.registrarEvento(BuzonFC.EV_BUZON_SCR_BUZON);
        if (busquedaPendiente != null) {
            ECorrespondenciaNotificacionesVO resultado = busquedaPendiente.getECorrespondenciaNotificaciones();
            busquedaPendiente = null;
            cargarListado(resultado, null);
            return;
        }

		ECorrespondenciaVO correspondenciaVO =
				BuzonIntegrator.getBuzonIntegration().getEcorrespondencia();
        // No data loaded yet: dropping the adapter makes the next populateListado build the list
        // and swipe handling from scratch.
        if (correspondenciaVO == null) {
            adapter = null;
            listener.onBusquedaInicial();
        } else if (correspondenciaVO.getECorrespondenciaNotificaciones()
				.getListaItemsCorrespondencia().size() > 0 ||
				correspondenciaVO.getECorrespondenciaFirmasDiferidas()
						.getSolicitudes_firma().size() > 0 ||
				correspondenciaVO.getECorrespondenciaFirmasDiferidas().getExpedientes().size()
						>0 ||
				correspondenciaVO.getECorrespondenciaFirmasDiferidas()
						.getSolicitudes_documentos().size()>0 ) {
            populateListado(correspondenciaVO);
        } else {
			// Reached only when none of the four lists has items.
			if (correspondenciaVO.getECorrespondenciaNotificaciones()
					.getListaItemsCorrespondencia().size() == 0 &&
					correspondenciaVO.getECorrespondenciaFirmasDiferidas()
							.getSolicitudes_firma().size() == 0 &&
					correspondenciaVO.getECorrespondenciaFirmasDiferidas().getExpedientes()
							.size() == 0 &&
					correspondenciaVO.getECorrespondenciaFirmasDiferidas()
							.getSolicitudes_documentos().size() == 0
			) {
				showEmpty();
			} else {
				showError();
			}
        }
    }

	/**
	 * Muestra la vista sin mensaje.
	 */
	public void showEmpty() {
		showButtonMailbox();
		listadoCorrespondencia.setVisibility(View.GONE);
		rlSinMensajes.setVisibility(View.VISIBLE);
		tvSinMensajes.setText(getString(R.string.ecorrespondencia_sin_mensajes_titulo));
		rlError.setVisibility(View.GONE);
	}

	/**
     * Muestra la vista de error.
     */
    public void showError() {
        showButtonMailbox();
        listadoCorrespondencia.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);

        // Records the same screen event as onResume.
        CoreUtils.registrarEvento(BuzonFC.EV_BUZON_SCR_BUZON);
        rlSinMensajes.setVisibility(View.GONE);
    }

    /**
     * Muestra el listado.
     */
    public void showListado() {
        listadoCorrespondencia.setVisibility(View.VISIBLE);
        rlError.setVisibility(View.GONE);
        // Also hides the signature inbox row, which showEmpty and showError show again through
        // showButtonMailbox.
        rlErrorBotonCorrespondencia.setVisibility(View.GONE);
        rlSinMensajes.setVisibility(View.GONE);
    }

    /**
     * Realiza el scroll del listado hasta el HASH indicado si existe y en caso contrario al final.
     * @param hash HASH que se necesita buscar.
     */
    public void scrollToHash(String hash) {
        boolean encontrado = false;
        // Stops at the first case-insensitive match.
        for (int i = 0; i < getAdapter().getListado().size() && !encontrado; i++) {
            if (adapter.getListado().get(i).getNotifHashID() != null &&
                    adapter.getListado().get(i).getNotifHashID().equalsIgnoreCase(hash)) {
                listadoCorrespondencia.scrollToPosition(i);
                encontrado = true;
                final int position = i;
                // The 100 ms delay lets the list lay out the row it scrolled to; if its holder is
                // still not bound, no click is made.
                listadoCorrespondencia.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listadoCorrespondencia.findViewHolderForAdapterPosition(position) != null) {
                            listadoCorrespondencia.findViewHolderForAdapterPosition(position).itemView.performClick();
                        }

                    }
                }, 100);
            }
        }
        if (!encontrado) {
            // No match, so the list ends at its last item.
            listadoCorrespondencia.scrollToPosition(
                    getAdapter().getListado().size() - 1);
        }
    }

    /**
     * Rellena el listado con la informacion que se ha cargado.
     * @param correspondenciaVO Objeto con la informacion de todos los eventos de correspondencia
     *                          cargados.
     */
    public void populateListado(ECorrespondenciaVO correspondenciaVO) {
        // Si el adapter es null significa que no se ha construido el listado todavia.
        if (adapter == null) {
            // Set-up runs only while adapter is null, so one ItemTouchHelper is attached per
            // adapter; later calls just refresh the data.
            adapter = new ECorrespondenciaAdapter(this.getActivity(),
													correspondenciaVO,
													BuzonIntegrator.getBuzonIntegration()
															.isNotificationConfigAvailable(),
													false,
                                                    this);
            adapter.setShowConfiguration(true);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            listadoCorrespondencia.setLayoutManager(layoutManager);
            listadoCorrespondencia.setAdapter(adapter);

            SwipeReadUnreadCallback swipeHandler = new SwipeReadUnreadCallback(getContext()) {

                @Override
                public int getSwipeDirs(RecyclerView recyclerView,
                                        RecyclerView.ViewHolder viewHolder) {
                    // Returning 0 disables swiping for the row. Any exception from the type lookup
                    // also disables it, for example while the holder has no position.
                    try {
                        // Solo los items de tipo 1 admiten el deslizamiento
                        if (ECorrespondenciaFragment_Listado.this.getAdapter()
                                .getItemViewType(viewHolder.getAdapterPosition()) == 1) {
                            return super.getSwipeDirs(recyclerView, viewHolder);
                        }
                    } catch(Exception ignored) {}
                    return 0;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    super.onSwiped(viewHolder, direction);
                    ECorrespondenciaAdapter.MarcarLeidoListener listener = new ECorrespondenciaAdapter.MarcarLeidoListener() {
                        @Override
                        public void estadoActualizado() {
                            // Refreshes the whole list once the adapter reports the read state as
                            // updated.
                            ECorrespondenciaFragment_Listado.this.getAdapter().notifyDataSetChanged();
                        }
                    };
                    // A left swipe passes true and any other direction false.
                    ECorrespondenciaFragment_Listado.this.getAdapter().comandoMarcarLeido((ECorrespondenciaViewHolder) viewHolder, viewHolder.getAdapterPosition(), direction == ItemTouchHelper.LEFT, listener);
                }


            };
            if (itemTouchHelper != null) {
                itemTouchHelper.attachToRecyclerView(null);
            }
            itemTouchHelper = new ItemTouchHelper(swipeHandler);
            itemTouchHelper.attachToRecyclerView(listadoCorrespondencia);


            adapter.notifyDataSetChanged();
            // The pending hash is looked for only when the list is first built, not on later
            // refreshes.
            if (listener.getHashABuscar() != null) {
                scrollToHash(listener.getHashABuscar());
            }
        } else { // Si ya esta creado, se actualiza.
			adapter.checkNotificationsDisabled();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Search results waiting for the view (the fragment was created for them).
     */
    public ECorrespondenciaVO busquedaPendiente;

    /**
     * Muestra el listado guardado en la integración tras la carga inicial.
     */
    public void cargarListado(boolean sinObtenerFirmasDiferidas) {
        ECorrespondenciaVO correspondenciaVO = BuzonIntegrator.getBuzonIntegration().getEcorrespondencia();
        if (listadoCorrespondencia == null || correspondenciaVO == null) return;
        adapter = null;
        if (correspondenciaVO.getECorrespondenciaNotificaciones().getListaItemsCorrespondencia().size() > 0
                || correspondenciaVO.getECorrespondenciaFirmasDiferidas().getSolicitudes_firma().size() > 0
                || correspondenciaVO.getECorrespondenciaFirmasDiferidas().getExpedientes().size() > 0
                || correspondenciaVO.getECorrespondenciaFirmasDiferidas().getSolicitudes_documentos().size() > 0) {
            showListado();
            populateListado(correspondenciaVO);
        } else {
            showEmpty();
        }
    }

    /**
     * Muestra el resultado de una búsqueda.
     */
    public void cargarListado(ECorrespondenciaNotificacionesVO resultado, String textoBuscado) {
        ECorrespondenciaVO busqueda = new ECorrespondenciaVO();
        busqueda.setECorrespondenciaNotificaciones(resultado);
        if (listadoCorrespondencia == null) {
            busquedaPendiente = busqueda;
            return;
        }
        adapter = new ECorrespondenciaAdapter(getActivity(), busqueda, false, true, this);
        listadoCorrespondencia.setLayoutManager(new LinearLayoutManager(getActivity()));
        listadoCorrespondencia.setAdapter(adapter);
        showListado();
    }

    /**
     * Añade al final del listado la página siguiente.
     */
    public void cargarListadoPaginado(ECorrespondenciaNotificacionesVO pagina) {
        getAdapter().loadMoreItems(pagina, true);
    }

    /**
     * Volver arriba del todo del listado.
     */
    public void gotoTop() {
        listadoCorrespondencia.smoothScrollToPosition(0);
    }

    private void showButtonMailbox() {
        // Without signature inbox support the row stays hidden and no pending count is read.
        if (BuzonIntegrator.getBuzonIntegration().supportSigntaureInbox()) {
            int pendingSignatures =
                    BuzonIntegrator.getBuzonIntegration().pendingSignatures();
            tvTitulo.setText(getUnsignedItemMessage(pendingSignatures));
            rlErrorBotonCorrespondencia.setVisibility(View.VISIBLE);
            tvSubtitulo.setText(R.string.buzon_de_firmas);
        } else {
            rlErrorBotonCorrespondencia.setVisibility(View.GONE);
        }
    }

    private String getUnsignedItemMessage(int pendingSignatures) {
        // Zero has its own string because Android picks plural forms by language rules, which
        // often map 0 to "other" rather than "zero".
        if (pendingSignatures == 0) {
            return getActivity()
                    .getString(R.string.no_unsigned_item_description);
        } else {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument, so 3 gives the "other" form filled with 3.
            return getActivity().getResources().getQuantityString(
                    R.plurals.unsigned_items_description, pendingSignatures, pendingSignatures);
        }
    }

    @Override
    public void onPagination(String hash) {
        if (listener != null) {
            // No search object is sent; this fragment is passed as the fragment to launch.
            listener.onPagination(hash, null, this);
        }
    }

    @Override
    public void onFirmaPendienteClick(String hashID) {
        listener.onFirmaPendienteClick(hashID);
    }

    @Override
    public void onDocumentacionPendienteClick(String hashID,
                                              String procedureID,
                                              int subType) {
        listener.onDocumentacionPendienteClick(hashID, procedureID, subType);
    }

    @Override
    public void onMetadataValuesCheck(ECorrespondenciaViewHolder holder, int position, ECorrespondenciaAdapter correspondenciaAdapter) {
        listener.onMetadataValuesCheck(holder, position, correspondenciaAdapter);
    }

    @Override
    public void launchChat(String id) {
        listener.launchChat(id);
    }

    @Override
    public void launchEnterpriseSignatureInbox() {
        listener.launchEnterpriseSignatureInbox();
    }
}
