/*
 * Runs the correspondence search screen, which shows recent searches, four date-range filters and
 * a result list, and switches among those panels and the error and no-result states. Every user
 * choice, whether a recent-search tap or a date filter, writes into the one shared objetoBusqueda
 * and passes it to the host's onBusquedaCorrespondencia. The host then answers through
 * loadCorrespondencia followed by showListado, showNoResult or showError. Views are bound in
 * onCreateView and the listener in onAttach. Click handlers and the recent-search list are set up
 * again on every onResume, so the public display methods need the view to have been created first.
 */
package com.zenrivan.e_correspondencia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrivan.BuzonIntegrator;
import com.zenrivan.R;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaBusquedaRecienteAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaFullBusquedaRecienteWithHighlightAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaViewHolder;
import com.zenrivan.e_correspondencia.listener.OnBusquedaClickListener;
import com.zenrivan.e_correspondencia.listener.OnECorrespondenciaAdapterListener;
import com.zenrivan.e_correspondencia.model.ECorrespondenciaBusquedaRecienteModel;
import com.zenrivan.e_correspondencia.model.ObjetoBusquedaCorrespondencia;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.vo.ECorrespondenciaVO;
import com.elroro.CoreUtils;
import com.elroro.coreutils.ColorUtils;
import com.elroro.widgets.CustomSearchEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

/**
 * Search screen for correspondence. The host activity must implement
 * OnECorrespondenciaBusquedaListener (checked in onAttach) and be an ECorrespondenciaActivity
 * (cast in onCreateView and the click handlers). Adapter callbacks are forwarded unchanged to that
 * listener.
 */
public class ECorrespondenciaFragment_Busqueda extends Fragment implements OnECorrespondenciaAdapterListener {
    /**
     * Set in onAttach and used without null checks afterwards, so none of the methods that call it
     * may run before the fragment is attached.
     */
    public OnECorrespondenciaBusquedaListener listener;

    /**
     * Bound in onCreateView; every method that delegates to the search box needs the view to
     * exist.
     */
    public CustomSearchEditText searchView;
    /*
        ** Last Search **
     */
    public ConstraintLayout lastContainer;
    /**
     * Compact recent-search list inside lastContainer; onResume turns off its nested scrolling.
     */
    public RecyclerView lastSearch;
    /**
     * Rebuilt on each loadBusquedasRecientes call, never reused.
     */
    public ECorrespondenciaBusquedaRecienteAdapter lastSearchAdapter;
    /**
     * Snapshot of the host's list taken when loadBusquedasRecientes runs; later changes reach it
     * only if the host returns the same list instance.
     */
    public ArrayList<ECorrespondenciaBusquedaRecienteModel> busquedasRecientes;
    /*
        ** Last Search Full **
     */
    public ConstraintLayout clLastContainerFull;
    /**
     * Overlay list of recent searches, shown by showFullListLastSearch and hidden by a tap on its
     * container or by picking an entry.
     */
    public RecyclerView rvLastSearchFull;
    /**
     * Created anew each time the overlay is filled, filtered and highlighted against the search
     * text at that moment.
     */
    public ECorrespondenciaFullBusquedaRecienteWithHighlightAdapter adapterHighlight;

    /**
     * Holds the four date-filter options; hidden in the list, error and no-result states and shown
     * again only by showSearchOptions.
     */
    public ConstraintLayout searchContainer;
    /*
        ** Ultimos 30 días ***
     */
    public ConstraintLayout ultimos30;
    /**
     * Tinted gray when idle and blue when selected, both by setSeleccion; the same holds for the
     * other three option icons.
     */
    public ImageView ivUltimos30;
    public TextView tvUltimos30;
    /*
        ** A partir de ***
     */
    public ConstraintLayout aPartir;
    public ImageView ivaPartir;
    public TextView tvaPartir;
    /*
        ** Anteriores a ***
     */
    public ConstraintLayout anteriores;
    public ImageView ivAnteriores;
    public TextView tvAnteriores;
    /*
        ** Personalizado ***
     */
    public ConstraintLayout personalizado;
    public ImageView ivPersonalizado;
    public TextView tvPersonalizado;

    /**
     * Result list; loadCorrespondencia gives it a new adapter on each call.
     */
    public RecyclerView listadoCorrespondencia;
    public ECorrespondenciaAdapter adapter;
    /**
     * Error panel; showError, showNoResult, showListado and showSearchOptions each leave at most
     * one of the list, error and no-result panels visible.
     */
    public RelativeLayout rlError;
    public RelativeLayout rlSinMensajes;
    /**
     * Retry link; it only returns to the search options and runs no search itself.
     */
    public TextView reintentar;
    public ImageView mailboxSearchIconItemImageView;
    /**
     * Groups the signature-inbox shortcut views; showButtonMailbox shows it and showSearchOptions
     * hides it.
     */
    public Group mailboxSearchItemButtonGroup;
    public TextView mailboxSearchTitleItemTextView;
    public TextView mailboxSearchSubTitleItemTextView;
    public FrameLayout mailboxSearchBackgroundItemFrameLayout;

    /**
     * One search object per fragment instance, changed in place by every filter and every
     * recent-search tap. A filter only overwrites the fields it sets: "Anteriores a" sets just
     * fechaFinal, so fechaInicial keeps whatever an earlier choice stored, and the search text
     * stays across date filters.
     */
    public ObjetoBusquedaCorrespondencia objetoBusqueda;

    /**
     * Formats chosen dates for the option labels using a pattern from a string resource and the
     * default locale.
     */
    public SimpleDateFormat sdf;
    /**
     * Captured in onResume and used as the date each picker opens on, so the pickers start at the
     * date of the last resume, not the date of the click.
     */
    public Calendar calendar;

    /**
     * Listener de los eventos a la espera de que le informen
     */
    public interface OnECorrespondenciaBusquedaListener {
        void onBusquedaCorrespondencia(final ObjetoBusquedaCorrespondencia objetoBusqueda);

        /**
         * The fragment is passed along so the host can tell which screen asked for the next page.
         */
        void onPagination(String paginacion, final ObjetoBusquedaCorrespondencia objetoBusqueda, Fragment fragment);

        void onMetadataValuesCheck(ECorrespondenciaViewHolder holder, int position, ECorrespondenciaAdapter adapter);

        void onFirmaPendienteClick(String id);

        void onDocumentacionPendienteClick(String id, String finalidad,int identidad);

        /**
         * May return null; every caller here checks for null before using the result.
         */
        ArrayList<ECorrespondenciaBusquedaRecienteModel> getBusquedasRecientes();

        void launchEnterpriseSignatureInbox();

        void launchChat(String url);

    }

    /**
     * Fills the compact recent list from the host. A tap closes the overlay, puts the tapped text
     * into objetoBusqueda and starts a search that keeps any date range already stored there. The
     * container is shown only when the list is non-null and non-empty.
     */
    private void loadBusquedasRecientes() {
        lastSearch.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lastSearch.setLayoutManager(linearLayoutManager);
        busquedasRecientes = listener.getBusquedasRecientes();

        if (busquedasRecientes != null && busquedasRecientes.size() != 0) {
            lastContainer.setVisibility(View.VISIBLE);
            lastSearchAdapter = new ECorrespondenciaBusquedaRecienteAdapter(busquedasRecientes, new OnBusquedaClickListener() {
                @Override
                public void onBusquedaClick(String textoBuscado) {
                    hideFullListLastSearch();
                    objetoBusqueda.setTextoBuscado(textoBuscado);
                    listener.onBusquedaCorrespondencia(objetoBusqueda);
                }
            });
            lastSearch.setAdapter(lastSearchAdapter);
            lastSearchAdapter.notifyDataSetChanged();
        } else {
            lastContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the overlay with recent searches that match the current search text. On a null list
     * nothing is changed, so an overlay already made visible keeps its previous adapter or stays
     * empty.
     */
    public void loadFullListLastSearch() {
        if (listener.getBusquedasRecientes() != null) {
            adapterHighlight = new ECorrespondenciaFullBusquedaRecienteWithHighlightAdapter(getActivity(), searchView.getText(),
                    listener.getBusquedasRecientes(), new OnBusquedaClickListener() {
                @Override
                public void onBusquedaClick(String textoBuscado) {
                    hideFullListLastSearch();
                    objetoBusqueda.setTextoBuscado(textoBuscado);
                    listener.onBusquedaCorrespondencia(objetoBusqueda);
                }
            });
            // Filters by the same text the adapter highlights, so only entries that match the
            // typed text appear, with the match marked.
            adapterHighlight.getFilter().filter(searchView.getText());
            rvLastSearchFull.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            rvLastSearchFull.setLayoutManager(linearLayoutManager);
            rvLastSearchFull.setAdapter(adapterHighlight);
            adapterHighlight.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new adapter for the results and registers this fragment as its listener, so
     * pagination and item events come back here. Visibility is left as it is, so the caller must
     * still call showListado.
     */
    public void loadCorrespondencia(final ECorrespondenciaVO obj) {
        adapter = new ECorrespondenciaAdapter(getActivity(), obj, false, true, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        listadoCorrespondencia.setLayoutManager(layoutManager);
        listadoCorrespondencia.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    /**
     * Resets all four options to white background, gray icon and black text, then marks the given
     * one with the light-gray background and blue tint. Only colors change: labels set by earlier
     * date picks keep their text, and objetoBusqueda is not touched.
     */
    private void setSeleccion(ConstraintLayout containerSeleccion, ImageView ivSeleccion, TextView tvSeleccion) {
        ultimos30.setBackgroundColor(getResources().getColor(R.color.white));
        ivUltimos30.setColorFilter(getResources().getColor(R.color.braroto_gray));
        tvUltimos30.setTextColor(getResources().getColor(R.color.braroto_black));

        aPartir.setBackgroundColor(getResources().getColor(R.color.white));
        ivaPartir.setColorFilter(getResources().getColor(R.color.braroto_gray));
        tvaPartir.setTextColor(getResources().getColor(R.color.braroto_black));

        anteriores.setBackgroundColor(getResources().getColor(R.color.white));
        ivAnteriores.setColorFilter(getResources().getColor(R.color.braroto_gray));
        tvAnteriores.setTextColor(getResources().getColor(R.color.braroto_black));

        personalizado.setBackgroundColor(getResources().getColor(R.color.white));
        ivPersonalizado.setColorFilter(getResources().getColor(R.color.braroto_gray));
        tvPersonalizado.setTextColor(getResources().getColor(R.color.braroto_black));

        containerSeleccion.setBackgroundColor(ColorUtils.getBrarotoGrayXLight(getActivity()));
        ivSeleccion.setColorFilter(ColorUtils.getBrarotoBlue(getActivity()));
        tvSeleccion.setTextColor(ColorUtils.getBrarotoBlue(getActivity()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate rather than onCreateView, so the search criteria survive the view
        // being destroyed and rebuilt.
        objetoBusqueda = new ObjetoBusquedaCorrespondencia();
        sdf = new SimpleDateFormat(getString(R.string.buzon_formato_fecha_titulos));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only binds views here; listeners and data are attached in onResume.
        View v = inflater.inflate(R.layout.fragment_ecorrespondencia_busqueda, container, false);

        searchView = v.findViewById(R.id.searchView);
        // Set before the view's saved text comes back, since that text change reaches the listener.
        searchView.setListener((ECorrespondenciaActivity)getActivity());
        /*
            ** Last search
         */
        lastContainer = v.findViewById(R.id.cl_lastContainer);
        // searchContainer wraps the date options and is toggled as a whole by the show methods.
        searchContainer = v.findViewById(R.id.cl_search_container);
        lastSearch = v.findViewById(R.id.rv_lastSearch);
        /*
            ** Ultimos 30 días
         */
        ultimos30 = v.findViewById(R.id.cl_ultimos_30);
        ivUltimos30 = v.findViewById(R.id.iv_ultimos_30);
        tvUltimos30 = v.findViewById(R.id.tv_ultimos_30);
        /*
            ** A partir de
         */
        aPartir = v.findViewById(R.id.cl_a_partir);
        ivaPartir = v.findViewById(R.id.iv_a_partir);
        tvaPartir = v.findViewById(R.id.tv_a_partir);
        /*
            ** Anteriores a
         */
        anteriores = v.findViewById(R.id.cl_anteriores);
        ivAnteriores = v.findViewById(R.id.iv_anteriores);
        tvAnteriores = v.findViewById(R.id.tv_anteriores);
        /*
            ** Personalizado
         */
        personalizado = v.findViewById(R.id.cl_personalizado);
        ivPersonalizado = v.findViewById(R.id.iv_personalizado);
        tvPersonalizado = v.findViewById(R.id.tv_personalizado);

        listadoCorrespondencia = v.findViewById(R.id.rv_correspondencia);
        rlError = v.findViewById(R.id.rl_error);
        mailboxSearchIconItemImageView = v.findViewById(R.id.mailboxSearchIconItemImageView);
        mailboxSearchItemButtonGroup = v.findViewById(R.id.mailboxSearchItemButtonGroup);
        mailboxSearchTitleItemTextView = v.findViewById(R.id.mailboxSearchTitleItemTextView);
        mailboxSearchSubTitleItemTextView = v.findViewById(R.id.mailboxSearchSubTitleItemTextView);
        mailboxSearchBackgroundItemFrameLayout = v.findViewById(R.id.mailboxSearchBackgroundItemFrameLayout);
        rlSinMensajes = v.findViewById(R.id.rl_sin_mensajes);
        // reintentar is the retry text inside the error panel.
        reintentar = v.findViewById(R.id.tv_reintentar);
        /*
            ** Last Search Full
         */
        clLastContainerFull = v.findViewById(R.id.cl_lastContainer_full);
        rvLastSearchFull = v.findViewById(R.id.rv_lastSearch_full);

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Fails at attach time with a ClassCastException if the host does not implement the
            // listener, rather than failing later on first use.
            listener = (OnECorrespondenciaBusquedaListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " tiene que implementar OnECorrespondenciaListadoListener");
        }
    }

    /**
     * Only replaces the field; the RecyclerView keeps whatever adapter it already has.
     */
    public void setAdapter(ECorrespondenciaAdapter adapter) {
        this.adapter = adapter;
    }

    public ECorrespondenciaAdapter getAdapter() {
        return adapter;
    }

    /**
     * Changes only the text in the search box; no search is started here.
     */
    public void setBusqueda(String textoBuscado) {
        searchView.setText(textoBuscado);
    }

    public void forceShorClearButton() {
        searchView.forceShowClearButton();
    }

    /**
     * Shows the signature-inbox shortcut first, then leaves only the no-result panel among the
     * content panels.
     */
    public void showNoResult() {
        showButtonMailbox();
        clLastContainerFull.setVisibility(View.GONE);
        lastContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.GONE);
        listadoCorrespondencia.setVisibility(View.GONE);
        rlSinMensajes.setVisibility(View.VISIBLE);
        rlError.setVisibility(View.GONE);
    }

    /**
     * Same as showNoResult, but with the error panel visible, which offers the retry link.
     */
    public void showError() {
        showButtonMailbox();
        clLastContainerFull.setVisibility(View.GONE);
        lastContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.GONE);
        listadoCorrespondencia.setVisibility(View.GONE);
        rlError.setVisibility(View.VISIBLE);
        rlSinMensajes.setVisibility(View.GONE);
    }

    /**
     * Leaves the signature-inbox shortcut group as it was, so a shortcut shown by an earlier error
     * or no-result state stays visible.
     */
    public void showListado() {
        clLastContainerFull.setVisibility(View.GONE);
        lastContainer.setVisibility(View.GONE);
        searchContainer.setVisibility(View.GONE);
        listadoCorrespondencia.setVisibility(View.VISIBLE);
        rlError.setVisibility(View.GONE);
        rlSinMensajes.setVisibility(View.GONE);
    }

    /**
     * Shows the recent-search container whatever it holds, even when loadBusquedasRecientes hid it
     * for an empty list, and hides the signature-inbox shortcut.
     */
    public void showSearchOptions() {
        clLastContainerFull.setVisibility(View.GONE);
        lastContainer.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.VISIBLE);
        listadoCorrespondencia.setVisibility(View.GONE);
        rlSinMensajes.setVisibility(View.GONE);
        rlError.setVisibility(View.GONE);
        mailboxSearchItemButtonGroup.setVisibility(View.GONE);
    }

    public void hideKeyboard() {
        searchView.hideKeyboard();
    }

    public void showKeyboard() {
        searchView.showKeyboard();
    }

    /**
     * Makes the overlay visible before filling it, so it appears even when the host returns no
     * recent searches.
     */
    public void showFullListLastSearch() {
        clLastContainerFull.setVisibility(View.VISIBLE);
        loadFullListLastSearch();
    }

    public void lockSearch() {
        searchView.lockSearch();
    }

    public void hideFullListLastSearch() {
        clLastContainerFull.setVisibility(View.GONE);
    }

    /**
     * Intentionally empty; this screen has no configuration step for the adapter.
     */
    @Override
    public void onLoadConfiguration() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sits in onResume, so the screen event is recorded again each time the user comes back to
        // this screen.
        CoreUtils.registrarEvento(BuzonFC.EV_BUZON_SCR_BUSQUEDA);
        // Fixes the date the pickers open on until the next resume.
        calendar = Calendar.getInstance();

        // Visual only: objetoBusqueda keeps whatever filter was applied before the pause.
        setSeleccion(ultimos30, ivUltimos30, tvUltimos30);

        hideFullListLastSearch();

        clLastContainerFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFullListLastSearch();
            }
        });

        // Stops the compact list from taking part in nested scrolling, so scroll gestures are
        // handled by the surrounding layout.
        ViewCompat.setNestedScrollingEnabled(lastSearch, false);

        // loadBusquedasRecientes asks the host again, so the list is read up to three times here.
        if (listener.getBusquedasRecientes() != null && listener.getBusquedasRecientes().size() > 0) {
            lastContainer.setVisibility(View.VISIBLE);
            loadBusquedasRecientes();
        } else {
            lastContainer.setVisibility(View.GONE);
        }

        /**
         * Las cuatro opciones de búsqueda por fecha
         **/
        ultimos30.setOnClickListener(new View.OnClickListener() {
            // Only this option calls startWaiting; the date-picker options start their searches
            // without it.
            @Override
            public void onClick(View v) {

                ((ECorrespondenciaActivity)getActivity()).startWaiting();

                //Aplicamos el filtro visualmente
                setSeleccion(ultimos30, ivUltimos30, tvUltimos30);

                // This local calendar hides the field, so the range ends at the moment of the
                // click. For a click at 10:00 the range runs from 30 days earlier at 10:00 to now
                // at 10:00, keeping the time of day. Calendar handles crossing into the previous
                // month.
                Calendar calendar = Calendar.getInstance();

                objetoBusqueda.setFechaFinal(calendar.getTime());
                calendar.add(Calendar.DAY_OF_MONTH, -30);
                objetoBusqueda.setFechaInicial(calendar.getTime());
                // The type codes are 1 for the last 30 days, 2 for "A partir de", 3 for
                // "Anteriores a" and 4 for a custom range.
                objetoBusqueda.setTipoBusqueda(1);
                listener.onBusquedaCorrespondencia(objetoBusqueda);
            }
        });

        aPartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The option is highlighted before the dialog opens, so it stays highlighted even
                // if the dialog is cancelled without a date.
                setSeleccion(aPartir, ivaPartir, tvaPartir);

                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                                Calendar calendar = Calendar.getInstance();

                                // The end is set to now before the same calendar is reused for the
                                // start date.
                                objetoBusqueda.setFechaFinal(calendar.getTime());

                                // Zeroing the epoch first clears milliseconds, which the
                                // six-argument set leaves untouched, so the start is exactly
                                // midnight of the chosen day. monthOfYear is zero-based, the same
                                // as Calendar.MONTH.
                                calendar.setTimeInMillis(0);
                                calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                                objetoBusqueda.setFechaInicial(calendar.getTime());

                                // The label shows the chosen start date formatted with sdf.
                                tvaPartir.setText(getResources().getString(R.string.ecorrespondencia_fechas_a_partir_seleccionada, sdf.format(objetoBusqueda.getFechaInicial())));

                                objetoBusqueda.setTipoBusqueda(2);
                                listener.onBusquedaCorrespondencia(objetoBusqueda);
                            }
                        }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.vibrate(false);
                datePickerDialog.show(getActivity().getSupportFragmentManager(), "DatepickerDialogAPartir");
            }
        });

        anteriores.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern as "A partir de", but the chosen day becomes the end of the range.
                setSeleccion(anteriores, ivAnteriores, tvAnteriores);

                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                                Calendar calendar = Calendar.getInstance();
                                // fechaFinal becomes midnight at the start of the chosen day.
                                // fechaInicial is not touched and keeps the value from any earlier
                                // filter.
                                calendar.setTimeInMillis(0);
                                calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);

                                objetoBusqueda.setFechaFinal(calendar.getTime());

                                tvAnteriores.setText(getResources().getString(R.string.ecorrespondencia_fechas_anteriores_seleccionada, sdf.format(objetoBusqueda.getFechaFinal())));

                                objetoBusqueda.setTipoBusqueda(3);
                                listener.onBusquedaCorrespondencia(objetoBusqueda);
                            }
                        }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.vibrate(false);
                datePickerDialog.show(getActivity().getSupportFragmentManager(), "DatepickerDialogAnterior");
            }
        });

        // Opens two pickers in a row: the first sets the start and opens the second, which sets
        // the end and starts the search. If the second is cancelled, fechaInicial has already
        // changed but no search runs.
        personalizado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                setSeleccion(personalizado, ivPersonalizado, tvPersonalizado);

                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, final int monthOfYear, final int dayOfMonth) {

                                final Calendar calendarIni = Calendar.getInstance();
                                calendarIni.setTimeInMillis(0);
                                // Midnight of the chosen start day, with milliseconds cleared by
                                // the epoch reset above.
                                calendarIni.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                                objetoBusqueda.setFechaInicial(calendarIni.getTime());

                                // The second picker also opens on the date from onResume, not on
                                // the start date just chosen.
                                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                                        new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                                final Calendar calendarFin = Calendar.getInstance();
                                                calendarFin.setTimeInMillis(0);
                                                calendarFin.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                                                objetoBusqueda.setFechaFinal(calendarFin.getTime());


                                                // The label shows both dates formatted with sdf,
                                                // start first, joined by " - ".
                                                tvPersonalizado.setText(
                                                        String.format("%s - %s",
                                                                sdf.format(objetoBusqueda.getFechaInicial()),
                                                                sdf.format(objetoBusqueda.getFechaFinal())
                                                        )
                                                );

                                                objetoBusqueda.setTipoBusqueda(4);
                                                listener.onBusquedaCorrespondencia(objetoBusqueda);
                                            }
                                        }, calendar.get(Calendar.YEAR),
                                        calendar.get(Calendar.MONTH),
                                        calendar.get(Calendar.DAY_OF_MONTH));

                                datePickerDialog.vibrate(false);
                                datePickerDialog.show(getActivity().getSupportFragmentManager(), "DatepickerDialogPersonalizadaHasta");
                            }
                        }, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.vibrate(false);
                datePickerDialog.show(getActivity().getSupportFragmentManager(), "DatepickerDialogPersonalizada");
            }
        });

        // Returns to the date options without repeating the failed search.
        reintentar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchOptions();
            }
        });
    }

    @Override
    public void onPagination(String textoBusqueda) {
        listener.onPagination(textoBusqueda, objetoBusqueda, this);
    }

    @Override
    public void onMetadataValuesCheck(ECorrespondenciaViewHolder viewHolder, int position, ECorrespondenciaAdapter adapter){
        listener.onMetadataValuesCheck(viewHolder, position, adapter);
    }

    @Override
    public void onFirmaPendienteClick(String id) {
        listener.onFirmaPendienteClick(id);
    }

    @Override
    public void onDocumentacionPendienteClick(String id, String finalidad,int identidad) {
        listener.onDocumentacionPendienteClick(id, finalidad,identidad);
    }

    @Override
    public void launchEnterpriseSignatureInbox() {
        listener.launchEnterpriseSignatureInbox();
    }

    @Override
    public void launchChat(String url) {
        listener.launchChat(url);
    }

    private void showButtonMailbox() {
        // The shortcut is shown only when the integration supports a signature inbox; otherwise
        // the group is hidden.
        if(BuzonIntegrator.getBuzonIntegration().supportSigntaureInbox()) {
            // Holds the pending-signature count despite its name; zero picks the plain background
            // and icon, and any other value picks the "pending" versions.
            int random = BuzonIntegrator.getBuzonIntegration().pendingSignatures();
            int idBackground = random == 0 ? R.drawable.ecorrespondencia_item__background : R.drawable.ecorrespondencia_item_access__background;
            int idDrawable = random == 0 ? R.drawable.ic_buzon_firmas : R.drawable.ic_buzon_firma_pentientes;
            mailboxSearchItemButtonGroup.setVisibility(View.VISIBLE);
            mailboxSearchTitleItemTextView.setText(getUnsignedItemMessage(random));
            mailboxSearchSubTitleItemTextView.setText(R.string.buzon_de_firmas);
            mailboxSearchBackgroundItemFrameLayout.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getContext()), idBackground));
            mailboxSearchIconItemImageView.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getContext()), idDrawable));
            // A new click handler is set on each call, replacing the previous one.
            mailboxSearchBackgroundItemFrameLayout.setOnClickListener(view -> {
                ((ECorrespondenciaActivity)Objects.requireNonNull(getActivity())).launchEnterpriseSignatureInbox();
            });
        }else{
            mailboxSearchItemButtonGroup.setVisibility(View.GONE);
        }
    }

    /**
     * A count of zero gives the fixed "no unsigned items" text. Any other count picks a plural
     * form and uses the count both as the quantity and as the format argument, so 3 selects the
     * plural form for 3 and puts "3" in the text.
     */
    private String getUnsignedItemMessage(int random) {
        return random == 0 ? getActivity().getString(R.string.no_unsigned_item_description) : getActivity().getResources().getQuantityString(R.plurals.unsigned_items_description, random, random);
    }
}
