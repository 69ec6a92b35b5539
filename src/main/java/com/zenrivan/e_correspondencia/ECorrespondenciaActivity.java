/*
 * Drives the e-correspondence mailbox screen by swapping a listing, a search and a notification
 * fragment in one container, with actualStep choosing which one shows. actualStep is saved across
 * recreation and read again on each resume. The fragments call back into this activity through
 * listener interfaces. The activity starts server requests as model actions, and their listener
 * callbacks hop to the UI thread to update the fragments. Results and notification settings are
 * kept in the shared BuzonIntegrator object, and recent text searches are stored through the
 * PersistenceManager. Speech recognition can fill in a search, and session expiry or error
 * outcomes are handled through statusError and exitActivity.
 */
package com.zenrivan.e_correspondencia;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.BuzonIntegrator;
import com.zenrivan.R;
import com.zenrivan.actions.ConfiguracionNotificacionesActivityAction;
import com.zenrivan.actions.DetalleDocumentacionPendienteDNIActivityAction;
import com.zenrivan.actions.DetalleDocumentacionPendienteNominaActivityAction;
import com.zenrivan.actions.DetalleFirmasPendientesActivityAction;
import com.zenrivan.actions.SubidaGenericaActivityAction;
import com.zenrivan.configuracionnotificaciones.modelaction.ConsultaConfiguracionAvisosModelAction;
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaAdapter;
import com.zenrivan.e_correspondencia.adapter.ECorrespondenciaViewHolder;
import com.zenrivan.e_correspondencia.model.ECorrespondenciaBusquedaRecienteModel;
import com.zenrivan.e_correspondencia.model.ObjetoBusquedaCorrespondencia;
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaMarcarTodosLeidosModelAction;
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaMetadatosModelAction;
import com.zenrivan.e_correspondencia.modelaction.ECorrespondenciaModelAction;
import com.zenrivan.utils.BuzonFC;
import com.zenrivan.vo.ECorrespondenciaMensajeNotificacionesVO;
import com.zenrivan.vo.ECorrespondenciaMetadatosVO;
import com.zenrivan.vo.ECorrespondenciaNotificacionesVO;
import com.zenrivan.vo.ECorrespondenciaVO;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.listeners.ResultWithTitleAndScreenModelActionListener;
import com.elroro.tordeto.activamovil.util.PersistenceManager;
import com.elroro.screen.activity.base.NCGActivity;
import com.elroro.widgets.OnCustomSearchEditTextListener;

import es.allatro.bancamovil.reports.e_correspondencia.modelaction.ECorrespondenciaFirmasDiferidasModelAction;
import es.allatro.bancamovil.vo.ECorrespondenciaFirmasDiferidasVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Implements the callbacks of the listing and search fragments and of the custom search text
 * field, so every user action in those fragments is turned into a request or a fragment change
 * here.
 */
public class ECorrespondenciaActivity extends NCGActivity implements ECorrespondenciaFragment_Listado.OnECorrespondenciaListadoListener, OnCustomSearchEditTextListener, ECorrespondenciaFragment_Busqueda.OnECorrespondenciaBusquedaListener {

    public static String LOG_TAG = "ECorrespondenciaActivityLogTag";


    /**
     * These step values are saved under "ACTUAL_STEP" and switched on in onPostResume and
     * onBackPressed; a restored bundle without the key falls back to 1, which is the listing.
     */
    public static final int PASO_BUZON_LISTADO      = 1;
    public static final int PASO_BUZON_BUSQUEDA     = 2;
    public static final int PASO_BUZON_NOTIFICACION = 3;

    /**
     * Cap for the stored recent searches: once the list holds this many, saveSearch overwrites the
     * entry with the oldest date instead of appending.
     */
    public final static int NUMERO_BUSQUEDAS_RECIENTES = 10;

    /**
     * Document type codes compared in onDocumentacionPendienteClick; OTROS, or any other value,
     * has no case there, so such a click starts nothing.
     */
    public final static int DNI      = 0;
    public final static int NOMINA   = 1;
    public final static int GENERICO = 2;
    public final static int OTROS    = 3;

    /**
     * Tag del fragment del listado
     */
    public final String TAG_FRAGMENT_LISTADO = "ECORRESPONDENCIA_LISTADO";

    /**
     * Tag del fragment de la búsqueda
     */
    public final String TAG_FRAGMENT_BUSQUEDA = "ECORRESPONDENCIA_BUSQUEDA";

    /**
     * Tag del fragment de la notificación
     */
    public final String TAG_FRAGMENT_NOTIFICACION = "ECORRESPONDENCIA_NOTIFICACION";

    /**
     * Paso actual del action
     */
    public int actualStep = PASO_BUZON_LISTADO;

    /**
     * Búsqueda a realizar
     */
    public String busqueda;

    /**
     * Toolbar de la pantalla
     */
    public Toolbar toolbar;

    /**
     * PersistenceManager
     */
    public PersistenceManager persistenceManager;

    /**
     * Formato de fecha para la cabecera de cada bloque
     */
    public SimpleDateFormat formatoFechaTitulo;

    /**
     * Fragment listado
     */
    public ECorrespondenciaFragment_Listado fragmentListado;

    /**
     * Fragment búsqueda
     */
    public ECorrespondenciaFragment_Busqueda fragmentBusqueda;

    /**
     * Fragment notificación
     */
    public ECorrespondenciaFragment_Notificacion fragmentNotificacion;

    /**
     * Código de reconocimiento de voz del fragment de búsqueda
     */
    public final int REQ_CODE_SPEECH_INPUT = 100;

    /**
     * Hash para buscar directamente una notificación
     */
    public String notifHashID;

    /**
     * El usuario ha pulsado sobre una opción para generar una nueva búsqueda
     */
    public boolean irABusqueda = false;

    /**
     * Búsquedas recientes
     */
    public ArrayList<ECorrespondenciaBusquedaRecienteModel> busquedasRecientes;



    //------------------------------------------------------------------------------------------------
    // SOBREESCRITURA DE MÉTODOS DEL ACTIVITY
    //------------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState){
        // The layout must be set before findViewById, otherwise the toolbar lookup below returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecorrespondencia);

        // loadSearch and saveSearch dereference this manager, so recent searches can only be read
        // or written after onCreate has run.
        persistenceManager = CoreUtils.getPersistenceManager();

        // Inicialización de la toolbar
        toolbar = findViewById(R.id.toolbar);
        // Registering the toolbar as the support action bar is what makes getSupportActionBar
        // return it in configureCustomActionBar, showToolBar and hideToolBar, which still
        // null-check it.
        setSupportActionBar(toolbar);

        // Recoger si se le pasa por parametro el hash de un mensaje y información si el acceso ha sido directamente a buscar
        Bundle bundle = this.getIntent().getExtras();
        // Both extras are optional: a missing HASH_MENSAJE leaves notifHashID null (see
        // getHashABuscar), and a missing IR_A_BUSQUEDA reads as false, so the screen opens on the
        // step held in actualStep.
        if(bundle != null){
            notifHashID = bundle.getString("HASH_MENSAJE");
            irABusqueda = bundle.getBoolean("IR_A_BUSQUEDA");
        }

        // Built once from a resource pattern with the default locale, and kept for formatting the
        // header dates of each listing block.
        formatoFechaTitulo = new SimpleDateFormat(getString(R.string.buzon_formato_fecha_titulos));

        // After a recreation the search fragment is back in the manager already; its text and a
        // dictation result reach this activity before onPostResume sets the field again.
        fragmentBusqueda = (ECorrespondenciaFragment_Busqueda) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_BUSQUEDA);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persisting the step lets onPostResume rebuild the same fragment after the activity is
        // recreated, for example after a rotation while the search is open.
        outState.putInt("ACTUAL_STEP",actualStep);
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null){
            // Recuperamos el paso actual
            actualStep = savedInstanceState.getInt("ACTUAL_STEP", 1);
        }
    }


    @Override
    public void onPostResume() {
        super.onPostResume();

        // The session check runs on every resume, before any fragment is chosen for the current
        // step.
        if (!CoreUtils.isSessionReadyToRun(this)){
            CoreUtils.exit(this);
        }

        // A direct search request wins over the saved step. It is cleared right after, and the
        // step is set to search, so later resumes follow actualStep as usual.
        if(irABusqueda){

            // Acceso directo a la búsqueda
            fragmentBusqueda = new ECorrespondenciaFragment_Busqueda();
            changeFragment(fragmentBusqueda, TAG_FRAGMENT_BUSQUEDA);

            hideToolBar();

            // Reseteamos el estado
            irABusqueda = false;
            actualStep = PASO_BUZON_BUSQUEDA;
        }
        else{
            // A fragment instance is created on every resume, but changeFragment keeps an already
            // managed fragment with the same tag. The new object is therefore only used the first
            // time; for example, returning to the listing points fragmentListado back at the
            // existing one.
            switch (actualStep){
                case PASO_BUZON_LISTADO:

                    // configureCustomActionBar enables the home arrow, which onOptionsItemSelected
                    // sends to onBackPressed through android.R.id.home.
                    configureCustomActionBar(getString(R.string.title_ecorrespondencia));

                    // Cargamos el fragment del listado
                    fragmentListado = new ECorrespondenciaFragment_Listado();
                    changeFragment(fragmentListado, TAG_FRAGMENT_LISTADO);

                    showToolBar();

                    break;
                case PASO_BUZON_BUSQUEDA:

                    fragmentBusqueda = new ECorrespondenciaFragment_Busqueda();
                    changeFragment(fragmentBusqueda, TAG_FRAGMENT_BUSQUEDA);

                    hideToolBar();

                    break;


                case PASO_BUZON_NOTIFICACION:
                    configureCustomActionBar(getString(R.string.title_ecorrespondencia));

                    // Cargamos el fragment de la notificación
                    fragmentNotificacion = new ECorrespondenciaFragment_Notificacion();
                    changeFragment(fragmentNotificacion, TAG_FRAGMENT_NOTIFICACION);

                    showToolBar();
                    break;
            }
        }


    }


    /**
     * Configura una action bar con título y flecha del atrás
     */
    public void configureCustomActionBar(String actionBarTitle){

        // All the setters are skipped when no support action bar was set, so calling this before
        // setSupportActionBar does nothing.
        if (getSupportActionBar() != null) {

            getSupportActionBar().setTitle(actionBarTitle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    /**
     * Carga el fragment que le paso por parametro
     * @param fragToLoad El fragment que se quiere cargar
     * @param MY_TAG La etiqueta del fragment que se quiere cargar
     */
    private void changeFragment(Fragment fragToLoad, String MY_TAG){

        // When no fragment holds the tag, the given instance is added. Otherwise the argument is
        // dropped, the matching field is repointed to the managed instance, and replace swaps that
        // instance in for whatever the container currently shows.
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // A fragment with this tag that is still held by the manager counts as present, even while
        // another fragment is on screen, which is why switching back reuses the same listing with
        // its loaded data.
        if (fragmentManager.findFragmentByTag(MY_TAG) == null){
            // El fragment aún no se ha insertado
            fragmentTransaction.add(R.id.frameContainer, fragToLoad, MY_TAG);
        }
        else{
            switch (MY_TAG){
                case TAG_FRAGMENT_LISTADO:
                    this.fragmentListado = (ECorrespondenciaFragment_Listado) fragmentManager.findFragmentByTag(TAG_FRAGMENT_LISTADO);
                    break;
                case TAG_FRAGMENT_BUSQUEDA:
                    this.fragmentBusqueda = (ECorrespondenciaFragment_Busqueda) fragmentManager.findFragmentByTag(TAG_FRAGMENT_BUSQUEDA);
                    break;
                case TAG_FRAGMENT_NOTIFICACION:
                    this.fragmentNotificacion = (ECorrespondenciaFragment_Notificacion) fragmentManager.findFragmentByTag(TAG_FRAGMENT_NOTIFICACION);
                    break;
            }

            fragToLoad = fragmentManager.findFragmentByTag(MY_TAG);
            fragmentTransaction.replace(R.id.frameContainer, fragToLoad, MY_TAG);
        }

        // commitAllowingStateLoss does not throw when the state has already been saved, so this
        // method can also be reached from network callbacks and from onPostResume. The trade-off
        // is that such a transaction may be lost on restore.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();

    }



    /**
     * Muestra la toolbar
     */
    public void showToolBar(){
        if (getSupportActionBar() != null){
            getSupportActionBar().show();
        }
    }

    /**
     * Esconde la toolbar
     */
    public void hideToolBar(){
        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu items are only inflated on the listing step; on search or notification the menu
        // stays empty.
        if(actualStep == PASO_BUZON_LISTADO) {
            getMenuInflater().inflate(R.menu.buzonmenu, menu);

            // Ocultar la configuración si no está disponible
            if(!BuzonIntegrator.getBuzonIntegration().isNotificationConfigAvailable()){
                // The configuration entry is hidden rather than removed, so onOptionsItemSelected
                // never sees its id while the integration reports no notification configuration.
                MenuItem item = menu.findItem(R.id.configuracion_menu);
                item.setVisible(false);
            }
        }

        return true;
    }


    @Override
    public void onBackPressed() {
        // Moverse por la navegación facilitada por la toolbar y volver al listado general

        switch (actualStep){

            // From search or notification, back clears the query, resets the step and shows the
            // listing. changeFragment reuses the managed listing if one exists, so the new
            // instance only matters when none was added yet.
            case PASO_BUZON_BUSQUEDA:
            case PASO_BUZON_NOTIFICACION:
                setBusqueda("");

                setActualStep(PASO_BUZON_LISTADO);

                // Quitar el fragment de notificación y fragment de búsqueda de ser necesario y volver al listado
                changeFragment(new ECorrespondenciaFragment_Listado(),TAG_FRAGMENT_LISTADO);

                showToolBar();

                break;
            case PASO_BUZON_LISTADO:

                // Only on the listing step does back take the default path, which leaves the
                // activity.
                super.onBackPressed();

                break;
        }
    }

    //-------------------------------------------------------------------------------
    // GETTER Y SETTER DE LAS VARIABLES DE LA ACTIVITY
    //-------------------------------------------------------------------------------

    public String getBusqueda() {
        // A null query becomes the empty string, so callers never receive null.
        if (busqueda == null){
            busqueda = "";
        }
        return busqueda;
    }

    public void setBusqueda(String busqueda) {
        this.busqueda = busqueda;
    }



    public void setActualStep(int page) {
        this.actualStep = page;
    }

    public int getActualStep() {
        return actualStep;
    }



    //------------------------------------------------------------------------------------------------
    // FUNCIONALIDAD DE LA SEARCH BAR
    //------------------------------------------------------------------------------------------------

    /**
     * Lanza la búsqueda inicial en e-correspondencia sin filtros
     */
    @Override
    public void onBusquedaInicial(){

        // Si se soportan firmas, se consultan antes las firmas diferidas
        if(BuzonIntegrator.getBuzonIntegration().supportSignatureDocumentation()){

            // Primero hay que llamar a firmas diferidas
            ECorrespondenciaFirmasDiferidasModelAction firmasDiferidasModelAction = new ECorrespondenciaFirmasDiferidasModelAction(new ResultWithTitleAndObjectModelActionListener() {
                // Runs only after the deferred-signature request succeeds; its result is merged
                // into the shared object before the notification request starts.
                @Override
                public void onSuccessProcessData(Object returnObject) {

                    // Creates the shared object when none exists yet, so the signatures stored
                    // here survive; searchECorrespondenciaInicial later adds notifications to the
                    // same object instead of replacing it.
                    ECorrespondenciaVO ecorrespondenciaVO = BuzonIntegrator.getBuzonIntegration().getEcorrespondencia();
                    if(ecorrespondenciaVO == null){
                        ecorrespondenciaVO = new ECorrespondenciaVO();
                    }

                    ecorrespondenciaVO.setECorrespondenciaFirmasDiferidas((ECorrespondenciaFirmasDiferidasVO)returnObject);
                    BuzonIntegrator.getBuzonIntegration().setEcorrespondencia(ecorrespondenciaVO);

                    // false tells the listing that deferred signatures were obtained; a failure or
                    // missing signature support passes true instead.
                    searchECorrespondenciaInicial(false);
                }

                @Override
                public void onErrorProcessData(String errorTitle, String errorText, Hashtable errorList, ModelAction.Acciones actions) {

                    searchECorrespondenciaInicial(true);
                }
            });

            // The wait indicator is started after the request is launched; the matching
            // stopWaiting is called in the notification request callbacks of
            // searchECorrespondenciaInicial.
            firmasDiferidasModelAction.execute();

            startWaiting();
        }
        else{
            searchECorrespondenciaInicial(true);

            startWaiting();
        }


    }


    @Override
    public void onBusquedaCorrespondencia(ObjetoBusquedaCorrespondencia objetoBusqueda) {
        onSearchECorrespondencia(objetoBusqueda);
    }

    /**
     * Realiza la llamada inicial al end point sin filtros y carga el listado
     */
    private void searchECorrespondenciaInicial(boolean sinObtenerFirmasDiferidas){

        // null for next URL, text and both dates is what makes this the first, unfiltered page;
        // filtered searches pass "" for missing dates instead.
        ECorrespondenciaModelAction correspondenciaModelAction = new ECorrespondenciaModelAction(this, null, null, null, null, new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onSuccessProcessData(Object returnObject) {

                String screenTag = getScreenTag();

                stopWaiting();

                ECorrespondenciaNotificacionesVO listado               = (ECorrespondenciaNotificacionesVO) returnObject;

                ECorrespondenciaVO ecorrespondenciaVO = BuzonIntegrator.getBuzonIntegration().getEcorrespondencia();
                if(ecorrespondenciaVO == null){
                    ecorrespondenciaVO = new ECorrespondenciaVO();
                }

                // The listing is stored in the shared object, and the fragment is only told which
                // signature flag applies, so the stored object has to be written before
                // cargarListado runs.
                ecorrespondenciaVO.setECorrespondenciaNotificaciones(listado);
                BuzonIntegrator.getBuzonIntegration().setEcorrespondencia(ecorrespondenciaVO);

                // Fragment and view updates have to run on the main thread, and the listener may
                // be called from the request's own thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fragmentListado.cargarListado(sinObtenerFirmasDiferidas);
                    }
                });




            }

            @Override
            public void onErrorProcessData(final String errorTitle, String errorText, Hashtable errorList, final ModelAction.Acciones actions) {

                stopWaiting();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Errors on the initial load go through statusError with the listing
                        // fragment, so that fragment shows its error state when the result is a
                        // timeout check.
                        ECorrespondenciaActivity.this.statusError(actions, errorTitle, errorText, fragmentListado);
                    }
                });
            }
        });

        correspondenciaModelAction.execute();
    }


    @Override
    public void onPagination(String urlNext, ObjetoBusquedaCorrespondencia busqueda, Fragment fragment) {

        // Each filter value is read only when a search object exists; with a null search the text
        // stays null and both dates become "", so the next page is requested without filters.
        String textoBuscado = null;

        if(busqueda != null){
            textoBuscado = busqueda.getTextoBuscado();
        }

        Date fechaInicial = null;

        if(busqueda!= null){
            fechaInicial = busqueda.getFechaInicial();
        }

        Date fechaFinal = null;

        if(busqueda != null){
            fechaFinal = busqueda.getFechaFinal();
        }

        String fechaInicialString;
        if(fechaInicial != null){
            // Dates go to the server as yyyy-MM-dd'T'HH:mm:ss'Z' strings, and an absent date is
            // sent as the empty string.
            fechaInicialString = dateToStringForServer(fechaInicial);
        }
        else{
            // No se manda la fecha inicial
            fechaInicialString = "";
        }

        String fechaFinalString;
        if(fechaFinal != null){
            fechaFinalString = dateToStringForServer(fechaFinal);
        }
        else{
            // No se manda la fecha final
            fechaFinalString = "";
        }

        // urlNext selects the following page. No wait indicator is started here, and the results
        // are appended by cargarListadoPaginado rather than replacing the list.
        ECorrespondenciaModelAction correspondenciaModelAction = new ECorrespondenciaModelAction(this, urlNext, textoBuscado, fechaInicialString, fechaFinalString, new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onSuccessProcessData(final Object returnObject) {

                String screenTag = getScreenTag();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Añadir elementos al final del listado
                        fragmentListado.cargarListadoPaginado((ECorrespondenciaNotificacionesVO) returnObject);


                    }
                });

            }

            @Override
            public void onErrorProcessData(final String errorTitle, String errorText, Hashtable errorList, final ModelAction.Acciones actions) {


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed page is reported on the search fragment, when the search was
                        // opened, and then through statusError with the listing fragment.
                        if(fragmentBusqueda != null){
                            fragmentBusqueda.showError();
                        }
                        ECorrespondenciaActivity.this.statusError(actions, errorTitle, errorText, fragmentListado);
                    }
                });
            }
        });

        correspondenciaModelAction.execute();
    }

    @Override
    public void onSearchText(String text) {
        // Type 5 marks a free-text search; only that type is added to the recent searches on
        // success.
        ObjetoBusquedaCorrespondencia objeto = new ObjetoBusquedaCorrespondencia();
        objeto.setTextoBuscado(text);
        objeto.setTipoBusqueda(5);

        onSearchECorrespondencia(objeto);
    }


    @Override
    public void onClearText() {
        // Relies on fragmentBusqueda being set, which happens when the search is opened or is
        // found again by tag in onCreate.
        fragmentBusqueda.showSearchOptions();
    }


    @Override
    public void onSearchChangeText(boolean filled) {
        if (filled){
            // Shows the full recent-search list while the field has text and hides it once the
            // field is empty.
            fragmentBusqueda.showFullListLastSearch();
        }
        else{
            fragmentBusqueda.hideFullListLastSearch();
        }
    }


    /**
     * Starts the wait indicator, sends the text and formatted dates with no next URL (the first
     * page), and on success shows the results in the listing.
     */
    public void onSearchECorrespondencia(final ObjetoBusquedaCorrespondencia objetoBusquedaCorrespondencia) {

        ECorrespondenciaModelAction correspondenciaModelAction;

        startWaiting();

        // A missing start or end date becomes "", the same convention onPagination uses.
        correspondenciaModelAction = new ECorrespondenciaModelAction(this, null, objetoBusquedaCorrespondencia.getTextoBuscado(), objetoBusquedaCorrespondencia.getFechaInicial() != null ? dateToStringForServer(objetoBusquedaCorrespondencia.getFechaInicial()) : "", objetoBusquedaCorrespondencia.getFechaFinal() != null ? dateToStringForServer(objetoBusquedaCorrespondencia.getFechaFinal()) : "", new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onSuccessProcessData(final Object returnObject) {

                String screenTag = getScreenTag();

                stopWaiting();

                // Only text searches (type 5) are recorded; a search built with any other type
                // runs without being saved.
                if(objetoBusquedaCorrespondencia.getTipoBusqueda() == 5){
                    // Recientes
                    saveSearch(objetoBusquedaCorrespondencia.getTextoBuscado());
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The listing may never have been created, for example when the screen
                        // opened straight on the search via IR_A_BUSQUEDA, so one is made before
                        // switching to it.
                        if(fragmentListado == null){
                            fragmentListado = new ECorrespondenciaFragment_Listado();
                        }
                        changeFragment(fragmentListado, TAG_FRAGMENT_LISTADO);

                        // The results are loaded together with the searched text, after
                        // changeFragment has pointed fragmentListado at the managed instance.
                        fragmentListado.cargarListado((ECorrespondenciaNotificacionesVO) returnObject, objetoBusquedaCorrespondencia.getTextoBuscado());

                        // After a search the step returns to the listing, so back and the options
                        // menu behave as on the main list.
                        setActualStep(PASO_BUZON_LISTADO);
                        showToolBar();

                    }
                });



            }

            @Override
            public void onErrorProcessData(final String errorTitle, String errorText, Hashtable errorList, final ModelAction.Acciones actions) {

                stopWaiting();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Search errors are reported against the search fragment rather than the
                        // listing.
                        ECorrespondenciaActivity.this.statusError(actions, errorTitle, errorText, fragmentBusqueda);
                    }
                });

            }
        });

        correspondenciaModelAction.execute();
    }


    /**
     * Muestra el panel para dictar la búsqueda
     */
    @Override
    public void onShowSearchDialogButtomClick(){

        // Esconder el teclado si sigue mostrándose
        fragmentBusqueda.hideKeyboard();

        // Free-form recognition in the device's default language, with a prompt from resources;
        // the result comes back to onActivityResult under REQ_CODE_SPEECH_INPUT.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.ecorrespondencia_dialogo_microfono));
        try {
            startActivityForResult(intent,REQ_CODE_SPEECH_INPUT);
        }catch (ActivityNotFoundException a){
            // Without an app that handles the recognition intent, startActivityForResult throws,
            // and the user only gets a short toast.
            Toast.makeText(getApplicationContext(),getString(R.string.ecorrespondencia_error_microfono),Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Recibe la respuesta de la activity que trata la conversión de voz a texto
     * @param requestCode El código con el que se envía la llamada
     * @param resultCode El código de resultado
     * @param data El intent con información del texto obtenido tras el dictado
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case REQ_CODE_SPEECH_INPUT:{
                // A cancelled dictation or one without data is ignored, so no search starts.
                if(resultCode == RESULT_OK && null != data){

                    // The first entry of EXTRA_RESULTS is the recognizer's top candidate; it is
                    // written into the search field and the activity query, then searched as type
                    // 5 so it is also saved.
                    ArrayList<String> lista = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    fragmentBusqueda.setBusqueda(lista.get(0));
                    setBusqueda(lista.get(0));

                    ObjetoBusquedaCorrespondencia objetoBusqueda = new ObjetoBusquedaCorrespondencia();
                    objetoBusqueda.setTextoBuscado(lista.get(0));
                    objetoBusqueda.setTipoBusqueda(5);

                    onSearchECorrespondencia(objetoBusqueda);
                }
                break;
            }
        }
    }


    /**
     * El usuario cancela la búsqueda manualmente dentro del fragment búsqueda
     */
    @Override
    public void onBackClick() {
        // The keyboard is hidden first, then the normal back logic returns to the listing from the
        // search step.
        fragmentBusqueda.hideKeyboard();
        onBackPressed();
    }

    @Override
    public void onDocumentacionPendienteClick(String url, String title, int tipo) {

        // Each known type opens its own upload or detail action with the given title and URL; a
        // type without a case does nothing.
        switch (tipo){
            case GENERICO:
                new SubidaGenericaActivityAction(this, title, url).execute();
                break;
            case DNI:
                new DetalleDocumentacionPendienteDNIActivityAction(this, title, url).execute();
                break;
            case NOMINA:
                new DetalleDocumentacionPendienteNominaActivityAction(this, title, url).execute();
                break;
        }

    }

    @Override
    public void onFirmaPendienteClick(String hash) {
        // Opens the pending-signature detail for the given hash.
        new DetalleFirmasPendientesActivityAction(this, hash).execute();
    }

    @Override
    public void onLoadConfiguration() {
        // Nothing is requested when the integration has no notification configuration, matching
        // the hidden menu entry.
        if(BuzonIntegrator.getBuzonIntegration().isNotificationConfigAvailable()) {

            // Cargar desde el endopoint la configuracion de las notificaciones
            consultarConfiguracion();
        }
    }

    /**
     * Consulta la configuración desde servidor
     */
    public void consultarConfiguracion(){

        ResultWithTitleAndObjectModelActionListener resultado = new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onSuccessProcessData(final Object returnObject) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        // The configuration is stored in the shared integration object before the
                        // adapter is told to refresh from it.
                        BuzonIntegrator.getBuzonIntegration().setConfiguracionNotificaciones((ConfNotificacionesVO)returnObject);

                        fragmentListado.getAdapter().updateConfiguration();

                        // The list scrolls to the top only when no notification hash was passed
                        // in, so a direct open to one message is not moved away from it.
                        if(getHashABuscar() == null || getHashABuscar().isEmpty()) {
                            fragmentListado.gotoTop();
                        }
                    }
                });


            }

            @Override
            public void onErrorProcessData(String errorTitle, String errorText, Hashtable errorList, final ModelAction.Acciones actionToDo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Errors other than a lost session are ignored here; only a session that
                        // can no longer run leads to exitActivity.
                        if (!CoreUtils.isSessionReadyToRun(ECorrespondenciaActivity.this)) {
                            ECorrespondenciaActivity.this.exitActivity();
                        }
                    }
                });

            }
        };

        ConsultaConfiguracionAvisosModelAction configuracionAvisosModelAction = new ConsultaConfiguracionAvisosModelAction(resultado);
        configuracionAvisosModelAction.execute();

    }

    @Override
    public void onMetadataValuesCheck(final ECorrespondenciaViewHolder viewHolder, final int positionInList, ECorrespondenciaAdapter adapter) {

        ResultWithTitleAndObjectModelActionListener resultWithTitleAndObjectModelActionListener;
        resultWithTitleAndObjectModelActionListener = new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onSuccessProcessData(final Object returnObject) {

                String screenTag = getScreenTag();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The holder receives the metadata together with its list position.
                        viewHolder.updateMetadataValues((ECorrespondenciaMetadatosVO) returnObject, positionInList);
                    }
                });


            }

            @Override
            public void onErrorProcessData(String errorTitle, String errorText, Hashtable errorList, final ModelAction.Acciones actionToDo) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // While the session is valid, a null result is passed to the holder, so it
                        // can finish its metadata display even without data.
                        if (CoreUtils.isSessionReadyToRun(ECorrespondenciaActivity.this)) {
                            viewHolder.updateMetadataValues(null, positionInList);
                        }
                    }
                });

            }
        };

        // The request uses the api id of the item at positionInList in the adapter's current list,
        // cast to a notification message.
        ECorrespondenciaMetadatosModelAction modelAction = new ECorrespondenciaMetadatosModelAction(this, ((ECorrespondenciaMensajeNotificacionesVO)adapter.getListado().get(positionInList)).getApi_id(), resultWithTitleAndObjectModelActionListener);

        modelAction.execute();

    }


    @Override
    public void launchChat(String notificationHash) {

        // The activity is finished first, then the integration opens the chat for the given
        // notification hash.
        finish();

        BuzonIntegrator.getBuzonIntegration().abrirChat(notificationHash);
    }

    @Override
    public void launchEnterpriseSignatureInbox() {
        BuzonIntegrator.getBuzonIntegration().launchSignatureInbox(this);
    }

    @Override
    public ArrayList<ECorrespondenciaBusquedaRecienteModel> getBusquedasRecientes() {
        // Reloads from persistence on every call, so the list reflects the most recent saveSearch.
        loadSearch();
        return busquedasRecientes;
    }

    @Override
    public String getHashABuscar() {
        return notifHashID;
    }

    /**
     * Cargar las últimas búsquedas realizadas en el cache
     */
    public void loadSearch(){
        // Stored under a fixed key; when nothing has been saved yet the result is null, which
        // saveSearch handles by starting a new list.
        busquedasRecientes = (ArrayList<ECorrespondenciaBusquedaRecienteModel>) persistenceManager.getObject("BUSQUEDASRECIENTESECORRESPONDENCIA");
    }

    /**
     * Guarda en histórico la búsqueda con el título de búsqueda
     * @param tituloBuscado Nombre con el que se muestra en el histórico
     */
    public void saveSearch(String tituloBuscado){

        // A title already present is detected case-insensitively, and in that case the stored list
        // is written back unchanged, with no date refresh.
        ArrayList<ECorrespondenciaBusquedaRecienteModel> recents = getBusquedasRecientes();
        Date date = new Date();
        ECorrespondenciaBusquedaRecienteModel model = new ECorrespondenciaBusquedaRecienteModel();
        model.setFecha(date);
        model.setTitulo(tituloBuscado);

        //Ahora lógica de guardado en caché de preferencia y salvar del último no repetido
        Date fechaMinima;
        int posicion = 0;

        boolean guardar = true;
        if(recents == null){
            recents = new ArrayList<>();
            guardar = true;
        }else{
            for (int i = 0; i < recents.size();i++){
                if(recents.get(i).getTitulo().equalsIgnoreCase(tituloBuscado)){
                    guardar = false;
                    break;
                }
            }
        }

        if(guardar) {
            // Additions only happen below the cap, so a list built here reaches at most
            // NUMERO_BUSQUEDAS_RECIENTES entries. Once full, the oldest entry is overwritten in
            // place.
            if (recents.size() == NUMERO_BUSQUEDAS_RECIENTES){

                // Se sustituye la búsqueda más antigua
                fechaMinima = recents.get(0).getFecha();
                // The scan keeps the first strictly older date, so with equal dates the lowest
                // index is chosen. For example, with ten entries where index 3 has the earliest
                // date, posicion ends as 3 and that entry takes the new title and date.
                for(int i = 1 ; i < recents.size(); i++){
                    if (fechaMinima.after(recents.get(i).getFecha())){
                        fechaMinima = recents.get(i).getFecha();
                        posicion = i;
                    }
                }

                recents.get(posicion).setTitulo(model.getTitulo());
                recents.get(posicion).setFecha(model.getFecha());
            }
            else{

                // Si no está lleno se añade directamente
                recents.add(model);
            }
        }

        // The list is stored on every call, whether or not an entry was added or replaced.
        persistenceManager.storeObject("BUSQUEDASRECIENTESECORRESPONDENCIA", recents);
    }


    /**
     * Convierte el formato de Date a un String con formato válido servidor
     * @param fecha la fecha en formato Date que se desea transformar
     * @return La fecha con el formato válido para enviar por api
     */
    public String dateToStringForServer(Date fecha){

        // The 'Z' is quoted, so it is output as a literal letter, and the fields come from the
        // formatter's default time zone; a new formatter is built on each call.
        SimpleDateFormat dateFormatToSend = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        return dateFormatToSend.format(fecha);
    }


    /**
     * Set by statusError and read by exitActivity; a null value is treated there as
     * BASE_SCREEN_ACTION.
     */
    public ModelAction.Acciones lastAction;

    public void exitActivity(){

        try{
            if (lastAction == null){
                lastAction = ModelAction.Acciones.BASE_SCREEN_ACTION;
            }
            // EXIT_ACTION logs session expiry and exits; PREVIOUS_SCREEN_ACTION goes home when
            // there are no accounts and otherwise takes the default back path; BASE_SCREEN_ACTION
            // goes home; any other action does nothing.
            switch (lastAction){
                case EXIT_ACTION:
                    CoreUtils.registrarEvento(BuzonFC.EV_SESION_EXPIRADA);
                    CoreUtils.exit(this);
                    break;

                case PREVIOUS_SCREEN_ACTION:
                    if (CoreUtils.getCuentas() == null){
                        performResultContinue();
                    }else{
                        super.onBackPressed();
                    }
                    break;

                case BASE_SCREEN_ACTION:
                    performResultContinue();
                    break;
                default:
                    break;
            }
        }catch (NullPointerException nt){

            // A NullPointerException raised anywhere in the switch ends in an exit.
            String screenTag = getScreenTag();

            CoreUtils.exit(this);
        }

    }


    public void performResultContinue(){

        // Goes to the home screen, then shows the wait indicator with the bg_ref_ok colour.
        CoreUtils.home(this, false, 0);
        startWaiting(R.color.bg_ref_ok);
    }

    public void statusError(ModelAction.Acciones action, String titulo, String texto, final Fragment desde){

        String screenTag = getScreenTag();

        // The action is recorded before the UI work, so a later exitActivity knows which path to
        // take.
        lastAction = action;

        final Context activity = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                //  Esto se usa  para mostrar algún tipo de error general desde la pantalla

                stopWaiting();
                // Nothing is shown once the activity is finishing, though the wait indicator has
                // already been stopped.
                if (isFinishing()) return;

                // Only when the timeout check returns true is the shared object cleared and an
                // error shown. The kind of desde picks the fragment, but the activity's own field
                // is called, not desde.
                if (CoreUtils.checkTimeoutResult(activity, action)) {

                    BuzonIntegrator.getBuzonIntegration().setEcorrespondencia(null);

                    if (desde instanceof ECorrespondenciaFragment_Listado){
                        fragmentListado.showError();
                    }
                    else if (desde instanceof ECorrespondenciaFragment_Busqueda){
                        fragmentBusqueda.showError();
                    }



                }
            }
        });
    }

    /**
     * Marca todas las notificaciones como leídas
     */
    private void marcarTodosComoLeidos(){

        // On success every item in the current listing is marked read through the adapter; on
        // failure a long toast is shown and the list is left as it was.
        ResultWithTitleAndScreenModelActionListener resultWithTitleAndScreenModelAction = new ResultWithTitleAndScreenModelActionListener() {

            @Override
            public void onSuccessProcessData(String titulo, String texto, Hashtable extras) {

                stopWaiting();

                // Marcar elementos del listado como leídos
                if(fragmentListado != null){
                    fragmentListado.getAdapter().marcarTodoLeido();
                }

            }

            @Override
            public void onErrorProcessData(String titulo, String texto, Hashtable extras, ModelAction.Acciones accion) {

                stopWaiting();

                // Avisar del error al marcar como leídos
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ECorrespondenciaActivity.this, getString(R.string.ecorrespondencia_error_marcar_todos), Toast.LENGTH_LONG).show();
                    }
                });
            }

        };


        // The indicator is started before the request runs and stopped in both callbacks.
        startWaiting();

        ECorrespondenciaMarcarTodosLeidosModelAction modelAction = new ECorrespondenciaMarcarTodosLeidosModelAction(resultWithTitleAndScreenModelAction);
        modelAction.execute();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar arrow follows the same path as the system back button.
        if (id == android.R.id.home) {

            // Botón del atrás
            onBackPressed();

        }
        else if(id == R.id.search_menu){
            // Mostrar menú de búsqueda

            setActualStep(PASO_BUZON_BUSQUEDA);

            // A new search fragment is only used when none is managed yet; otherwise
            // changeFragment repoints fragmentBusqueda to the existing one.
            fragmentBusqueda = new ECorrespondenciaFragment_Busqueda();
            changeFragment(fragmentBusqueda, TAG_FRAGMENT_BUSQUEDA);

            hideToolBar();

        }
        else if(id == R.id.configuracion_menu){
            // Abrir el menú de configuración
            new ConfiguracionNotificacionesActivityAction(this).execute();
        }
        else if(id == R.id.marcar_todos_leido_menu){

            marcarTodosComoLeidos();
        }


        // Every item returns true, including ids that match no branch.
        return true;
    }


    /**
     * A fixed tag used to identify this screen.
     */
    @Override
    public String getScreenTag(){ return "ECorrespondenciaActivity"; }
}
