/*
 * Fills the office detail panel of a map fragment from one cluster item and wires up its buttons.
 * rellenarDetalle sets the address, distance, name, hours and phone texts. It attaches click
 * handlers that log a tracking event and then call SocialMediaHelper, and it switches the
 * PM-specific views. It then runs rellenarCajero and rellenarRutas and slides the panel open to
 * the header height. rellenarRutas writes the walking and driving durations and, when location is
 * enabled, calls mostrarRuta. mostrarRuta binds a floating button that switches the shown route
 * between walking and driving. Views come partly from the fragment's activity and partly from the
 * fragment's own view, so both must exist while these methods run.
 */
package com.braroto.login.maps.helpers;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braroto.login.R;
import com.pelsanix.maps.OficinaClusterItem;
import com.pelsanix.utils.OficinasFC;
import com.braroto.login.maps.ToxoMapFragment;
import com.pelsanix.maps.rutas.MapRouteResult;
import com.pelsanix.vo.CentroSQLVO;
import com.elroro.CoreUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.DecimalFormat;
import java.util.Hashtable;

public class OficinaDetailHelper {

    public static String LOG_TAG = "OficinaDetailHelper";

    /**
     * Supplies views, resources, panel state, the current route type and the route drawing used by
     * every method here.
     */
    public ToxoMapFragment padre;

    public OficinaDetailHelper(ToxoMapFragment padre) {
        this.padre = padre;
    }

    // Custom Tracking method
    private void registrarEvento(String tipoAccion) {
        // Sends a one-entry table, tipo_accion set to the given action, with the map detail action
        // event.
        Hashtable<String, String> propiedadesAdobe = new Hashtable<>();
        propiedadesAdobe.put("tipo_accion", tipoAccion);
        CoreUtils.registrarEvento(OficinasFC.EV_MAPA_DETALLE_ACCION, propiedadesAdobe);
    }

    /**
     * Any tipoRuta other than RUTA_ANDANDO is treated as the car route. Each branch binds a
     * listener that calls mostrarRuta with the other type, so every press swaps the icon, the
     * label and the next target.
     */
    private void mostrarRuta(final OficinaClusterItem item, int tipoRuta){
        FloatingActionButton changeRouteButton = (FloatingActionButton) padre.getView().findViewById(R.id.changeRouteButton);
        TextView routeDistance = (TextView) padre.getView().findViewById(R.id.route_distance);
        TextView slidingRouteDistance = (TextView) padre.getView().findViewById(R.id.sliding_route_distance);
        if(tipoRuta == padre.RUTA_ANDANDO){
            // The white icon is used while the panel is collapsed and the coloured one otherwise;
            // the icon is chosen only when this method runs.
            if (padre.getCurrentPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED){
                changeRouteButton.setImageDrawable(padre.getResources().getDrawable(R.drawable.icon_peaton_blanco));
            } else {
                changeRouteButton.setImageDrawable(padre.getResources().getDrawable(R.drawable.icon_peaton));
            }
            changeRouteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button is re-bound first, then the press is logged, and then the new
                    // type is stored on the fragment before that route is drawn.
                    mostrarRuta(item, padre.RUTA_COCHE);
                    OficinaDetailHelper.this.registrarEvento(OficinasFC.V_CAMBIAR_RUTA_COCHE);
                    padre.setTipoRutaActual(padre.RUTA_COCHE);
                    padre.showRoute(item.getRutaCoche(), item);
                }
            });
            // The labels show how long the route now displayed takes, not the route the button
            // will switch to.
            routeDistance.setText(routeDuration(item.getRutaAPie()));
            slidingRouteDistance.setText(routeDuration(item.getRutaAPie()));
        } else {
            if (padre.getCurrentPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED){
                changeRouteButton.setImageDrawable(padre.getResources().getDrawable(R.drawable.icon_coche_blanco));
            } else {
                changeRouteButton.setImageDrawable(padre.getResources().getDrawable(R.drawable.icon_coche_azul));
            }
            changeRouteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mostrarRuta(item, padre.RUTA_ANDANDO);
                    OficinaDetailHelper.this.registrarEvento(OficinasFC.V_CAMBIAR_RUTA_ANDANDO);
                    padre.setTipoRutaActual(padre.RUTA_ANDANDO);
                    padre.showRoute(item.getRutaAPie(), item);
                }
            });
            routeDistance.setText(routeDuration(item.getRutaCoche()));
            slidingRouteDistance.setText(routeDuration(item.getRutaCoche()));
        }


    }

    /**
     * When the centre is cajero or mixta, shows icon_cajero with maps_hay_cajero; otherwise it
     * shows the icon_no_cajero and maps_no_hay_cajero pair.
     */
    private void rellenarCajero(OficinaClusterItem item) {
        LinearLayout btnDisponteCajero = (LinearLayout) findViewById(R.id.btnDisponeCajero);
        TextView disponeCajeroText = (TextView) btnDisponteCajero.findViewById(R.id.disponeCajeroText);
        ImageView iconCajero = (ImageView) btnDisponteCajero.findViewById(R.id.icono_cajero);
        CentroSQLVO centroSQL = item.getCentro();

        if (centroSQL.isCajero() || centroSQL.isMixta()) {
            iconCajero.setImageDrawable(padre.getResources().getDrawable(R.drawable.icon_cajero));
            disponeCajeroText.setText(R.string.maps_hay_cajero);
        } else {
            iconCajero.setImageDrawable(padre.getResources().getDrawable(R.drawable.icon_no_cajero));
            disponeCajeroText.setText(R.string.maps_no_hay_cajero);
        }
    }

    /**
     * Splits seconds into days, hours and minutes and keeps only the two largest units. For 5400
     * s, minutos is 90 % 60 = 30, horas is 1 and dias is 0, giving the hours plural then the
     * minutes plural. For 90000 s, dias is 1 and horas is 25 % 24 = 1, and the minutes are
     * dropped. Under 60 s the result is the minutes plural for 0.
     */
    private String routeDuration(MapRouteResult route){
        String duration = "";
        if (route != null){
            int timeSeconds = route.getDurationValue();
            int minutos = (timeSeconds / 60) % 60;
            int horas = (timeSeconds / 3600) % 24;
            int dias = (timeSeconds / (86400)) % 365;

            Resources resources = padre.getResources();

            if (dias > 0){
                duration = resources.getQuantityString(R.plurals.map_dias, dias, dias) + ", " + resources.getQuantityString(R.plurals.map_horas, horas, horas);
            }else if (horas > 0){
                duration = resources.getQuantityString(R.plurals.map_horas, horas, horas) + ", " + resources.getQuantityString(R.plurals.map_minutos, minutos, minutos);
            }else{
                duration = resources.getQuantityString(R.plurals.map_minutos, minutos, minutos);
            }
        }else{
            duration = "- - -";
        }
        return duration;
    }

    /**
     * Looks the id up across the whole activity window, not only inside the fragment's view.
     */
    private View findViewById(int id) {
        return this.padre.getmActivity().findViewById(id);
    }

    public void rellenarDetalle(final OficinaClusterItem item) {
        // Always shows two decimals with grouping, for example 0.4567 km gives 456.70 m and 12.3
        // gives 12.30 Km. The separators follow the default locale.
        DecimalFormat decimal = new DecimalFormat("##,##0.00");

        TextView addressLabel = (TextView) findViewById(R.id.addressLabel);
        TextView sliding_addressLabel = (TextView) findViewById(R.id.sliding_addressLabel);
        TextView distanceLabel = (TextView) findViewById(R.id.distanceLabel);
        TextView sliding_distanceLabel = (TextView) findViewById(R.id.sliding_distanceLabel);

        TextView horarioLabel = (TextView) findViewById(R.id.horarioLabel);
        Button tlfnoButton = (Button) findViewById(R.id.tlfnoButton);
        TextView tlfnoLabel = (TextView) findViewById(R.id.tlfnoLabel);
        View laySoloTelefono = findViewById(R.id.laySoloTelefonoOficina);
        View layTelefonoPm = findViewById(R.id.layConTelefonoPM);
        Button tlfnoGeneralButton = (Button) findViewById(R.id.tlfnoGeneralButton);
        ImageButton cerrarButton = (ImageButton) findViewById(R.id.btnCerrar);
        Button abrirMapaButton = (Button) findViewById(R.id.btnAbrirMapas);
        Button compartirButton = (Button) findViewById(R.id.btnCompartirSocial);
        Button llamarTlfButton = (Button) findViewById(R.id.btnLlamarTlf);
        TextView nombreLabel = (TextView) findViewById(R.id.nombreLabel);
        TextView sliding_nombreLabel = (TextView) findViewById(R.id.sliding_nombreLabel);
        final View abrirMapaAndando = findViewById(R.id.btn_abrir_mapa_caminando);
        final View abrirMapaCoche = findViewById(R.id.btn_abrir_mapa_coche);

        addressLabel.setText(item.getCentro().getAddress());
        sliding_addressLabel.setText(item.getCentro().getAddress());

        // Without a known position, both distance labels are cleared and no value from an earlier
        // item stays.
        if(item.getMyLocation() != null){
            String distance;
            // Distances under 1 km are shown in metres, otherwise in kilometres.
            if (item.getDistanceToMyPositionKM() < 1){
                distance = decimal.format(item.getDistanceToMyPositionKM() * 1000) + " m";
            }else{
                distance = decimal.format(item.getDistanceToMyPositionKM()) + " Km";
            }
            distanceLabel.setText(String.format(
                    padre.getResources().getString(R.string.maps_list_distance), distance));
            sliding_distanceLabel.setText(String.format(
                    padre.getResources().getString(R.string.maps_list_distance), distance));
        }else{
            distanceLabel.setText("");
            sliding_distanceLabel.setText("");
        }

        nombreLabel.setText(item.getCentro().getName());
        sliding_nombreLabel.setText(item.getCentro().getName());
        horarioLabel.setText(item.getCentro().getOpeningString());

        tlfnoButton.setText(item.getCentro().getPhone());
        tlfnoLabel.setText(item.getCentro().getPhone());
        final SocialMediaHelper socialMediaHelper = new SocialMediaHelper(padre);
        // When dialing is not available, the three phone controls are disabled and their listeners
        // cleared. This removes handlers bound to an item by an earlier call on the same views.
        if (socialMediaHelper.isDialAvailable()) {
            tlfnoLabel.setEnabled(true);
            tlfnoLabel.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    OficinaDetailHelper.this.registrarEvento(OficinasFC.V_LLAMAR);
                    socialMediaHelper.dialOffice(item);
                }
            });

            tlfnoButton.setEnabled(true);
            tlfnoButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    OficinaDetailHelper.this.registrarEvento(OficinasFC.V_LLAMAR);
                    socialMediaHelper.dialOffice(item);
                }
            });

            tlfnoGeneralButton.setEnabled(true);
            tlfnoGeneralButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    OficinaDetailHelper.this.registrarEvento(OficinasFC.V_LLAMAR);
                    socialMediaHelper.dialPmOffice();
                }
            });
        } else {
            tlfnoLabel.setEnabled(false);
            tlfnoLabel.setOnClickListener(null);

            tlfnoButton.setEnabled(false);
            tlfnoButton.setOnClickListener(null);

            tlfnoGeneralButton.setEnabled(false);
            tlfnoGeneralButton.setOnClickListener(null);
        }


        // The second argument of openInMaps is null for the generic button and "w" or "d" for the
        // walking and car buttons.
        abrirMapaButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                OficinaDetailHelper.this.registrarEvento(OficinasFC.V_ABRIR_MAPAS);
                socialMediaHelper.openInMaps(item, null);
            }
        });

        abrirMapaAndando.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OficinaDetailHelper.this.registrarEvento(OficinasFC.V_ABRIR_MAPAS_ANDANDO);
                socialMediaHelper.openInMaps(item, "w");
            }
        });

        abrirMapaCoche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OficinaDetailHelper.this.registrarEvento(OficinasFC.V_ABRIR_MAPAS_COCHE);
                socialMediaHelper.openInMaps(item, "d");
            }
        });

        compartirButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                OficinaDetailHelper.this.registrarEvento(OficinasFC.V_COMPARTIR);
                socialMediaHelper.publishOnMedia(item);
            }
        });

        // The listener is always attached, but a disabled button receives no clicks, so calling
        // depends on isDialAvailable.
        llamarTlfButton.setEnabled(socialMediaHelper.isDialAvailable());
        llamarTlfButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                OficinaDetailHelper.this.registrarEvento(OficinasFC.V_LLAMAR);
                socialMediaHelper.dialOffice(item);
            }
        });

        cerrarButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                padre.slideInactive();
            }
        });

        FloatingActionButton changeRouteButton = (FloatingActionButton) padre.getView().findViewById(R.id.changeRouteButton);
        Button imgOficinaPm = (Button) findViewById(R.id.imgOficinaPM);
        // PM centres hide the route toggle and show the PM image and PM phone layout; other
        // centres get the reverse. rellenarRutas changes the toggle only for non-PM centres, so
        // this hiding holds.
        if (item.getCentro().isPm()) {
            changeRouteButton.setVisibility(View.GONE);
            imgOficinaPm.setVisibility(View.VISIBLE);
            layTelefonoPm.setVisibility(View.VISIBLE);
            laySoloTelefono.setVisibility(View.GONE);
        } else {
            changeRouteButton.setVisibility(View.VISIBLE);
            imgOficinaPm.setVisibility(View.GONE);
            layTelefonoPm.setVisibility(View.GONE);
            laySoloTelefono.setVisibility(View.VISIBLE);
        }

        rellenarCajero(item);
        rellenarRutas(item);

        // The panel opens to the header's pixel height plus 25. For example, a 200 px header gives
        // 225. If the header has not been laid out yet, getHeight is 0 and the panel opens to 25.
        int paddingBottom = 25;
        int panelHeight = findViewById(R.id.oficina_info_main_header).getHeight();
        panelHeight += paddingBottom;
        padre.slideActive(panelHeight);
    }

    public void rellenarRutas(OficinaClusterItem item){
        // A null route shows "- - -" in the label.
        if (item.getRutaAPie() != null){
            String duration = routeDuration(item.getRutaAPie());
            TextView tvAndando = (TextView) findViewById(R.id.tvTiempoCaminando);
            tvAndando.setText(duration + " " + padre.getResources().getString(R.string.maps_duration_walking));
        } else {
            TextView tvAndando = (TextView) findViewById(R.id.tvTiempoCaminando);
            tvAndando.setText(routeDuration(null) + " " + padre.getResources().getString(R.string.maps_duration_walking));
        }

        if (item.getRutaCoche() != null){
            String duration = routeDuration(item.getRutaCoche());
            TextView tvCoche = (TextView) findViewById(R.id.tvTiempoCoche);
            tvCoche.setText(duration + " " + padre.getResources().getString(R.string.maps_duration_car));
        } else {
            TextView tvCoche = (TextView) findViewById(R.id.tvTiempoCoche);
            tvCoche.setText(routeDuration(null) + " " + padre.getResources().getString(R.string.maps_duration_car));
        }

        FloatingActionButton changeRouteButton = (FloatingActionButton) padre.getView().findViewById(R.id.changeRouteButton);
        // With location enabled, the toggle is shown for non-PM centres and redrawn for the
        // fragment's current route type. Otherwise it is hidden for non-PM centres.
        if (padre.locationEnabled()){
            if (!item.getCentro().isPm()) {
                changeRouteButton.setVisibility(View.VISIBLE);
            }
            mostrarRuta(item, padre.getTipoRutaActual());
        }else{
            if (!item.getCentro().isPm()) {
                changeRouteButton.setVisibility(View.GONE);
            }
        }
    }
}
