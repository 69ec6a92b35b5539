/*
 * Activity that runs a three-step policy change: step 0 is the initial fragment, step 1 is
 * confirmation and step 2 is the final screen. The field actualStep decides which fragment
 * onPostResume shows. That step is saved in onSaveInstanceState together with the policy, the
 * simulation result, the confirmation result and the two amounts, and read back in
 * onRestoreInstanceState. The fragments call back through the three listener interfaces. The
 * simulate callback stores the amounts, runs SimularCambioDePolizaModelAction and, on success,
 * moves to step 1. The confirm callback runs ConfirmarCambioDePolizaModelAction and moves to step
 * 2. The final callback invalidates the insurance position cache and goes home. Network callbacks
 * are moved onto the UI thread with runOnUiThread and skipped while the activity is finishing.
 */
package com.lanvoto.seguros.operaciones.modificacionpoliza;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.screen.HashtableConfirmationScreen;
import com.elroro.screen.activity.base.BaseActivity;
import com.elroro.screen.dialogs.OperationDetailDialog;
import com.elroro.screen.dialogs.OperationProgressDialog;
import com.elroro.vo.ImporteVO;
import com.lanvoto.R;
import com.lanvoto.SegurosIntegrator;
import com.lanvoto.seguros.operaciones.OperacionSeguroBaseFragment;
import com.lanvoto.seguros.operaciones.modificacionpoliza.modelaction.ConfirmarCambioDePolizaModelAction;
import com.lanvoto.seguros.operaciones.modificacionpoliza.modelaction.SimularCambioDePolizaModelAction;
import com.lanvoto.vo.SeguroVO;
import com.lanvoto.vo.SimulacionCambioDePolizaVO;

import java.util.Hashtable;

public class OperacionSeguroModificacionPolizaActivity extends BaseActivity implements
        OperacionSeguroModificacionPolizaFragment.OnSimularCambioPolizaListener,
        OperacionSeguroModificacionPolizaFinalFragment.OnModificarPolizaFinalListener,
        OperacionSeguroModificacionPolizaConfirmarFragment.OnConfirmarCambioPolizaListener {

    public Toolbar toolbar;
    /**
     * Tags let changeFragment find an instance already in the fragment manager, so each step
     * reuses its fragment once it has been added.
     */
    public final String TAG_FRAGMENT_INICIAL = "MODIFICACIONPOLIZA_INICIAL";
    public final String TAG_FRAGMENT_CONFIRMAR = "MODIFICACIONPOLIZA_CONFIRMAR";
    public final String TAG_FRAGMENT_FINAL = "MODIFICACIONPOLIZA_FINAL";

    /**
     * Is -1 until onCreate sets it to 0. Only 0, 1 and 2 match a case in onPostResume; any other
     * value shows no fragment.
     */
    public int actualStep = -1;
    /**
     * Built with no Looper argument, so it uses the looper of the thread that constructs the
     * activity. It drives the scroll animation and the delayed dismissal of the error dialog.
     */
    public Handler handler = new Handler();

    public OperacionSeguroModificacionPolizaFragment fragmentInicial;
    public OperacionSeguroModificacionPolizaConfirmarFragment fragmentConfirmar;
    public OperacionSeguroModificacionPolizaFinalFragment fragmentFinal;
    /**
     * Holds the simulation result. Its id is what the confirm step sends, and the confirmation
     * fragment displays its premium and amount.
     */
    public SimulacionCambioDePolizaVO simulacionDePoliza;
    /**
     * Holds the confirmation result. getPantallaConfirmacion reads its amount and total premium.
     */
    public SimulacionCambioDePolizaVO cambioDePolizaVO;
    public OperationProgressDialog progressDialog;
    public SeguroVO seguro;
    /**
     * The amounts passed to the simulation, kept so the summary screen can show them after
     * confirmation.
     */
    public ImporteVO continente;
    public ImporteVO contenido;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operacionseguro_modificacionpoliza);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // onRestoreInstanceState runs after onCreate, so a restored step replaces this 0 before
        // onPostResume chooses a fragment.
        actualStep = 0;

        // One dialog is shared by both requests: each request shows it, and its callbacks dismiss
        // it.
        progressDialog = new OperationProgressDialog(this, null);
        // Requires the launching intent to carry extras containing SEGURO_BUNDLE_ID. A restored
        // SEGURO value overrides this one later.
        seguro = (SeguroVO) getIntent().getExtras()
                .getSerializable("SEGURO_BUNDLE_ID");
        //configurar barra toolbar
        configureCustomActionBar(getString(R.string.seguros_boton_modificar_poliza));

    }

    /**
     * Configura la barra superior personalizada
     */
    public void configureCustomActionBar(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowCustomEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all menu selections count as handled. Home goes through
        // onBackPressed so that the step logic applies.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Recuperamos las variables al recrear la actividad
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to step 0 when no step was saved.
            actualStep = savedInstanceState.getInt("ACTUAL_STEP",
                    0);
            simulacionDePoliza = (SimulacionCambioDePolizaVO) savedInstanceState.getSerializable("SIMULACION_CAMBIO");
            cambioDePolizaVO = (SimulacionCambioDePolizaVO) savedInstanceState.getSerializable("CONFIRMAR_CAMBIO");
            continente = (ImporteVO) savedInstanceState.getSerializable("CONTINENTE");
            contenido = (ImporteVO) savedInstanceState.getSerializable("CONTENIDO");
            // Replaces the policy only when the key is present, which keeps the intent's value
            // otherwise.
            if (savedInstanceState.containsKey("SEGURO"))
                seguro = (SeguroVO) savedInstanceState.getSerializable("SEGURO");
        }
    }

    /**
     * Gestiona el cambio de fragment segun el step en el que se encuentre el usuario
     */
    @Override
    public void onPostResume() {
        super.onPostResume();

        // Runs after every resume, including recreation. For example, after rotation at step 1 the
        // restored step is 1 and the manager already holds the CONFIRMAR tag, so changeFragment
        // reuses that instance and refreshes it instead of adding the new one.
        switch (actualStep) {
            case 0:
                //mostramos el toolbar
                mostrarActionBar();
                fragmentInicial = new OperacionSeguroModificacionPolizaFragment();
                changeFragment(fragmentInicial, TAG_FRAGMENT_INICIAL);
                actualStep = 0;
                break;
            case 1:
                //mostramos el toolbar
                mostrarActionBar();
                fragmentConfirmar = new OperacionSeguroModificacionPolizaConfirmarFragment();
                changeFragment(fragmentConfirmar, TAG_FRAGMENT_CONFIRMAR);
                actualStep = 1;
                break;
            case 2:
                //ocultamos el toolbar
                ocultarActionBar();
                fragmentFinal = new OperacionSeguroModificacionPolizaFinalFragment();
                changeFragment(fragmentFinal, TAG_FRAGMENT_FINAL);
                actualStep = 2;
                break;
        }
    }

    /**
     * Mostrar barra de opciones
     */
    public void mostrarActionBar() {
        if (getSupportActionBar() != null)
            getSupportActionBar().show();
    }

    /**
     * Ocultar barra de opciones
     */
    public void ocultarActionBar() {
        // runOnUiThread runs the hide immediately when already on the UI thread, and posts it
        // otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getSupportActionBar() != null)
                    getSupportActionBar().hide();
            }
        });
    }

    /**
     * Cambia Fragment en pantalla
     */
    private void changeFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A new fragment is added only when no fragment has this tag. Otherwise the passed
        // fragment is ignored, the existing instance is put back, and refresh reloads its data.
        if (fm.findFragmentByTag(tag) == null){
            ft.add(R.id.frameContainer, fragment, tag);
        } else{
            Fragment fragment1 = fm.findFragmentByTag(tag);
            ft.replace(R.id.frameContainer, fragment1, tag);
            //Refrescamos el fragment
            ((OperacionSeguroBaseFragment) fragment1).refresh();
        }

        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commitAllowingStateLoss lets this commit run from network callbacks even after
        // onSaveInstanceState. In that case the transaction may be lost if the activity is
        // recreated.
        ft.commitAllowingStateLoss();
    }

    /**
     * Escuchador de botón de retroceso
     */
    @Override
    public void onBackPressed() {
        // Step 1 goes back to a new initial fragment. Every other step uses the default back
        // behaviour, since these transactions are never added to a back stack.
        switch (actualStep){
            case 1:
                changeFragment(new OperacionSeguroModificacionPolizaFragment(), TAG_FRAGMENT_INICIAL);
                break;
            default:
                super.onBackPressed();
                break;
        }
        // Decremented in every case, so step 1 becomes 0 and step 2 becomes 1.
        actualStep--;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys and types must match those read in onRestoreInstanceState. Every value is stored as
        // Serializable.
        outState.putInt("ACTUAL_STEP", actualStep);
        outState.putSerializable("SEGURO", seguro);
        outState.putSerializable("SIMULACION_CAMBIO", simulacionDePoliza);
        outState.putSerializable("CONFIRMAR_CAMBIO", cambioDePolizaVO);
        outState.putSerializable("CONTINENTE", continente);
        outState.putSerializable("CONTENIDO", contenido);
    }

    /**
     * Escuchador para scrollear
     */
    @Override
    public void scrollIntereses(final NestedScrollView scrollView, final int y) {
        // Posting to the handler starts the animation on a later looper pass. It animates scrollY
        // to y over 700 ms.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator.ofInt(scrollView, "scrollY", y).setDuration(700).start();
            }
        });
    }

    @Override
    public void onSimularCambioPoliza(String apiID, ImporteVO continente, ImporteVO contenido) {
        // The amounts are stored before the request so that the summary screen can show them once
        // the change is confirmed.
        setContinente(continente);
        setContenido(contenido);
        ResultWithTitleAndObjectModelActionListener listener = new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(final String titulo,
                    final String subtitulo, Hashtable hashtable, final ModelAction.Acciones acciones) {
                //Adaptamos la llamada a UI
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            // Only when checkTimeoutResult returns true does this show the generic
                            // error and schedule a dismissal. Otherwise this callback does nothing
                            // more, and the progress dialog stays as it is.
                            if (CoreUtils.checkTimeoutResult(OperacionSeguroModificacionPolizaActivity.this, acciones)) {
                                progressDialog.showError(getResources().getString(R.string
                                                .title_error_operacion),
                                        getResources().getString(R.string.messages_error_operacion));
                                getHandlerOf(OperacionSeguroModificacionPolizaActivity.this).postDelayed
                                        (new Runnable() {

                                            @Override
                                            public void run() {
                                                // The 2000 ms delayed task checks again, because the
                                                // activity may have started finishing or the dialog
                                                // may have closed in the meantime.
                                                if(!isFinishing() && progressDialog.isShowing())
                                                    progressDialog.dismiss();
                                            }
                                        }, 2000L);
                            }
                        }
                    }
                });
            }

            @Override
            public void onSuccessProcessData(final Object object) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            // Assumes the simulate action delivers a SimulacionCambioDePolizaVO.
                            // The confirmation fragment reads it through getSimulacionDePolizaVO.
                            setSimulacionDePolizaVO((SimulacionCambioDePolizaVO) object);
                            Hashtable trackValues = new Hashtable<>();
                            trackValues.put("categoria", getSeguroOf(OperacionSeguroModificacionPolizaActivity.this).getTipoProductoString());
                            CoreUtils.registrarEvento("AccSegurOpCambioCapitConfirmacion", trackValues);
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            //obtenemos el fragment de confirmación
                            fragmentConfirmar = new OperacionSeguroModificacionPolizaConfirmarFragment();
                            //cambiamos el fragment actual por el nuevo y actualizamos nuestro step
                            showFragment(OperacionSeguroModificacionPolizaActivity.this, fragmentConfirmar, TAG_FRAGMENT_CONFIRMAR);
                            // The step is set after the fragment switch, so a later onPostResume
                            // or recreation shows confirmation again.
                            actualStep = 1;
                        }
                    }
                });
            }
        };
        // The progress dialog is shown before execute, so it is visible while the request is in
        // flight.
        progressDialog.showProgress(getString(R.string.seguros_titulo_operacion_en_curso),
                getString(R.string.seguros_texto_operacion_en_curso));
        ModelAction action = new SimularCambioDePolizaModelAction(apiID, continente, contenido, listener);
        action.execute();
    }

    @Override
    public void onCambioPoliza(String apiID, String idSimulacion) {
        ResultWithTitleAndObjectModelActionListener listener = new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(final String titulo,
                    final String subtitulo, Hashtable hashtable, final ModelAction.Acciones acciones) {
                //Adaptamos la llamada a UI
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            // The error handling here matches the simulate path: the generic error
                            // and a 2-second dismissal happen only when checkTimeoutResult returns
                            // true.
                            if (CoreUtils.checkTimeoutResult(OperacionSeguroModificacionPolizaActivity.this, acciones)) {
                                progressDialog.showError(getResources().getString(R.string
                                                .title_error_operacion),
                                        getResources().getString(R.string.messages_error_operacion));
                                getHandlerOf(OperacionSeguroModificacionPolizaActivity.this).postDelayed
                                        (new Runnable() {

                                            @Override
                                            public void run() {
                                                if(!isFinishing() && progressDialog.isShowing())
                                                    progressDialog.dismiss();
                                            }
                                        }, 2000L);
                            }
                        }
                    }
                });
            }

            @Override
            public void onSuccessProcessData(final Object object) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            // Stored so that getPantallaConfirmacion can build the summary from
                            // it.
                            setCambioDePolizaVO((SimulacionCambioDePolizaVO) object);
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            fragmentFinal = new OperacionSeguroModificacionPolizaFinalFragment();
                            showFragment(OperacionSeguroModificacionPolizaActivity.this, fragmentFinal,
                                    TAG_FRAGMENT_FINAL);
                            // Step 2 makes onPostResume hide the toolbar and show the final
                            // fragment.
                            actualStep = 2;
                        }
                    }
                });
            }
        };
        progressDialog.showProgress(getString(R.string.seguros_titulo_operacion_en_curso),
                getString(R.string.seguros_texto_operacion_en_curso));
        ModelAction action = new ConfirmarCambioDePolizaModelAction(apiID, idSimulacion, listener);
        action.execute();
    }

    /**
     * Muestra el resumen de la operación realizada
     * */
    @Override
    public void showOperationDetails() {
        HashtableConfirmationScreen confirmationScreen = getPantallaConfirmacion();
        OperationDetailDialog detailDialog = new OperationDetailDialog(this, confirmationScreen);
        detailDialog.show();
    }

    /**
     * Pantalla de confirmación
     * */
    public HashtableConfirmationScreen getPantallaConfirmacion() {
        // Needs continente, contenido, seguro and cambioDePolizaVO all set, which holds once the
        // confirm request has succeeded or that state has been restored.
        HashtableConfirmationScreen pantalla = new HashtableConfirmationScreen();
        pantalla.addIconLine(getString(R.string.seguros_modificar_poliza_titulo_continente), getContinente().getFormatImporte(), R.drawable.ic_continente);
        pantalla.addIconLine(getString(R.string.seguros_modificar_poliza_titulo_contenido), getContenido().getFormatImporte(), R.drawable.ic_contenido);
        pantalla.addIconLine(getString(R.string.seguros_modificar_poliza_titulo_anterior_prima_resultado), getSeguro().getPrima(), R.drawable.ic_prima_anual);
        // A positive amount uses the charge label with the signed format. Zero or a negative
        // amount, for example -12.5, uses the "abonar" label with getFormatImporteAbsoluto.
        if (cambioDePolizaVO.getImporteOperacion().getImporteInDouble() > 0)
            pantalla.addIconLine(getString(R.string.seguros_modificar_poliza_titulo_importe_operacion_titulo), cambioDePolizaVO.getImporteOperacion().getFormatImporte(), R.drawable.ic_euro_off);
        else
            pantalla.addIconLine(getString(R.string.seguros_modificar_poliza_titulo_importe_operacion_abonar_titulo), cambioDePolizaVO.getImporteOperacion().getFormatImporteAbsoluto(), R.drawable.ic_euro_off);
        pantalla.addIconLine(getString(R.string.seguros_modificar_poliza_titulo_nueva_prima_resultado), cambioDePolizaVO.getPrimaTotal().getFormatImporte(), R.drawable.ic_prima_anual);
        return pantalla;
    }


    @Override
    public void onSuccessFinal() {
        //Invalidamos el caché de seguros
        SegurosIntegrator.getSegurosIntegration().invalidatePosicionSeguros();

        CoreUtils.home(this, false, 0);
        startWaiting();
    }

    /**
     * Getters y Setters
     * */

    public static Handler getHandlerOf(OperacionSeguroModificacionPolizaActivity operacionSeguroModificacionPolizaActivity) {
        return operacionSeguroModificacionPolizaActivity.handler;
    }

    public static SeguroVO getSeguroOf(OperacionSeguroModificacionPolizaActivity operacionSeguroModificacionPolizaActivity) {
        return operacionSeguroModificacionPolizaActivity.seguro;
    }

    /**
     * Returns the step it has just set.
     */
    public static int setActualStep(OperacionSeguroModificacionPolizaActivity operacionSeguroModificacionPolizaActivity, int step) {
        operacionSeguroModificacionPolizaActivity.actualStep = step;
        return step;
    }

    /**
     * Lets code outside the activity reach the private changeFragment, including its reuse-by-tag
     * behaviour.
     */
    public static void showFragment(OperacionSeguroModificacionPolizaActivity operacionSeguroModificacionPolizaActivity, Fragment fragment, String tag) {
        operacionSeguroModificacionPolizaActivity.changeFragment(fragment, tag);
    }

    public ImporteVO getContinente() {
        return continente;
    }

    public ImporteVO getContenido() {
        return contenido;
    }

    public void setContinente(ImporteVO continente) {
        this.continente = continente;
    }

    public void setContenido(ImporteVO contenido) {
        this.contenido = contenido;
    }

    public SeguroVO getSeguro() {
        return seguro;
    }

    public SimulacionCambioDePolizaVO getSimulacionDePolizaVO() {
        return simulacionDePoliza;
    }

    public void setSimulacionDePolizaVO(SimulacionCambioDePolizaVO simulacionDePoliza) {
        this.simulacionDePoliza = simulacionDePoliza;
    }

    public SimulacionCambioDePolizaVO getCambioDePolizaVO() {
        return cambioDePolizaVO;
    }

    public void setCambioDePolizaVO(SimulacionCambioDePolizaVO cambioDePolizaVO) {
        this.cambioDePolizaVO = cambioDePolizaVO;
    }
}
