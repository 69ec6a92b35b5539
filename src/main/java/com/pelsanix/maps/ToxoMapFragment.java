/*
 * Shows a map of offices and cash points with clustered markers, an autocomplete search, a list
 * sorted by distance, a sliding detail panel and driving or walking routes from the user's
 * position. onCreateView checks Google Play services, reads an optional start location and
 * destination code from the arguments and wires the views. When the map is ready, initMap and
 * iniciarPosicion centre the camera and ask OficinasHelper to load offices, which procesarCajeros
 * turns into cluster items, adapters and a ToxoMarkerManager. A cluster-item tap or an
 * autocomplete pick goes to mostrarLocalizacion, which fills the detail and gets routes that
 * showRoute draws. Fields such as myPosition, listaCentros, actualShowingCentro, ruta and tmm are
 * shared by these paths, and part of them is saved in onSaveInstanceState and restored in
 * onCreateView.
 */
package com.pelsanix.maps;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elroro.CoreUtils;
import com.pelsanix.R;
import com.pelsanix.helpers.OficinasHelper;
import com.pelsanix.interfaces.MapProcessor;
import com.pelsanix.maps.adapter.OficinaDetailAdapter;
import com.pelsanix.maps.adapter.OficinaSearcherArrayAdapter;
import com.pelsanix.maps.adapter.OficinasListAdapter;
import com.pelsanix.maps.dialogs.MapConfDialog;
import com.pelsanix.maps.dialogs.MostrarUbicacionDialog;
import com.pelsanix.maps.helpers.LocationHelper;
import com.pelsanix.maps.helpers.OficinaDetailHelper;
import com.pelsanix.maps.interfaces.MapControllerIface;
import com.pelsanix.maps.listeners.FocusListener;
import com.pelsanix.maps.listeners.MapConfListener;
import com.pelsanix.maps.listeners.SlidingListener;
import com.pelsanix.maps.manager.InfoManager;
import com.pelsanix.maps.rutas.GetDirectionsAsyncTask;
import com.pelsanix.maps.rutas.MapRouteResult;
import com.braroto.login.maps.utils.MapsUtils;
import com.pelsanix.maps.utils.Utils;
import com.pelsanix.maps.views.ContainerView;
import com.pelsanix.maps.vo.ToxoLocationVO;
import com.pelsanix.utils.OficinasFC;
import com.pelsanix.vo.CentroSQLVO;
import com.braroto.login.maps.views.ClearableAutoCompleteTextView;
import com.braroto.login.maps.views.ShowHideDropDownListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.ClusterManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Fragmento con el mapa de oficinas: búsqueda, listado por distancia, detalle y rutas.
 */
public class ToxoMapFragment extends Fragment implements ContainerView, LocationListener, MapControllerIface, MapConfListener, MapProcessor, FocusListener {

    public static String LOG_TAG = "ToxoMapFragment";

    /**
     * Map modes known to cambiarModoMapa, which maps 1, 2 and 3 to the normal, hybrid and
     * satellite map types and ignores any other value.
     */
    public static int MODO_MAPA_NORMAL = 1;
    public static int MODO_MAPA_HIBRIDO = 2;
    public static int MODO_MAPA_SATELITE = 3;

    /**
     * Route types held in tipoRutaActual; changeButtonState picks the car or pedestrian icon from
     * them.
     */
    public int RUTA_ANDANDO = 1;
    public int RUTA_COCHE = 2;

    /**
     * Stays null until a location argument or a location fix arrives; most methods check it before
     * drawing routes or sorting by distance.
     */
    public Location myPosition;
    /**
     * Null until procesarCajeros runs or saved state restores it; while a position is known it is
     * kept sorted by distance.
     */
    public ArrayList<OficinaClusterItem> listaCentros;
    public boolean serviciosPlayActivados = false;
    public Activity mActivity;
    public MapView mapView;
    public GoogleMap map;
    /**
     * Fallback camera target, used at zoom 4 without animation when no position is known at start.
     */
    public LatLng posicionEspanha = new LatLng(40.2085, -3.713);
    public ListView listaDistancias;
    /**
     * Created by the first paintMyLocation call only; later calls leave the marker as it is.
     */
    public Marker markerMiPosicion;
    public SlidingUpPanelLayout slidingLayout;
    public ClearableAutoCompleteTextView autoComplete;
    public ImageButton searchButton;
    public FloatingActionButton myPosButton;
    public FloatingActionButton infoButton;
    /**
     * Recorded as one of the MODO_MAPA values; initMap records the normal mode.
     */
    public int modoMapaActual;
    /**
     * Null until procesarCajeros creates it, which is why clearRuta checks it before use.
     */
    public ToxoMarkerManager tmm;
    public int tipoRutaActual = RUTA_COCHE;
    public FloatingActionButton changeRouteBtn;
    //Destino pedido en los argumentos del fragmento
    public String askedDestination;
    /**
     * Destination of the last route request; showRoute includes it, together with the own
     * position, in the camera bounds.
     */
    public Location posicionBuscada;
    /**
     * These two flags are restored from saved state and read in onResume to reopen the panel; they
     * are saved only while a centre is shown.
     */
    public boolean panelExpanded;
    public boolean panelAnchored;
    /**
     * Polyline currently on the map, or null; clearRuta removes it from the map before dropping
     * the reference.
     */
    public Polyline ruta = null;
    public ViewSwitcher header;
    public RecyclerView infoContainer;
    public RelativeLayout mainView;
    public ImageView backgroundImage;

    /**
     * Keys for the saved-instance bundle.
     */
    public static String CENTER_LIST = "CentersList";
    public static String PANEL_EXPANDED = "PanelExpanded";
    public static String PANEL_ANCHORED = "PanelAnchored";
    public static String SHOWING_ITEM = "ShowingItem";

    /**
     * Centre whose detail is shown; rellenarDetalle sets it and slideInactive clears it, and a
     * non-null value drives saving and the restore in onResume.
     */
    public OficinaClusterItem actualShowingCentro;

    /**
     * Sets no arguments, so onCreateView skips the argument block and myPosition stays null until
     * a location fix.
     */
    public static ToxoMapFragment newInstance() {

        return  new ToxoMapFragment();
    }

    /**
     * The destination is a centre code that procesarCajeros matches ignoring case; it is stored
     * only when non-null.
     */
    public static ToxoMapFragment newInstance(ToxoLocationVO location, String destination) {

        Bundle args = new Bundle();
        args.putSerializable("location", location);
        if (destination != null) {
            args.putString("destination", destination);
        }

        ToxoMapFragment fragment = new ToxoMapFragment();
        fragment.setArguments(args);

        return fragment;
    }

    static {
        // Runs once when the class loads, letting AppCompat inflate vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host activity in mActivity, which most helpers below read through
        // getmActivity.
        setmActivity(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only a SUCCESS result builds the map screen; any other result shows the empty layout
        // with a message.
        int googlePlayServiceCheck = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext());
        if(googlePlayServiceCheck == ConnectionResult.SUCCESS) {
            if (getArguments() != null) {
                // The passed location becomes a Location with provider "init"; the destination is
                // read only inside this branch, so a destination passed without a location is
                // ignored.
                ToxoLocationVO initialLocation = (ToxoLocationVO) getArguments().getSerializable("location");
                if (initialLocation != null) {
                    Location myLocation = new Location("init");
                    myLocation.setLatitude(initialLocation.getLatitude());
                    myLocation.setLongitude(initialLocation.getLongitude());
                    setMyPosition(myLocation);
                    if (getArguments().containsKey("destination")) {
                        askedDestination = getArguments().getString("destination");
                    }
                }else {
                    setMyPosition(null);
                }
            }
            this.setServiciosPlayActivados(true);
            // The search bar is inflated without a parent and becomes the action bar's custom
            // view, so the host must be an AppCompatActivity with a support action bar.
            View searchView = inflater.inflate(R.layout.oficina_search_layout,null);
            ((AppCompatActivity) getmActivity()).getSupportActionBar().setCustomView(searchView);
            // Inflate the layout for this fragment
            View layout = inflater.inflate(R.layout.fragment_toxo_map, container, false);
            mapView = (MapView) layout.findViewById(R.id.mapView);
            LinearLayout botonOficinas = (LinearLayout) layout.findViewById(R.id.boton_oficinas);
            listaDistancias = (ListView) layout.findViewById(R.id.listaDistancias);
            autoComplete = (ClearableAutoCompleteTextView) searchView.findViewById(R.id.autoCompleteOficinas);
            // Hidden at start; toggleSearch(false) makes it visible when the search button is
            // pressed.
            autoComplete.setVisibility(View.INVISIBLE);
            slidingLayout = (SlidingUpPanelLayout) layout.findViewById(R.id.sliding_layout);
            // The panel overlays the map and stays hidden until a centre is selected.
            slidingLayout.setOverlayed(true);
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

            changeRouteBtn = (FloatingActionButton) layout.findViewById(R.id.changeRouteButton);
            header = (ViewSwitcher) layout.findViewById(R.id.header_switcher);
            mainView = (RelativeLayout) layout.findViewById(R.id.mapFragmentRoot);
            header = (ViewSwitcher) layout.findViewById(R.id.header_switcher);

            backgroundImage = (ImageView) mainView.findViewById(R.id.background_image);

            infoContainer = (RecyclerView) layout.findViewById(R.id.recycler_info_container);
            // The detail list uses InfoManager, built with the sliding layout, as its layout
            // manager.
            infoContainer.setAdapter(new OficinaDetailAdapter());
            infoContainer.setLayoutManager(new InfoManager(getActivity(), slidingLayout));

            searchButton = (ImageButton) searchView.findViewById(R.id.searchButton);
            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CoreUtils.registrarEvento(OficinasFC.EV_MAPA_BUSQUEDA_MANUAL);

                    toggleSearch(false);
                }
            });

            // Clearing the text closes the whole search, not just the text.
            autoComplete.setOnClearListener(new ClearableAutoCompleteTextView.OnClearListener() {
                @Override
                public void onClear() {
                    toggleSearch(true);
                }
            });

            // Entry for the user's own position shown under the drop-down; a click closes the
            // drop-down, removes any route, hides the panel and the search, then animates to the
            // own position at zoom 13.
            final LinearLayout fixedSearchElement = (LinearLayout) layout.findViewById(R.id.fixedSearchElement);
            fixedSearchElement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    autoComplete.dismissDropDown();
                    clearRuta();
                    slideInactive();
                    toggleSearch(true);

                    LatLng myPos = new LatLng(getMyPosition().getLatitude(),getMyPosition().getLongitude());
                    centerGenericPosition(myPos, true, 13);
                }
            });

            // The own-position entry follows the drop-down, but only while a position is known, so
            // it never appears without one.
            autoComplete.setOnShowHideDropDownListener(new ShowHideDropDownListener() {
                @Override
                public void onHideDropDown() {
                    if (getMyPosition() != null) {
                        fixedSearchElement.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onShowDropDown() {
                    if (getMyPosition() != null) {
                        fixedSearchElement.setVisibility(View.VISIBLE);
                        fixedSearchElement.bringToFront();
                    }
                }
            });

            myPosButton = (FloatingActionButton) layout.findViewById(R.id.btnMiPosicion);
            myPosButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A known position recentres at once and a fresh fix is started. Without one,
                    // location is started if services are on, or the user is asked to enable them.
                    if (getMyPosition() != null) {
                        CoreUtils.registrarEvento(OficinasFC.EV_MAPA_ACCION_MI_POSICION, "localizado", "TRUE");
                        centerMyLocation();
                        arrancarLocalizacion();
                    } else {
                        if (locationEnabled()) {
                            CoreUtils.registrarEvento(OficinasFC.EV_MAPA_ACCION_MI_POSICION, "localizado", "FALSE");

                            arrancarLocalizacion();
                        }else{
                            CoreUtils.registrarEvento(OficinasFC.EV_MAPA_AVISO_POSICION);

                            activarUbicacion();
                        }
                    }
                }
            });
            myPosButton.setImageResource(R.drawable.btn_icon_posicion);

            infoButton = (FloatingActionButton) layout.findViewById(R.id.btnMapInfo);
            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoreUtils.registrarEvento(OficinasFC.EV_MAPA_ACCION_CONFIGURACION);

                    showInfoDialog();
                }
            });
            // Starts hidden; slideInactive reads this visibility to decide whether the floating
            // buttons show.
            listaDistancias.setVisibility(View.GONE);

            // MapView needs its lifecycle forwarded by hand: onCreate gets the nested bundle that
            // onSaveInstanceState stores under "mapViewSaveState", and onResume, onPause,
            // onLowMemory and onDestroy are forwarded further down.
            Bundle mapViewSaveState = (savedInstanceState != null) ? savedInstanceState.getBundle("mapViewSaveState") : null;
            mapView.onCreate(mapViewSaveState);

            botonOficinas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toogleOficinasList();
                }
            });

            // setMap has to come first because initMap and the click listener read the map through
            // getMap; iniciarPosicion then centres the camera and loads offices.
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap map) {
                    setMap(map);
                    initMap();
                    getMap().setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            slideInactive();
                            toggleSearch(true);
                        }
                    });
                    slideInactive();
                    iniciarPosicion();
                }
            });
            // Restores the list, the shown centre and the panel flags; iniciarPosicion loads
            // offices only while listaCentros is null, so a list restored here is reused.
            if (savedInstanceState != null) {
                listaCentros = savedInstanceState.getParcelableArrayList(CENTER_LIST);
                actualShowingCentro = savedInstanceState.getParcelable(SHOWING_ITEM);
                setPanelAnchored(savedInstanceState.getBoolean(PANEL_ANCHORED, false));
                setPanelExpanded(savedInstanceState.getBoolean(PANEL_EXPANDED, false));
            }
            return layout;
        } else {

            // Without Play services the map view is never created, so mapView stays null and the
            // lifecycle forwards below skip it.
            this.setServiciosPlayActivados(false);
            View layout = inflater.inflate(R.layout.fragment_toxo_map_empty, null);
            Button refresh = (Button) layout.findViewById(R.id.btnActivarLoc);
            refresh.setVisibility(View.GONE);
            TextView gps = (TextView) layout.findViewById(R.id.text_help);
            gps.setText(getmActivity().getResources().getString(R.string.google_play_no_disponible));
            return layout;
        }
    }

    public boolean isPanelAnchored() {
        return panelAnchored;
    }

    public void setPanelAnchored(boolean panelAnchored) {
        this.panelAnchored = panelAnchored;
    }

    public boolean isPanelExpanded() {
        return panelExpanded;
    }

    public void setPanelExpanded(boolean panelExpanded) {
        this.panelExpanded = panelExpanded;
    }

    /**
     * Does nothing without Play services; a known position gets zoom 13 through centerMyLocation,
     * otherwise Spain is shown at zoom 4 without animation, and offices load only if none are
     * held.
     */
    private void iniciarPosicion() {
        if(isServiciosPlayActivados()){
            if(getMyPosition() != null){
                centerMyLocation();
            }else{
                centerGenericPosition(posicionEspanha, false, 4);
            }
            if(getListaCentros() == null){
                tryCargarOficinas();
            }
        }
    }

    /**
     * Hides the detail panel before moving, so recentring also drops any shown centre and route.
     */
    private void centerMyLocation() {
        slideInactive();
        centerMyLocation(13);
    }

    /**
     * Each item gets the new location so the distance comparator sorts against it; a null list is
     * skipped.
     */
    private void updateMyLocationInList(Location myLocation, List<OficinaClusterItem> list) {

        if (list != null) {
            for (OficinaClusterItem oci : list) {
                oci.setMyLocation(myLocation);
            }
        }
    }

    /**
     * Any exception is printed and swallowed, leaving the map with its default settings; the map
     * type itself is not set here, only the recorded mode.
     */
    private void initMap() {

        try {
            MapsInitializer.initialize(getmActivity());
            getMap().getUiSettings().setZoomControlsEnabled(false);
            setModoMapaActual(MODO_MAPA_NORMAL);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With searchHidden true the text is cleared, the field hidden, the search button shown, the
     * toolbar coloured corporate with a white arrow and the keyboard closed; with false the field
     * gets focus, the toolbar turns white, the office list closes and the keyboard is forced open.
     */
    private void toggleSearch(boolean searchHidden) {

        InputMethodManager imm = (InputMethodManager)getmActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        if(searchHidden){
            autoComplete.setText("");
            autoComplete.setVisibility(View.INVISIBLE);
            searchButton.setVisibility(View.VISIBLE);
            changeToolbarColor(R.color.toxo_corporate);
            changeToolbarBackArrow(R.color.white);

            imm.hideSoftInputFromWindow(autoComplete.getWindowToken(), 0);
        }else {

            searchButton.setVisibility(View.GONE);
            autoComplete.setVisibility(View.VISIBLE);
            autoComplete.requestFocus();
            changeToolbarColor(R.color.white);
            changeToolbarBackArrow(R.color.toxo_disabled);
            closeOficinasList();
            imm.showSoftInput(autoComplete, InputMethodManager.SHOW_FORCED);
        }

    }

    /**
     * MapView is resumed before super.onResume. The shown centre is matched by code, ignoring
     * case, so the entry from listaCentros is filled rather than the separately restored instance;
     * an anchored panel takes priority over an expanded one.
     */
    @Override
    public void onResume() {

        //Recupera el detalle del centro que se estaba mostrando
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();

        if (actualShowingCentro != null) {
            for (OficinaClusterItem oci : getListaCentros()) {
                if (oci.getCentro().getCodigo().equalsIgnoreCase(actualShowingCentro.getCentro().getCodigo())) {
                    rellenarDetalle(oci);
                }
            }

            if (isPanelAnchored()) {
                anchorPanel();
            } else if (isPanelExpanded()) {
                expandPanel();
            }
        }else if (isServiciosPlayActivados()) {
            slideInactive();
        }
    }

    public void expandPanel() {
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    public void anchorPanel() {
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
    }

    /**
     * The offset is not used; besides collapsing the panel it hides both floating buttons.
     */
    public void slideActive(int offset) {
        slideActive();
        myPosButton.setVisibility(View.GONE);
        infoButton.setVisibility(View.GONE);
    }

    /**
     * Collapsed shows the panel's header, with the action bar hidden and made transparent.
     */
    public void slideActive() {
        changeToolbarColor(android.R.color.transparent);
        hideToolbar();
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Hides the panel, forces a redraw and layout, removes the route and forgets the shown centre;
     * the floating buttons come back only when the office list is hidden.
     */
    public void slideInactive() {

        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        slidingLayout.invalidate();
        slidingLayout.requestLayout();

        clearRuta();

        actualShowingCentro = null;
        changeToolbarColor(R.color.toxo_corporate);
        showToolbar();
        boolean oficinasHidden = (listaDistancias.getVisibility() != View.VISIBLE);
        myPosButton.setVisibility(oficinasHidden ? View.VISIBLE : View.GONE);
        infoButton.setVisibility(oficinasHidden ? View.VISIBLE : View.GONE);
    }

    /**
     * After the polyline goes, the marker manager leaves route mode and is refreshed through
     * onCameraChange(null).
     */
    private void clearRuta() {

        if(ruta != null) {
            ruta.remove();
            ruta = null;
        }

        if (tmm != null) {
            tmm.setMostrandoRuta(false);
            tmm.onCameraChange(null);
        }
    }

    /**
     * Closing the list always brings both floating buttons back.
     */
    private void closeOficinasList() {
        listaDistancias.setVisibility(View.GONE);
        myPosButton.setVisibility(View.VISIBLE);
        infoButton.setVisibility(View.VISIBLE);
    }

    /**
     * The list is made visible before slideInactive runs, so slideInactive sees it and hides the
     * floating buttons; reversing the order would leave them shown over the list.
     */
    private void openOficinasList() {
        listaDistancias.setVisibility(View.VISIBLE);
        slideInactive();
        if (getMyPosition() == null) {
            CoreUtils.registrarEvento(OficinasFC.EV_MAPA_LISTADO, "localizado", "FALSE");
        } else {
            CoreUtils.registrarEvento(OficinasFC.EV_MAPA_LISTADO, "localizado", "TRUE");
        }
    }

    private void toogleOficinasList() {
        if (listaDistancias.getVisibility() == View.VISIBLE) {
            closeOficinasList();
        } else {
            openOficinasList();
        }
    }

    private int getColorFromRes(int res) {
        return getResources().getColor(res);
    }

    /***
     * Método que obtiene el drawable de un recurso
     *
     * @param res el recurso de android con el dibujo
     * @return el drawable del recurso
     */
    private Drawable getDrawableFromRes(int res) {
        return getResources().getDrawable(res);
    }

    private void activarUbicacion() {
        new MostrarUbicacionDialog(getmActivity()).execute();
    }

    private void showInfoDialog() {
        new MapConfDialog(getmActivity(),this).execute();
    }

    /**
     * Needs at least one of fine or coarse location permission; with neither, a toast shows and
     * the position button is disabled. With permission, updates start only if location is on, and
     * the button is enabled again.
     */
    @TargetApi(23)
    private void arrancarLocalizacion() {

        if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getmActivity(), "Servicios de ubicacion no habilitados",Toast.LENGTH_SHORT).show();
            myPosButton.setEnabled(false);
            return;
        }

        if (locationEnabled()) {
            LocationHelper.getInstance().registerListener(this);
            LocationHelper.getInstance().startLocation(getActivity());
            myPosButton.setEnabled(true);
        }
    }

    public boolean locationEnabled() {
        return MapsUtils.locationEnabled(getmActivity());
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * Adds the own-position marker once and opens its info window; a non-null marker is left
     * untouched.
     */
    public void paintMyLocation(LatLng myPos) {

        if (markerMiPosicion == null) {

            String markerTitle = getString(R.string.toxo_maps_my_pos_title);
            String markerSnippet = getString(R.string.toxo_maps_my_pos_snippet);
            markerMiPosicion = getMap().addMarker(new MarkerOptions()
                    .position(myPos)
                    .title(markerTitle)
                    .snippet(markerSnippet)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_mapa_posicion_actual_pressed)));
            markerMiPosicion.showInfoWindow();
        }
    }

    /**
     * Closes search and the list first. With a known position, each of the driving and walking
     * routes is taken from the item's cache or requested; without one, the camera animates to the
     * centre at zoom 15 and only the detail is filled.
     */
    @Override
    public void mostrarLocalizacion(final OficinaClusterItem oci) {

        toggleSearch(true);

        closeOficinasList();

        if (getMyPosition() != null) {

            rellenarDetalle(oci);
            // The destination Location uses the centre name as provider and is kept in
            // posicionBuscada for the camera bounds in showRoute.
            final Location destino = new Location(oci.getName());

            destino.setLatitude(oci.getPosition().latitude);
            destino.setLongitude(oci.getPosition().longitude);

            posicionBuscada = destino;

            if (oci.getRutaCoche() == null) {
                findDirections(getMyPosition(), destino, "driving", oci);
            } else {
                handleGetDirectionsResult(oci.getRutaCoche(), oci);
            }

            if (oci.getRutaAPie() == null) {
                findDirections(getMyPosition(), destino, "walking", oci);
            } else {
                handleGetDirectionsResult(oci.getRutaAPie(), oci);
            }

        } else {
            LatLng destino = new LatLng(oci.getPosition().latitude, oci.getPosition().longitude);
            centerGenericPosition(destino, true, 15);
            rellenarDetalle(oci);
        }
    }

    /**
     * Records the centre as shown before the helper fills the panel, so saving and onResume see
     * it.
     */
    private void rellenarDetalle(OficinaClusterItem oci){

        actualShowingCentro = oci;
        OficinaDetailHelper detailHelper =new OficinaDetailHelper(this);
        detailHelper.rellenarDetalle(oci);
    }

    /**
     * Coordinates are sent as strings under fixed keys with mode "driving" or "walking"; the task
     * is given this fragment and the item.
     */
    public void findDirections(Location mapOrigin, Location mapDestination, String mode, OficinaClusterItem oci) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("user_current_lat", String.valueOf(mapOrigin.getLatitude()));
        map.put("user_current_long", String.valueOf(mapOrigin.getLongitude()));
        map.put("destination_lat", String.valueOf(mapDestination.getLatitude()));
        map.put("destination_long", String.valueOf(mapDestination.getLongitude()));
        map.put("directions_mode", mode);

        new GetDirectionsAsyncTask(this, oci).execute(map);
    }

    /**
     * Ignored once the activity is gone or finishing. A walking result is only cached; a driving
     * result is cached, drawn and makes the car the current route type; any other mode is not
     * cached. The detail's route info is refilled in each case.
     */
    public void handleGetDirectionsResult(MapRouteResult mrr, OficinaClusterItem oci){

        if ((getmActivity() == null) || (getmActivity().isFinishing())) {
            return;
        }

        if (mrr.getMode().compareToIgnoreCase("walking") == 0) {
            oci.setRutaAPie(mrr);
        } else if (mrr.getMode().compareToIgnoreCase("driving") == 0) {
            oci.setRutaCoche(mrr);
            showRoute(oci.getRutaCoche(), oci);
            setTipoRutaActual(RUTA_COCHE);
        }

        OficinaDetailHelper detailHelper = new OficinaDetailHelper(this);
        detailHelper.rellenarRutas(oci);
    }

    /**
     * Route mode keeps only the destination in the marker manager. The event records COCHE for
     * driving and ANDANDO for any other mode, plus the centre code.
     */
    public void showRoute(MapRouteResult route, OficinaClusterItem destiny) {

        clearRuta();
        //Quitamos todos y ponemos sólo el destiny
        tmm.setMostrandoRuta(true);

        tmm.removeItems();
        tmm.addItem(destiny);
        tmm.onCameraChange(null);

        if (route != null) {

            Hashtable<String, String> params = new Hashtable<String, String>();
            if (route.getMode().compareToIgnoreCase("driving") == 0) {
                params.put("tipo_de_ruta", "COCHE");
            } else {
                params.put("tipo_de_ruta", "ANDANDO");
            }
            params.put("codigo_oficina_cajero", destiny.getCentro().getCodigo());

            CoreUtils.registrarEvento(OficinasFC.EV_MAPA_DETALLE, params);

            // The bounds take every route point plus the own and searched positions, so the camera
            // frames the whole trip; without posicionBuscada the polyline is drawn but the camera
            // stays put.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            ArrayList<LatLng> directionPoints = route.getDirectionPoints();

            int rectLineColor = getResources().getColor(R.color.toxo_positive);
            PolylineOptions rectOptions = new PolylineOptions().width(10).color(rectLineColor);

            for (LatLng point : directionPoints) {
                rectOptions.add(point);
                builder.include(point);
            }

            ruta = getMap().addPolyline(rectOptions);

            if (posicionBuscada != null) {

                LatLng myPos = new LatLng(getMyPosition().getLatitude(),getMyPosition().getLongitude());

                LatLng searchedPos = new LatLng(posicionBuscada.getLatitude(),posicionBuscada.getLongitude());

                builder.include(myPos);
                builder.include(searchedPos);

                CameraUpdate posicionCamara = CameraUpdateFactory.newLatLngBounds(builder.build(),getPaddingInPixels());

                getMap().animateCamera(posicionCamara);
            }
        }
    }


    /**
     * Location updates are stopped whenever a map exists, even if no position is known. The
     * position button calls this and then arrancarLocalizacion, so updates restart; the next fix
     * reaches onLocationChanged, recentres here and stops them again.
     */
    private void centerMyLocation(int zoomLevel) {
        if (getMap() != null) {
            Location myLocation = getMyPosition();
            if (myLocation != null) {

                LatLng miPosicion = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());

                paintMyLocation(miPosicion);

                centerGenericPosition(miPosicion, true, zoomLevel);
            }

            LocationHelper.getInstance().stopLocation();
        }
    }

    /**
     * animar false jumps at once; true animates to the same target.
     */
    private void centerGenericPosition(LatLng pos, boolean animar, float zoom) {
        if (getMap() != null) {

            CameraUpdate posicion = CameraUpdateFactory.newLatLngZoom(pos, zoom);
            if (!animar) {
                getMap().moveCamera(posicion);
            } else {
                getMap().animateCamera(posicion);
            }
        }
    }


    /**
     * Padding is a quarter of the smaller side of the fragment view; a 1080x1920 view gives 270
     * pixels. Without a view it is 0.
     */
    public int getPaddingInPixels() {

        int padding = 0;
        View view = getView();
        if(view != null) {
            int interiorWidth = view.getWidth();
            int interiorheight = view.getHeight();

            //Usamos el alto y el ancho para sacar un padding en base al tamaño.
            int menorTamanho = Math.min(interiorheight, interiorWidth);
            double porcentajePadding = .25;
            padding = (int) (menorTamanho * porcentajePadding);
        }
        return padding;
    }

    public Location getMyPosition() {
        return myPosition;
    }

    public void setMyPosition(Location myPosition) {
        this.myPosition = myPosition;
    }

    public ArrayList<OficinaClusterItem> getListaCentros() {
        return listaCentros;
    }

    public void setListaCentros(ArrayList<OficinaClusterItem> listaCentros) {
        this.listaCentros = listaCentros;
    }

    public boolean isServiciosPlayActivados() {
        return serviciosPlayActivados;
    }

    public void setServiciosPlayActivados(boolean serviciosPlayActivados) {
        this.serviciosPlayActivados = serviciosPlayActivados;
    }

    public GoogleMap getMap() {
        return map;
    }

    public void setMap(GoogleMap map) {
        this.map = map;
    }

    /**
     * Loading is handed to OficinasHelper, which receives this fragment as the MapProcessor
     * implementing procesarCajeros.
     */
    public void tryCargarOficinas() {

        OficinasHelper helper = new OficinasHelper(getActivity(),this);
        helper.cargarOficinasConPermiso();
    }

    /**
     * Each call builds a new ClusterManager with its renderer, routes marker clicks to it and
     * creates a new ToxoMarkerManager on top of it.
     */
    @Override
    public void procesarCajeros(List<CentroSQLVO> cajeros) {

        ClusterManager<OficinaClusterItem> mClusterManager = new ClusterManager<OficinaClusterItem>(getmActivity(), getMap());
        mClusterManager.setRenderer(new OficinaClusterRenderer(getmActivity(), getMap(), mClusterManager));
        getMap().setOnMarkerClickListener(mClusterManager);
        tmm = new ToxoMarkerManager(this, getMap(), mClusterManager);

        // Returning false does not consume the click, so the cluster manager's default marker
        // handling still runs after the detail opens.
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<OficinaClusterItem>() {
            @Override
            public boolean onClusterItemClick(OficinaClusterItem oficinaClusterItem) {
                mostrarLocalizacion(oficinaClusterItem);
                return false;
            }
        });

        // Each row is wrapped with the current position. The first code matching askedDestination,
        // ignoring case, becomes the destination, and askedDestination is cleared so later rows
        // and later loads cannot match again. A null list gives an empty one.
        ArrayList<OficinaClusterItem> listaOficinas = new ArrayList<OficinaClusterItem>();
        OficinaClusterItem destino = null;
        if (cajeros != null) {
            for (CentroSQLVO cajero : cajeros) {
                OficinaClusterItem item = new OficinaClusterItem(cajero, getMyPosition());
                listaOficinas.add(item);
                //Si se ha pedido un destino, buscamos el centro al que se deba ir.
                if (askedDestination != null) {
                    if (askedDestination.equalsIgnoreCase(cajero.getCodigo())) {
                        askedDestination = null;
                        destino = item;
                    }
                }
            }
        }

        // Without a position the drop-down is anchored to searchAnchor and the list keeps its
        // source order; with one it is sorted by OficinaComparator.
        setListaCentros(listaOficinas);
        if ((getListaCentros() == null) || (getMyPosition() == null)) {
            autoComplete.setDropDownAnchor(R.id.searchAnchor);
        } else {
            Collections.sort(getListaCentros(), new OficinaComparator(getMyPosition()));
        }

        OficinasListAdapter oficinasAdapter = new OficinasListAdapter(getmActivity(),this, getListaCentros());

        listaDistancias.setAdapter(oficinasAdapter);
        autoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                OficinaClusterItem oci = (OficinaClusterItem) parent.getAdapter().getItem(position);

                InputMethodManager imm = (InputMethodManager)getmActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(autoComplete.getWindowToken(), 0);

                mostrarLocalizacion(oci);
            }
        });

        // With a position and at least one centre, the camera frames the own position and the
        // first list entry, which after sorting is the nearest.
        if (getMyPosition() != null) {

            if ((getListaCentros() != null) && (getListaCentros().size() > 0)) {

                LatLngBounds.Builder builder = new LatLngBounds.Builder();

                OficinaClusterItem primero = getListaCentros().get(0);

                builder.include(new LatLng(getMyPosition().getLatitude(), getMyPosition().getLongitude()));
                builder.include(primero.getPosition());

                CameraUpdate posicionCamara = CameraUpdateFactory.newLatLngBounds(builder.build(),getPaddingInPixels());

                getMap().animateCamera(posicionCamara);
            }
        }

        OficinaSearcherArrayAdapter autoCompleteAdapter = new OficinaSearcherArrayAdapter(getmActivity(), getListaCentros());

        autoComplete.setAdapter(autoCompleteAdapter);

        // Refreshes the marker manager so the new items appear without waiting for a camera move.
        tmm.onCameraChange(null);

        // The requested destination opens last, after the adapters and markers exist.
        if (destino != null) {
            mostrarLocalizacion(destino);
        }
    }

    /**
     * Both methods act only when the host is an AppCompatActivity.
     */
    public void hideActionBar() {
        if (getmActivity() != null && getmActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getmActivity()).getSupportActionBar().hide();
        }
    }

    public void showActionBar() {
        if (getmActivity() != null && getmActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getmActivity()).getSupportActionBar().show();
        }
    }

    @Override
    public void hideToolbar() {
        hideActionBar();
    }

    @Override
    public void showToolbar() {
        showActionBar();
    }

    /**
     * Child 0 of the header uses nombreLabel and child 1 uses sliding_nombreLabel; the title is
     * that label's text when selected and empty otherwise.
     */
    @Override
    public void setToolbarTitle(boolean selected) {
        TextView textview = (TextView) header.getCurrentView().findViewById(header.getDisplayedChild() == 0? R.id.nombreLabel: R.id.sliding_nombreLabel);
        if(getmActivity() != null && getmActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getmActivity()).getSupportActionBar().setTitle(selected ? textview.getText().toString() : "");
        }
    }


    /**
     * Takes a colour resource id, not a colour value, and resolves it before painting the action
     * bar.
     */
    @Override
    public void changeToolbarColor(int color) {
        if(isActionbarSupported()){
            int colorInt = getColorFromRes(color);
            modifyActionBarColor(colorInt);
        }
    }

    /**
     * Tints the back-arrow drawable with SRC_ATOP using the given colour resource.
     */
    public void changeToolbarBackArrow(int color) {
        if(isActionbarSupported()) {

            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back);

            upArrow.setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(upArrow);
        }
    }

    private boolean isActionbarSupported() {
       return getActivity() instanceof AppCompatActivity && ((AppCompatActivity) getActivity()).getSupportActionBar() != null;

    }

    private void modifyActionBarColor(int colorResolved) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorResolved));
    }

    /**
     * Child 1 is the selected header and child 0 the unselected one; the checks stop showNext or
     * showPrevious from moving past them.
     */
    @Override
    public void selectedHeader() {

        if(header.getDisplayedChild() != 1){
            header.showNext();
        }

    }

    @Override
    public void unselectedHeader() {

        if(header.getDisplayedChild() != 0){
            header.showPrevious();
        }

    }

    /**
     * Centres the button on the given y: position 500 with a button 112 high gives a translation
     * of 444.
     */
    @Override
    public void setFloatingButtonPosY(int position) {
        ViewCompat.setTranslationY(changeRouteBtn, position - (changeRouteBtn.getHeight() / 2));
    }

    @Override
    public void showFloatingButton() {
        changeRouteBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFloatingButton() {
        changeRouteBtn.setVisibility(View.GONE);
    }

    public SlidingUpPanelLayout.PanelState getCurrentPanelState() {
        return slidingLayout.getPanelState();
    }

    @Override
    public void hideImage() {
        backgroundImage.setVisibility(View.GONE);
    }

    @Override
    public void showImage() {
        backgroundImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void translateImageView(float translationY) {
        ViewCompat.setTranslationY(backgroundImage, translationY);
    }

    /**
     * Moves the image only when its current y differs from the requested margin.
     */
    @Override
    public void setImageToTop(int topMargin){
        if(backgroundImage.getY() != topMargin){
            ViewCompat.setY(backgroundImage, topMargin);
        }
    }

    @Override
    public float getImageCurrentYPos() {
        return ViewCompat.getY(backgroundImage);
    }

    /**
     * Ignored once the activity is gone or finishing. The new fix recentres the map, which also
     * hides the panel and stops updates, then each item gets the fix and the list is sorted again.
     */
    @Override
    public void onLocationChanged(Location location) {

        if ((getActivity() != null) && (!getActivity().isFinishing())) {
            setMyPosition(location);
            centerMyLocation();

            if (getListaCentros() != null) {
                updateMyLocationInList(location, this.getListaCentros());
                Collections.sort(getListaCentros(), new OficinaComparator(getMyPosition()));
            }
        }
    }

    /**
     * An unknown mode changes neither the map type nor the recorded mode.
     */
    @Override
    public void cambiarModoMapa(int nuevoModo) {
        if (nuevoModo == MODO_MAPA_HIBRIDO) {
            getMap().setMapType(GoogleMap.MAP_TYPE_HYBRID);
            setModoMapaActual(nuevoModo);
        } else if (nuevoModo == MODO_MAPA_NORMAL) {
            getMap().setMapType(GoogleMap.MAP_TYPE_NORMAL);
            setModoMapaActual(nuevoModo);
        } else if (nuevoModo == MODO_MAPA_SATELITE) {
            getMap().setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            setModoMapaActual(nuevoModo);
        }
    }

    @Override
    public int getModoMapaActual() {
        return modoMapaActual;
    }

    public void setModoMapaActual(int modoMapaActual) {
        this.modoMapaActual = modoMapaActual;
    }

    public int getTipoRutaActual() {
        return tipoRutaActual;
    }

    public void setTipoRutaActual(int tipoRutaActual) {
        this.tipoRutaActual = tipoRutaActual;
    }

    @Override
    public float getZoomActual() {
        return getMap().getCameraPosition().zoom;
    }

    /**
     * rojo true gives a white background with the blue car or plain pedestrian icon; false gives
     * the positive colour with white icons. The icon depends on tipoRutaActual.
     */
    @Override
    public void changeButtonState(boolean rojo) {
        int colorRes = rojo? android.R.color.white:R.color.toxo_positive;
        changeRouteBtn.setBackgroundTintList(ColorStateList.valueOf(getColorFromRes(colorRes)));

        int iconRes = 0;
        if(getTipoRutaActual() == RUTA_COCHE){
            iconRes = rojo ? R.drawable.icon_coche_azul: R.drawable.icon_coche_blanco;
        } else if(getTipoRutaActual() == RUTA_ANDANDO){
            iconRes = rojo ? R.drawable.icon_peaton: R.drawable.icon_peaton_blanco;
        }
        changeRouteBtn.setImageDrawable(getDrawableFromRes(iconRes));
    }

    /**
     * The state is used as the zoom level; unlike centerMyLocation(), this path does not hide the
     * panel.
     */
    @Override
    public void cambiarZoom(int state) {
        centerMyLocation(state);
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * MapView state goes into its own bundle nested under "mapViewSaveState". The list is saved
     * when non-null, and the centre and panel flags only while a centre is shown, so a restore
     * without them falls back to false flags.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        Bundle mapViewSaveState = new Bundle(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(mapViewSaveState);
            outState.putBundle("mapViewSaveState", mapViewSaveState);
        }
        super.onSaveInstanceState(outState);
        if(listaCentros != null){
            outState.putParcelableArrayList(CENTER_LIST, listaCentros);
        }
        if (actualShowingCentro != null) {
            outState.putParcelable(SHOWING_ITEM, actualShowingCentro);
            outState.putBoolean(PANEL_ANCHORED, isPanelAnchored());
            outState.putBoolean(PANEL_EXPANDED, isPanelExpanded());
        }
    }

    /**
     * Registers for window-focus changes only when the host is a MapActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(getActivity() instanceof MapActivity){
            ((MapActivity)getActivity()).setFocusListener(this);
        }
    }

    /**
     * Location updates stop when the fragment stops, before super.onStop.
     */
    @Override
    public void onStop() {
        LocationHelper.getInstance().unregisterListener(this);
        LocationHelper.getInstance().stopLocation();
        super.onStop();
    }

    /**
     * Each focus gain installs a new SlidingListener built with the toolbar height.
     */
    @Override
    public void windowsFocusChanged(boolean hasFocus) {
        if(hasFocus && slidingLayout != null){
            slidingLayout.setPanelSlideListener(new SlidingListener(this, slidingLayout, Utils.getToolbarHeight(getActivity())));
        }
    }

    /**
     * Closes one layer per press, in the order list, search, panel, and returns false when it
     * closed one; true means nothing was open. With the list and search both open, the first press
     * closes only the list.
     */
    public boolean canPressBack() {

        if (listaDistancias.getVisibility() == View.VISIBLE) {
            closeOficinasList();
        } else if (autoComplete.getVisibility() == View.VISIBLE) {
            toggleSearch(true);
        } else if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN){
            slideInactive();
        } else {
            return true;
        }

        return false;
    }

    /**
     * Static forwarders give callers outside the class access to private members of a given
     * fragment.
     */
    public static void activarUbicacionOf(ToxoMapFragment target) {
        target.activarUbicacion();
    }

    public static void arrancarLocalizacionOf(ToxoMapFragment target) {
        target.arrancarLocalizacion();
    }

    public static void initMapOf(ToxoMapFragment target) {
        target.initMap();
    }

    public static void iniciarPosicionOf(ToxoMapFragment target) {
        target.iniciarPosicion();
    }

    public static void centerGenericPositionOf(ToxoMapFragment target, LatLng pos, boolean animar, float zoom) {
        target.centerGenericPosition(pos, animar, zoom);
    }

    public static void showInfoDialogOf(ToxoMapFragment target) {
        target.showInfoDialog();
    }

    public static ClearableAutoCompleteTextView getAutoCompleteOf(ToxoMapFragment target) {
        return target.autoComplete;
    }

    public static void toogleOficinasListOf(ToxoMapFragment target) {
        target.toogleOficinasList();
    }

    public static void clearRutaOf(ToxoMapFragment target){
        target.clearRuta();
    }

    public static void toggleSearchOf(ToxoMapFragment target, boolean searchHidden){
        target.toggleSearch(searchHidden);
    }
}
