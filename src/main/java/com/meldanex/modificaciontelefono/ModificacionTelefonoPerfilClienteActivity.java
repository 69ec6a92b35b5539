/*
 * Runs a flow that changes the customer's profile phone number, keeping the current step in
 * actualStep and swapping one fragment per step into a container. Fragments report presses and
 * entered data through the listener interfaces implemented here; Next advances the step, back goes
 * through previousStep, and onPostResume redraws the current step. Entering the PIN step first
 * sends a code request for the new prefix and number, whose reply gives the validation identifier
 * that comprobarPIN sends with the typed code. Carousel mode starts at the number step, pre-fills
 * the current phone and ends with a result code instead of the final screen.
 */
package com.meldanex.modificaciontelefono;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.screen.activity.base.BaseActivity;
import com.meldanex.R;
import com.meldanex.fragments.ModificacionPerfilClienteBaseFragment;
import com.meldanex.fragments.ModificacionPerfilClienteFragment_Error;
import com.meldanex.fragments.ModificacionPerfilClienteFragment_PIN;
import com.meldanex.fragments.ModificacionPerfilClienteFragment_Paso_Problemas;
import com.meldanex.integration.ProfileIntegrator;
import com.meldanex.models.PaisBanderaItem;
import com.meldanex.models.PerfilClienteVO;
import com.meldanex.modificaciontelefono.fragments.ModificacionNumeroTelefonoPClienteFragment_Edit_Numero;
import com.meldanex.modificaciontelefono.fragments.ModificacionNumeroTelefonoPClienteFragment_Paso_Final;
import com.meldanex.modificaciontelefono.fragments.ModificacionNumeroTelefonoPClienteFragment_Paso_Inicial;
import com.meldanex.modificaciontelefono.modelaction.CambioMovilConfirmacionModelAction;
import com.meldanex.modificaciontelefono.modelaction.CambioMovilSolicitudModelAction;
import com.meldanex.utils.ModificacionPerfilClickListener;

import java.util.Hashtable;

/**
 * Actividad para la modificacion del telefono del perfil del cliente
 */
public class ModificacionTelefonoPerfilClienteActivity extends BaseActivity
        implements
        ModificacionPerfilClickListener,
        ModificacionNumeroTelefonoPClienteFragment_Edit_Numero.ModificacionNumeroTelefonoPClienteFragmentEditNumeroListener,
        ModificacionPerfilClienteFragment_PIN.ModificacionNumeroTelefonoPClienteFragmentPINListener,
        ModificacionPerfilClienteBaseFragment.ModificacionPerfilClienteBaseFragmentListener,
        ModificacionPerfilClienteFragment_Paso_Problemas.ModificacionPerfilPasoProblemasListener,
        ModificacionPerfilClienteFragment_Error.ModificacionPerfilClienteErrorListener {

    /**
     * nombre de clase
     */
    public static final String LOG_TAG = "ModificacionTelefonoPerfilClienteActivity";

    /**
     * Fragmento que representa el fragmento de introduccion del numero de telefono
     */
    public final String TAG_FRAGMENT_INICIAL = "MODIFICACIONTELEFONOPERFIL_INICIAL";

    /**
     * Fragmento que representa el fragmento de aceptacion de condiciones de cambio de telefono
     */
    public final String TAG_FRAGMENT_PROTECCION_DATOS = "MODIFICACIONTELEFONOPERFIL_PROTECCIONDATOS";

    /**
     * Fragmento que representa el fragmento de introduccion del numero de telefono
     */
    public final String TAG_FRAGMENT_NUMERO_TELEFONO = "MODIFICACIONTELEFONOPERFIL_NUMEROTELEFONO";

    /**
     * Fragmento que representa el fragmento de introduccion del pin
     */
    public final String TAG_FRAGMENT_PIN = "MODIFICACIONTELEFONOPERFIL_PIN";

    /**
     * Fragmento que representa el fragmento final del proceso
     */
    public final String TAG_FRAGMENT_FINAL = "MODIFICACIONTELEFONOPERFIL_FINAL";

    /**
     * Fragmento que representa el fragmento de ayuda del proceso
     */
    public final String TAG_FRAGMENT_PROBLEMAS = "MODIFICACIONTELEFONOPERFIL_PROBLEMAS";


    /**
     * Fragmento que representa el fragmento de error en el proceso
     */
    public final String TAG_FRAGMENT_ERROR = "MODIFICACIONTELEFONOPERFIL_ERROR";

    /**
     * Identificador de validacion del proceso
     */
    public String identificadorValidacion;

    /**
     * Flag para indicar que hubo un error no recuperable
     */
    public boolean errorState = false;

    /**
     * Paso actual en el que se está
     */
    public int actualStep = -1;

    /**
     * Variable para llevar un control del teléfono modificado anteriormente
     */
    public String msisdnNuevo;

    /**
     * Variable para llevar el prefijo modificado anteriormente
     */
    public PaisBanderaItem prefijoNuevo;

    /**
     * Flag para controlar si se ha hecho la comprobación del PIN
     */
    public boolean pinChecked;

    /**
     * Flag para indicar si el PIN es correcto o no
     */
    public boolean pinCheckedOk;

    /**
     * InputMethodManager para ocultar e teclado
     */
    public InputMethodManager imm;

    /**
     * Modelo del perfil del cliente
     */
    public PerfilClienteVO perfilCliente;

    /**
     * Flag para indicar que se ha modificado al menos una vez el dato
     */
    public boolean modificadoMsisdn = false;

    /**
     * Autocompleta si la entrada se hace directamente desde el carrusel
     */
    public boolean modoCarrusel = false;


    /**
     * Ultima accion realizada
     */
    public ModelAction.Acciones lastAction;

    /*
     * PASOS DEL PROCESO
     */
    private static final int PASO_INICIAL = 1,
            PASO_NUMERO = 2,
            PASO_PIN = 3,
            PASO_FINAL = 4,

    // Paso de ayuda en el proceso
    PASO_PROBLEMAS = 8;


    /**
     * Requires intent extras holding a serialized PerfilClienteVO under "PERFIL"; a missing bundle
     * or a missing profile throws, so the screen never opens. The step chosen here is overwritten
     * by onRestoreInstanceState when the activity is recreated, and the first screen is drawn
     * later by onPostResume, not here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cambionumeroperfil);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setErrorState(false);

        // Kept for changeFragment, which hides the soft keyboard after every screen switch.
        imm = (android.view.inputmethod.InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (getIntent().getExtras() != null) {
            this.perfilCliente = (PerfilClienteVO) getIntent().getExtras().getSerializable("PERFIL");
            if (perfilCliente == null) {
                throw new RuntimeException("El perfil de cliente es nulo");
            }

            this.modoCarrusel = getIntent().getExtras().getBoolean("MODO_CARRUSEL");

            // Carousel entry skips the introduction: MODO_CARRUSEL true gives step 2 (number
            // edit), false or absent gives step 1.
            this.actualStep = this.modoCarrusel ? PASO_NUMERO : PASO_INICIAL;

        } else {
            throw new RuntimeException("Debe haber argumentos en la llamada a Modificacion de direccion del cliente");
        }

        configureCustomActionBar();
    }


    /**
     * The keys written here must match those read in onRestoreInstanceState; the profile is saved
     * under PERFIL_CLIENTE, not the intent's PERFIL key.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("ACTUAL_STEP", actualStep);
        outState.putString("MSISDN_NUEVO", msisdnNuevo);
        outState.putSerializable("PREFIJO_NUEVO", prefijoNuevo);
        outState.putBoolean("PIN_COMPROBADO", pinChecked);
        outState.putBoolean("PIN_RESULTADO", pinCheckedOk);
        outState.putString("IDENTIFICADOR_VALIDACION", identificadorValidacion);
        outState.putSerializable("PERFIL_CLIENTE", perfilCliente);
        outState.putBoolean("ERROR_STATE", isErrorState());
        outState.putBoolean("MODIFICADO_MSISDN", modificadoMsisdn);
        outState.putBoolean("MODO_CARRUSEL", modoCarrusel);
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        if (savedInstanceState != null) {

            // A bundle without ACTUAL_STEP falls back to step 1, the introduction screen.
            actualStep = savedInstanceState.getInt("ACTUAL_STEP", 1);
            msisdnNuevo = savedInstanceState.getString("MSISDN_NUEVO");
            prefijoNuevo = (PaisBanderaItem) savedInstanceState.getSerializable("PREFIJO_NUEVO");
            pinChecked = savedInstanceState.getBoolean("PIN_COMPROBADO");
            pinCheckedOk = savedInstanceState.getBoolean("PIN_RESULTADO");
            identificadorValidacion = savedInstanceState.getString("IDENTIFICADOR_VALIDACION");
            this.perfilCliente = (PerfilClienteVO) savedInstanceState.getSerializable("PERFIL_CLIENTE");
            this.modificadoMsisdn = savedInstanceState.getBoolean("MODIFICADO_MSISDN");
            // Restoring the error flag keeps onPostResume from calling gotoStep over the error
            // screen after recreation.
            setErrorState(savedInstanceState.getBoolean("ERROR_STATE"));
            this.modoCarrusel = savedInstanceState.getBoolean("MODO_CARRUSEL");
        }
    }


    /**
     * Muestra el action bar con el boton de volver
     */
    public void configureCustomActionBar() {
        // Called at the end of onCreate so the up arrow is available before any step is drawn.
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Recibe la pulsacion del icono de home
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it walks back one step exactly like the
        // system back key; every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Every resume redraws the fragment for actualStep. This is how the screen is rebuilt
        // after onRestoreInstanceState. While a code request is pending, its listener shows the
        // next screen instead; while the error screen is shown, it stays.
        if (!isErrorState() && !(actualStep == PASO_PIN && solicitudPinEnCurso)) gotoStep();
    }

    /**
     * Muestra el fragmento asociado al tag indicado y lo devuelve
     */
    private Fragment changeFragment(final String tagFragment) {
        Fragment fragment;
        // fragment stays non-null when the manager already holds one with this tag; newFragment is
        // true exactly in that case and becomes false once a new instance has to be built below.
        boolean newFragment = true;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        fragment = fragmentManager.findFragmentByTag(tagFragment);

        if (fragment == null) {

            newFragment = false;

            // Se evalua el tag
            switch (tagFragment) {

                // Caso registro de datos del cliente
                case TAG_FRAGMENT_NUMERO_TELEFONO:
                    fragment = new ModificacionNumeroTelefonoPClienteFragment_Edit_Numero();
                    break;

                // Caso para mostrar la introduccion del PIN
                case TAG_FRAGMENT_PIN:
                    fragment = new ModificacionPerfilClienteFragment_PIN();
                    break;

                // Caso de pantalla final del proceso
                case TAG_FRAGMENT_FINAL:
                    fragment = new ModificacionNumeroTelefonoPClienteFragment_Paso_Final();
                    break;

                case TAG_FRAGMENT_PROBLEMAS:
                    fragment = new ModificacionPerfilClienteFragment_Paso_Problemas();
                    break;

                case TAG_FRAGMENT_ERROR:
                    fragment = new ModificacionPerfilClienteFragment_Error();
                    break;

                // Caso por defecto (al no existir el fragmento)
                case TAG_FRAGMENT_INICIAL:
                // TAG_FRAGMENT_PROTECCION_DATOS has no case of its own, so it also lands here and
                // builds the introduction fragment under that tag.
                default:
                    fragment = new ModificacionNumeroTelefonoPClienteFragment_Paso_Inicial();
                    break;
            }

        }

        // replace removes whatever fragment is in frameContainer, so only one step screen shows at
        // a time; the tag lets the next call find this instance again.
        ft.replace(R.id.frameContainer, fragment, tagFragment);
        // updateData runs only on an instance found by tag, so a reused screen refreshes from the
        // activity's current values; freshly built ones skip it.
        if (newFragment) ((ModificacionPerfilClienteBaseFragment) fragment).updateData();
        // commitAllowingStateLoss lets this run from reply callbacks even after state has been
        // saved, where commit would throw. The transaction executes later, so the returned
        // fragment may not be attached yet when callers configure it.
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
        // The action bar is shown on every switch; steps that need it hidden call ocultarActionBar
        // after this returns.
        mostrarActionBar();
        // Se oculta el teclado
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);


        return fragment;
    }

    /**
     * Devuelve el listener generico del resultado de una solicitud de cambio
     *
     * @return listener que se disparará cuando se conteste del modelaction
     */
    private ResultWithTitleAndObjectModelActionListener getListenerSolicitudCambio() {

        // One reply handler serves every code request sent by preparePIN, whatever its delivery
        // type.
        return new ResultWithTitleAndObjectModelActionListener() {

            @Override
            public void onSuccessProcessData(Object result) {
                // The success result is the validation identifier comprobarPIN must send with the
                // code; it is stored before posting to the UI thread. actualStep is already
                // PASO_PIN here, so gotoStep opens the PIN screen.
                identificadorValidacion = (String) result;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        solicitudPinEnCurso = false;
                        gotoStep();
                    }
                });
            }

            @Override
            public void onErrorProcessData(final String titulo, final String mensaje, Hashtable errorValues, final ModelAction.Acciones idRet) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        solicitudPinEnCurso = false;
                        // Steps back from the PIN step so the failed request does not count as
                        // progress: 3 becomes 2, and after the error screen previousStep, seeing
                        // errorState, skips its own decrement and reopens the number screen.
                        actualStep--;
                        statusError(idRet, titulo, mensaje);
                    }
                });
            }
        };
    }

    /*
     * DEFINICION DE FUNCIONES QUE CARGAN CIERTOS FRAGMENTOS DEL PROCESO
     ********************************************************************/

    /**
     * Carga el fragmento para la edicion del numero de telefono del perfil del cliente
     */
    private void gotoEditNumero() {
        final ModificacionNumeroTelefonoPClienteFragment_Edit_Numero edit_numeroFragment = (ModificacionNumeroTelefonoPClienteFragment_Edit_Numero) changeFragment(TAG_FRAGMENT_NUMERO_TELEFONO);
        // Carousel mode switches the edit screen to confirmation after it is built.
        if (modoCarrusel) edit_numeroFragment.setModoConfirmacion();
    }


    /**
     * Carga el fragmento "Final" del proceso
     */
    private void gotoFinal() {
        // In carousel mode the flow ends here with RESULT_OK instead of showing the final screen.
        if (modoCarrusel) {
            setResult(RESULT_OK);
            finish();
        } else {
            changeFragment(TAG_FRAGMENT_FINAL);
            ocultarActionBar();
        }
    }

    /**
     * Carga el fragmento para introduccion del PIN
     */
    private void gotoPasoPin() {
        // Ends the waiting indicator started by preparePIN, since this runs once the code request
        // has answered.
        stopWaiting();
        this.pasoPinFragment = (ModificacionPerfilClienteFragment_PIN) changeFragment(TAG_FRAGMENT_PIN);

        // Input type and maximum length come from the profile phone's OTP configuration, so the
        // PIN field matches the configured code format.
        int tipoInput = perfilCliente.getTelefonoPerfil().getConfiguracionOTP().isCodigoNumerico()
                ? ModificacionPerfilClienteFragment_PIN.TIPO_INPUT_NUMERICO
                : ModificacionPerfilClienteFragment_PIN.TIPO_INPUT_TEXTO;

        // The limit is applied unless a PIN has already been checked and accepted;
        // problemasReenvioPIN and problemasLlamada clear pinChecked so it applies again after a
        // new request.
        if (!this.pinCheckedOk || !this.pinChecked) {
            this.pasoPinFragment.limitarTamanhoPin(this.perfilCliente.getTelefonoPerfil().getConfiguracionOTP().getLongitudCodigo(), tipoInput);
        }
    }

    private void gotoPasoProteccion() {
        changeFragment(TAG_FRAGMENT_PROTECCION_DATOS);
    }

    /**
     * Maps actualStep to its screen. Any value without a case leaves the flow: calling
     * buttonNextClick at step 4 makes it 5, which falls to exitActivity.
     */
    private void gotoStep() {

        switch (actualStep) {

            case PASO_INICIAL:
                changeFragment(TAG_FRAGMENT_INICIAL);
                ocultarActionBar();
                break;

            case PASO_NUMERO:
                gotoEditNumero();
                break;


            case PASO_PIN:
                gotoPasoPin();
                break;

            case PASO_FINAL:
                gotoFinal();
                break;

            case PASO_PROBLEMAS:
                ModificacionPerfilClienteFragment_Paso_Problemas ft_Paso_problemas = (ModificacionPerfilClienteFragment_Paso_Problemas) changeFragment(TAG_FRAGMENT_PROBLEMAS);
                // From here the help screen is always opened with problem type 0.
                ft_Paso_problemas.setTipoProblemas(0);
                break;

            default:
                exitActivity();
                break;
        }

    }


    /**
     * Requests a new code for the prefix and number stored by the number screen; tipo is 0 from
     * Next and resend, 1 from problemasLlamada. With either value still null nothing is sent and
     * the current screen stays, while callers have already set actualStep to PASO_PIN.
     */
    private void preparePIN(int tipo) {

        if (msisdnNuevo != null && prefijoNuevo != null) {

            ResultWithTitleAndObjectModelActionListener listenerSolicitudCambio = getListenerSolicitudCambio();

            startWaiting();
            // Raised before the request starts so onPostResume does not open the PIN screen ahead
            // of the reply; both listener branches clear it on the UI thread.
            solicitudPinEnCurso = true;
            CambioMovilSolicitudModelAction action = new CambioMovilSolicitudModelAction(prefijoNuevo.getPrefijoPais(), msisdnNuevo, tipo, listenerSolicitudCambio);

            action.execute();
        }


    }

    /**
     * Set by gotoPasoPin and used by comprobarPIN's listener to hand back the check result; null
     * until the PIN screen has first been shown.
     */
    public ModificacionPerfilClienteFragment_PIN pasoPinFragment;

    /**
     * Indica si hay una solicitud de codigo pendiente de respuesta
     */
    private boolean solicitudPinEnCurso = false;


    /**
     * Pasar al paso previo dentro del flujo
     */
    private boolean previousStep() {

        // Returns true when it drew a screen or left itself; false makes onBackPressed cancel and
        // close. Traces: from PIN, 3 becomes 2 and reopens the number screen, or the final screen
        // once the PIN was accepted; from final, 4 becomes 3 and exits; from help, 8 becomes 7 and
        // returns to PIN; from 2 or 1 nothing is handled.
        boolean gestionado = false;

        // In the error state the request error listener has already decremented the step, so only
        // the flag is cleared and the current step is handled below.
        if (!isErrorState()) {
            actualStep--;
        } else {
            setErrorState(false);
        }

        switch (actualStep) {

            case PASO_PIN:
                gestionado = true;
                exitActivity();
                break;

            case PASO_NUMERO:
                gestionado = true;

                // Si el pin se ha comprobado y es correcto volvemos al final porque no se puede editar el numero si ya se ha comprobado el pin
                if (pinChecked && pinCheckedOk) {
                    actualStep = PASO_FINAL;
                    gotoFinal();
                } else {
                    gotoEditNumero();
                }

                break;

            // 7 is PASO_PROBLEMAS after the decrement above, so back from the help screen returns
            // to the PIN screen without sending a new code request.
            case 7:
                gestionado = true;
                gotoPasoPin();
                actualStep = PASO_PIN;
                break;

            default:
                break;
        }

        return gestionado;
    }


    /*
     * MÉTODOS PUBLICOS A FRAGMENTOS DE LA ACTIVIDAD
     ***********************************************/

    @Override
    public boolean isModificadoMsisdn() {

        // In carousel mode this reports whether a fragment has called setModificadoMsisdn during
        // this flow.
        if (modoCarrusel) {
            return modificadoMsisdn;
        } else {

            // Desde perfil general siempre entrara al fragment final donde se dará a elegir modificar los dos datos
            return true;
        }
    }

    @Override
    public void setModificadoMsisdn() {
        modificadoMsisdn = true;
    }


    @Override
    public boolean esCambioTelefono() {
        return true;
    }

    @Override
    public boolean esModoCarrusel() {
        return modoCarrusel;
    }

    @Override
    public PaisBanderaItem getPrefijoNuevo() {
        // The fallback is returned but not stored, so prefijoNuevo stays null and preparePIN sends
        // nothing until a fragment calls setPrefijoNuevo.
        if (this.prefijoNuevo == null) {
            if (modoCarrusel) {
                return new PaisBanderaItem(perfilCliente.getTelefonoPerfil().getPrefijo(), perfilCliente.getTelefonoPerfil().getCodigoPais());
            } else {
                return ProfileIntegrator.getProfileProvider().defaultPrefix();
            }
        }

        return this.prefijoNuevo;
    }

    @Override
    public void setPrefijoNuevo(PaisBanderaItem prefijoNuevo) {
        this.prefijoNuevo = prefijoNuevo;
    }

    @Override
    public String getMsisdnNuevo() {

        // As with the prefix, the fallback (current profile number in carousel mode, an empty
        // string otherwise) is never stored in msisdnNuevo.
        if (this.msisdnNuevo == null) {
            if (modoCarrusel) {
                return this.perfilCliente.getTelefonoPerfil().getNumero();
            } else {
                return "";
            }
        } else return this.msisdnNuevo;

    }

    @Override
    public String getNumeroNuevo() {
        String ret;

        // Uses only the stored fields, not the getter fallbacks. Prefix 44 with number 7000 gives
        // "+447000"; a null prefix gives "7000"; a null or empty number gives "" whatever the
        // prefix.
        ret = (this.msisdnNuevo != null && !this.msisdnNuevo.isEmpty()) ? ((this.prefijoNuevo != null) ? "+" + this.prefijoNuevo.getPrefijoPais() + this.msisdnNuevo : this.msisdnNuevo) : "";

        return ret;
    }

    @Override
    public void setMsisdnNuevo(String msisdnNuevo) {
        this.msisdnNuevo = msisdnNuevo;
    }

    @Override
    public boolean pinComprobado() {
        return pinChecked;
    }

    @Override
    public boolean pinCorrecto() {
        return pinCheckedOk;
    }

    public boolean isErrorState() {
        return errorState;
    }

    public void setErrorState(boolean errorState) {
        this.errorState = errorState;
    }

    /**
     * Evento de la pulsacion del boton para comprobar el PIN
     *
     * @param pin PIN introducido por el cliente
     */
    @Override
    public void comprobarPIN(String pin) {

        // Marked as checked before the reply arrives; pinCheckedOk then records the outcome, and
        // together they let previousStep jump to the final screen and gotoPasoPin skip the length
        // limit once the code was accepted.
        pinChecked = true;

        // Each branch sets pinCheckedOk, then posts the result to the PIN fragment on the UI
        // thread; if that screen was never shown only the flag changes.
        ResultWithTitleAndObjectModelActionListener listener = new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onSuccessProcessData(Object result) {
                pinCheckedOk = true;

                if (pasoPinFragment != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pasoPinFragment.resultadoComprobacionPIN(pinCheckedOk);
                        }
                    });
                }
            }

            @Override
            public void onErrorProcessData(String titulo, String mensaje, Hashtable errorValues, ModelAction.Acciones idRet) {
                pinCheckedOk = false;

                if (pasoPinFragment != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pasoPinFragment.resultadoComprobacionPIN(pinCheckedOk);
                        }
                    });
                }
            }
        };

        // identificadorValidacion comes from the last successful code request; each new request
        // replaces it.
        new CambioMovilConfirmacionModelAction(identificadorValidacion, pin, listener).execute();
    }


    @Override
    public void onBackPressed() {
        // When previousStep handled nothing, as on the number or introduction screen, the activity
        // closes with RESULT_CANCELED.
        if (!previousStep()) {
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    @Override
    public void buttonNextClick() {
        // Step 3 is not drawn here: preparePIN requests the code and its listener shows the PIN
        // screen once the identifier arrives. Next on the number screen moves 2 to 3 and sends a
        // type 0 request.
        actualStep++;

        if (actualStep != PASO_PIN) {
            gotoStep();
        } else {
            preparePIN(0);
        }
    }

    @Override
    public void buttonJumpClick() {

        // Only carousel mode reacts; the number step closes with RESULT_OK and any other step with
        // the custom code 666, which onErrorClick also returns.
        if (modoCarrusel) {
            if (actualStep == PASO_NUMERO) {
                setResult(RESULT_OK);
            } else {
                setResult(666);
            }

            finish();
        }
    }

    @Override
    public void buttonPreviousClick() {
        onBackPressed();
    }

    @Override
    public void buttonHelpClick() {
        // Going back from help reaches the PIN screen through previousStep's case 7.
        actualStep = PASO_PROBLEMAS;
        gotoStep();
    }

    @Override
    public void setMainTitle(String titulo) {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(titulo);
        }
    }

    @Override
    public void ocultarBackHome() {

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    public void mostrarActionBar() {

        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    public void ocultarActionBar() {
        // Posted to the UI thread so reply callbacks can call it; on the UI thread runOnUiThread
        // runs at once, after changeFragment has shown the bar.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().hide();
                }
            }
        });

    }

    @Override
    public void problemasReenvioPIN() {
        // Resends the code from the help screen: the step returns to PIN and pinChecked is
        // cleared, so the next PIN screen limits input again and back no longer jumps to the final
        // screen.
        actualStep = PASO_PIN;
        pinChecked = false;
        preparePIN(0);
    }

    @Override
    public void problemasLlamada() {
        actualStep = PASO_PIN;
        pinChecked = false;
        // Same as problemasReenvioPIN but sends the request with type 1.
        preparePIN(1);
    }

    /**
     * Mostrar error por pantalla
     */
    public void statusError(final ModelAction.Acciones idRet, final String tituloError, final String mensajeError) {
        getScreenTag();
        // lastAction keeps the failed action so exitActivity can tell a session-ending EXIT_ACTION
        // apart from other exits.
        lastAction = idRet;

        final Context activity = this;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag is set before the screen changes so onPostResume leaves the error
                // screen in place and the next back only clears the flag. The error fragment is
                // shown only while the activity is not finishing and CoreUtils.checkTimeoutResult
                // returns true.
                setErrorState(true);
                stopWaiting();
                if (!isFinishing()) {
                    if (CoreUtils.checkTimeoutResult(activity, idRet)) {
                        final ModificacionPerfilClienteFragment_Error errorFragment = (ModificacionPerfilClienteFragment_Error) changeFragment(TAG_FRAGMENT_ERROR);
                        errorFragment.setMensaje(mensajeError);
                        errorFragment.setTitulo(tituloError);
                    }
                }
            }
        });
    }

    public void exitActivity() {
        try {
            // Without a recorded action the default branch applies. EXIT_ACTION logs a
            // session-expired event and leaves through CoreUtils.exit; any other action finishes
            // this screen, with RESULT_OK in carousel mode. A NullPointerException anywhere here
            // also ends in CoreUtils.exit.
            if (lastAction == null)
                lastAction = ModelAction.Acciones.BASE_SCREEN_ACTION;

            switch (lastAction) {

                case EXIT_ACTION:
                    CoreUtils.registrarEvento("Sesion_Expirada");
                    CoreUtils.exit(this);
                    break;
                default:
                    if (modoCarrusel)
                        setResult(RESULT_OK);

                    finish();
                    break;
            }

        } catch (NullPointerException e) {
            getScreenTag();
            CoreUtils.exit(this);
        }
    }

    @Override
    public void onErrorClick() {
        // In carousel mode the error closes the screen with result code 666; otherwise it acts as
        // back, which clears errorState and reopens the current step, normally the number screen.
        if (modoCarrusel) {
            setResult(666);
            finish();
        } else {
            onBackPressed();
        }
    }

    @Override
    public String getOtpDeeplink() {
        return null;
    }
}
