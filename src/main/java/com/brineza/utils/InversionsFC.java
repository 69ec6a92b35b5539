/*
 * Declares eleven event name strings as public static fields, first the screen names and then the
 * broker actions on valores and fondos; the class holds no logic, and nothing here reads these
 * fields.
 */
package com.brineza.utils;

public class InversionsFC {

    /**
     * Each value is its field's name without the EV_ prefix, with each word capitalized.
     */
    public static String EV_HOME_VALORES = "Home_Valores";

    public static String EV_VALORES_DETALLE_WEB = "Valores_Detalle_Web";

    public static String EV_VALORES_DETALLE_LLAMADA = "Valores_Detalle_Llamada";

    public static String EV_VALORES_DETALLE = "Valores_Detalle";

    public static String EV_VALORES_DESGLOSE = "Valores_Desglose";

    public static String EV_ACCION_BROKER_DETALLE_VALORES = "Accion_Broker_Detalle_Valores";

    public static String EV_ACCION_BROKER_OPERAR_VALORES = "Accion_Broker_Operar_Valores";

    public static String EV_ACCION_BROKER_CONTRATAR_VALORES = "Accion_Broker_Contratar_Valores";

    public static String EV_ACCION_BROKER_OPERAR_FONDOS = "Accion_Broker_Operar_Fondos";

    public static String EV_ACCION_BROKER_CONTRATAR_FONDOS = "Accion_Broker_Contratar_Fondos";

    public static String EV_ACCION_BROKER_NUEVO_FONDO = "Accion_Broker_Nuevo_Fondo";

}
