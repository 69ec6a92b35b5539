/*
 * Drives a multi-step wizard for changing the customer's profile email, showing one fragment at a
 * time in a single container. The integer actualStep selects the screen (1 edit, 2 PIN, 3 final, 5
 * pending final, 8 problems); fragment callbacks move it forward, onBackPressed moves it back
 * through previousStep, and onPostResume redraws the current step. Moving from step 1 to 2 first
 * sends a change request and only opens the PIN screen when that request succeeds; the PIN is then
 * checked by a second request whose result is handed back to the PIN fragment. Service errors
 * switch to an error screen and set errorState, so the next back press stays on the current step.
 * In carousel mode the final screens are skipped and the activity returns a result code instead.
 */
package com.meldanex.modificacionemail;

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
import com.meldanex.fragments.ModificacionPerfilClienteFragment_Ley_Datos;
import com.meldanex.fragments.ModificacionPerfilClienteFragment_PIN;
import com.meldanex.fragments.ModificacionPerfilClienteFragment_Paso_Problemas;
import com.meldanex.models.PerfilClienteVO;
import com.meldanex.modificacionemail.fragments.ModificacionEmailPClienteFragment_Edit_Email;
import com.meldanex.modificacionemail.fragments.ModificacionEmailPClienteFragment_Paso_Final;
import com.meldanex.modificacionemail.fragments.ModificacionEmailPClienteFragment_Paso_Final_Pendiente;
import com.meldanex.modificacionemail.modelaction.CambioEmailConfirmacionModelAction;
import com.meldanex.modificacionemail.modelaction.CambioEmailSolicitudModelAction;
import com.meldanex.utils.ModificacionPerfilClickListener;
import com.meldanex.utils.ProfileFC;

import java.util.Hashtable;

/**
 * Must be started with the extras PENDIENTE_VALIDAR, EMAIL_ACTUAL, OTP, PERFIL and MODO_CARRUSEL.
 * Results set here are RESULT_CANCELED from an unhandled back press in any mode, and RESULT_OK, 55
 * or 666, which are set only in carousel mode.
 */
public class ModificacionEmailPerfilClienteActivity extends BaseActivity implements ModificacionPerfilClickListener, ModificacionEmailPClienteFragment_Edit_Email.ModificacionEmailPClienteFragmentEditEmailListener, ModificacionPerfilClienteFragment_PIN.ModificacionNumeroTelefonoPClienteFragmentPINListener, ModificacionPerfilClienteBaseFragment.ModificacionPerfilClienteBaseFragmentListener, ModificacionPerfilClienteFragment_Paso_Problemas.ModificacionPerfilPasoProblemasListener, ModificacionPerfilClienteFragment_Error.ModificacionPerfilClienteErrorListener {
    /**
     * LOG
     */
    private final static String LOG_TAG = ModificacionEmailPerfilClienteActivity.class.getSimpleName();
    /**
     * Toolbar
     */
    Toolbar toolbar;
    /**
     * Action from the last service error, stored by statusError; exitActivity reads it to choose
     * between a session exit and a normal finish.
     */
    private ModelAction.Acciones accion;
    /**
     * The tag constants are final and initialised with literals, so Java treats them as constants
     * and changeFragment can use them as switch case labels; each also registers its fragment in
     * the fragment manager.
     */
    private final String TAG_FRAGMENT_EMAIL = "MODIFICACIONEMAILPERFIL_EMAIL";

    private final String TAG_FRAGMENT_PIN = "MODIFICACIONEMAILPERFIL_PIN";

    private final String TAG_FRAGMENT_FINAL = "MODIFICACIONEMAILPERFIL_FINAL";

    private final String TAG_FRAGMENT_FINAL_PENDIENTE = "MODIFICACIONEMAILPERFIL_FINAL_PENDIENTE";

    private final String TAG_FRAGMENT_PROBLEMAS = "MODIFICACIONEMAILPERFIL_PROBLEMAS";
    private final String TAG_FRAGMENT_ERROR = "MODIFICACIONEMAILPERFIL_ERROR";
    /**
     * Step code: 1 edit, 2 PIN, 3 final, 5 pending final, 8 problems, while 4 and 7 appear only
     * briefly inside previousStep. The -1 is replaced in onCreate by 1, or by 2 when the email is
     * pending validation.
     */
    private int actualStep = -1;
    /**
     * Overwritten in onCreate from EMAIL_ACTUAL, which can leave it null; getEmailNuevo supplies
     * the fallback in that case.
     */
    private String nuevoEmail = "";
    private PerfilClienteVO perfilCliente;
    /**
     * pinChecked means a PIN check was sent and pinCheckedOk holds its outcome; previousStep uses
     * both to send a back press from the PIN step to the final screen once the PIN was accepted.
     */
    private boolean pinChecked, pinCheckedOk, modoCarrusel = false, pendienteValidacion, emailModificado = false;
    private boolean errorState = false;
    /**
     * Assigned by gotoPasoPin; comprobarPIN delivers its result here and skips delivery while this
     * is still null.
     */
    private ModificacionPerfilClienteFragment_PIN pasoPinFragment;
    private InputMethodManager imm;
    private String otpDeeplink;

    /**
     * Obtiene el listener de la acción de solicitar el cambio de email
     *
     * @return ResultWithTitleAndObjectModelActionListener
     */
    private ResultWithTitleAndObjectModelActionListener getListenerSolicitudCambio() {
        // On error the step is rolled back by one before the error screen, so after a failed
        // request from step 1 a back press returns to the edit screen; on success gotoStep opens
        // the already-advanced step, normally the PIN screen.
        return new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(String s, String s1, Hashtable hashtable, ModelAction.Acciones accion) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        actualStep--;
                        statusError(accion, s, s1);
                    }
                });
            }

            @Override
            public void onSuccessProcessData(Object o) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gotoStep();
                    }
                });
            }
        };
    }

    /**
     * Reuses the fragment registered under the tag or creates one, puts it in the container and
     * returns it so callers can configure it. Every switch also shows the action bar and hides the
     * soft keyboard, so callers that want the bar hidden must hide it afterwards.
     */
    private Fragment changeFragment(String tag) {
        Fragment fragment;
        boolean crearNuevo = false;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            crearNuevo = true;
            switch (tag) {
                case TAG_FRAGMENT_EMAIL:
                    fragment = new ModificacionEmailPClienteFragment_Edit_Email();
                    break;
                case TAG_FRAGMENT_PIN:
                    fragment = new ModificacionPerfilClienteFragment_PIN();
                    break;
                case TAG_FRAGMENT_PROBLEMAS:
                    fragment = new ModificacionPerfilClienteFragment_Paso_Problemas();
                    break;
                case TAG_FRAGMENT_FINAL:
                    fragment = new ModificacionEmailPClienteFragment_Paso_Final();
                    break;
                case TAG_FRAGMENT_FINAL_PENDIENTE:
                    fragment = new ModificacionEmailPClienteFragment_Paso_Final_Pendiente();
                    break;
                case TAG_FRAGMENT_ERROR:
                    fragment = new ModificacionPerfilClienteFragment_Error();
                    break;
                default:
                    // Any other tag falls back to ModificacionPerfilClienteFragment_Ley_Datos.
                    fragment = new ModificacionPerfilClienteFragment_Ley_Datos();
            }
        }
        fragmentTransaction.replace(R.id.frameContainer, fragment, tag);
        // Only fragments that already existed get their data refreshed
        if (!crearNuevo) {
            ((ModificacionPerfilClienteBaseFragment) fragment).updateData();
        }
        // commitAllowingStateLoss does not throw when called after the state has been saved, which
        // matters because listener callbacks can trigger a switch at any time.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
        mostrarActionBar();
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        return fragment;
    }

    /**
     * Va a paso de edición del email
     */
    private void gotoEditEmail() {
        ModificacionEmailPClienteFragment_Edit_Email fragment = (ModificacionEmailPClienteFragment_Edit_Email) changeFragment(TAG_FRAGMENT_EMAIL);
        // In carousel mode the edit screen opens in confirmation mode.
        if (modoCarrusel) {
            fragment.setModoConfirmacion();
        }

    }

    /**
     * Va a paso final
     */
    private void gotoFinal() {
        // Carousel mode ends the activity with RESULT_OK instead of showing the final screen.
        if (modoCarrusel) {
            setResult(RESULT_OK);
            finish();
        } else {
            changeFragment(TAG_FRAGMENT_FINAL);
            // Has to follow changeFragment, which shows the action bar again.
            ocultarActionBar();
        }
    }

    /**
     * Va a paso de email pendiente de validación
     */
    private void gotoFinalPendiente() {
        if (modoCarrusel) {
            setResult(RESULT_OK);
            finish();
        } else {
            changeFragment(TAG_FRAGMENT_FINAL_PENDIENTE);
            ocultarActionBar();
        }
    }

    /**
     * Va a paso pin del teléfono
     */
    private void gotoPasoPin() {
        // Ends the waiting indicator that preparePIN started, since this runs from that request's
        // success listener.
        stopWaiting();
        pasoPinFragment = (ModificacionPerfilClienteFragment_PIN) changeFragment(TAG_FRAGMENT_PIN);
        // Input type and length come from the OTP configuration of the profile phone. For example,
        // a numeric code of length 6 gives a numeric field limited to 6 characters.
        int tipoPIN = perfilCliente.getTelefonoPerfil().getConfiguracionOTP().isCodigoNumerico() ? ModificacionPerfilClienteFragment_PIN.TIPO_INPUT_NUMERICO : ModificacionPerfilClienteFragment_PIN.TIPO_INPUT_TEXTO;
        pasoPinFragment.limitarTamanhoPin(perfilCliente.getTelefonoPerfil().getConfiguracionOTP().getLongitudCodigo(), tipoPIN);
    }

    /**
     * Va a paso según el entero actualStep
     */
    private void gotoStep() {
        // Codes with no case here end the activity through exitActivity. This includes 0, which a
        // restored bundle without ACTUAL_STEP produces.
        switch (actualStep) {
            case 1:
                gotoEditEmail();
                break;
            case 2:
                gotoPasoPin();
                break;
            case 3:
                gotoFinal();
                break;
            case 5:
                gotoFinalPendiente();
                break;
            case 8:
                ModificacionPerfilClienteFragment_Paso_Problemas problemasFragment = (ModificacionPerfilClienteFragment_Paso_Problemas) changeFragment(TAG_FRAGMENT_PROBLEMAS);
                problemasFragment.setTipoProblemas(1);
                break;
            default:
                exitActivity();
                break;
        }
    }

    /**
     * Dispara al acción solicitud in pasoPIN, enviando un nuevo PIN
     */
    private void preparePIN(boolean force) {
        // Nothing is sent and no waiting indicator is shown when getEmailNuevo returns null. force
        // is passed to the request and is true only on a PIN resend.
        if (null != getEmailNuevo()) {
            ResultWithTitleAndObjectModelActionListener listener = getListenerSolicitudCambio();
            startWaiting();
            CambioEmailSolicitudModelAction action = new CambioEmailSolicitudModelAction(getEmailNuevo(), force, listener);
            action.execute();
        }
    }

    /**
     * Si es posible, disminuye en 1 el paso actual y devuelve true, en caso contrario devuelve false
     *
     * @return boolean indicando si se ha realizado la acción o no
     */
    private boolean previousStep() {
        // Traced cases: from PIN (2) the step becomes 1 and shows edit, or jumps to final (3) if
        // the PIN was accepted. From final (3) or pending (5) it becomes 2 or 4 and exits. From
        // problems (8) it becomes 7 and returns to PIN. From edit (1) it becomes 0 and returns
        // false.
        boolean status = true;

        // After an error the step was already rolled back, so only the flag is cleared and the
        // current step is shown again.
        if (!isErrorState()) {
            actualStep--;
        } else {
            setErrorState(false);
        }

        switch (actualStep) {
            case 1:
                if (pendienteValidacion) {
                    // With the email pending validation there is no edit step, so returning false
                    // lets onBackPressed close the activity.
                    status = false;
                } else {
                    if (pinChecked && pinCheckedOk) {
                        actualStep = 3;
                        gotoFinal();
                    } else {
                        gotoEditEmail();
                    }
                }
                break;
            case 2:
                exitActivity();
                break;
            case 4:
                exitActivity();
                break;
            case 7:
                actualStep = 2;
                gotoPasoPin();
                break;
            default:
                status = false;
                break;
        }
        return status;
    }

    @Override
    public void buttonHelpClick() {
        // Reachable from any step; a back press from here lands on 7 in previousStep and then on
        // the PIN step without a new request.
        actualStep = 8;
        gotoStep();
    }


    @Override
    public void buttonJumpClick() {
        // On the edit step a skip only acts in carousel mode and ends with RESULT_OK. On other
        // steps carousel mode ends with result code 55, and normal mode shows the
        // pending-validation screen (5).
        if (actualStep == 1) {
            if (modoCarrusel) {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            if (modoCarrusel) {
                setResult(55);
                finish();
            } else {
                actualStep = 5;
                gotoStep();
            }
        }
    }

    @Override
    public void buttonNextClick() {
        // Reaching 2 waits for the change request; its listener opens the PIN screen on success or
        // rolls the step back on error.
        actualStep++;
        if (actualStep == 2) {
            preparePIN(false);
        } else {
            gotoStep();
        }
    }

    @Override
    public void buttonPreviousClick() {
        // Routed through onBackPressed so the wizard's step logic applies.
        onBackPressed();
    }

    @Override
    public void comprobarPIN(String PIN) {
        // Set before the request, so pinComprobado reports true while the answer is pending;
        // pinCheckedOk keeps its previous value until the listener runs.
        pinChecked = true;
        ResultWithTitleAndObjectModelActionListener listener = new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(String s, String s1, Hashtable hashtable, ModelAction.Acciones acciones) {
                pinCheckedOk = false;
                if (null != pasoPinFragment) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pasoPinFragment.resultadoComprobacionPIN(pinCheckedOk);
                        }
                    });
                }
            }

            @Override
            public void onSuccessProcessData(Object o) {
                pinCheckedOk = true;
                if (null != pasoPinFragment) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pasoPinFragment.resultadoComprobacionPIN(pinCheckedOk);
                        }
                    });
                }
            }
        };

        // Sends the email from getEmailNuevo, including its fallback, together with the entered
        // PIN.
        CambioEmailConfirmacionModelAction action = new CambioEmailConfirmacionModelAction(getEmailNuevo(), PIN, listener);
        action.execute();
    }

    public void configureCustomActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            // The up arrow's clicks arrive in onOptionsItemSelected as android.R.id.home and go
            // through onBackPressed.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean emailPendienteValidacion() {
        // True only in carousel mode while the profile email is not yet validated.
        return modoCarrusel && !perfilCliente.getEmailPerfil().isValidado();
    }

    @Override
    public boolean esModoCarrusel() {
        return modoCarrusel;
    }

    @Override
    public boolean esCambioTelefono() {
        // Tells the shared profile fragments that this flow changes the email, not the phone.
        return false;
    }

    public void exitActivity() {
        try {

            // A switch on a null enum throws NullPointerException, so a missing action defaults to
            // BASE_SCREEN_ACTION.
            if (this.accion == null) {
                this.accion = ModelAction.Acciones.BASE_SCREEN_ACTION;
            }

            switch (accion) {
                // A session-expired action registers an event and leaves through CoreUtils.exit
                // instead of a normal finish.
                case EXIT_ACTION:
                    CoreUtils.registrarEvento("Sesion_Expirada");
                    CoreUtils.exit(this);
                    break;
                default:
                    if (modoCarrusel) {
                        setResult(RESULT_OK);
                    }
                    finish();
                    break;
            }

        } catch (NullPointerException e) {
            // Any NullPointerException in the exit logic registers the error-screen event and
            // falls back to CoreUtils.exit.
            trackScreen();
            CoreUtils.exit(this);
        }
    }

    @Override
    public String getEmailNuevo() {
        // With a null email, normal mode returns an empty string and carousel mode returns the
        // current profile address.
        if (null == nuevoEmail) {
            if (modoCarrusel) {
                return perfilCliente.getEmailPerfil().getDireccion();
            }
            return "";
        }
        return nuevoEmail;
    }

    @Override
    public String getNumeroNuevo() {
        // Returns the raw field without the fallback that getEmailNuevo applies, so the result can
        // be null.
        return nuevoEmail;
    }

    @Override
    public String getOtpDeeplink() {
        return otpDeeplink;
    }

    public boolean isErrorState() {
        return errorState;
    }

    @Override
    public boolean isModificadoEmail() {

        // Outside carousel mode this is always true; in carousel mode it is true only after
        // setModificadoEmail(true).
        return !modoCarrusel || emailModificado;
    }

    public void mostrarActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    /**
     * Oculta el Action Bar
     */
    public void ocultarActionBar() {
        // runOnUiThread runs the block immediately when already on the UI thread, so callers there
        // see the bar hidden at once.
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
    public void ocultarBackHome() {
        // Undoes the up and home settings made in configureCustomActionBar.
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void onBackPressed() {
        if (!previousStep()) {
            // Set whenever previousStep cannot handle the back press, in any mode.
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cambionumeroperfil);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setErrorState(false);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Missing extras or a missing PERFIL profile throw, so every launch must pass them.
        if (getIntent().getExtras() == null) {
            throw new RuntimeException("Debe indicar si está pendiente de validar el email");
        } else {
            pendienteValidacion = getIntent().getExtras().getBoolean("PENDIENTE_VALIDAR");
            nuevoEmail = getIntent().getExtras().getString("EMAIL_ACTUAL");
            otpDeeplink = getIntent().getExtras().getString("OTP");
            perfilCliente = (PerfilClienteVO) getIntent().getExtras().getSerializable("PERFIL");
            if (null == perfilCliente) {
                throw new RuntimeException("El perfil de cliente es nulo");
            }

            modoCarrusel = getIntent().getExtras().getBoolean("MODO_CARRUSEL");
        }

        // The wizard starts on the PIN step when the email is already pending validation;
        // onPostResume then displays the step.
        actualStep = pendienteValidacion ? 2 : 1;
        configureCustomActionBar();

    }


    @Override
    public void onErrorClick() {
        // Carousel mode ends with result code 666. Otherwise the back logic runs, and because
        // statusError set errorState, it redisplays the current step instead of moving back.
        if (modoCarrusel) {
            setResult(666);
            finish();
        } else {
            onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        // Every item is reported as handled, so none reaches the default handling.
        return true;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Runs on every resume, including after a restore, so the saved step is shown again
        // unless the error screen is being displayed.
        if (!isErrorState()) {
            gotoStep();
        }

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate and before onPostResume, so these values replace the intent
        // extras before the step is redrawn.
        super.onRestoreInstanceState(savedInstanceState);
        if (null != savedInstanceState) {
            // A missing step reads as 0, which gotoStep treats as an exit.
            actualStep = savedInstanceState.getInt("ACTUAL_STEP", 0);
            nuevoEmail = savedInstanceState.getString("NUEVO_EMAIL");
            pinChecked = savedInstanceState.getBoolean("PIN_COMPROBADO");
            pinCheckedOk = savedInstanceState.getBoolean("PIN_RESULTADO");
            pendienteValidacion = savedInstanceState.getBoolean("PENDIENTE_VALIDACION");
            perfilCliente = (PerfilClienteVO) savedInstanceState.getSerializable("PERFIL_CLIENTE");
            emailModificado = savedInstanceState.getBoolean("MODIFICADO_EMAIL");
            modoCarrusel = savedInstanceState.getBoolean("MODO_CARRUSEL");
            setErrorState(savedInstanceState.getBoolean("ERROR_STATE"));
            otpDeeplink = savedInstanceState.getString("OTP_DEEPLINK");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match onRestoreInstanceState. accion and pasoPinFragment are not saved, and
        // pasoPinFragment is assigned again when gotoPasoPin runs.
        outState.putInt("ACTUAL_STEP", actualStep);
        outState.putString("NUEVO_EMAIL", nuevoEmail);
        outState.putBoolean("PIN_COMPROBADO", pinChecked);
        outState.putBoolean("PIN_RESULTADO", pinCheckedOk);
        outState.putBoolean("PENDIENTE_VALIDACION", pendienteValidacion);
        outState.putSerializable("PERFIL_CLIENTE", perfilCliente);
        outState.putBoolean("ERROR_STATE", isErrorState());
        outState.putBoolean("MODIFICADO_EMAIL", emailModificado);
        outState.putBoolean("MODO_CARRUSEL", modoCarrusel);
        outState.putString("OTP_DEEPLINK", otpDeeplink);
    }

    @Override
    public boolean pinComprobado() {
        return pinChecked;
    }

    @Override
    public boolean pinCorrecto() {
        return pinCheckedOk;
    }

    @Override
    public void problemasLlamada() {

    }

    @Override
    public void problemasReenvioPIN() {
        // A resend forces a new request and clears pinChecked. Success returns to the PIN screen;
        // failure rolls back to step 1 and shows the error.
        actualStep = 2;
        pinChecked = false;
        preparePIN(true);
    }

    @Override
    public void setEmailNuevo(String email) {
        nuevoEmail = email;
    }

    public void setErrorState(boolean errorState) {
        this.errorState = errorState;
    }

    @Override
    public void setMainTitle(String mainTitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mainTitle);
        }
    }

    @Override
    public void setModificadoEmail(boolean modificado) {
        emailModificado = modificado;
    }

    /**
     * Muestra el paso de error
     *
     * @param accion  acción devuelta por el servicio
     * @param titulo  título del error
     * @param mensaje mensaje del error
     */
    public void statusError(final ModelAction.Acciones accion, final String titulo, final String mensaje) {

        trackScreen();
        // Stored so that a later exitActivity, for example one triggered from the error screen's
        // back press, can react to this action.
        this.accion = accion;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Context context = ModificacionEmailPerfilClienteActivity.this;
                // errorState is set even when no error screen appears, which still stops
                // onPostResume from redrawing the step.
                setErrorState(true);
                stopWaiting();
                // The error screen appears only while the activity is not finishing and
                // CoreUtils.checkTimeoutResult returns true for the action.
                if (!isFinishing() && CoreUtils.checkTimeoutResult(context, accion)) {
                    ModificacionPerfilClienteFragment_Error fragment = (ModificacionPerfilClienteFragment_Error) changeFragment(TAG_FRAGMENT_ERROR);
                    fragment.setMensaje(mensaje);
                    fragment.setTitulo(titulo);
                }
            }
        });
    }



    /**
     * Called from statusError and from the exitActivity fallback.
     */
    private void trackScreen() {
        CoreUtils.registrarEvento(ProfileFC.EV_SCR_PERFIL_CLIENTE_EMAIL_ERROR);
    }
}
