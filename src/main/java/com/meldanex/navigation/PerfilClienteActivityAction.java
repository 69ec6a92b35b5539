/*
 * Records the client-profile screen event, logs the execution and then starts HomePerfilActivity
 * from the stored context.
 */
package com.meldanex.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elroro.CoreUtils;
import com.elroro.actions.ActivityAction;
import com.meldanex.home.HomePerfilActivity;
import com.meldanex.utils.ProfileFC;

public class PerfilClienteActivityAction extends ActivityAction {
    
    public PerfilClienteActivityAction(Context context) {
        super(context);
    }

    @Override
    public void execute() {

        CoreUtils.registrarEvento(ProfileFC.EV_SCR_PERFIL_CLIENTE);
        loguearExecute("PerfilClienteActivityAction");
        // The extras Bundle stays empty, so the launched activity receives no keys from this
        // action.
        Bundle BundleDetallePerfil = new Bundle();

        Intent iDetallePerfil = new Intent(getContext(), HomePerfilActivity.class);

        iDetallePerfil.putExtras(BundleDetallePerfil);
        getContext().startActivity(iDetallePerfil);
    
    }
    
}
