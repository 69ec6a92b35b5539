/*
 * Keeps app-wide session state in one shared instance reached through getInstance: customer name,
 * email and PIN, login and background flags, PIN-change flags, read-only mode, expiry and
 * last-access dates, configuration parameters, and the current Activity. The Activity-taking
 * getInstance replaces the held Activity on every call, and start and exit hand that Activity to
 * CoreIntegrator's core integration. init and exit reset the login, background and
 * fingerprint-promo flags together. setLoged also clears the background flag, so calling any of
 * these after setInBackground(true) undoes it.
 */
package com.elroro.tordeto.activamovil.controller;

import android.app.Activity;

import com.elroro.CoreIntegrator;
import com.elroro.tordeto.activamovil.vo.UserDirection;
import com.elroro.vo.ParametrosConfiguracionVO;

import java.util.Date;

public class ActivaController {

    public Activity activity;

    public String customerName;

    public String customerEmail;

    public String pin;

    public boolean cambioPinObligatorioPorLongitud;

    public boolean cambioPinObligatorio;

    public Date fechaUltimoAcceso;

    public boolean chatSupported;

    /**
     * Created lazily by either getInstance overload and then returned by both. The constructor is
     * public, so a directly constructed object is separate from this shared one.
     */
    public static ActivaController instance;

    public boolean loged;


    public boolean tieneGestor;


    public ParametrosConfiguracionVO parametrosConfiguracion;

    /**
     * Reset to false by init and by exit, so it only stays true within one session.
     */
    public boolean mostradaPromoFingerPrint;

    public boolean isTieneGestor() {
        return tieneGestor;
    }

    public void setTieneGestor(boolean tieneGestor) {
        this.tieneGestor = tieneGestor;
    }

    public boolean isBrarotoRefiere() {
        return brarotoRefiere;
    }

    public void setBrarotoRefiere(boolean brarotoRefiere) {
        this.brarotoRefiere = brarotoRefiere;
    }

    public boolean brarotoRefiere;

    public UserDirection getUserDirection() {
        return userDirection;
    }

    public void setUserDirection(UserDirection userDirection) {
        this.userDirection = userDirection;
    }

    public UserDirection userDirection;

    public boolean getLoged() {
        return loged;
    }

    public boolean readOnly;

    public Date fechaCaducidad;


    /**
     * Any login change, in or out, also marks the app as not in background. A later
     * setInBackground(true) is needed to set it again.
     */
    public void setLoged(boolean loged) {
        this.loged = loged;
        inBackground = false;
    }

    // Indica si la cuenta va a ser de readonly o no
    public void setReadOnly(boolean b) {
        readOnly = b;
    }

    public boolean getReadOnly() {
        return readOnly;
    }

    /**
     * The argument is converted with java.util.Date(long), so it is read as milliseconds since the
     * epoch. For example, 0 gives the epoch instant itself.
     */
    public void setFechaCaducidad(long fechaCad) {
        this.fechaCaducidad = new Date(fechaCad);
    }

    public Date getFechaCaducidad() {
        return fechaCaducidad;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getPIN() {
        return pin;
    }

    public void setPIN(String pin) {
        this.pin = pin;
    }

    /**
     * Cleared by setLoged, init and exit in addition to its own setter.
     */
    public boolean inBackground;

    public boolean isInBackground() {
        return inBackground;
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }

    public boolean isCambioPinObligatorioPorLongitud() {
        return cambioPinObligatorioPorLongitud;
    }

    public void setCambioPinObligatorioPorLongitud(boolean cambioPinObligatorioPorLongitud) {
        this.cambioPinObligatorioPorLongitud = cambioPinObligatorioPorLongitud;
    }

    public boolean isCambioPinObligatorio() {
        return cambioPinObligatorio;
    }

    public void setCambioPinObligatorio(boolean cambioPinObligatorio) {
        this.cambioPinObligatorio = cambioPinObligatorio;
    }

    public boolean isChatSupported() {
        return chatSupported;
    }

    public void setChatSupported(boolean chatSupported) {
        this.chatSupported = chatSupported;
    }

    public Date getFechaUltimoAcceso() {
        return fechaUltimoAcceso;
    }

    public void setFechaUltimoAcceso(Date fechaUltimoAcceso) {
        this.fechaUltimoAcceso = fechaUltimoAcceso;
    }

    /**
     * Indica si proviene de un deeplink
     */
    public boolean startedFromDeepLink;

    public boolean isStartedFromDeepLink() {
        return startedFromDeepLink;
    }

    public void setStartedFromDeepLink(boolean startedFromDeepLink) {
        this.startedFromDeepLink = startedFromDeepLink;
    }

    /**
     * Only exit sets this to true, and init sets it back to false. A true value therefore means
     * exit has run since the last init.
     */
    public boolean hasToExit;

    public boolean getHasToExit() {
        return hasToExit;
    }

    public void setHasToExit(boolean hasToExit) {
        this.hasToExit = hasToExit;
    }

    /**
     * If this is the first call, the instance is created with a null Activity. That Activity stays
     * null until getInstance(Activity) or setActivity supplies one, and until then start and exit
     * pass null on.
     */
    public static ActivaController getInstance() {

        if (instance == null) {
            return instance = new ActivaController(null);
        } else {
            return instance;
        }
    }

    /**
     * The Activity is replaced even when an instance already exists. Whichever caller came last
     * decides which Activity start and exit use.
     */
    public static ActivaController getInstance(Activity activity) {
        if (instance == null) {
            instance = new ActivaController(activity);
        } else {
            instance.setActivity(activity);
        }
        return instance;
    }

    public ActivaController (Activity act) {
        this.activity = act;
    }

    /**
     * Resets only these four flags. Customer data, the PIN, read-only mode, dates and
     * configuration keep their previous values.
     */
    public void init() {
        setHasToExit(false);
        setLoged(false);
        setInBackground(false);
        setMostradaPromoFingerPrint(false);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * INICIO DE LA APP
     */
    public void start(String deeplinkUri) {
        // Uses whatever Activity is held at this moment, so call getInstance(Activity) or
        // setActivity first.
        CoreIntegrator.getCoreIntegration().start(activity, deeplinkUri);
    }

    /**
     * Método para salir de la aplicación
     */
    public void exit() {
        // The flags are set before the core exit call, so anything that call triggers already sees
        // loged false and hasToExit true.
        setLoged(false);
        setHasToExit(true);
        setInBackground(false);
        setMostradaPromoFingerPrint(false);
        CoreIntegrator.getCoreIntegration().exit(activity);

    }

    /**
     * Delegates to Object.finalize and catches any Throwable, printing its stack trace instead of
     * letting it propagate.
     */
    @Override
    public void finalize() {
        try {
            super.finalize();
        } catch (Throwable e) {
            String msg = "Exception on finalize() " + e.getMessage();
            e.printStackTrace();
        }
    }

    public ParametrosConfiguracionVO getParametrosConfiguracion() {
        return parametrosConfiguracion;
    }

    public void setParametrosConfiguracion (ParametrosConfiguracionVO parametrosConfiguracion) {
        this.parametrosConfiguracion = parametrosConfiguracion;
    }

    public boolean isMostradaPromoFingerPrint() {
        return mostradaPromoFingerPrint;
    }

    public void setMostradaPromoFingerPrint(boolean mostradaPromoFingerPrint) {
        this.mostradaPromoFingerPrint = mostradaPromoFingerPrint;
    }
}
