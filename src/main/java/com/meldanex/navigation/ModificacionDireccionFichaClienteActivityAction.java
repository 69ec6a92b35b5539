/*
 * Opens the address-change screen for the client profile, fetching the profile first when the
 * caller did not supply one. With a profile, execute starts
 * ModificacionDireccionPerfilClienteActivity with the profile serialized under PERFIL. Without
 * one, execute runs ConsultaPerfilClienteModelAction; its success handler stores the result,
 * clears buscarPerfil and calls execute again on the UI thread. A failed lookup shows an error
 * dialog and opens nothing.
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
import com.meldanex.modificaciondireccion.ModificacionDireccionPerfilClienteActivity;

import java.util.Hashtable;

public class ModificacionDireccionFichaClienteActivityAction extends ActivityAction {

    public PerfilClienteVO perfil;
    /**
     * When true, execute takes the fetch-first path. It is cleared once a profile arrives, so the
     * second execute call launches the screen instead of fetching again.
     */
    public boolean buscarPerfil;

    public ModificacionDireccionFichaClienteActivityAction(Context context, PerfilClienteVO perfilCliente) {
        super(context);
        this.perfil=perfilCliente;
        this.buscarPerfil=false;
    }

    /**
     * Leaves perfil null, so the profile comes from the lookup in consultaPerfil.
     */
    public ModificacionDireccionFichaClienteActivityAction(Context context) {
        super(context);
        this.buscarPerfil=true;
    }


    private void consultaPerfil() {
        ResultWithTitleAndObjectModelActionListener listener = new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onSuccessProcessData(Object object) {
                // Both fields are set before execute is queued, so the re-run takes the launch
                // branch; a null result is cast without error and launched with as is.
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
                // and text from the failed lookup, while pantalla and accion are not used.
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

            loguearExecute("ModificacionDireccionFichaClienteActivityAction");

            Bundle BundleModificacion = new Bundle();
            // The profile travels as a Serializable extra, so the target activity reads it back
            // under the PERFIL key.
            BundleModificacion.putSerializable("PERFIL", perfil);

            Intent iModificacion = new Intent(getContext(), ModificacionDireccionPerfilClienteActivity.class);

            iModificacion.putExtras(BundleModificacion);

            getContext().startActivity(iModificacion);
        }

    }

}
