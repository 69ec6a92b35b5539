package com.elroro;

import android.app.Activity;
import android.content.Context;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.screen.activity.WaitingProgressInterface;
import com.elroro.tordeto.activamovil.util.PersistenceManager;
import com.elroro.vo.CuentaVO;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Static access for the legacy screens to the app's CoreIntegrationInterface.
 */
public class CoreUtils {

    private static CoreIntegrationInterface core() {
        return CoreIntegrator.getCoreIntegration();
    }

    public static void registrarEvento(String evento) {
        core().registrarEvento(evento);
    }

    public static void registrarEvento(String evento, boolean timed) {
        core().registrarEvento(evento, timed);
    }

    public static void registrarEvento(String evento, Hashtable<?, ?> params) {
        core().registrarEvento(evento, params);
    }

    public static void registrarEvento(String evento, String param, String value) {
        core().registrarEvento(evento, param, value);
    }

    public static boolean checkTimeoutResult(Context self, ModelAction.Acciones actionToBeDoneOnExit) {
        return core().checkTimeoutResult(self, actionToBeDoneOnExit);
    }

    public static void exit(Activity currentActivity) {
        core().exit(currentActivity);
    }

    public static void home(Context context, boolean enter, int index) {
        core().home(context, enter, index);
    }

    public static String getLocale() {
        return core().getLocale();
    }

    public static boolean isSessionReadyToRun(Activity activity) {
        return core().isSessionReadyToRun(activity);
    }

    public static PersistenceManager getPersistenceManager() {
        return core().getPersistenceManager();
    }

    public static Vector<CuentaVO> getCuentas() {
        return core().getCuentas();
    }

    public static CuentaVO getCuenta(String cuenta) {
        return core().getCuenta(cuenta);
    }

    public static Vector<?> getCarteraValores() {
        return core().getCarteraValores();
    }

    public static Context getApplicationContext() {
        return core().getApplicationContext();
    }

    public static void crashLyticsLog(String log) {
        core().crashLyticsLog(log);
    }

    public static void crashLyticsLogException(Throwable ex) {
        core().crashLyticsLogException(ex);
    }

    public static void crashLyticsBool(String key, boolean value) {
        core().crashLyticsBool(key, value);
    }

    public static void mostrarCatalogoSeguros(Context context, WaitingProgressInterface wInterface) {
        core().mostrarCatalogoSeguros(context, wInterface);
    }

    public static void startInstalledAppDetailsActivity(Context context) {
        core().startInstalledAppDetailsActivity(context);
    }
}
