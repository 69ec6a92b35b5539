/*
 * Runs a four-step wizard for changing the client's address: the profile arrives as a serializable
 * intent extra, actualStep picks the step, and prepareStep swaps the matching fragment into
 * frameContainer through changeFragment. The fragments report button presses through the listener
 * interfaces, which move actualStep forward, while back presses and the home arrow move it back
 * through previousStep until it drops below the first step. On the first screen the profile
 * address is geocoded on a worker thread, and DownloadImageTask fetches a static map image and
 * hands it to the initial fragment. The step, the profile and the map flag survive recreation
 * through the saved instance state, and onPostResume redraws whichever step is current.
 */
package com.meldanex.modificaciondireccion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.braroto.core.application.ConfigConstantsKt;
import com.elroro.CoreUtils;
import com.elroro.exceptions.AddressNotFoundException;
import com.elroro.screen.activity.base.BaseActivity;
import com.meldanex.R;
import com.meldanex.fragments.ModificacionPerfilClienteBaseFragment;
import com.meldanex.fragments.ModificacionPerfilClienteFragment_Ley_Datos;
import com.meldanex.models.PerfilClienteVO;
import com.meldanex.modificaciondireccion.fragments.ModificacionDireccionPClienteFragment_Edicion;
import com.meldanex.modificaciondireccion.fragments.ModificacionDireccionPClienteFragment_Inicial;
import com.meldanex.modificaciondireccion.fragments.ModificacionDireccionPClienteFragment_Paso_Final;
import com.meldanex.utils.ModificacionPerfilClickListener;
import com.google.android.gms.maps.model.LatLng;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Implements the button listener and three fragment listener interfaces, so each wizard fragment
 * calls back into this activity rather than switching screens itself.
 */
public class ModificacionDireccionPerfilClienteActivity extends BaseActivity implements ModificacionPerfilClickListener,
        ModificacionDireccionPClienteFragment_Inicial.ModificacionDireccionPClienteFragmentInitialFragment,
        ModificacionPerfilClienteFragment_Ley_Datos.ModificacionPerfilClienteFragmentLeyDatosListener,
        ModificacionDireccionPClienteFragment_Edicion.ModificacionDireccionPClienteFragmentEdicionListener{

    public static final String LOG_TAG = ModificacionDireccionPerfilClienteActivity.class.getSimpleName();
    /**
     * Each tag both names a fragment inside the FragmentManager and selects which class
     * changeFragment builds when no fragment with that tag exists yet.
     */
    public final String TAG_FRAGMENT_INICIAL = "MODIFICACIONDIRECCIONPERFIL_INICIAL";
    public final String TAG_FRAGMENT_PROTECCION_DATOS = "MODIFICACIONDIRECCIONPERFIL_PROTECCIONDATOS";
    public final String TAG_FRAGMENT_EDICION = "MODIFICACIONDIRECCIONPERFIL_EDICION";
    public final String TAG_FRAGMENT_FINAL = "MODIFICACIONDIRECCIONPERFIL_FINAL";
    public final String TAG_FRAGMENT_ERROR = "CONTRATACIONTARJETAS_ERROR";
    public Toolbar toolbar;
    /**
     * Wizard position: 0 initial screen, 1 data protection, 2 edition, 3 final step; any other
     * value makes prepareStep exit. It stays -1 until onCreate sets it to 0.
     */
    public int actualStep = -1;
    /**
     * Set once a map image has been delivered, so that returning to the initial step does not
     * geocode and download again.
     */
    public boolean mapaDireccionCreado = false;
    public PerfilClienteVO perfilCliente;
    /**
     * Exit route used by exitActivity; statusError stores it, and a null value is treated as
     * BASE_SCREEN_ACTION.
     */
    public ModelAction.Acciones accion;
    /**
     * Written by gotoInit and read by DownloadImageTask when the map arrives.
     */
    public ModificacionDireccionPClienteFragment_Inicial initialFragment;

    //***********SHOW FRAGMENT
    public static Fragment showFragment(ModificacionDireccionPerfilClienteActivity activity,String screenTag) {
        // Static entry point so that anonymous runnables, such as the one in statusError, can
        // switch screens.
        return activity.changeFragment(screenTag);
    }

    //***********SHOW FRAGMENT
    private Fragment changeFragment(String screenTag) {
        FragmentTransaction ft;
        boolean initData = false;
        FragmentManager fm = getSupportFragmentManager();
        ft = fm.beginTransaction();

        // A fragment already registered under this tag is reused instead of being rebuilt, which
        // keeps the state it holds.
        Fragment newFragment = fm.findFragmentByTag(screenTag);
        if (newFragment == null) {
            switch (screenTag) {
                case TAG_FRAGMENT_EDICION:
                    newFragment = new ModificacionDireccionPClienteFragment_Edicion();
                    break;
                case TAG_FRAGMENT_FINAL:
                    newFragment = new ModificacionDireccionPClienteFragment_Paso_Final();
                    break;
                case TAG_FRAGMENT_PROTECCION_DATOS:
                    newFragment = new ModificacionPerfilClienteFragment_Ley_Datos();
                    break;
                case TAG_FRAGMENT_INICIAL:
                // Any unknown tag, including TAG_FRAGMENT_ERROR, falls through to here and builds
                // an initial-screen fragment under that tag.
                default:
                    newFragment = new ModificacionDireccionPClienteFragment_Inicial();
                    break;
            }
        } else {
            initData = true;
        }
        ft.replace(R.id.frameContainer, newFragment, screenTag);

        // Only reused fragments are refreshed, and every reused fragment must extend
        // ModificacionPerfilClienteBaseFragment or this cast throws.
        if (initData) {
            ((ModificacionPerfilClienteBaseFragment) newFragment).updateData();
        }

        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, for example when statusError posts it late, instead of throwing
        // IllegalStateException.
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
        // The action bar is shown on every switch, so steps that need it hidden must hide it after
        // calling changeFragment.
        mostrarActionBar();

        setMainTitle(getString(R.string.title_cambio_direccion));
        return newFragment;
    }

    //*********Carga imagen mapa direccion*/
    private void crearMapaDireccion() {
        // Geocoding runs off the UI thread; the download task is started back on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
        // Geocoding blocks, which is why it runs on this thread. A null result means no image is
        // requested and mapaDireccionCreado stays false, so the next visit to step 0 tries again.
        LatLng address = getLocationFromAddress(getDireccionInicial());
        if (address != null) {
            // Preparamos la próxima imagen
            StringBuilder sUrl = new StringBuilder();
            // The map is centred on the geocoded point and sent through bankHost before the
            // coordinates are appended.
            sUrl.append(ConfigConstantsKt.bankHost("https://maps.googleapis.com/maps/api/staticmap?center="));
            sUrl.append(address.latitude);
            sUrl.append(",");
            sUrl.append(address.longitude);
            // The size is the width, an "x", then the height; with 600 and 300 the parameter
            // reads size=600x300.
            sUrl.append("&zoom=19&size=");
            sUrl.append(getResources().getInteger(R.integer.perfilcliente_weight_mapa_direccion));
            sUrl.append("x");
            sUrl.append(getResources().getInteger(R.integer.perfilcliente_height_mapa_direccion));
            // The marker sits on the same coordinates as the centre, so the client position is
            // drawn in the middle of the image.
            sUrl.append("&markers=icon:https://assets.example/res/android/mapas/drawable-mdpi/img_posicion_cliente.png|");
            sUrl.append(address.latitude);
            sUrl.append(",");
            sUrl.append(address.longitude);


            final String url = sUrl.toString();
            // The download task is started on the UI thread, because an AsyncTask has to be
            // executed there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DownloadImageTask imagenMapa = new DownloadImageTask();
                    imagenMapa.execute(url);
                }
            });
        }
            }
        }).start();
    }

    //***********Pasos modificar direccion
    private void gotoInit() {
        //Le mostramos la primera pantalla
        initialFragment = (ModificacionDireccionPClienteFragment_Inicial) changeFragment(TAG_FRAGMENT_INICIAL);
        // The map is requested only once per wizard; the flag is restored after recreation, so a
        // rebuilt activity does not ask for it again.
        if (!mapaDireccionCreado) {
            crearMapaDireccion();
        }
        // Runs after changeFragment has shown the action bar, so the initial screen ends up
        // without it.
        ocultarActionBar();
    }

    private void gotoProteccion() {
        //Le mostramos la pantalla de proteccion de datos
        changeFragment(TAG_FRAGMENT_PROTECCION_DATOS);
        //Le ponemos el nombre al action bar
        getSupportActionBar().setTitle("Términos y condiciones");
    }

    /**
     * Shows the screen for the current actualStep without changing it; callers move the step
     * first.
     */
    private void prepareStep() {
        switch (actualStep) {
            case 0:
                gotoInit();
                break;
            case 1:
                gotoProteccion();
                break;
            case 2:
                changeFragment(TAG_FRAGMENT_EDICION);
                setTitle(getString(R.string.title_cambio_direccion));
                break;
            case 3:
                changeFragment(TAG_FRAGMENT_FINAL);
                ocultarActionBar();
                break;
            // Reached when Next is pressed on the final step (actualStep 4), which ends the wizard
            // through exitActivity.
            default:
                exitActivity();
                break;
        }
    }

    /**
     * Pasamos al paso anterior
     *
     * @return - Indica si se ha realizado el paso anterior
     */
    private boolean previousStep() {
        boolean stepReaded = true;
        // The step is decremented before the switch, so the case values name the step being
        // returned to.
        actualStep--;
        switch (actualStep) {
            case 0:
                gotoInit();
                break;
            case 1:
                gotoProteccion();
                break;
            // Going back from the final step (3 becomes 2) leaves the wizard instead of reopening
            // the edition screen.
            case 2:
                exitActivity();
                break;
            // From step 0 the value becomes -1 and false is returned, so onBackPressed lets the
            // default back handling close the activity.
            default:
                stepReaded = false;
                break;
        }

        return stepReaded;
    }

    //*********Mostrar Action Bar*/
    public void mostrarActionBar(){
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    //*********Ocultar Action Bar*/
    public void ocultarActionBar(){
        // The hide is posted to the UI thread; when it is called on that thread it runs at once,
        // keeping its order after mostrarActionBar.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().hide();
                }
            }
        });
    }

    //******************************INTERFACES******************************

    @Override
    public void buttonHelpClick() {
        // Help and Jump do not move the wizard; they only redraw the current step.
        prepareStep();
    }

    @Override
    public void buttonJumpClick() {
        prepareStep();
    }

    @Override
    public void buttonNextClick() {
        // Both branches do the same thing: the step advances by one and is shown. Pressing Next on
        // step 3 reaches 4, which makes prepareStep exit.
        if ((actualStep == 0) || (actualStep == 1) || (actualStep == 2)) {//Son listener personalizados
            actualStep++;
            prepareStep();
        } else {
            actualStep++;
            prepareStep();
        }
    }

    @Override
    public void buttonPreviousClick() {
        onBackPressed();
    }

    //***************INTERFACES SECUNDARIAS
    @Override
    public boolean esCambioTelefono() {
        return false;
    }

    @Override
    public String getSaludo() {
        return "HOLA";
    }

    @Override
    public String getTextoLeyDatos() {
        return "";
    }

    //******************************OVERRIDES******************************
    @Override
    public void onBackPressed() {
        // Default back handling runs only when previousStep could not move to an earlier step.
        boolean bLibre = !previousStep();
        if (bLibre) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout
        setContentView(R.layout.activity_cambiodireccionperfil);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Si llegamos desde la llamada a IHM perfil del cliente los extras tendran el perfil del cliente
        if (this.getIntent().getExtras() != null) {
            // The profile must arrive under the "PERFIL" key; a missing bundle or a null profile
            // stops the activity at once with a RuntimeException.
            this.perfilCliente = (PerfilClienteVO) this.getIntent().getExtras().getSerializable("PERFIL");
        } else {
            throw new RuntimeException("Debe haber argumentos en la llamada a Modificacion de direccion del cliente");
        }
        if (this.perfilCliente == null) {
            throw new RuntimeException("El perfil de cliente es nulo");
        }
        //Iniciamos Wizard
        actualStep = 0;
        //Configuramos actionbar personalizada en la activity
        configureCustomActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        // Every menu item is reported as handled, not only the home arrow.
        return true;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Redraws the current step on each resume, including the first one and the step restored
        // by onRestoreInstanceState, which runs earlier in the lifecycle.
        prepareStep();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // The same three keys are written in onSaveInstanceState; a missing step defaults to
            // 0.
            actualStep = savedInstanceState.getInt("ACTUAL_STEP", 0);
            perfilCliente = (PerfilClienteVO) savedInstanceState.getSerializable("PERFIL");
            mapaDireccionCreado = savedInstanceState.getBoolean("MAPA_CREADO");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("ACTUAL_STEP", actualStep);
        outState.putSerializable("PERFIL", perfilCliente);
        outState.putBoolean("MAPA_CREADO", mapaDireccionCreado);
    }

    //***********************SECONDARY METHODS**********************************************
    public void configureCustomActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public String getDireccionInicial() {
        // Depends on the profile having an address; it is called from the geocoding thread.
        return perfilCliente.getDireccionPerfil().getLineas();
    }

    /**
     * Recupera un LatLng a partir de una string con la localizacion
     *
     * @param strAddress direccion a buscar
     * @return coordenadas de la direccion, o null si no se ha podido resolver
     */
    public LatLng getLocationFromAddress(String strAddress) {
        Geocoder coder = new Geocoder(this);
        List<Address> address;
        LatLng p1 = null;

        try {
            CoreUtils.crashLyticsLog("Buscando dirección [ " + strAddress + " ]");
            String msg = "Buscando dirección [ " + strAddress + " ]";
            // Up to five candidates are asked for, but only the first is used.
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null) {
                CoreUtils.crashLyticsLogException(new AddressNotFoundException("Lista direcciones nula"));
                return null;
            }
            if (address.size() == 0) {
                CoreUtils.crashLyticsLogException(new AddressNotFoundException("Lista direcciones vacia"));
                return null;
            }
            Address location = address.get(0);
            p1 = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (Exception ex) {
            CoreUtils.crashLyticsLogException(new AddressNotFoundException("Error resolviendo direccion", ex));
            p1 = null;
        }

        return p1;
    }

    public void exitActivity() {
        try {
            if (accion == null) {
                accion = ModelAction.Acciones.BASE_SCREEN_ACTION;
            }
            switch (accion) {
                // Leaves through the base class back handling when CoreUtils.getCuentas returns
                // non-null accounts, otherwise goes on as with BASE_SCREEN_ACTION.
                case PREVIOUS_SCREEN_ACTION: {
                    if (CoreUtils.getCuentas() == null) {
                        performResultContinue();
                    } else {
                        // Calls the base class directly, bypassing this class's onBackPressed, so
                        // no step is decremented.
                        super.onBackPressed();
                    }
                    break;
                }
                case BASE_SCREEN_ACTION: {
                    performResultContinue();
                    break;
                }
                case EXIT_ACTION: {
                    CoreUtils.registrarEvento("Sesion_Expirada");
                    CoreUtils.exit(this);
                    break;
                }
                // Any other action leaves the activity open.
                default:
                    break;
            }
        } catch (NullPointerException e) {
            getScreenTag();
            CoreUtils.exit(this);
        }
    }

    /**
     * Passes control to CoreUtils.home, then starts the waiting indicator with the bg_ref_ok
     * colour.
     */
    public void performResultContinue() {
        CoreUtils.home(this, false, 0);
        startWaiting(R.color.bg_ref_ok);
    }

    @Override
    public void setMainTitle(String title) {
        if (getSupportActionBar() != null) {
            this.getSupportActionBar().setTitle(title);
        }
    }

    public void statusError(final ModelAction.Acciones action, String requestTag, String errorCode, boolean ayudaWeb, boolean procesarError) {
        getScreenTag();
        // Stored so that a later exitActivity follows the route of the action that failed.
        accion = action;
        final Context activity = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopWaiting();
                if (!isFinishing()) {
                    // The error screen is shown only while the activity is not finishing and
                    // CoreUtils.checkTimeoutResult accepts the action.
                    if (CoreUtils.checkTimeoutResult(activity, action)) {
                        showFragment(ModificacionDireccionPerfilClienteActivity.this, TAG_FRAGMENT_ERROR);
                    }
                }
            }
        });
    }

    //******************************INNER CLASSES******************************
    public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Keeps the last decoded image; it stays null when the download or the decoding fails.
         */
        public Bitmap bitmap = null;

        private DownloadImageTask() {}

        @Override
        public Bitmap doInBackground(String... strings) {
            String input = strings[0];
            try {
                // Reads the whole image straight from the URL stream; any failure is printed and
                // leaves bitmap null.
                InputStream inputStream = new URL(input).openStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        public void onPreExecute() {
            // The waiting indicator started here is stopped in onPostExecute, so each download is
            // wrapped in exactly one start and one stop.
            startWaiting();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            stopWaiting();
            this.bitmap = bitmap;
            // loadMap may receive null when the download failed, and initialFragment must already
            // have been set by gotoInit.
            getInitialFragment(ModificacionDireccionPerfilClienteActivity.this).loadMap(bitmap);
            // The flag is set even for a null bitmap, so gotoInit will not request the map again.
            setMapaDireccionCreado(ModificacionDireccionPerfilClienteActivity.this, true);
        }
    }

    /**
     * Static accessor used by the inner task to reach the activity's initial fragment.
     */
    public static ModificacionDireccionPClienteFragment_Inicial getInitialFragment(ModificacionDireccionPerfilClienteActivity activity) {
        return activity.initialFragment;
    }

    /**
     * Returns the value just assigned, so the caller can chain on it.
     */
    public static boolean setMapaDireccionCreado(ModificacionDireccionPerfilClienteActivity activity, boolean creado) {
        return activity.mapaDireccionCreado = creado;
    }

}
