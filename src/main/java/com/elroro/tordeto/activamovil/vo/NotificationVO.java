/*
 * Holds one push notification: its type string, its texts and URLs, a token, a timestamp, a ttl
 * and a message index, plus screen texts, button text, Lottie and icon URLs, and card and movement
 * fields. The constructor fills the core fields, and every other field stays at its default until
 * its setter is called. The predicates compare the type against the constants below and check
 * which fields are filled, which decides whether the notification has an action, is onboarding, or
 * matches the legacy financing deep-link shape.
 */
package com.elroro.tordeto.activamovil.vo;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class NotificationVO implements Serializable {

    /**
     * A fixed value keeps previously serialized instances readable by Java serialization after
     * compatible class changes.
     */
    public static final long serialVersionUID = 2118200812931372393L;

    // Tipos de notificación del BM
    public static final String NOTIFICATION_TYPE_TOKEN = "urn:bm:token";
    public static final String NOTIFICATION_TYPE_TOKEN_V2 = "urn:bm:token:v2";
    public static final String NOTIFICATION_TYPE_TOKEN_DIRECT = "urn:bm:token:direct";
    public static final String NOTIFICATION_TYPE_SMS = "urn:bm:message";
    public static final String NOTIFICATION_TYPE_AD_IN = "urn:bm:browser:embedded";
    public static final String NOTIFICATION_TYPE_AD_OUT = "urn:bm:browser:system";
    public static final String NOTIFICATION_TYPE_INBOX = "urn:bm:mailbox:msg";
    public static final String NOTIFICATION_TYPE_MAILBOX = "urn:bm:mailbox";
    public static final String NOTIFICATION_TYPE_SPECIAL_PURCHASES = "urn:bm:tj:compra_especial";
    public static final String NOTIFICATION_TYPE_MULTI_POCKET = "urn:bm:tj:multibolsillo";
    public static final String NOTIFICATION_TYPE_ARM = "urn:bm:browser:arm";
    public static final String NOTIFICATION_TYPE_UPDATE = "urn:bm:app:upgrade";
    public static final String NOTIFICATION_TYPE_DEEPLINK_V1 = "urn:bm:dl:v1";
    public static final String NOTIFICATION_TYPE_DEEPLINK_V2 = "urn:bm:dl:v2";
    /**
     * This is a prefix, not a full type, and isOnBoarding matches it with a case-sensitive
     * startsWith.
     */
    public static final String NOTIFICATION_TYPE_ROOT_ONBOARDING = "ob:";
    public static final String NOTIFICATION_TYPE_RAW = "urn:raw";
    public static final String NOTIFICACION_TYPE_CHAT= "urn:bm:chat";
    public static final String NOTIFICATION_TYPE_RESET_PREAUTORIZADO = "urn:bm:silent:reset:prestamo_preautorizado";
    public static final String NOTIFICACION_TYPE_SECURE = "urn:bm:dl:secure";

    // Tipos de notificación soportados por Activa
    public static final String[] TIPOS_SOPORTADOS = {NOTIFICATION_TYPE_TOKEN,
            NOTIFICATION_TYPE_TOKEN_V2,NOTIFICATION_TYPE_TOKEN_DIRECT, NOTIFICATION_TYPE_SMS,
            NOTIFICATION_TYPE_AD_IN, NOTIFICATION_TYPE_AD_OUT, NOTIFICATION_TYPE_INBOX, NOTIFICATION_TYPE_MAILBOX
            , NOTIFICATION_TYPE_SPECIAL_PURCHASES, NOTIFICATION_TYPE_MULTI_POCKET
            , NOTIFICATION_TYPE_ARM, NOTIFICATION_TYPE_UPDATE
            , NOTIFICATION_TYPE_DEEPLINK_V1, NOTIFICATION_TYPE_DEEPLINK_V2, NOTIFICATION_TYPE_RESET_PREAUTORIZADO
            , NOTIFICACION_TYPE_SECURE};

    /**
     * The fields are public and also have accessors, and every setter is a plain assignment with
     * no checks.
     */
    public String type;
    public String title;
    public String txt;
    public String url;
    public String token;
    public String timeStamp;
    public String ttl;
    public String msgIndexID;

    /**
     * Both this field and iconUrl must be empty or null for isLegacyFinanciacion to return true.
     */
    public String lottieUrl;

    public String textoBoton;

    /**
     * Holds one screen text per language suffix plus a default. Nothing in this class chooses
     * among them.
     */
    public String textoPantallaEN;

    public String textoPantallaES;

    public String textoPantallaGL;

    public String textoPantallaPT;

    public String textoPantallaDefault;

    public String iconUrl;

    public String urlImpacto1;

    public String urlImpacto2;

    public String urlImpacto3;

    public String numeroTarjeta;

    public String claveMovimiento;

    /**
     * Defaults to false unless setLoopLottie is called.
     */
    public boolean loopLottie;

    public String getClaveMovimiento() {
        return claveMovimiento;
    }

    public void setClaveMovimiento(String claveMovimiento) {
        this.claveMovimiento = claveMovimiento;
    }

    public String getNumeroTarjeta() {
        return numeroTarjeta;
    }

    public void setNumeroTarjeta(String numeroTarjeta) {
        this.numeroTarjeta = numeroTarjeta;
    }

    public String getUrlImpacto1() {
        return urlImpacto1;
    }

    public void setUrlImpacto1(String urlImpacto1) {
        this.urlImpacto1 = urlImpacto1;
    }

    public String getUrlImpacto2() {
        return urlImpacto2;
    }

    public void setUrlImpacto2(String urlImpacto2) {
        this.urlImpacto2 = urlImpacto2;
    }

    public String getUrlImpacto3() {
        return urlImpacto3;
    }

    public void setUrlImpacto3(String urlImpacto3) {
        this.urlImpacto3 = urlImpacto3;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLottieUrl() {
        return lottieUrl;
    }

    public void setLottieUrl(String lottieUrl) {
        this.lottieUrl = lottieUrl;
    }

    public String getTextoBoton() {
        return textoBoton;
    }

    public void setTextoBoton(String textoBoton) {
        this.textoBoton = textoBoton;
    }

    public String getTextoPantallaEN() {
        return textoPantallaEN;
    }

    public void setTextoPantallaEN(String textoPantallaEN) {
        this.textoPantallaEN = textoPantallaEN;
    }

    public String getTextoPantallaES() {
        return textoPantallaES;
    }

    public void setTextoPantallaES(String textoPantallaES) {
        this.textoPantallaES = textoPantallaES;
    }

    public String getTextoPantallaGL() {
        return textoPantallaGL;
    }

    public void setTextoPantallaGL(String textoPantallaGL) {
        this.textoPantallaGL = textoPantallaGL;
    }

    public String getTextoPantallaPT() {
        return textoPantallaPT;
    }

    public void setTextoPantallaPT(String textoPantallaPT) {
        this.textoPantallaPT = textoPantallaPT;
    }

    public String getTextoPantallaDefault() {
        return textoPantallaDefault;
    }

    public void setTextoPantallaDefault(String textoPantallaDefault) {
        this.textoPantallaDefault = textoPantallaDefault;
    }

    public String getMsgIndexID() {
        return msgIndexID;
    }

    public void setMsgIndexID(String msgIndexID) {
        this.msgIndexID = msgIndexID;
    }

    /**
     * The parameter order (type, title, txt, url, token, timeStamp, ttl, index) is not the order
     * of assignment, so callers must follow the signature. Every field not listed stays null, and
     * loopLottie stays false.
     */
    public NotificationVO(String type, String title, String txt,
                          String url, String token, String timeStamp, String ttl, String actionMsgIndexID) {
        setTitle(title);
        setTxt(txt);
        setType(type);
        setTimeStamp(timeStamp);
        setTtl(ttl);
        setToken(token);
        setUrl (url);
        setMsgIndexID (actionMsgIndexID);
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getTxt() {
        return txt;
    }
    public void setTxt(String txt) {
        this.txt = txt;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getTimeStamp() {
        return timeStamp;
    }
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
    public String getTtl() {
        return ttl;
    }
    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    /**
     * Only null counts as missing, so an empty string still counts as present. For example,
     * textoBoton "" with a non-null url returns true.
     */
    public boolean hayAccion() {
        return textoBoton != null && url != null;
    }

    public boolean isLoopLottie() {
        return loopLottie;
    }

    public void setLoopLottie(boolean loopLottie) {
        this.loopLottie = loopLottie;
    }

    /**
     * A null type returns false. The check is case-sensitive, so "ob:x" returns true but "OB:x"
     * returns false.
     */
    public boolean isOnBoarding () {
        return getType() != null && getType().startsWith(NOTIFICATION_TYPE_ROOT_ONBOARDING);
    }

    /**
     * Requires a type equal to the v1 deep link, ignoring case, no Lottie or icon URL, and a
     * non-empty url. The url must contain "alta_compra_aplazada", or both "tarjeta" and
     * "movimiento". The isEmpty check runs first, so contains is never reached with a null url.
     * For example, type "URN:BM:DL:V1" with url "tarjeta?movimiento=1" returns true, and setting
     * an iconUrl makes it false.
     */
    public boolean isLegacyFinanciacion() {
        return NOTIFICATION_TYPE_DEEPLINK_V1.equalsIgnoreCase(getType()) && StringUtils.isEmpty(getLottieUrl())
                        && StringUtils.isEmpty(getIconUrl()) && !StringUtils.isEmpty(getUrl())
                        && (getUrl().contains("alta_compra_aplazada") ||
                        (getUrl().contains("tarjeta") && getUrl().contains("movimiento")));
    }

    /**
     * A null argument returns false, and so does a null stored type, because
     * equalsIgnoreCase(null) is false. Matching ignores case, so isType("URN:BM:TOKEN") is true
     * for the type "urn:bm:token".
     */
    public boolean isType(String notificationType) {
        return (notificationType != null && notificationType.equalsIgnoreCase(getType()));
    }
}
