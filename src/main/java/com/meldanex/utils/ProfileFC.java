package com.meldanex.utils;

/** Analytics event and screen names of the client profile. */
public class ProfileFC {
    public static final String EV_ACCION_AVATAR_BORRAR = "accion_avatar_borrar";
    public static final String EV_ACCION_AVATAR_CAMARA = "accion_avatar_camara";
    public static final String EV_ACCION_AVATAR_GALERIA = "accion_avatar_galeria";
    public static final String EV_PERFIL_CLIENTE_CAMBIO_EMAIL_CONFIRMACION = "perfil_cliente_cambio_email_confirmacion";
    public static final String EV_PERFIL_CLIENTE_CAMBIO_EMAIL_SOLICITUD = "perfil_cliente_cambio_email_solicitud";
    public static final String EV_PERFIL_CLIENTE_CAMBIO_MOVIL_CONFIRMACION = "perfil_cliente_cambio_movil_confirmacion";
    public static final String EV_PERFIL_CLIENTE_CAMBIO_MOVIL_SOLICITUD = "perfil_cliente_cambio_movil_solicitud";
    public static final String EV_PERFIL_CLIENTE_CONSULTA = "perfil_cliente_consulta";
    public static final String EV_SCR_PERFIL_CLIENTE = "scr_perfil_cliente";
    public static final String EV_SCR_PERFIL_CLIENTE_DIRECCION = "scr_perfil_cliente_direccion";
    public static final String EV_SCR_PERFIL_CLIENTE_EMAIL_EDITAR = "scr_perfil_cliente_email_editar";
    public static final String EV_SCR_PERFIL_CLIENTE_EMAIL_ERROR = "scr_perfil_cliente_email_error";
    public static final String EV_SCR_PERFIL_CLIENTE_EMAIL_FIN = "scr_perfil_cliente_email_fin";
    public static final String EV_SCR_PERFIL_CLIENTE_EMAIL_LEGAL = "scr_perfil_cliente_email_legal";
    public static final String EV_SCR_PERFIL_CLIENTE_EMAIL_OTP = "scr_perfil_cliente_email_otp";
    public static final String EV_SCR_PERFIL_CLIENTE_EMAIL_OTP_AYUDA = "scr_perfil_cliente_email_otp_ayuda";
    public static final String EV_SCR_PERFIL_CLIENTE_EMAIL_SALTAR = "scr_perfil_cliente_email_saltar";
    public static final String EV_SCR_PERFIL_CLIENTE_MOVIL_COMENZAR = "scr_perfil_cliente_movil_comenzar";
    public static final String EV_SCR_PERFIL_CLIENTE_MOVIL_EDITAR = "scr_perfil_cliente_movil_editar";
    public static final String EV_SCR_PERFIL_CLIENTE_MOVIL_ERROR = "scr_perfil_cliente_movil_error";
    public static final String EV_SCR_PERFIL_CLIENTE_MOVIL_FIN = "scr_perfil_cliente_movil_fin";
    public static final String EV_SCR_PERFIL_CLIENTE_MOVIL_LEGAL = "scr_perfil_cliente_movil_legal";
    public static final String EV_SCR_PERFIL_CLIENTE_MOVIL_OTP = "scr_perfil_cliente_movil_otp";
    public static final String EV_SCR_PERFIL_CLIENTE_MOVIL_OTP_AYUDA = "scr_perfil_cliente_movil_otp_ayuda";
    public static final String EV_SCR_PERFIL_CLIENTE_MOVIL_PAIS = "scr_perfil_cliente_movil_pais";
}
