package com.zenrivan.actions;

import android.content.Context;
import android.content.Intent;

import com.elroro.actions.ActivityAction;
import com.zenrivan.configuracionnotificaciones.ConfiguracionNotificacionesActivity;

/**
 * Opens ConfiguracionNotificacionesActivity.
 */
public class ConfiguracionNotificacionesActivityAction extends ActivityAction {

    public ConfiguracionNotificacionesActivityAction(Context context) {
        super(context);

    }

    @Override
    public void execute() {
        loguearExecute("ConfiguracionNotificacionesActivityAction");
        Intent intent = new Intent(getContext(), ConfiguracionNotificacionesActivity.class);

        getContext().startActivity(intent);
    }
}
