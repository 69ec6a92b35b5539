/*
 * Holds one consent indicator read from a Hashtable of strings and writes back only its id and
 * selection through toKHashtable. The constructor copies each key into its field. It records the
 * selection as received before applying defaults. isSeleccionado treats "S" in either case as
 * selected.
 */
package com.talrivel.vo;

import com.elroro.vo.BaseKHashtableVO;

import java.util.Hashtable;

public class IndicadorGDPRVO extends BaseKHashtableVO {

    public final String ID = "ID";
    public final String TEXTO = "TEXTO";
    public final String SELECCIONADO = "SELECCIONADO";
    public final String ID_GRUPO = "GRUPO_ID";
    public final String TXT_EXPLICATIVO = "TEXTO_EXPLICATIVO";
    public final String TITULO = "TITULO";
    public final String SUBTITULO = "SUBTITULO";
    public String id;
    public String texto;
    public String seleccionado;
    public String seleccionadoOriginal;
    public String idGrupo;
    public String textoExplicativo;
    public String titulo;
    public String subTitulo;



    public String getId() { return id; }
    public String getIdGrupo() {
        return idGrupo;
    }
    public String getSeleccionado() {
        return seleccionado;
    }

    public String getSeleccionadoOriginal() {
        return seleccionadoOriginal;
    }

    public String getSubTitulo() {
        return subTitulo;
    }

    public String getTexto() {
        return texto;
    }

    public String getTextoExplicativo() {
        return textoExplicativo;
    }

    public String getTitulo() {
        return titulo;
    }

    /**
     * Any other value, including the default "N", reads as not selected.
     */
    public boolean isSeleccionado() {
        return getSeleccionado() != null && "S".equalsIgnoreCase(getSeleccionado());
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdGrupo(String idGrupo) {
        this.idGrupo = idGrupo;
    }

    public void setSeleccionado(String seleccionado) {
        this.seleccionado = seleccionado;
    }

    public void setSeleccionadoOriginal(String seleccionadoOriginal) {
        this.seleccionadoOriginal = seleccionadoOriginal;
    }

    public void setSubTitulo(String subTitulo) {
        this.subTitulo = subTitulo;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    public void setTextoExplicativo(String textoExplicativo) {
        this.textoExplicativo = textoExplicativo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    /**
     * Only ID and SELECCIONADO go back. Hashtable rejects null values, so this put throws
     * NullPointerException when id is null; seleccionado is non-null after the constructor unless
     * a setter later sets it to null.
     */
    @Override
    public Hashtable toKHashtable() {
        Hashtable<String,String> saved = new Hashtable<String, String>();
        saved.put(ID,id);
        saved.put(SELECCIONADO,seleccionado);
        return saved;
    }

    public IndicadorGDPRVO(Hashtable<String,String> indicador) {
        setId(indicador.get(ID));
        setIdGrupo(indicador.get(ID_GRUPO));
        setTexto(indicador.get(TEXTO));
        setSeleccionado(indicador.get(SELECCIONADO));
        setTextoExplicativo(indicador.get(TXT_EXPLICATIVO));
        // Copied before the defaults below, so a missing or empty SELECCIONADO stays null or empty
        // here while seleccionado becomes "N".
        setSeleccionadoOriginal(getSeleccionado());
        setSubTitulo(indicador.get(SUBTITULO));
        setTitulo(indicador.get(TITULO));

        // Pongo valores por defecto para que nunca sean vacíos o nulos
        if (getSeleccionado() == null || getSeleccionado().isEmpty()) {
            setSeleccionado("N");
        }
        // Only null is replaced for the group id; an empty string from the table is kept as it is.
        if (getIdGrupo() == null) {
            setIdGrupo("");
        }

    }
}
