package com.talrivel.gdpr.utils;

/** Analytics event names of the advertising consents. */
public class GdprFC {
    public static final String EV_GDPR_BIENVENIDA = "gdpr_bienvenida";
    public static final String EV_GDPR_TODOS_ACEPTADOS = "gdpr_todos_aceptados";
    public static final String EV_GDPR_RECORDAR_MAS_TARDE = "gdpr_recordar_mas_tarde";
    public static final String EV_GDPR_AVISO_NO_INTERACCION = "gdpr_aviso_no_interaccion";
    public static final String EV_GDPR_AVISO_NO_TODOS_ACEPTADOS = "gdpr_aviso_no_todos_aceptados";
    public static final String EV_GDPR_CONFIRMACION_NO_INTERACCION = "gdpr_confirmacion_no_interaccion";
    public static final String EV_GDPR_CONFIRMACION_NO_TODOS_ACEPTADOS = "gdpr_confirmacion_no_todos_aceptados";
    public static final String EV_GDPR_MOSTRAR_PERMISOS_ACTUALIZAR = "gdpr_mostrar_permisos_actualizar";
    public static final String EV_GDPR_MOSTRAR_PERMISOS_INVALIDOS = "gdpr_mostrar_permisos_invalidos";
    public static final String EV_GDPR_MOSTRAR_PERMISOS_VALIDOS = "gdpr_mostrar_permisos_validos";
}
