/*
 * Turns a raw consent query result Hashtable into typed fields: three message strings and lists of
 * IndicadorGDPRVO and GrupoGDPRVO. The constructor reads MENSAJE, MENSAJE_DENEGADO and
 * MENSAJE_BIENVENIDA directly. It then walks the INDICADORES and GRUPOS Vectors in order and wraps
 * each element Hashtable in the matching VO.
 */
package com.talrivel.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ResultadoConsultaGDPRVO implements Serializable {

    public ArrayList<IndicadorGDPRVO> indicadores;
    public ArrayList<GrupoGDPRVO> grupos;
    public String mensaje;
    public String mensajeDenegado;
    public String mensajeBienvenida;

    public ArrayList<GrupoGDPRVO> getGrupos() {
        return grupos;
    }
    public ArrayList<IndicadorGDPRVO> getIndicadores() {
        return indicadores;
    }
    public String getMensaje() {
        return mensaje;
    }
    public String getMensajeBienvenida() {
        return mensajeBienvenida;
    }
    public String getMensajeDenegado() {
        return mensajeDenegado;
    }

    public void setGrupos(ArrayList<GrupoGDPRVO> grupos) {
        this.grupos = grupos;
    }
    public void setIndicadores(ArrayList<IndicadorGDPRVO> indicadores) {
        this.indicadores = indicadores;
    }
    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }
    public void setMensajeBienvenida(String mensajeBienvenida) {
        this.mensajeBienvenida = mensajeBienvenida;
    }
    public void setMensajeDenegado(String mensajeDenegado) {
        this.mensajeDenegado = mensajeDenegado;
    }

    /**
     * The table is raw, so a value of the wrong type under any of these keys fails its cast with
     * ClassCastException.
     */
    public ResultadoConsultaGDPRVO(Hashtable consentHashtableResult) {
        // Both lists are created up front, so right after construction each getter returns an
        // empty list, not null, when its Vector key is absent.
        ArrayList<IndicadorGDPRVO> indicadoresVO = new ArrayList<IndicadorGDPRVO>();
        ArrayList<GrupoGDPRVO> gruposVO = new ArrayList<GrupoGDPRVO>();
        setMensaje((String) consentHashtableResult.get("MENSAJE"));
        setMensajeDenegado((String) consentHashtableResult.get("MENSAJE_DENEGADO"));
        setMensajeBienvenida((String) consentHashtableResult.get("MENSAJE_BIENVENIDA"));
        Vector indicadores = (Vector) consentHashtableResult.get("INDICADORES");
        Vector grupos = (Vector) consentHashtableResult.get("GRUPOS");
        if (indicadores!=null) {
            Enumeration enumIndicadores = indicadores.elements();
            while (enumIndicadores.hasMoreElements()) {
                // Each element must be a Hashtable or this cast throws; the String type is not
                // checked here, so a non-String value fails later inside the IndicadorGDPRVO
                // constructor.
                Hashtable<String,String> indicador = (Hashtable<String,String>) enumIndicadores.nextElement();
                indicadoresVO.add(new IndicadorGDPRVO(indicador));
            }
        }

        if (grupos!=null) {
            Enumeration enumGrupos = grupos.elements();
            while (enumGrupos.hasMoreElements()) {
                Hashtable<String,String> grupo = (Hashtable<String,String>) enumGrupos.nextElement();
                gruposVO.add(new GrupoGDPRVO(grupo));
            }
        }

        // The lists are stored only after both loops finish, so a failure in either loop ends the
        // constructor with an exception.
        setIndicadores(indicadoresVO);
        setGrupos(gruposVO);
    }
}
