package com.gardelix.utils;

/**
 * Analytics names of the product catalogue: events, their parameters and values.
 */
public class CatalogoDeProductosFC {

    public static final String EV_CATALOGO_PRODUCTOS = "Catalogo_Productos";
    public static final String EV_CATALOGO_PRODUCTOS_DETALLE = "Catalogo_Productos_Detalle";
    public static final String EV_CATALOGO_PRODUCTOS_DETALLE_ACCION = "Catalogo_Productos_Detalle_Accion";

    public static final String P_TIPO = "Tipo";
    public static final String P_ID = "Id";
    public static final String P_ACCION = "Accion";

    public static final String V_TARJETAS = "Tarjetas";
    public static final String V_SEGUROS = "Seguros";
    public static final String V_CUENTAS = "Cuentas";
    public static final String V_INVERSIONES = "Inversiones";
    public static final String V_PRESTAMOS = "Prestamos";
    public static final String V_MASINFO = "Mas_Info";
    public static final String V_SOLICITAR = "Solicitar";
}
