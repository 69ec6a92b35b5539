/*
 * Fills the office detail panel of the map fragment from an OficinaClusterItem and wires the
 * action buttons in it. rellenarDetalle sets the address, name, distance, opening hours and phone
 * labels and binds the dial, maps, share and close actions through a SocialMediaHelper. It then
 * calls rellenarCajero and rellenarRutas before sliding the panel open. rellenarRutas writes the
 * walking and driving durations and, when location is enabled, hands over to mostrarRuta, whose
 * floating button toggles between the two route types and re-renders itself on each tap. Taps on
 * every action except close are logged through registrarEvento.
 */
package com.pelsanix.maps.helpers;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elroro.CoreUtils;
import com.pelsanix.R;
import com.pelsanix.maps.OficinaClusterItem;
import com.pelsanix.maps.ToxoMapFragment;
import com.pelsanix.maps.rutas.MapRouteResult;
import com.pelsanix.utils.OficinasFC;
import com.pelsanix.vo.CentroSQLVO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.DecimalFormat;
import java.util.Hashtable;

public class OficinaDetailHelper {
    public static String LOG_TAG = "OficinaDetailHelper";


    /**
     * Fragment that owns the views, resources, route state and panel; every lookup and action here
     * goes through it.
     */
    public ToxoMapFragment padre;
    public OficinaDetailHelper(ToxoMapFragment padre){
        this.padre = padre;
    }
    /**
     * Muestra la duración de la ruta y configura el botón para cambiar el tipo de ruta.
     *
     * @param currentItem
     * @param tipoRuta
     */

    private void mostrarRuta(final OficinaClusterItem currentItem, int tipoRuta){
        // The button and both duration labels are looked up in the fragment's view, unlike the
        // activity-based lookup used elsewhere in this class.
        final FloatingActionButton fab = (FloatingActionButton) padre.getView().findViewById(R.id.changeRouteButton);
        final TextView route_distance = (TextView) padre.getView().findViewById(R.id.route_distance);
        final TextView sliding_route_distance = (TextView) padre.getView().findViewById(R.id.sliding_route_distance);


        // The button shows the route type currently displayed, and its click switches to the other
        // type; any value other than RUTA_ANDANDO is treated as driving.
        if (tipoRuta == padre.RUTA_ANDANDO) {
            int id = R.drawable.icon_peaton;
            // The white icon variant is used while the panel is collapsed; the panel state is read
            // only when this runs, so a later panel change does not swap the icon.
            if (padre.getCurrentPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                id = R.drawable.icon_peaton_blanco;
            }
            fab.setImageDrawable(padre.getResources().getDrawable(id));
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String LOG_TAG1 = LOG_TAG;
                    // Calling mostrarRuta again with the other type replaces this listener, so
                    // repeated taps alternate between walking and driving; the new type is stored
                    // in the fragment and its route is drawn.
                    mostrarRuta(currentItem, padre.RUTA_COCHE);
                    registrarEvento(OficinasFC.V_CAMBIAR_RUTA_COCHE);
                    padre.setTipoRutaActual(padre.RUTA_COCHE);
                    padre.showRoute(currentItem.getRutaCoche(),currentItem);
                }
            });
            // The same duration goes to both the header label and the sliding panel label.
            route_distance.setText(routeDuration(currentItem.getRutaAPie()));
            sliding_route_distance.setText(routeDuration(currentItem.getRutaAPie()));
        }else{
            int id = R.drawable.icon_coche_azul;
            if (padre.getCurrentPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                id = R.drawable.icon_coche_blanco;
            }
            fab.setImageDrawable(padre.getResources().getDrawable(id));
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String LOG_TAG1 = LOG_TAG;
                    mostrarRuta(currentItem, padre.RUTA_ANDANDO);
                    registrarEvento(OficinasFC.V_CAMBIAR_RUTA_ANDANDO);
                    padre.setTipoRutaActual(padre.RUTA_ANDANDO);
                    padre.showRoute(currentItem.getRutaAPie(), currentItem);
                }
            });
            route_distance.setText(routeDuration(currentItem.getRutaCoche()));
            sliding_route_distance.setText(routeDuration(currentItem.getRutaCoche()));
        }
    }


    /**
     * Resolves ids against the fragment's activity, so it finds views anywhere in the activity
     * layout rather than only inside the fragment.
     */
    private View findViewById(int id){
        return padre.getmActivity().findViewById(id);
    }





    /**
     * Splits a duration in seconds into days, hours and minutes, then shows days with hours, hours
     * with minutes, or minutes alone, depending on the largest nonzero unit; leftover seconds are
     * dropped. For 3725 s, min = 62 % 60 = 2 and hor = 1, giving hours then minutes. For 90000 s,
     * dias = 1 and hor = 25 % 24 = 1, so minutes are not shown. Anything under 60 s gives zero
     * minutes, and a null route yields the dashes placeholder.
     */
    private String routeDuration(MapRouteResult ruta){
        if (ruta != null) {
            int duracion = ruta.getDurationValue();
            int min = (duracion / 60) % 60;
            int hor = (duracion / 3600) % 24;
            int dias = (duracion / (3600 * 24)) % 365;

            Resources resources = padre.getResources();
            if (dias > 0) {
                return resources.getQuantityString(R.plurals.map_dias, dias, dias) + ", " + resources.getQuantityString(R.plurals.map_horas, hor, hor);
            } else if (hor > 0) {
                return resources.getQuantityString(R.plurals.map_horas, hor, hor) + ", " + resources.getQuantityString(R.plurals.map_minutos, min, min);
            } else {
                return resources.getQuantityString(R.plurals.map_minutos, min, min);
            }
        }else {
            return "- - -";
        }
    }

    public void rellenarDetalle(final OficinaClusterItem item){
        // 1. CABECERA :
        DecimalFormat formatter = new DecimalFormat("##,##0.00");
        // Each of these ids must exist in the activity layout, since every result is used below
        // without a null check.
        TextView addressLabel = (TextView) findViewById(R.id.addressLabel);
        TextView sliding_addressLabel = (TextView) findViewById(R.id.sliding_addressLabel);

        TextView distanceLabel = (TextView) findViewById(R.id.distanceLabel);
        TextView sliding_distanceLabel = (TextView) findViewById(R.id.sliding_distanceLabel);

        TextView horarioLabel = (TextView) findViewById(R.id.horarioLabel);
        Button tlfnoButton = (Button) findViewById(R.id.tlfnoButton);
        TextView tlfnoLabel = (TextView) findViewById(R.id.tlfnoLabel);
        View laySoloTelefonoOficina = findViewById(R.id.laySoloTelefonoOficina);
        View layConTelefonoPM = findViewById(R.id.layConTelefonoPM);
        Button tlfnoGeneralButton = (Button) findViewById(R.id.tlfnoGeneralButton);
        ImageButton btnCerrar = (ImageButton) findViewById(R.id.btnCerrar);
        Button btnAbrirMapas = (Button) findViewById(R.id.btnAbrirMapas);
        Button btnCompartirSocial = (Button) findViewById(R.id.btnCompartirSocial);
        Button btnLlamarTlf = (Button) findViewById(R.id.btnLlamarTlf);
        TextView nombreLabel = (TextView) findViewById(R.id.nombreLabel);
        TextView sliding_nombreLabel = (TextView) findViewById(R.id.sliding_nombreLabel);
        View btn_abrir_mapa_caminando = findViewById(R.id.btn_abrir_mapa_caminando);
        View btn_abrir_mapa_coche = findViewById(R.id.btn_abrir_mapa_coche);




        addressLabel.setText(item.getCentro().getAddress());
        sliding_addressLabel.setText(item.getCentro().getAddress());

        // Without a known user location, the distance labels are blanked so they do not keep a
        // previous office's value.
        if (item.getMyLocation() != null ) {
            String distancia = formatter.format(item.getDistanceToMyPositionKM()) + " Km";
            // Below 1 km the value is shown in metres: 0.35 km becomes 350.00 m, while 2.5 km
            // stays 2.50 Km. The pattern always keeps two decimals and uses the locale's
            // separators.
            if (item.getDistanceToMyPositionKM() < 1) {
                distancia = formatter.format(1000 * item.getDistanceToMyPositionKM()) + " m";
            }
            // The formatted value is substituted into the localized distance template.
            distancia = String.format(padre.getResources().getString(R.string.maps_list_distance), distancia);
            distanceLabel.setText(distancia);
            sliding_distanceLabel.setText(distancia);
        } else {
            distanceLabel.setText("");
            sliding_distanceLabel.setText("");
        }
        nombreLabel.setText(item.getCentro().getName());
        sliding_nombreLabel.setText(item.getCentro().getName());

        horarioLabel.setText(item.getCentro().getOpeningString());

        tlfnoButton.setText(item.getCentro().getPhone());
        tlfnoLabel.setText(item.getCentro().getPhone());

        // One helper instance is shared by all the listeners below, so every click uses the same
        // fragment and the item passed to this call.
        final SocialMediaHelper socialMediaHelper = new SocialMediaHelper(padre);

        // When dialling is unavailable, the phone views are disabled and their listeners removed,
        // so handlers bound for an earlier office cannot fire.
        if (socialMediaHelper.isDialAvailable()) {
            tlfnoLabel.setEnabled(true);
            tlfnoLabel.setOnClickListener(new View.OnClickListener() {
                @Override
            public void onClick(View v) {
                    registrarEvento(OficinasFC.V_LLAMAR);
                    socialMediaHelper.dialOffice(item);
                }
            });
            tlfnoButton.setEnabled(true);
            tlfnoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    registrarEvento(OficinasFC.V_LLAMAR);
                    socialMediaHelper.dialOffice(item);
                }
            });

            tlfnoGeneralButton.setEnabled(true);
            // This button calls dialPmOffice, which takes no item, so it does not depend on the
            // selected office.
            tlfnoGeneralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    registrarEvento(OficinasFC.V_LLAMAR);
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

        btnAbrirMapas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registrarEvento(OficinasFC.V_ABRIR_MAPAS);
                socialMediaHelper.openInMaps(item,null);
            }
        });

        btn_abrir_mapa_caminando.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registrarEvento(OficinasFC.V_ABRIR_MAPAS_ANDANDO);
                // ["d":driving] ["w": walking]
                socialMediaHelper.openInMaps(item,"w");
            }
        });
        btn_abrir_mapa_coche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registrarEvento(OficinasFC.V_ABRIR_MAPAS_COCHE);
                socialMediaHelper.openInMaps(item,"d");
            }
        });

        btnCompartirSocial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registrarEvento(OficinasFC.V_COMPARTIR);
                socialMediaHelper.publishOnMedia(item);
            }
        });
        // Unlike the phone views above, this button keeps its listener whatever the availability;
        // only its enabled state follows isDialAvailable.
        btnLlamarTlf.setEnabled(socialMediaHelper.isDialAvailable());
        btnLlamarTlf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registrarEvento(OficinasFC.V_LLAMAR);
                socialMediaHelper.dialOffice(item);
            }
        });

        btnCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only asks the fragment to deactivate the panel; no event is logged.
                padre.slideInactive();
            }
        });

        FloatingActionButton fab = (FloatingActionButton) padre.getView().findViewById(R.id.changeRouteButton);
        Button btnOficinaPM = (Button) findViewById(R.id.imgOficinaPM);
        // For isPm centres, the route toggle and the office-only phone block are hidden and the
        // alternate button and phone block are shown; other centres get the reverse.
        if (item.getCentro().isPm()){
            fab.setVisibility(View.GONE);
            btnOficinaPM.setVisibility(View.VISIBLE);
            layConTelefonoPM.setVisibility(View.VISIBLE);
            laySoloTelefonoOficina.setVisibility(View.GONE);
        }else{
            fab.setVisibility(View.VISIBLE);
            btnOficinaPM.setVisibility(View.GONE);
            layConTelefonoPM.setVisibility(View.GONE);
            laySoloTelefonoOficina.setVisibility(View.VISIBLE);
        }


        //DETALLE CAJERO
        rellenarCajero(item);

        // Y Además de Todo eso, QUEREMOS LAS RUTAS...
        rellenarRutas(item);

        // The panel opens to the header's current height plus 25; if the header has not been laid
        // out yet, getHeight returns 0 and the offset is just 25.
        View horHeader = findViewById(R.id.oficina_info_main_header);
        int mTopHeight = horHeader.getHeight() + 25;
        padre.slideActive(mTopHeight);
    }
    /**
     * The cash machine indicator is shown for both isCajero and isMixta centres.
     */
    private void rellenarCajero(OficinaClusterItem item){
        LinearLayout btnDisponeCajero = (LinearLayout) findViewById(R.id.btnDisponeCajero);
        TextView mensaje_cajero = (TextView) btnDisponeCajero.findViewById(R.id.disponeCajeroText);
        ImageView icono_cajero = (ImageView) btnDisponeCajero.findViewById(R.id.icono_cajero);
        CentroSQLVO centro = item.getCentro();
        if (centro.isCajero() || centro.isMixta()){
            icono_cajero.setImageDrawable(padre.getResources().getDrawable(R.drawable.icon_cajero));
            mensaje_cajero.setText(R.string.maps_hay_cajero);
        }else{
            icono_cajero.setImageDrawable(padre.getResources().getDrawable(R.drawable.icon_no_cajero));
            mensaje_cajero.setText(R.string.maps_no_hay_cajero);
        }
    }

    /**
     * A missing route shows the placeholder duration in its label.
     */
    public void rellenarRutas(OficinaClusterItem currentItem) {
        //Procesar Rutas ...
        String tiempoRuta = "";
        // Each label gets its duration followed by the localized walking or driving suffix; the
        // null branches pass null to routeDuration to get the placeholder.
        if (currentItem.getRutaAPie() != null) {
            tiempoRuta = routeDuration(currentItem.getRutaAPie());
            final TextView tvTiempoCaminando = (TextView) findViewById(R.id.tvTiempoCaminando);
            tvTiempoCaminando.setText(tiempoRuta + " " + padre.getResources().getString(R.string.maps_duration_walking));
        } else {
            ((TextView) findViewById(R.id.tvTiempoCaminando)).setText(routeDuration(null) + " " + padre.getResources().getString(R.string.maps_duration_walking));
        }
        if (currentItem.getRutaCoche() != null) {
            tiempoRuta = routeDuration(currentItem.getRutaCoche());
            final TextView tvTiempoCoche = (TextView) findViewById(R.id.tvTiempoCoche);
            tvTiempoCoche.setText(tiempoRuta + " " + padre.getResources().getString(R.string.maps_duration_car));
        } else {
            ((TextView) findViewById(R.id.tvTiempoCoche)).setText(routeDuration(null) + " " + padre.getResources().getString(R.string.maps_duration_car));
        }
        final FloatingActionButton fab = (FloatingActionButton) padre.getView().findViewById(R.id.changeRouteButton);


        // Visibility is changed only for non-isPm centres, because rellenarDetalle already hid the
        // button for isPm. mostrarRuta still runs for them, restoring the route type chosen last
        // and updating the labels and the hidden button's listener.
        if (padre.locationEnabled()) {
            if (!currentItem.getCentro().isPm()){
                fab.setVisibility(View.VISIBLE);
            }
            mostrarRuta(currentItem, padre.getTipoRutaActual());
        } else {
            if (!currentItem.getCentro().isPm()){
                fab.setVisibility(View.GONE);
            }
        }


    }
    /**
     * Every action is sent under the single detail-action event name, with its own name in the
     * tipo_accion parameter.
     */
    private void registrarEvento(String nombreAccion){
        Hashtable<String, String> parametros = new  Hashtable<String, String>();
        parametros.put("tipo_accion", nombreAccion);
        CoreUtils.registrarEvento(OficinasFC.EV_MAPA_DETALLE_ACCION,parametros);
    }
}
