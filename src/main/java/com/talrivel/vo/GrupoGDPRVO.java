/*
 * Serializable value object built from a Hashtable of strings. The constructor copies the group
 * id, name and text found under GRUPO_ID, NOMBRE_GRUPO and TEXTO_TODOS into mutable fields.
 */
package com.talrivel.vo;

import java.io.Serializable;
import java.util.Hashtable;

public class GrupoGDPRVO implements Serializable{

    public final String ID_GRUPO = "GRUPO_ID";
    public final String NOMBRE_GRUPO = "NOMBRE_GRUPO";
    public final String TEXTO_TODOS = "TEXTO_TODOS";
    public String idGrupo;
    public String nombreGrupo;
    public String textoTodos;

    /**
     * A key missing from grupo leaves its field null, and a null grupo throws NullPointerException
     * at the first get.
     */
    public GrupoGDPRVO(Hashtable<String,String> grupo) {
        setIdGrupo(grupo.get(ID_GRUPO));
        setNombreGrupo(grupo.get(NOMBRE_GRUPO));
        setTextoTodos(grupo.get(TEXTO_TODOS));
    }

    public String getIdGrupo() {
        return idGrupo;
    }

    public String getNombreGrupo() {
        return nombreGrupo;
    }

    public String getTextoTodos() {
        return textoTodos;
    }

    public void setIdGrupo(String idGrupo) {
        this.idGrupo = idGrupo;
    }

    public void setNombreGrupo(String nombreGrupo) {
        this.nombreGrupo = nombreGrupo;
    }

    public void setTextoTodos(String textoTodos) {
        this.textoTodos = textoTodos;
    }
}
