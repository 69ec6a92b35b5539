/*
 * Opens the phone-change screen for the client profile, fetching the profile first when the action
 * was built without one. The first constructor takes a profile, a carousel flag and a request
 * code, the second takes a profile only, and the third takes no profile and sets buscarPerfil.
 * execute either runs ConsultaPerfilClienteModelAction, whose success handler stores the profile
 * and re-runs execute on the UI thread, or it bundles the profile, carousel flag and country code
 * and starts ModificacionTelefonoPerfilClienteActivity. In carousel mode that activity is started
 * for a result under requestID.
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
import com.meldanex.modificaciontelefono.ModificacionTelefonoPerfilClienteActivity;

import java.util.Hashtable;

public class ModificacionNumeroTelefonoFichaClienteActivityAction extends ActivityAction {

    public PerfilClienteVO perfil;
    /**
     * When true, execute calls startActivityForResult with requestID instead of startActivity.
     * Only the first constructor can set it to true.
     */
    public boolean modoCarrusel;

    /**
     * When true, execute fetches the profile before launching. It is cleared in the success
     * handler, so the fetch runs at most once per successful lookup.
     */
    public boolean buscarPerfil;
    /**
     * Set only by the first constructor; the others leave it at 0.
     */
    public int requestID;
    /**
     * Sent under COUNTRY_CODE in the launch bundle, and a null value is put as is.
     */
    public String countryCode;

    public ModificacionNumeroTelefonoFichaClienteActivityAction(Context context, PerfilClienteVO perfilCliente, boolean modoCarrusel, int requestId) {
        super(context);
        this.perfil=perfilCliente;
        this.modoCarrusel=modoCarrusel;
        this.requestID=requestId;

        this.buscarPerfil=false;
    }

    public ModificacionNumeroTelefonoFichaClienteActivityAction(Context context, PerfilClienteVO perfilCliente) {
        super(context);
        this.perfil=perfilCliente;
        this.modoCarrusel=false;
        this.buscarPerfil=false;
        this.countryCode=countryCode;
    }


    /**
     * Leaves perfil null and sets buscarPerfil, so the first execute call fetches the profile.
     */
    public ModificacionNumeroTelefonoFichaClienteActivityAction(Context context) {
        super(context);
        this.modoCarrusel=false;
        this.buscarPerfil=true;

    }

    private void consultaPerfil() {
        ResultWithTitleAndObjectModelActionListener listener = new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onSuccessProcessData(Object object) {
                // Both fields are set before execute is queued, so the re-run launches the screen
                // with this profile, even a null one.
                perfil = (PerfilClienteVO) object;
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
                // The context must be an Activity for this cast. The dialog shows the popup title
                // and text, and pantalla and accion are not used.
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
        if(buscarPerfil){
            consultaPerfil();
        } else {
            loguearExecute("ModificacionNumeroTelefonoFichaClienteActivityAction");
            Bundle BundleModificacionNumeroTelefono = new Bundle();
            BundleModificacionNumeroTelefono.putSerializable("PERFIL", perfil);
            BundleModificacionNumeroTelefono.putBoolean("MODO_CARRUSEL", modoCarrusel);
            // Bundle accepts a null String here, so the target activity may read a null
            // COUNTRY_CODE.
            BundleModificacionNumeroTelefono.putString("COUNTRY_CODE", countryCode);
            Intent iModificacionNumeroTelefono = new Intent(getContext(), ModificacionTelefonoPerfilClienteActivity.class);
            iModificacionNumeroTelefono.putExtras(BundleModificacionNumeroTelefono);

            // Starting for a result needs the context cast to Activity, while the plain start
            // works with any Context.
            if (!this.modoCarrusel) {
                getContext().startActivity(iModificacionNumeroTelefono);
            }else {
                ((Activity) getContext()).startActivityForResult(iModificacionNumeroTelefono,requestID);
            }
        }
    }
}
