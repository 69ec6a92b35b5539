/*
 * Shows a clustered map of centres with the user's position, a distance-sorted list, a search box
 * and routes to a chosen centre in a sliding detail panel. The map screen is built only when
 * Google Play services are available, and the map itself arrives asynchronously. Once ready, the
 * view is centred and OficinasHelper is asked to load the centres, which come back as a list
 * through procesarCajeros. A centre chosen by marker, search result or requested destination goes
 * to mostrarLocalizacion. It fills the detail panel and fetches routes, and
 * handleGetDirectionsResult caches them and draws the driving one. slideInactive resets the panel,
 * the route and the selected centre together.
 */
package com.braroto.login.maps;

import com.pelsanix.maps.OficinaClusterItem;
import com.pelsanix.maps.OficinaClusterRenderer;
import com.pelsanix.maps.OficinaComparator;
import com.pelsanix.utils.OficinasFC;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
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

import com.braroto.login.R;
import com.pelsanix.maps.adapter.OficinaDetailAdapter;
import com.pelsanix.maps.adapter.OficinaSearcherArrayAdapter;
import com.braroto.login.maps.adapter.OficinasListAdapter;
import com.braroto.login.maps.dialogs.MapConfDialog;
import com.braroto.login.maps.dialogs.MostrarUbicacionDialog;
import com.braroto.login.maps.helpers.LocationHelper;
import com.braroto.login.maps.helpers.OficinaDetailHelper;
import com.braroto.login.maps.helpers.OficinasHelper;
import com.pelsanix.maps.interfaces.MapControllerIface;
import com.pelsanix.interfaces.MapProcessor;
import com.pelsanix.maps.listeners.FocusListener;
import com.pelsanix.maps.listeners.MapConfListener;
import com.braroto.login.maps.listeners.SlidingListener;
import com.pelsanix.maps.manager.InfoManager;
import com.pelsanix.maps.rutas.GetDirectionsAsyncTask;
import com.pelsanix.maps.rutas.MapRouteResult;
import com.braroto.login.maps.utils.MapsUtils;
import com.pelsanix.maps.utils.Utils;
import com.braroto.login.maps.views.ClearableAutoCompleteTextView;
import com.pelsanix.maps.views.ContainerView;
import com.braroto.login.maps.views.ShowHideDropDownListener;
import com.pelsanix.vo.CentroSQLVO;
import com.pelsanix.maps.vo.ToxoLocationVO;
import com.braroto.login.provider.LoginProvider;
import com.alnezo.PermissionManager;
import com.alnezo.presentation.model.PermissionVO;
import com.elroro.CoreUtils;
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

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

public class ToxoMapFragment extends Fragment implements LocationListener, MapControllerIface, MapConfListener,
        MapProcessor, ContainerView, FocusListener {

    static {
        // Runs once when the class loads, before any instance inflates its layouts, so AppCompat
        // views can load vector drawables from resources for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static String LOG_TAG = "ToxoMapFragment";

    /**
     * Mode codes accepted by cambiarModoMapa and stored in modoMapaActual. Any other value leaves
     * both the map type and the stored mode unchanged.
     */
    public static int MODO_MAPA_NORMAL = 1;
    public static int MODO_MAPA_HIBRIDO = 2;
    public static int MODO_MAPA_SATELITE = 3;

    public int modoMapaActual;
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreateView to restore the
     * centre list, the selected centre and the panel flags.
     */
    public static String CENTER_LIST = "CentersList";
    public static String SHOWING_ITEM = "ShowingItem";
    public static String PANEL_ANCHORED = "PanelAnchored";
    public static String PANEL_EXPANDED = "PanelExpanded";



    /**
     * Route type codes held in tipoRutaActual. changeButtonState picks the walking or car icon
     * from them. They are declared before tipoRutaActual, so its initializer can read RUTA_COCHE.
     */
    public int RUTA_ANDANDO = 1;
    public int RUTA_COCHE = 2;

    /**
     * Marker manager created in procesarCajeros. It is null until centres have loaded, which is
     * why clearRuta checks it before use.
     */
    public ToxoMarkerManager tmm;

    public GoogleMap map;
    public ClearableAutoCompleteTextView autoComplete;
    public MapView mapView;
    public ListView listaDistancias;
    public FloatingActionButton infoButton, myPosButton, changeRouteBtn;
    public SlidingUpPanelLayout slidingLayout;
    /**
     * Marker for the user's position. paintMyLocation creates it on the first painted position and
     * reuses it afterwards.
     */
    public Marker markerMiPosicion;
    /**
     * myPosition holds the latest fix, or the location passed in the arguments. posicionBuscada is
     * the destination set by mostrarLocalizacion when a position is known, and showRoute frames it
     * together with myPosition.
     */
    public Location myPosition, posicionBuscada;
    public RecyclerView infoContainer;
    public RelativeLayout mainView;
    public ViewSwitcher header;
    /**
     * Loaded centres wrapped as cluster items. The list is null until procesarCajeros runs or a
     * saved list is restored, and it is re-sorted whenever a new fix arrives.
     */
    public ArrayList<OficinaClusterItem> listaCentros;
    public ImageButton searchButton;
    public ImageView backgroundImage;
    /**
     * Centre whose detail is on screen. rellenarDetalle sets it and slideInactive clears it. It is
     * saved with the instance state so that onResume can reopen its detail.
     */
    public OficinaClusterItem actualShowingCentro;
    public Activity mActivity;
    /**
     * Set to true only when onCreateView found Play services available. With false, only the
     * placeholder layout exists and every map view field stays null.
     */
    public boolean serviciosPlayActivados=false;
    /**
     * Restored from saved state and set from outside through the setters. onResume reads them to
     * re-anchor or re-expand the panel, and anchored wins if both are true.
     */
    public boolean panelAnchored, panelExpanded;

    /**
     * Fallback camera target, which iniciarPosicion shows at zoom 4 when no position is known.
     */
    public LatLng posicionEspanha = new LatLng(40.2085, -3.713);

    public int tipoRutaActual = RUTA_COCHE;

    public Polyline ruta = null;
    /**
     * Centre code taken from the arguments. procesarCajeros compares it case-insensitively with
     * each loaded code and nulls it on the first match, so that centre opens only once.
     */
    public String askedDestination;

    /**
     * LoginProvider resolved lazily through Koin on first getValue, which happens in
     * tryCargarOficinas.
     */
    public final Lazy<LoginProvider> loginProviderLazy = KoinJavaComponent.inject(LoginProvider.class);

    public ToxoMapFragment(){}

    public static ToxoMapFragment newInstance() {
        ToxoMapFragment toxoMapFragment = new ToxoMapFragment();

        return toxoMapFragment;
    }

    /**
     * The location may be null, and then onCreateView clears the position and never reads the
     * destination. The destination key is only written when non-null, so containsKey tells the two
     * cases apart.
     */
    public static ToxoMapFragment newInstance(ToxoLocationVO location, String destination) {
        Bundle bundle = new Bundle();

        bundle.putSerializable("location", location);
        if (destination != null){
            bundle.putString("destination", destination);
        }

        ToxoMapFragment toxoMapFragment = new ToxoMapFragment();
        toxoMapFragment.setArguments(bundle);

        return toxoMapFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host activity for the many calls that go through getmActivity.
        setmActivity(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle mapSavedInstanceState;
        View searchView, rootView;

        // Gates the whole screen. On SUCCESS the full map UI is built; any other status inflates a
        // placeholder with a help text and its location button hidden.
        int estadoGooglePlayServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext());
        if (estadoGooglePlayServices == ConnectionResult.SUCCESS) {
            if (getArguments() != null) {
                ToxoLocationVO location = (ToxoLocationVO)getArguments().getSerializable("location");
                if (location != null) {
                    // Wraps the passed coordinates in a Location so the rest of the code treats
                    // them like a real fix. The provider name is only a label.
                    Location myLocation = new Location("init");
                    myLocation.setLatitude(location.getLatitude());
                    myLocation.setLongitude(location.getLongitude());
                    setMyPosition(myLocation);
                    if (getArguments().containsKey("destination")){
                        askedDestination = getArguments().getString("destination");
                    }
                } else {
                    setMyPosition(null);
                }
            }
            setServiciosPlayActivados(true);
            // The search box lives in its own layout, installed as the action bar's custom view.
            // That is why its views are looked up on searchView rather than rootView.
            searchView = inflater.inflate(R.layout.oficina_search_layout_old, null);
            ((AppCompatActivity) getmActivity()).getSupportActionBar().setCustomView(searchView);
            rootView = inflater.inflate(R.layout.fragment_toxo_map, container, false);
            mapView = (MapView) rootView.findViewById(R.id.mapView);
            LinearLayout botonOficinas = (LinearLayout) rootView.findViewById(R.id.boton_oficinas);
            listaDistancias = (ListView) rootView.findViewById(R.id.listaDistancias);
            autoComplete = (ClearableAutoCompleteTextView) searchView.findViewById(R.id.oficinasAutoComplete);
            autoComplete.setVisibility(View.INVISIBLE);
            slidingLayout = (SlidingUpPanelLayout) rootView.findViewById(R.id.sliding_layout);
            // The panel overlays the map and starts HIDDEN; it is only shown once a centre's
            // detail is filled.
            slidingLayout.setOverlayed(true);
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            changeRouteBtn = (FloatingActionButton) rootView.findViewById(R.id.changeRouteButton);
            header = (ViewSwitcher) rootView.findViewById(R.id.header_switcher);
            mainView = (RelativeLayout) rootView.findViewById(R.id.mapFragmentRoot);
            header = (ViewSwitcher) rootView.findViewById(R.id.header_switcher);
            backgroundImage = (ImageView) mainView.findViewById(R.id.background_image);

            infoContainer = (RecyclerView) rootView.findViewById(R.id.recycler_info_container);
            // The detail list uses InfoManager as its layout manager, and InfoManager is given the
            // sliding panel.
            infoContainer.setAdapter(new OficinaDetailAdapter());
            InfoManager manager = new InfoManager(getActivity(), slidingLayout);
            infoContainer.setLayoutManager(manager);
            searchButton = (ImageButton) searchView.findViewById(R.id.searchButton);
            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoreUtils.registrarEvento(OficinasFC.EV_MAPA_BUSQUEDA_MANUAL);
                    toggleSearch(false);
                }
            });
            autoComplete.setOnClearListener(new ClearableAutoCompleteTextView.OnClearListener() {
                @Override
                public void onClear() {
                    toggleSearch(true);
                }
            });
            // Row pinned over the search dropdown that returns to the user's own position. It is
            // only made visible while a position exists, so its click handler reads getMyPosition
            // without a null check. The click closes search, route and panel, then animates to
            // zoom 13.
            final LinearLayout fixedSearchElement = (LinearLayout) rootView.findViewById(R.id.fixedSearchElement);

            fixedSearchElement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    autoComplete.dismissDropDown();
                    clearRuta();
                    slideInactive();
                    toggleSearch(true);
                    LatLng myPos = new LatLng(getMyPosition().getLatitude(), getMyPosition().getLongitude());
                    centerGenericPosition(myPos, true, 13);
                }
            });
            autoComplete.setOnShowHideDropDownListener(new ShowHideDropDownListener() {
                @Override
                public void onShowDropDown() {
                    if(getMyPosition()!=null)
                    {
                        fixedSearchElement.setVisibility(View.VISIBLE);
                        fixedSearchElement.bringToFront();
                    }
                }

                @Override
                public void onHideDropDown() {
                    if(getMyPosition()!=null)
                    fixedSearchElement.setVisibility(View.GONE);
                }
            });

            myPosButton = (FloatingActionButton) rootView.findViewById(R.id.btnMiPosicion);
            myPosButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button has three branches. With a known position it recentres at once
                    // and starts a fresh fix. With no position but location on, it starts a fix.
                    // With location off, it opens the dialog that asks to enable it.
                    if (getMyPosition() != null) {
                        CoreUtils.registrarEvento(OficinasFC.EV_MAPA_ACCION_MI_POSICION, "localizado", "TRUE");
                        centerMyLocation();
                        arrancarLocalizacion();
                    }else {
                        if(locationEnabled())
                        {
                            CoreUtils.registrarEvento(OficinasFC.EV_MAPA_ACCION_MI_POSICION, "localizado", "FALSE");
                            arrancarLocalizacion();
                        }
                        else
                        {
                            CoreUtils.registrarEvento(OficinasFC.EV_MAPA_AVISO_POSICION);
                            activarUbicacion();
                        }
                    }
                }
            });
            myPosButton.setImageResource(R.drawable.btn_icon_posicion);
            infoButton = (FloatingActionButton) rootView.findViewById(R.id.btnMapInfo);
            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoreUtils.registrarEvento(OficinasFC.EV_MAPA_ACCION_CONFIGURACION);
                    showInfoDialog();
                }
            });

            listaDistancias.setVisibility(View.GONE);
            // The MapView keeps its own nested bundle under "mapViewSaveState", written in
            // onSaveInstanceState. mapView.onCreate must run before getMapAsync and before the
            // lifecycle calls forwarded in onResume, onPause and the other callbacks.
            if (savedInstanceState != null) {
                mapSavedInstanceState = savedInstanceState.getBundle("mapViewSaveState");
            } else {
                mapSavedInstanceState = null;
            }
            mapView.onCreate(mapSavedInstanceState);

            botonOficinas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toogleOficinasList();
                }
            });

            // Gets to GoogleMap from the MapView and does initialization stuff
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // setMap must come first because initMap and everything after it reach the map
                    // through getMap. iniciarPosicion runs last so the camera and centre loading
                    // see an initialised map.
                    setMap(googleMap);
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

            // Restores the state saved in onSaveInstanceState. A restored list stops
            // iniciarPosicion from loading centres again if it is set by the time the map is
            // ready.
            if (savedInstanceState != null) {
                setListaCentros(savedInstanceState.<OficinaClusterItem>getParcelableArrayList(CENTER_LIST));
                actualShowingCentro = savedInstanceState.getParcelable(SHOWING_ITEM);
                setPanelAnchored(savedInstanceState.getBoolean(PANEL_ANCHORED, false));
                setPanelExpanded(savedInstanceState.getBoolean(PANEL_EXPANDED, false));
            }


            return rootView;
        } else {
            setServiciosPlayActivados(false);
            rootView = inflater.inflate(R.layout.fragment_toxo_map_empty, null);
            Button btnActivarLocalizacion = (Button) rootView.findViewById(R.id.btnActivarLoc);
            // The placeholder's location button is hidden because nothing can use location without
            // Play services.
            btnActivarLocalizacion.setVisibility(View.GONE);

            TextView tv = (TextView) rootView.findViewById(R.id.text_help);
            tv.setText(getmActivity().getResources().getString(R.string.google_play_no_disponible));

            return rootView;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window focus changes are only delivered when the host is MapActivity.
        // windowsFocusChanged then installs the panel slide listener.
        if (getActivity() instanceof MapActivity) {
            ((MapActivity) getActivity()).setFocusListener(this);
        }

    }

    public void onResume() {
        if (mapView != null) {
            // The map view is resumed before super.onResume. The null check covers the placeholder
            // layout, where no MapView exists.
            mapView.onResume();
        }
        super.onResume();

        if (actualShowingCentro != null) {
            String message = "onResume - Tenemos que mostrar los datos del centro " + actualShowingCentro.getName();
            for (OficinaClusterItem item : getListaCentros()) {
                // The saved centre is a separate parcelled copy, so it is matched by code,
                // case-insensitively, against the current list. This assumes a list is present
                // whenever a centre is being shown.
                if (item.getCentro().getCodigo().equalsIgnoreCase(actualShowingCentro.getCentro().getCodigo())) {
                    rellenarDetalle(item);
                }
            }

            if (isPanelAnchored()) {
                anchorPanel();
            } else {
                if (isPanelExpanded()) {
                    expandPanel();
                }
            }
        } else if (isServiciosPlayActivados()) {
            // Without Play services only the placeholder layout exists: there is no panel to hide.
            slideInactive();
        }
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
    public void onSaveInstanceState(Bundle outState) {
        Bundle mapSaveState;
        // The map's bundle starts as a copy of outState's current entries. It is then stored
        // nested under its own key, so the map state does not mix with the fragment's keys.
        mapSaveState = new Bundle(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(mapSaveState);
            outState.putBundle("mapViewSaveState", mapSaveState);
        }
        super.onSaveInstanceState(outState);
        if (listaCentros != null) {
            outState.putParcelableArrayList(CENTER_LIST, listaCentros);
        }
        // The panel flags are saved only together with a selected centre, because onResume only
        // reads them when actualShowingCentro is restored.
        if (actualShowingCentro != null) {
            String message = "onSaveInstanceState - Saving actualItem " + actualShowingCentro.getName();
            outState.putParcelable(SHOWING_ITEM, actualShowingCentro);
            outState.putBoolean(PANEL_ANCHORED, isPanelAnchored());
            outState.putBoolean(PANEL_EXPANDED, isPanelExpanded());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onStop() {
        // Stops location updates whenever the fragment leaves the screen. They restart only
        // through arrancarLocalizacion, which is reachable only from the position button.
        LocationHelper.getInstance().unregisterListener(this);
        LocationHelper.getInstance().stopLocation();
        super.onStop();
    }

    public boolean locationEnabled() {
        return MapsUtils.locationEnabled(getmActivity());
    }

    /**
     * Asks PermissionManager for location permission. When permission is granted and location is
     * on, this fragment is registered for fixes and the button is enabled; when it is granted but
     * location is off, nothing happens. On denial a toast is shown and the button is disabled.
     * Returning null satisfies the Kotlin Unit return type from Java.
     */
    @TargetApi(23)
    private void arrancarLocalizacion() {

        PermissionManager.requestPermission(
                requireContext(),
                PermissionVO.LOCATION.INSTANCE,
                new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean granted) {
                        if (granted) {
                            if (locationEnabled()) {
                                LocationHelper.getInstance().registerListener(ToxoMapFragment.this);
                                LocationHelper.getInstance().startLocation(getActivity());
                                myPosButton.setEnabled(true);
                            }
                        } else {
                            Toast.makeText(getmActivity(), "Servicios de ubicacion no habilitados", Toast.LENGTH_SHORT).show();
                            myPosButton.setEnabled(false);
                        }

                        return null;
                    }
                }
        );

    }

    private void activarUbicacion() {
        new MostrarUbicacionDialog(getmActivity()).execute();
    }


    /**
     * true closes search: it clears and hides the field, restores the search button, the corporate
     * toolbar and a white back arrow, and hides the keyboard. false opens search: it shows and
     * focuses the field, turns the toolbar white, greys the arrow, closes the centre list and
     * forces the keyboard up.
     */
    private void toggleSearch(boolean popback) {

        InputMethodManager imm = (InputMethodManager) getmActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (popback) {
            autoComplete.setText("");
            autoComplete.setVisibility(View.INVISIBLE);
            searchButton.setVisibility(View.VISIBLE);
            changeToolbarColor(R.color.toxo_corporate);
            changeToolbarBackArrow(R.color.white);
            imm.hideSoftInputFromWindow(autoComplete.getWindowToken(), 0);
        } else {
            searchButton.setVisibility(View.GONE);
            autoComplete.setVisibility(View.VISIBLE);
            autoComplete.requestFocus();
            changeToolbarColor(R.color.white);
            changeToolbarBackArrow(R.color.toxo_disabled);
            closeOficinasList();
            imm.showSoftInput(autoComplete, InputMethodManager.SHOW_FORCED);
        }
    }


    @Override
    public void onLocationChanged(Location location) {
        String message = "onLocationChanged [ " + location + " ]";
        // Fixes that arrive after the host activity is gone or finishing are ignored.
        if (getActivity() != null && !getActivity().isFinishing()) {
            setMyPosition(location);
            // Recentring also hides the panel and clears any route or selected centre. If the map
            // is ready, centerMyLocation(int) stops location updates, so each start yields one
            // fix.
            centerMyLocation();
            if (getListaCentros() != null) {
                // Each item's distance is updated from the new fix before sorting, so
                // OficinaComparator orders the list with current values.
                updateMyLocationInList(location, getListaCentros());
                Collections.sort(getListaCentros(), new OficinaComparator(getMyPosition()));
            }
        }
    }

    public float getZoomActual() {
        return getMap().getCameraPosition().zoom;
    }

    /**
     * Hides the panel before moving, then uses the default zoom of 13.
     */
    private void centerMyLocation() {
        slideInactive();
        centerMyLocation(13);
    }

    /**
     * Unlike centerMyLocation(), this leaves the panel as it is and only changes the zoom used for
     * the user's position.
     */
    public void cambiarZoom(int nivelZoom) {
        String message = "cambiarZoom [ " + nivelZoom + " ]";
        centerMyLocation(nivelZoom);
    }

    @Override
    public void cambiarModoMapa(int id) {

        if (id == MODO_MAPA_HIBRIDO) {
            getMap().setMapType(GoogleMap.MAP_TYPE_HYBRID);
            setModoMapaActual(id);
        } else if (id == MODO_MAPA_NORMAL) {
            getMap().setMapType(GoogleMap.MAP_TYPE_NORMAL);
            setModoMapaActual(id);
        } else if (id == MODO_MAPA_SATELITE) {
            getMap().setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            setModoMapaActual(id);
        }
    }

    @Override
    public int getModoMapaActual() {
        return modoMapaActual;
    }

    public void setModoMapaActual(int modoMapaActual) {
        this.modoMapaActual = modoMapaActual;
    }

    /**
     * Any exception is printed and swallowed. If it is thrown before setModoMapaActual,
     * modoMapaActual keeps its previous value, which is 0 on first use.
     */
    private void initMap() {
        try {
            MapsInitializer.initialize(getmActivity());
            getMap().getUiSettings().setZoomControlsEnabled(false);
            setModoMapaActual(MODO_MAPA_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void iniciarPosicion() {
        // This only runs from onMapReady, which only exists when Play services are available.
        if (isServiciosPlayActivados()) {

            if (getMyPosition() != null) {
                centerMyLocation();
            } else {
                centerGenericPosition(posicionEspanha, false, 4);
            }

            // Centres are loaded only when none are present yet, so a restored list is kept as it
            // is.
            if (getListaCentros() == null) {
                tryCargarOficinas();
            }
        }
    }

    public void tryCargarOficinas() {
        // This fragment is passed as the receiver, and procesarCajeros is the MapProcessor method
        // that takes the loaded centres.
        new OficinasHelper(getActivity(), this, loginProviderLazy.getValue()).cargarOficinasConPermiso();
    }

    /**
     * Guards every toolbar change, so those calls do nothing when the host has no AppCompat action
     * bar.
     */
    private boolean isActionbarSupported() {
        return (getActivity() instanceof AppCompatActivity && ((AppCompatActivity) getActivity()).getSupportActionBar() != null);
    }

    /**
     * Does nothing before the map is ready. animate chooses an animated camera move over an
     * instant jump.
     */
    private void centerGenericPosition(LatLng latLng, boolean animate, float zoom) {
        if (getMap() != null) {
            CameraUpdate position = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
            if (!animate) {
                getMap().moveCamera(position);
            } else {
                getMap().animateCamera(position);
            }

        }
    }

    private void centerMyLocation(int nivelZoom) {
        if (getMap() != null) {
            Location myPosition = getMyPosition();

            // With no known position nothing is painted or moved, but updates are still stopped
            // once the map exists.
            if (myPosition != null) {
                LatLng posicion = new LatLng(myPosition.getLatitude(), myPosition.getLongitude());
                paintMyLocation(posicion);
                centerGenericPosition(posicion, true, nivelZoom);
            }
            LocationHelper.getInstance().stopLocation();
        }
    }

    public void paintMyLocation(LatLng posicion) {
        // Only the first call adds the marker and opens its info window; later calls return
        // without moving it.
        if (markerMiPosicion == null) {
            String titulo = getString(R.string.toxo_maps_my_pos_title);
            String snippet = getString(R.string.toxo_maps_my_pos_snippet);
            markerMiPosicion = getMap().addMarker(new MarkerOptions().position(posicion)
                    .title(titulo)
                    .snippet(snippet)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_mapa_posicion_actual_pressed)));
            markerMiPosicion.showInfoWindow();
        }
    }

    @Override
    public void procesarCajeros(List<CentroSQLVO> list) {

        // A new ClusterManager is built on every call and set as the map's marker click handler,
        // so clicks reach onClusterItemClick.
        ClusterManager<OficinaClusterItem> mClusterManager = new ClusterManager<>(getmActivity(), getMap());
        mClusterManager.setRenderer(new OficinaClusterRenderer(getmActivity(), getMap(), mClusterManager));

        getMap().setOnMarkerClickListener(mClusterManager);
        tmm = new ToxoMarkerManager<OficinaClusterItem>(this, getMap(), mClusterManager);
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<OficinaClusterItem>() {

            @Override
            public boolean onClusterItemClick(OficinaClusterItem oficina) {
                mostrarLocalizacion(oficina);
                // Returning false keeps the map's default marker-click behaviour after the detail
                // is opened.
                return false;
            }
        });

        ArrayList<OficinaClusterItem> listaSalida = new ArrayList<>();

        OficinaClusterItem goTarget = null;

        // A null list gives an empty, non-null listaCentros. Each item is built with the current
        // position, which may be null.
        if (list != null) {
            for (CentroSQLVO centro : list) {
                OficinaClusterItem centroItem = new OficinaClusterItem(centro, getMyPosition());
                listaSalida.add(centroItem);
                if (askedDestination != null){
                    if (askedDestination.equalsIgnoreCase(centro.getCodigo())){
                        askedDestination = null;
                        goTarget = centroItem;
                    }
                }

            }
        }

        setListaCentros(listaSalida);

        // listaSalida is never null, so the branch depends on the position. With a position the
        // list is sorted; without one the search dropdown is anchored to searchAnchor.
        if (getListaCentros() != null && getMyPosition() != null) {
            Collections.sort(getListaCentros(), new OficinaComparator(getMyPosition()));
        } else {
            autoComplete.setDropDownAnchor(R.id.searchAnchor);
        }

        listaDistancias.setAdapter(new OficinasListAdapter(getmActivity(), ToxoMapFragment.this, getListaCentros()));

        autoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                OficinaClusterItem selected = (OficinaClusterItem) parent.getAdapter().getItem(position);

                InputMethodManager imm = (InputMethodManager) getmActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(autoComplete.getWindowToken(), 0);

                mostrarLocalizacion(selected);
            }
        });


        // Frames the user and the first centre after sorting, with padding of a quarter of the
        // shorter view side.
        if (getMyPosition() != null) {

            if (getListaCentros() != null && getListaCentros().size() > 0) {

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                OficinaClusterItem mejor = getListaCentros().get(0);

                LatLng myPos = new LatLng(getMyPosition().getLatitude(), getMyPosition().getLongitude());

                builder.include(myPos);
                builder.include(mejor.getPosition());

                int padding = getPaddingInPixels();
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
                getMap().animateCamera(cu);

            }
        }

        OficinaSearcherArrayAdapter adapter = new OficinaSearcherArrayAdapter(getmActivity(), getListaCentros());
        autoComplete.setAdapter(adapter);
        // tmm's camera-change handler is called directly with null, as clearRuta and showRoute
        // also do after changing its items.
        tmm.onCameraChange(null);

        if (goTarget != null){
            // The requested destination is opened last, after tmm and both adapters exist, because
            // mostrarLocalizacion and showRoute depend on them.
            mostrarLocalizacion(goTarget);
        }
    }

    /**
     * Devuelve el padding para mapa
     */
    public int getPaddingInPixels() {
        // Returns a quarter of the view's shorter side. For a 1080 by 1920 view, min is 1080 and
        // the padding is 270 px. It returns 0 when there is no view yet.
        int padding = 0;
        if (getView() != null) {
            padding = (int) (Math.min(getView().getHeight(), getView().getWidth()) * 0.25);
        }
        String message = "El padding es " + padding;
        return padding;
    }

    public void selectedHeader() {

        // The ViewSwitcher has child 0 for the plain header and 1 for the selected one. The guard
        // keeps these calls idempotent, since another showNext would move past the wanted child.
        if (header.getDisplayedChild() != 1) {
            header.showNext();
        }
    }

    public void unselectedHeader() {
        if (header.getDisplayedChild() != 0) {
            header.showPrevious();
        }
    }

    private void showInfoDialog() {
        new MapConfDialog(getmActivity(), this).execute();
    }


    private void clearRuta() {
        // Safe to call repeatedly. The polyline is removed once and nulled, and tmm is told no
        // route is shown when it exists.
        if (ruta != null) {
            ruta.remove();
            ruta = null;
        }

        if (tmm != null) {
            tmm.setMostrandoRuta(false);
            tmm.onCameraChange(null);
        }
    }

    private void rellenarDetalle(final OficinaClusterItem item) {
        // The selected centre is recorded before the helper fills the views, so save and resume
        // see it even if the helper only touches views.
        actualShowingCentro = item;
        OficinaDetailHelper detailHelper = new OficinaDetailHelper(this);
        detailHelper.rellenarDetalle(item);
    }

    private void openOficinasList() {
        // The list is made visible before slideInactive, which reads that visibility and therefore
        // hides the position and info buttons.
        listaDistancias.setVisibility(View.VISIBLE);
        slideInactive();

        if (getMyPosition() == null) {
            CoreUtils.registrarEvento(OficinasFC.EV_MAPA_LISTADO, "localizado", "FALSE");
        } else {
            CoreUtils.registrarEvento(OficinasFC.EV_MAPA_LISTADO, "localizado", "TRUE");
        }
    }

    private void closeOficinasList() {
        listaDistancias.setVisibility(View.GONE);
        myPosButton.setVisibility(View.VISIBLE);
        infoButton.setVisibility(View.VISIBLE);
    }


    private void toogleOficinasList() {

        if (listaDistancias.getVisibility() == View.VISIBLE) {
            closeOficinasList();
        } else {
            openOficinasList();
        }

    }

    private int getColorFromRes(int colorId) {
        return getResources().getColor(colorId);
    }

    private void updateMyLocationInList(Location myLocation, List<OficinaClusterItem> list) {
        if (list != null) {
            for (OficinaClusterItem item : list) {
                item.setMyLocation(myLocation);
            }
        }
    }

    public void mostrarLocalizacion(OficinaClusterItem item) {
        // Both branches close search and the list first. Only with a known position are routes
        // requested, and posicionBuscada set for showRoute's framing.
        String message = "mostrarLocalizacion [ " + item.getName() + " ] [ " + item.getDistanceToMyPositionKM() + " ]";

        toggleSearch(true);
        closeOficinasList();

        Location target = null;

        if (getMyPosition() != null) {
            rellenarDetalle(item);
            target = new Location(item.getName());
            target.setLatitude(item.getPosition().latitude);
            target.setLongitude(item.getPosition().longitude);
            posicionBuscada = target;

            // A cached driving route goes straight to handleGetDirectionsResult, which draws it.
            // Otherwise an async request is made, and likewise for the walking route below.
            if (item.getRutaCoche() == null)
                findDirections(getMyPosition(), target, "driving", item);
            else
                handleGetDirectionsResult(item.getRutaCoche(), item);

            if (item.getRutaAPie() == null)
                findDirections(getMyPosition(), target, "walking", item);
            else
                handleGetDirectionsResult(item.getRutaAPie(), item);

        } else {
            // Without a position there are no routes: the camera animates to the centre at zoom 15
            // and the detail is filled.
            LatLng post = new LatLng(item.getPosition().latitude, item.getPosition().longitude);
            centerGenericPosition(post, true, 15);
            rellenarDetalle(item);
        }
    }

    public void findDirections(Location userCurrentLocation, Location destinationLocation, String directionMode, OficinaClusterItem item) {
        String message = "findDirections " + item.getName() + " " + directionMode;
        // Request parameters for GetDirectionsAsyncTask: both coordinate pairs as strings and the
        // mode, "driving" or "walking". The task also receives this fragment and the item.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user_current_lat", String.valueOf(userCurrentLocation.getLatitude()));
        map.put("user_current_long", String.valueOf(userCurrentLocation.getLongitude()));
        map.put("destination_lat", String.valueOf(destinationLocation.getLatitude()));
        map.put("destination_long", String.valueOf(destinationLocation.getLongitude()));
        map.put("directions_mode", directionMode);
        new GetDirectionsAsyncTask(ToxoMapFragment.this, item).execute(map);
    }

    public void handleGetDirectionsResult(MapRouteResult route, OficinaClusterItem item) {
        // Results arriving after the activity is gone or finishing are dropped. A walking result
        // is only cached, while a driving result is cached, drawn and sets the current type to
        // car. rellenarRutas runs after each result.
        if (getmActivity() != null && !getmActivity().isFinishing()) {
            if (route.getMode().compareToIgnoreCase("walking") == 0) {
                item.setRutaAPie(route);
            } else if (route.getMode().compareToIgnoreCase("driving") == 0) {
                item.setRutaCoche(route);
                showRoute(item.getRutaCoche(), item);
                setTipoRutaActual(RUTA_COCHE);
            }

            OficinaDetailHelper sliderHelper = new OficinaDetailHelper(this);
            sliderHelper.rellenarRutas(item);
        }
    }

    public void showRoute(MapRouteResult ruta, OficinaClusterItem item) {
        // clearRuta resets tmm's route flag, which is then set again. The markers are reduced to
        // the chosen centre alone before the polyline is drawn.
        clearRuta();
        tmm.setMostrandoRuta(true);
        tmm.removeItems();
        tmm.addItem(item);
        tmm.onCameraChange(null);

        if (ruta != null) {
            // Logs a detail event with the route type (COCHE for driving, ANDANDO otherwise) and
            // the centre's code.
            Hashtable<String, String> datosRuta = new Hashtable<String, String>();

            if (ruta.getMode().compareToIgnoreCase("driving") == 0) {
                datosRuta.put("tipo_de_ruta", "COCHE");
                // no enviamos mas oficinas que la propia.
            } else {
                datosRuta.put("tipo_de_ruta", "ANDANDO");
                // no enviamos mas oficinas que la propia.
            }

            datosRuta.put("codigo_oficina_cajero", item.getCentro().getCodigo());

            CoreUtils.registrarEvento(OficinasFC.EV_MAPA_DETALLE, datosRuta);

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            ArrayList<LatLng> puntos = ruta.getDirectionPoints();

            // Every route point goes both into the 10 px line and into the bounds, so the camera
            // frame covers the whole path.
            PolylineOptions rectLine = new PolylineOptions().width(10).color(this.getResources().getColor(R.color.toxo_positive));

            for (LatLng latLng : puntos) {
                rectLine.add(latLng);
                builder.include(latLng);
            }

            this.ruta = getMap().addPolyline(rectLine);

            // posicionBuscada is only set on the path where getMyPosition is non-null, so the
            // user's own position is available here.
            if (posicionBuscada != null) {
                LatLng miPos = new LatLng(getMyPosition().getLatitude(), getMyPosition().getLongitude());
                LatLng sitioDestino = new LatLng(posicionBuscada.getLatitude(), posicionBuscada.getLongitude());
                builder.include(miPos);
                builder.include(sitioDestino);

                int padding = getPaddingInPixels();
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
                getMap().animateCamera(cu);
            }
        }
    }

    @Override
    public void windowsFocusChanged(boolean focusChanged) {
        // Each gain of window focus installs a new SlidingListener built with the current toolbar
        // height. Losing focus changes nothing.
        if (focusChanged && slidingLayout != null) {
            slidingLayout.setPanelSlideListener(new SlidingListener(this, slidingLayout, Utils.getToolbarHeight(getActivity())));
        }
    }

    public ArrayList<OficinaClusterItem> getListaCentros() {
        return listaCentros;
    }

    public void setListaCentros(ArrayList<OficinaClusterItem> listaCentros) {
        this.listaCentros = listaCentros;
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    // Activar que puedes minimizar

    /**
     * permite minimizar el slide
     */
    public void slideActive() {
        // The toolbar is made transparent and hidden while the panel sits collapsed above the map.
        changeToolbarColor(android.R.color.transparent);
        hideToolbar();
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * permite que el slidePanel cierre la ventana
     */
    public void slideInactive() {
        // Central reset. It hides the panel and forces a relayout, removes any route, forgets the
        // selected centre so it is not saved or restored, and restores the toolbar. The floating
        // buttons are shown only when the centre list is not open.
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        slidingLayout.invalidate();
        slidingLayout.requestLayout();
        clearRuta();
        actualShowingCentro = null;
        changeToolbarColor(R.color.toxo_corporate);
        showToolbar();
        boolean muestraLoc = listaDistancias.getVisibility() != View.VISIBLE;
        myPosButton.setVisibility(muestraLoc ? View.VISIBLE : View.GONE);
        infoButton.setVisibility(muestraLoc ? View.VISIBLE : View.GONE);
    }

    public void slideActive(int index) {
        String message = "slideActive [ " + index + " ]";
        slideActive();

        // On top of slideActive, both floating buttons are hidden while a detail is shown.
        myPosButton.setVisibility(View.GONE);
        infoButton.setVisibility(View.GONE);
    }

    public void anchorPanel() {
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
    }

    public void expandPanel() {
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    public SlidingUpPanelLayout.PanelState getCurrentPanelState() {
        return slidingLayout.getPanelState();
    }

    public GoogleMap getMap() {
        return map;
    }

    public void setMap(GoogleMap map) {
        this.map = map;
    }

    public void hideToolbar() {
        hideActionBar();
    }

    public void showToolbar() {
        showActionBar();
    }

    public void setToolbarTitle(boolean selectDetail) {
        // The title label is read from whichever header child is displayed: nombreLabel on child
        // 0, sliding_nombreLabel otherwise. selectDetail false sets an empty title.
        TextView txtDenominacion = (TextView) header.getCurrentView().findViewById(
                (header.getDisplayedChild() == 0) ? R.id.nombreLabel : R.id.sliding_nombreLabel);
        if (getmActivity() != null && getmActivity() instanceof AppCompatActivity)
            ((AppCompatActivity) getmActivity()).getSupportActionBar().setTitle((selectDetail) ? txtDenominacion.getText().toString() : "");

    }

    public void translateImageView(float distance) {
        ViewCompat.setTranslationY(backgroundImage, distance);
    }

    public float getImageCurrentYPos() {
        return ViewCompat.getY(backgroundImage);
    }

    public void setImageToTop(int pixels) {
        // The stored float y is compared with the int target, so the view is only moved when it
        // differs.
        if (backgroundImage.getY() != pixels)
            ViewCompat.setY(backgroundImage, pixels);
    }

    public void changeToolbarBackArrow(int colorId) {
        if (!isActionbarSupported()) return;
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        Drawable back = (getResources().getDrawable(R.drawable.ic_arrow_back));
        // Tints the back arrow with the given colour through a SRC_ATOP colour filter before
        // setting it as the up indicator.
        back.setColorFilter(getResources().getColor(colorId), PorterDuff.Mode.SRC_ATOP);
        actionBar.setHomeAsUpIndicator(back);
    }

    public void changeToolbarColor(int colorID) {
        if (!isActionbarSupported()) return;
        modifyActionBarColor(getColorFromRes(colorID));
    }

    private void modifyActionBarColor(int color) {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(color));
    }

    private Drawable getDrawableFromRes(int rsc) {
        return getResources().getDrawable(rsc);
    }

    @Override
    public void changeButtonState(boolean active) {
        // Active gives a white background with the coloured icon; inactive gives the positive
        // colour with the white icon. The icon family follows tipoRutaActual: a pedestrian for
        // walking, a car for driving.
        int color = active ? android.R.color.white : R.color.toxo_positive;
        changeRouteBtn.setBackgroundTintList(ColorStateList.valueOf(getColorFromRes(color)));
        int drawRsc = 0;
        if (getTipoRutaActual() == RUTA_ANDANDO) {
            drawRsc = active ? R.drawable.icon_peaton : R.drawable.icon_peaton_blanco;
        }
        if (getTipoRutaActual() == RUTA_COCHE) {
            drawRsc = active ? R.drawable.icon_coche_azul : R.drawable.icon_coche_blanco;

        }
        changeRouteBtn.setImageDrawable(getDrawableFromRes(drawRsc));
    }

    public void setFloatingButtonPosY(int posY) {
        // Centres the button vertically on posY. For posY 500 and a 112 px button, the translation
        // is 500 minus 56, which is 444.
        ViewCompat.setTranslationY(changeRouteBtn, posY - changeRouteBtn.getHeight() / 2);
    }

    public Location getMyPosition() {
        return myPosition;
    }

    public void setMyPosition(Location myPosition) {
        this.myPosition = myPosition;
    }

    public int getTipoRutaActual() {
        return tipoRutaActual;
    }

    public void setTipoRutaActual(int tipoRuta) {
        this.tipoRutaActual = tipoRuta;
    }

    @Override
    public void showFloatingButton() {
        changeRouteBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFloatingButton() {
        changeRouteBtn.setVisibility(View.GONE);
    }

    public void showImage() {
        backgroundImage.setVisibility(View.VISIBLE);
    }

    public void hideImage() {
        backgroundImage.setVisibility(View.GONE);
    }

    public void hideActionBar() {
        if (getmActivity() != null && getmActivity() instanceof AppCompatActivity)
            ((AppCompatActivity) getmActivity()).getSupportActionBar().hide();

    }

    public void showActionBar() {
        if (getmActivity() != null && getmActivity() instanceof AppCompatActivity)
            ((AppCompatActivity) getmActivity()).getSupportActionBar().show();
    }

    public boolean isServiciosPlayActivados() {
        return serviciosPlayActivados;
    }

    public void setServiciosPlayActivados(boolean serviciosPlayActivados) {
        this.serviciosPlayActivados = serviciosPlayActivados;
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
     * Each call closes one layer, checked in order: the centre list, then the search field, then
     * the panel. It returns true only when nothing was open, which tells the caller to handle back
     * itself.
     */
    public boolean canPressBack() {
        boolean needToProcess = false;
        if (listaDistancias.getVisibility() == View.VISIBLE) {
            closeOficinasList();
        } else if (autoComplete.getVisibility() == View.VISIBLE) {
            toggleSearch(true);
        } else if (slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN) {
            slideInactive();
        } else {
            needToProcess = true;
        }
        return needToProcess;
    }
}
