package com.pelsanix.utils;

/** Analytics event and value names of the offices map. */
public class OficinasFC {
    public static final String EV_MAPA_GENERAL = "mapa_general";
    public static final String EV_MAPA_LISTADO = "mapa_listado";
    public static final String EV_MAPA_DETALLE = "mapa_detalle";
    public static final String EV_MAPA_DETALLE_ACCION = "mapa_detalle_accion";
    public static final String EV_MAPA_BUSQUEDA_MANUAL = "mapa_busqueda_manual";
    public static final String EV_MAPA_ACCION_MI_POSICION = "mapa_accion_mi_posicion";
    public static final String EV_MAPA_ACCION_CONFIGURACION = "mapa_accion_configuracion";
    public static final String EV_MAPA_CONFIGURACION_PARAMETROS = "mapa_configuracion_parametros";
    public static final String EV_MAPA_AVISO_POSICION = "mapa_aviso_posicion";
    public static final String EV_MAPA_AVISO_POSICION_PARAMETROS = "mapa_aviso_posicion_parametros";
    public static final String V_LLAMAR = "llamar";
    public static final String V_COMPARTIR = "compartir";
    public static final String V_ABRIR_MAPAS = "abrir_mapas";
    public static final String V_ABRIR_MAPAS_ANDANDO = "abrir_mapas_andando";
    public static final String V_ABRIR_MAPAS_COCHE = "abrir_mapas_coche";
    public static final String V_CAMBIAR_RUTA_ANDANDO = "cambiar_ruta_andando";
    public static final String V_CAMBIAR_RUTA_COCHE = "cambiar_ruta_coche";
    public static final String V_STANDARD = "standard";
    public static final String V_HIBRIDO = "hibrido";
    public static final String V_SATELITE = "satelite";
}
