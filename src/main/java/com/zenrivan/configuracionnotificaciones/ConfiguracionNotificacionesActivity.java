/*
 * Shows and edits the user's notification settings: five alert switches, a seek bar for the
 * card-alert amount, and the account charged for alerts. onStart fills the screen from the
 * ConfNotificacionesVO held by BuzonIntegrator. If none is stored yet, it first fetches one with
 * ConsultaConfiguracionAvisosModelAction and stores it there. Every user change is written
 * straight into that shared object and then sent with GestionConfiguracionAvisosModelAction, while
 * the touched control is swapped for a progress bar. On success the returned contract data is
 * stored; on failure the control, the stored value and the screen go back to their earlier state.
 * The switches are enabled only when the configuration reports a push contract; otherwise a
 * section with a button that starts the contracting wizard is shown.
 */
package com.zenrivan.configuracionnotificaciones;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.braroto.abancanetwork.model.ModelAction;
import com.zenrivan.BuzonIntegrator;
import com.zenrivan.R;
import com.zenrivan.configuracionnotificaciones.modelaction.ConsultaConfiguracionAvisosModelAction;
import com.zenrivan.configuracionnotificaciones.modelaction.GestionConfiguracionAvisosModelAction;
import com.zenrivan.configuracionnotificaciones.vo.ConfNotificacionesVO;
import com.zenrivan.configuracionnotificaciones.vo.DatosContratoConfNotificacionesVO;
import com.zenrivan.configuracionnotificaciones.vo.ItemConfNotificacionesVO;
import com.zenrivan.utils.BuzonFC;
import com.elroro.CoreUtils;
import com.elroro.listeners.OnItemClickListener;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.screen.activity.base.BaseActivity;
import com.elroro.screen.dialogs.CuentasTarjetasDialog;
import com.elroro.vo.CuentaVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

public class ConfiguracionNotificacionesActivity extends BaseActivity {

    /**
     * Option codes that tell ejecutarActualizacion and guardarOpcion which setting changed.
     * O_INGRESOS to O_RECIBOS each map to one switch and one item type. O_CUENTA_CARGO marks an
     * account change, and guardarOpcion ignores both it and O_IMPORTE_TARJETA.
     */
    public final int O_INGRESOS = 0, O_DESCUBIERTOS = 1, O_VALORES = 2, O_TARJETAS = 3, O_RECIBOS = 4, O_IMPORTE_TARJETA = 5, O_CUENTA_CARGO = 6;

    public TextView tvIngresos;
    public TextView tvDescubiertos;
    public TextView tvTarjetas;
    public TextView tvRecibos;
    public TextView tvValores;
    public TextView tvImporte;
    public AppCompatSeekBar seekImporte;
    public TextView tvCuenta;
    public SwitchCompat swIngresos;
    public SwitchCompat swDescubiertos;
    public SwitchCompat swTarjetas;
    public SwitchCompat swRecibos;
    public SwitchCompat swValores;
    public TextView tvTituloCuenta;
    public TextView tvSeguridad;
    public View layImportes;
    public View seccionConfiguracion;
    public View botonSolicitar;
    public TextView btnCambiar;
    public ProgressBar pbCambiarCuenta;
    /**
     * Seek bar position of the amount last loaded or last accepted by the server; a failed amount
     * update moves the bar back to it.
     */
    public int originProgress = 0;
    public TextView tvSubtitulo;
    /**
     * Amount limits and step, parsed from the configuration's basic data in cargarConfiguracion;
     * the seek bar works in steps, and these values convert steps to amounts and back.
     */
    public int importeMin;
    public int importeMax;
    public int importeStep;
    public View separadorImportes;
    /**
     * Kept so performCambioCuenta can refuse to open a second account dialog while one is showing.
     */
    public CuentasTarjetasDialog cuentasDialog;
    /**
     * Charging account from before the latest pick, saved so a failed update can restore it both
     * in the stored configuration and on screen.
     */
    private CuentaVO cuentaCargoAnterior;

    public ProgressBar pbIngresos;
    public ProgressBar pbDescubiertos;
    public ProgressBar pbTarjetas;
    public ProgressBar pbRecibos;
    public ProgressBar pbValores;

    @Override
    public String getScreenTag() {
        return "ConfiguracionNotificaciones";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_configuracion_notificaciones);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle(getString(R.string.title_activity_configuracion_notificaciones));

        // The change-account button opens the account picker; during the account update it is
        // hidden and pbCambiarCuenta is shown in its place.
        btnCambiar =  findViewById(R.id.btnCambiarCuenta);
        pbCambiarCuenta = findViewById(R.id.pbCambiarCuenta);
        btnCambiar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performCambioCuenta();
            }
        });

        tvCuenta =  findViewById(R.id.tv_cuenta);
        tvImporte =  findViewById(R.id.tv_value);

        swIngresos = findViewById(R.id.swIngresos);
        pbIngresos = findViewById(R.id.pbIngresos);

        swDescubiertos = findViewById(R.id.swDescubiertos);
        pbDescubiertos = findViewById(R.id.pbDescubiertos);

        swTarjetas = findViewById(R.id.swTarjetas);
        pbTarjetas = findViewById(R.id.pbTarjetas);

        swRecibos = findViewById(R.id.swRecibos);
        pbRecibos = findViewById(R.id.pbRecibos);

        swValores = findViewById(R.id.swValores);
        pbValores = findViewById(R.id.pbValores);

        tvIngresos =  findViewById(R.id.tv_notificacionIngresos);
        tvDescubiertos =  findViewById(R.id.tv_notificacionDescubiertos);
        tvTarjetas =  findViewById(R.id.tv_notificacionOperacion);
        tvRecibos =  findViewById(R.id.tv_notificacionRecibos);
        tvValores =  findViewById(R.id.tv_notificacionValores);
        tvTituloCuenta =  findViewById(R.id.tv_cobro);
        tvSeguridad =  findViewById(R.id.tv_seguridad);
        tvSubtitulo = findViewById(R.id.tv_subtitulo);
        layImportes =  findViewById(R.id.layImportes);
        separadorImportes =  findViewById(R.id.separadorImportes);
        seccionConfiguracion =  findViewById(R.id.seccionConfiguracion);
        botonSolicitar =  findViewById(R.id.botonSolicitar);

        seekImporte = findViewById(R.id.sb_configurador);
        // Dragging only repaints the amount; the update request is sent once, when the finger
        // lifts.
        seekImporte.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out the setProgress calls made while loading or rolling back,
                // whose callers repaint the amount themselves.
                if (fromUser)
                    pintarImporte(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                pintarImporte(seekBar.getProgress());
                // originProgress still holds the position from before this drag, so a failed
                // request can return the bar to it. pintarImporte on the line above has already
                // written the new amount into the stored configuration, and that is what the
                // request sends.
                ejecutarActualizacionImporteTarjeta(originProgress, O_IMPORTE_TARJETA, pbTarjetas, swTarjetas);
            }
        });

        // Unlike the click listeners, this runs on every change of checked state, including
        // setChecked while loading, so the amount row follows the card switch either way.
        swTarjetas.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                layImportes.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                separadorImportes.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        // Requests are tied to clicks rather than checked-state changes, so setting the switches
        // from stored data in cargarConfiguracion sends nothing.
        configurarSwitch(swIngresos, O_INGRESOS, pbIngresos);
        configurarSwitch(swDescubiertos, O_DESCUBIERTOS, pbDescubiertos);
        configurarSwitch(swRecibos, O_RECIBOS, pbRecibos);
        configurarSwitch(swTarjetas, O_TARJETAS, pbTarjetas);

        // The securities switch is wired only when the user holds a non-empty securities
        // portfolio; without one it is disabled later by cargarConfiguracion and habilitarChecks.
        if (CoreUtils.getCarteraValores()!=null && CoreUtils.getCarteraValores().size()>0)
        {
            configurarSwitch(swValores, O_VALORES, pbValores);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up in the toolbar behaves like Back; true is returned for every item, so each menu
        // selection counts as handled here.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @SuppressWarnings("SpellCheckingInspection")
	@Override
    public void onStart() {
        super.onStart();

        CoreUtils.registrarEvento(BuzonFC.EV_SCR_AVISOS_CONFIGURACION);

        // onStart runs on every return to the screen, so a configuration already stored in
        // BuzonIntegrator is reused and the server is queried only while none is stored.
        if (BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones() != null)
            cargarConfiguracion();
        else
            consultarConfiguracion();
    }

    /**
     * Copies the stored configuration into the views: switch states, amount limits and bar
     * position, charging account, and which controls are enabled. It also sets originProgress,
     * which later amount updates rely on as their rollback point.
     */
    private void cargarConfiguracion() {
        ConfNotificacionesVO configuracion = BuzonIntegrator.getBuzonIntegration()
                .getConfiguracionNotificaciones();
        if (configuracion != null) {
            final ConfNotificacionesVO conf = BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones();

            // A push contract hides the contracting section; without one the section with
            // botonSolicitar is shown and habilitarChecks below disables the switches.
            seccionConfiguracion.setVisibility(conf.isContratoPush() ? View.GONE : View.VISIBLE);

            swIngresos.setChecked(conf.isIngresos());
            swDescubiertos.setChecked(conf.isDescubiertos());
            swTarjetas.setChecked(conf.isTarjetas());
            swRecibos.setChecked(conf.isRecibos());

            if (CoreUtils.getCarteraValores()!=null && CoreUtils.getCarteraValores().size()>0)
            {
                swValores.setChecked(conf.isValores());
            }
            else
            {
                swValores.setChecked(false);
                swValores.setEnabled(false);
            }

            // Integer.parseInt throws NumberFormatException if any of these strings is null or not
            // a whole number, so the limits must arrive as plain integers.
            importeStep = Integer.parseInt(conf.getDatosBasicos().getImporteStep());
            importeMax = Integer.parseInt(conf.getDatosBasicos().getImporteMax());
            importeMin = Integer.parseInt(conf.getDatosBasicos().getImporteMin());

            // The limits must be set before the bar's max is computed and before the stored amount
            // is turned into a step.
            configuraSeekBar();

            // Example: with minimum 50, step 50 and a stored amount of 200, the bar is set to step
            // (200-50)/50 = 3.
            seekImporte.setProgress(getStepFromAmmount(conf.getImporteTarjetas()));
            pintarImporte(seekImporte.getProgress());
            // Read back after setProgress, so it holds the position the bar actually accepted,
            // since the bar clamps a value outside its range, such as a negative step.
            originProgress = seekImporte.getProgress();

            if (conf.getCuentaDeCargo() != null)
                tvCuenta.setText(conf.getCuentaDeCargo().getAlias());
            else
                tvCuenta.setText("");

            // habilitarChecks shows the amount row whenever the switches are enabled, so the push
            // branch below narrows it to the card switch's state; without it the amount would show
            // even with card alerts off.
            habilitarChecks(conf.isContratoPush());

            if (conf.isContratoPush())
            {
                layImportes.setVisibility(conf.isTarjetas() ? View.VISIBLE : View.GONE);
                separadorImportes.setVisibility(conf.isTarjetas() ? View.VISIBLE : View.GONE);
            }

            // conf is captured when the listener is set, so the wizard starts with the contracting
            // branch of the configuration loaded here.
            botonSolicitar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuzonIntegrator.getBuzonIntegration().runWizzardNotificaciones(ConfiguracionNotificacionesActivity.this, conf.getRamaWizzardContratacion());
                }
            });
        }
        else
        {
            // Reached only when no configuration is stored; pintarImporte then does nothing, as it
            // checks the same object, so only the bar and originProgress are reset.
            seekImporte.setProgress(0);
            originProgress = seekImporte.getProgress();
            pintarImporte(0);
        }
    }

    /**
     * Max is the step count minus one, because step 0 already stands for importeMin. Example: max
     * 300 and step 50 give 6, so the bar runs from 0 to 5, which is amounts 50 to 300 with a
     * minimum of 50. Integer division drops any remainder, and a step of zero throws
     * ArithmeticException.
     */
    private void configuraSeekBar() {
        int repeticiones = importeMax/importeStep;
        seekImporte.setMax(repeticiones-1);
    }

    /**
     * Sends an update when the user taps the switch; bar replaces the switch while the request
     * runs.
     */
    private void configurarSwitch(final SwitchCompat switchCompat, final int option, final ProgressBar bar) {

        switchCompat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ejecutarActualizacion(option, bar, switchCompat);
            }
        });
    }

    /**
     * Runs on the UI thread whatever thread the query answers on. It stores the fetched
     * configuration first, because cargarConfiguracion reads it back from BuzonIntegrator, then
     * fills the screen and ends the wait indicator.
     */
    private void consultaOK (final ConfNotificacionesVO conf){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BuzonIntegrator.getBuzonIntegration().setConfiguracionNotificaciones(conf);
                cargarConfiguracion();
                stopWaiting();
            }
        });
    }

    /**
     * startWaiting comes before execute, and both callbacks end the wait with stopWaiting.
     */
    private void consultarConfiguracion() {

        ResultWithTitleAndObjectModelActionListener listener = new ResultWithTitleAndObjectModelActionListener() {

            @Override
            public void onSuccessProcessData(Object o) {
                consultaOK((ConfNotificacionesVO) o);
            }

            @Override
            public void onErrorProcessData(final String code, final String messageBody, Hashtable hashtable, final ModelAction.Acciones acciones) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopWaiting();
                        // The screen closes only when CoreUtils.checkTimeoutResult returns true,
                        // showing the server message or a default text.
                        if (CoreUtils.checkTimeoutResult(ConfiguracionNotificacionesActivity.this, acciones)) {
                            String message = messageBody!=null ? messageBody : getResources().getString(R.string.error_recuperando_contrato_avisos);
                            exitActivity(message);
                        }
                    }
                });
            }
        };

        startWaiting();
        ConsultaConfiguracionAvisosModelAction action = new ConsultaConfiguracionAvisosModelAction(listener);
        action.execute();
    }

    /**
     * Opens the account picker, listing eligible accounts other than the current charging account.
     * Assumes the configuration is already stored, since it is read here without a null check.
     */
    public void performCambioCuenta(){

        // Repeated taps while the dialog is up are ignored.
        if (cuentasDialog != null && cuentasDialog.isShowing())
            return;

        final Vector<CuentaVO> accounts = getValidAccounts(BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().getCuentaDeCargo());

        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes the same filtered list that the dialog shows.
                CuentaVO cuenta = accounts.get(pos);
                // The previous account is saved before the stored configuration is overwritten, so
                // the error branch of ejecutarActualizacion can put it back.
                cuentaCargoAnterior = BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().getCuentaDeCargo();
                pintarCuenta(cuenta);
                BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().setCuentaDeCargo(cuenta);
                cuentasDialog.closeDialog();
                // The account request carries no item, only the account flag; the button is
                // swapped for pbCambiarCuenta until the request answers.
                ejecutarActualizacion(O_CUENTA_CARGO, pbCambiarCuenta, btnCambiar);
            }
        };

        cuentasDialog = new CuentasTarjetasDialog(this, accounts, listener, "Cuenta de cargo");

        if (!cuentasDialog.isShowing())
            cuentasDialog.show();
    }

    /**
     * Keeps accounts that are visible and allow the operation AlertasGestionContrato, leaving out
     * the current charging account when there is one. Returns an empty vector if none qualify.
     */
    private Vector<CuentaVO> getValidAccounts(CuentaVO cuentaDeCargo)
    {
        Vector<CuentaVO> cuentas = CoreUtils.getCuentas();
        Vector<CuentaVO> validAccounts = new Vector<>();

        for (CuentaVO cuenta : cuentas)
        {
            if (cuenta.getVisible() && cuenta.canMakeOperation("AlertasGestionContrato"))
            {
                if (cuentaDeCargo != null)
                {
                    if (!isSameAccount(cuentaDeCargo, cuenta))
                        validAccounts.add(cuenta);
                }
                else
                    validAccounts.add(cuenta);
            }
        }

        return validAccounts;
    }

    /**
     * Two accounts match when their account numbers are equal ignoring case; a null on either side
     * never matches.
     */
    public boolean isSameAccount(CuentaVO cuentaDeCargo, CuentaVO cuenta) {
        if (cuentaDeCargo == null || cuenta == null)
            return false;
        return cuentaDeCargo.getNumeroCuenta().equalsIgnoreCase(cuenta.getNumeroCuenta());
    }

    private void pintarCuenta (CuentaVO cuenta) {
        tvCuenta.setText(cuenta.getAlias());
    }

    /**
     * Shows the amount for a step with the card currency and also writes it into the stored
     * configuration, so the screen and the data sent agree. Does nothing when no configuration is
     * stored.
     */
    private void pintarImporte (int progress) {

        if (BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones() != null) {
            tvImporte.setText(getString(R.string.cliente_con_avisos_sms_configuracion_tarjetas_valor, getAmmountForStep(progress),BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().getMonedaTarjetas()));
            BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().setImporteTarjetas(getAmmountForStep(progress));
        }
    }

    /**
     * Writes a switch state into the stored configuration; codes other than the five switch
     * options are ignored.
     */
    private void guardarOpcion(int option, boolean activo) {
        ConfNotificacionesVO conf = BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones();
        switch (option)
        {
            case O_INGRESOS:
                conf.setIngresos(activo);
                break;
            case O_DESCUBIERTOS:
                conf.setDescubiertos(activo);
                break;
            case O_VALORES:
                conf.setValores(activo);
                break;
            case O_TARJETAS:
                conf.setTarjetas(activo);
                break;
            case O_RECIBOS:
                conf.setRecibos(activo);
                break;
            default:
                break;
        }
    }

    /**
     * Sends one setting change. control stays hidden and bar shown until the request answers,
     * which also stops repeat taps on the same control. The stored configuration goes to the
     * request together with a list of at most one changed item and a flag that is set only for an
     * account change.
     */
    private void ejecutarActualizacion(final int option, final ProgressBar bar, final View control){


        ResultWithTitleAndObjectModelActionListener listener = new ResultWithTitleAndObjectModelActionListener() {

            @Override
            public void onSuccessProcessData(Object o) {
                // procesarOk and the runnable below both go through runOnUiThread in this order,
                // so the contract data is stored before the control reappears.
                procesarOk((DatosContratoConfNotificacionesVO) o);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bar.setVisibility(View.GONE);
                        control.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onErrorProcessData(String code, String messageBody, Hashtable hashtable, ModelAction.Acciones acciones) {
                procesarError();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bar.setVisibility(View.GONE);
                        control.setVisibility(View.VISIBLE);
                        // Switches are flipped back and their stored option restored; a failed
                        // account change restores the previous account. setChecked does not reach
                        // their click listener, so no new request is sent.
                        if (control instanceof SwitchCompat) {
                            ((SwitchCompat)control).setChecked(!((SwitchCompat)control).isChecked());
                            guardarOpcion(option, ((SwitchCompat)control).isChecked());
                        } else if (control == btnCambiar) {
                            BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().setCuentaDeCargo(cuentaCargoAnterior);
                            tvCuenta.setText(cuentaCargoAnterior != null ? cuentaCargoAnterior.getAlias() : "");
                        }
                    }
                });
            }
        };

        control.setVisibility(View.GONE);
        bar.setVisibility(View.VISIBLE);

        ConfNotificacionesVO conf = BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones();
        ItemConfNotificacionesVO item = null;
        boolean cuenta = false;

        // Options 0 to 4 store their switch's state, read after the click has already toggled it,
        // and send its item. O_CUENTA_CARGO sends no item and only sets the account flag.
        if (control instanceof SwitchCompat)
            guardarOpcion(option, ((SwitchCompat)control).isChecked());
        switch (option)
        {
            case O_INGRESOS:
                item = conf.getItemConfFromType("BM_AL_INGRESOS_CUENTA");
                break;
            case O_DESCUBIERTOS:
                item = conf.getItemConfFromType("BM_AL_DESCUBIERTOS_CUENTA");
                break;
            case O_VALORES:
                item = conf.getItemConfFromType("BM_AL_OPERACIONES_VALORES");
                break;
            case O_TARJETAS:
                item = conf.getItemConfFromType("BM_AL_OPERACIONES_TARJETA");
                break;
            case O_RECIBOS:
                item = conf.getItemConfFromType("BM_AL_RECIBOS_DEVUELTOS");
                break;
            case O_CUENTA_CARGO:
                cuenta = true;
                break;
            default:
                break;
        }

        // Empty when the option maps to no item or the configuration has no item of that type.
        ArrayList<ItemConfNotificacionesVO> items = new ArrayList<>();

        if (item!=null)
            items.add(item);

        new GestionConfiguracionAvisosModelAction(conf, 1, items, cuenta, listener).execute();

    }

    /**
     * Sends a new card-alert amount after a drag. origin is the bar position to return to on
     * failure, and the card switch and its progress bar stand in for the control while the request
     * runs. The card-operations item is sent with the account flag off.
     */
    private void ejecutarActualizacionImporteTarjeta(final int origin, int option, final ProgressBar bar, final View control){


        ResultWithTitleAndObjectModelActionListener listener = new ResultWithTitleAndObjectModelActionListener() {

            @Override
            public void onSuccessProcessData(Object o) {
                procesarOk((DatosContratoConfNotificacionesVO) o);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bar.setVisibility(View.GONE);
                        control.setVisibility(View.VISIBLE);
                        // The new position becomes the rollback point for the next drag.
                        originProgress = seekImporte.getProgress();
                    }
                });
            }

            @Override
            public void onErrorProcessData(String code, String messageBody, Hashtable hashtable, ModelAction.Acciones acciones) {
                procesarError();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bar.setVisibility(View.GONE);
                        control.setVisibility(View.VISIBLE);
                        // setProgress does not repaint, because the listener ignores non-user
                        // changes, so pintarImporte restores both the label and the stored amount.
                        seekImporte.setProgress(origin);
                        pintarImporte(origin);
                    }
                });
            }
        };

        control.setVisibility(View.GONE);
        bar.setVisibility(View.VISIBLE);

        ConfNotificacionesVO conf = BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones();
        ItemConfNotificacionesVO item = conf.getItemConfFromType("BM_AL_OPERACIONES_TARJETA");

        ArrayList<ItemConfNotificacionesVO> items = new ArrayList<>();

        if (item!=null)
            items.add(item);

        new GestionConfiguracionAvisosModelAction(conf, 1, items, false, listener).execute();

    }

    /**
     * Shows the message as a long toast when one is given, then closes the screen.
     */
    private void exitActivity(final String message) {
        if (message != null)
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Stores the contract data returned by an update, on the UI thread.
     */
    private void procesarOk(final DatosContratoConfNotificacionesVO datosContrato) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BuzonIntegrator.getBuzonIntegration().getConfiguracionNotificaciones().setDatosContrato(datosContrato);
            }
        });
    }

    /**
     * Shows a short, fixed error toast on the UI thread; rolling back is left to each caller's own
     * runnable.
     */
    private void procesarError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
               Toast.makeText(ConfiguracionNotificacionesActivity.this, "Error procesando alta/actualizacion", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Converts a bar step to an amount string: importeMin plus step times importeStep. Example:
     * minimum 50, step 50 and step index 3 give 50 + 150 = "200".
     */
    public String getAmmountForStep(int step)
    {
        int totalIncrement = step*importeStep;
        String totalString = String.valueOf(importeMin+totalIncrement);
        return totalString;
    }

    /**
     * Inverse of getAmmountForStep: (amount - importeMin) / importeStep with integer division, so
     * an amount between steps is truncated; 220 with minimum 50 and step 50 gives 170/50 = 3. A
     * null amount gives step 0, and a non-numeric one makes Integer.valueOf throw
     * NumberFormatException.
     */
    public int getStepFromAmmount(String ammount)
    {
        int step = 0;

        if (ammount!=null)
        {
            step = Integer.valueOf(ammount);
            step = step - importeMin;
            step = step/importeStep;
        }

        return step;
    }

    /**
     * Enables or greys out the whole settings area. When enabled, the switches work, labels are
     * black, and the amount row and change-account button show. When disabled, the switches are
     * disabled, labels turn light grey, and both are hidden. Without a portfolio the securities
     * switch stays unchecked and disabled whatever habilitar is.
     */
    private void habilitarChecks(boolean habilitar)
    {
        swDescubiertos.setEnabled(habilitar);
        swIngresos.setEnabled(habilitar);
        swRecibos.setEnabled(habilitar);
        swTarjetas.setEnabled(habilitar);

        if (CoreUtils.getCarteraValores()!=null && CoreUtils.getCarteraValores().size()>0)
        {
            swValores.setEnabled(habilitar);
        }
        else
        {
            swValores.setChecked(false);
            swValores.setEnabled(false);
        }

        layImportes.setVisibility(habilitar ? View.VISIBLE : View.GONE);
        separadorImportes.setVisibility(habilitar ? View.VISIBLE : View.GONE);

        tvIngresos.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));
        tvDescubiertos.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));
        tvTarjetas.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));
        tvRecibos.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));
        tvValores.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));
        tvImporte.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));

        tvTituloCuenta.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));
        tvSeguridad.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));

        tvSubtitulo.setTextColor(getResources().getColor(habilitar ? R.color.braroto_black : R.color.braroto_gray_light));

        btnCambiar.setVisibility(habilitar ? View.VISIBLE : View.GONE);
    }
}
