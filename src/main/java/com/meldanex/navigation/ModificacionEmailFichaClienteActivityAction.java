/*
 * Opens the email-change screen for the client profile, either with data the caller supplies or
 * after fetching the profile itself. Two constructors take the profile and current email directly,
 * and one of them also enables carousel mode with a request code. The third takes an OTP and asks
 * for a lookup. execute either runs ConsultaPerfilClienteModelAction, whose success handler stores
 * the profile, may replace the current email and calls execute again on the UI thread, or it packs
 * the fields into a Bundle and starts ModificacionEmailPerfilClienteActivity. In carousel mode the
 * activity is started for a result under requestID.
 */
package com.meldanex.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.actions.ActivityAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.utils.DialogUtils;
import com.meldanex.home.modelactions.ConsultaPerfilClienteModelAction;
import com.meldanex.models.PerfilClienteVO;
import com.meldanex.modificacionemail.ModificacionEmailPerfilClienteActivity;

import java.util.Hashtable;

public class ModificacionEmailFichaClienteActivityAction extends ActivityAction {

    public PerfilClienteVO perfilCliente;
    public boolean pendienteValidacion;
    public String emailActual;
    /**
     * When true, execute calls startActivityForResult with requestID. Only the second constructor
     * can set it.
     */
    public boolean modoCarrusel;

    public boolean buscarPerfil;
    /**
     * Used only in carousel mode; the first and third constructors leave it at 0.
     */
    public int requestID;
    /**
     * Set only by the lookup constructor, and forwarded under the OTP key unless it is null or
     * empty.
     */
    public String otp;

    public ModificacionEmailFichaClienteActivityAction(Context context, boolean pendienteValidacion, String emailActual, PerfilClienteVO perfilCliente) {
        super(context);
        this.pendienteValidacion = pendienteValidacion;
        this.perfilCliente = perfilCliente;
        this.emailActual = emailActual;
        this.modoCarrusel = false;

        this.buscarPerfil = false;
    }

    public ModificacionEmailFichaClienteActivityAction(Context context, boolean pendienteValidacion, String emailActual, PerfilClienteVO perfilCliente, boolean modoCarrusel, int requestId) {
        super(context);
        this.pendienteValidacion = pendienteValidacion;
        this.perfilCliente = perfilCliente;
        this.emailActual = emailActual;
        this.modoCarrusel = modoCarrusel;
        this.requestID = requestId;

        this.buscarPerfil = false;
    }

    /**
     * Leaves perfilCliente and emailActual null. The lookup fills perfilCliente, and fills
     * emailActual only when pendienteValidacion is true.
     */
    public ModificacionEmailFichaClienteActivityAction(Context context, String otp, boolean pendienteValidacion) {
        super(context);
        this.pendienteValidacion = pendienteValidacion;
        this.modoCarrusel = false;

        this.buscarPerfil = true;
        this.otp = otp;
    }


    private void consultaPerfil() {
        ResultWithTitleAndObjectModelActionListener listener = new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onSuccessProcessData(Object object) {
                PerfilClienteVO vo = (PerfilClienteVO) object;
                perfilCliente = vo;

                // si está pendiente de validación se usa el email del perfil consultado
                if (pendienteValidacion && vo != null && vo.getEmailPerfil() != null) {
                    // For example, with pendienteValidacion true and a profile whose email entry
                    // exists, the address is taken from that entry; with pendienteValidacion
                    // false, emailActual stays null after this constructor.
                    emailActual = vo.getEmailPerfil().getDireccion();
                }

                // Cleared before execute is posted, so the re-run launches the screen instead of
                // running the lookup again.
                buscarPerfil = false;

                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        execute();
                    }
                });
            }

            @Override
            public void onErrorProcessData(String popup_titulo, String popup_texto, Hashtable pantalla, ModelAction.Acciones accion) {
                // The context must be an Activity for this cast. Only the popup title and text of
                // the failed lookup are shown; pantalla and accion are not used.
                final Activity activity = (Activity) getContext();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.showSimpleStandardDialog(activity, popup_titulo, popup_texto, DialogUtils.ERROR, null);
                    }
                });
            }

        };
        ConsultaPerfilClienteModelAction consultaPerfilCliente = new ConsultaPerfilClienteModelAction(listener);
        consultaPerfilCliente.execute();
    }

    @Override
    public void execute() {
        if (buscarPerfil){
            consultaPerfil();
        } else {

            loguearExecute("ModificacionEmailFichaClienteActivityAction");
            Bundle BundleModificacionEmail = new Bundle();
            BundleModificacionEmail.putBoolean("PENDIENTE_VALIDAR", this.pendienteValidacion);
            BundleModificacionEmail.putSerializable("PERFIL", this.perfilCliente);
            BundleModificacionEmail.putString("EMAIL_ACTUAL", this.emailActual);
            BundleModificacionEmail.putBoolean("MODO_CARRUSEL", this.modoCarrusel);
            // An empty OTP is treated like a missing one, so in both cases the target activity
            // finds no OTP key.
            if (otp != null && !otp.isEmpty()) {
                BundleModificacionEmail.putString("OTP", otp);
            }

            Intent iModificacionEmail = new Intent(getContext(), ModificacionEmailPerfilClienteActivity.class);
            iModificacionEmail.putExtras(BundleModificacionEmail);

            // Starting for a result needs the context cast to Activity, while the plain start
            // works with any Context.
            if (!this.modoCarrusel) {
                getContext().startActivity(iModificacionEmail);
            } else {
                ((Activity) getContext()).startActivityForResult(iModificacionEmail, requestID);
            }
        }

    }
}
