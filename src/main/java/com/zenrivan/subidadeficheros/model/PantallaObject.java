package com.zenrivan.subidadeficheros.model;

import com.zenrivan.vo.ItemDocumentoSubidaFicherosVO;

import java.io.Serializable;
import java.util.List;

/**
 * One screen of an upload wizard: its texts and header image, the requested item it uploads
 * (type, upload URL, MIME type, sequence) and the state of its file (picked, uploaded, to delete).
 */
public class PantallaObject implements Serializable {

    public static final String PDF = "pdf";
    public static final int VIEW_IMAGEN = 0;
    public static final int VIEW_ADD = 1;

    public ItemDocumentoSubidaFicherosVO item;
    public String tituloToolBar;
    public int imgCabecera;
    public Integer icono;
    public String titulo;
    public String textoPrincipal;
    public List<String> textos;
    public String eventoFlurry;
    public int secuencia;

    public String tipo;
    public String url;
    public String url_upload;
    public String mimeType = "";
    public String nombre = "";

    public String uriImagen;
    public String imageFilePath;
    public boolean imgUploaded = false;
    public String eliminar;
    public int iTemViewType = VIEW_IMAGEN;

    public PantallaObject(ItemDocumentoSubidaFicherosVO item, String tituloToolBar, int imgCabecera, String titulo,
                          String textoPrincipal, List<String> textos, String eventoFlurry) {
        this(item, tituloToolBar, imgCabecera, titulo, textoPrincipal, textos, eventoFlurry, 0);
    }

    public PantallaObject(ItemDocumentoSubidaFicherosVO item, String tituloToolBar, int imgCabecera, String titulo,
                          String textoPrincipal, List<String> textos, String eventoFlurry, Integer secuencia) {
        this.item = item;
        this.tituloToolBar = tituloToolBar;
        this.imgCabecera = imgCabecera;
        this.icono = imgCabecera;
        this.titulo = titulo;
        this.textoPrincipal = textoPrincipal;
        this.textos = textos;
        this.eventoFlurry = eventoFlurry;
        this.secuencia = secuencia != null ? secuencia : 0;
        if (item != null) {
            this.tipo = item.getTipo();
            this.url = item.getUrl();
            this.url_upload = item.getUrlUpload();
            this.mimeType = item.getMimeType() != null ? item.getMimeType() : "";
            this.nombre = item.getNombre() != null ? item.getNombre() : "";
        }
    }

    public boolean isImgUploaded() { return imgUploaded; }
    public void setImgUploaded(boolean imgUploaded) { this.imgUploaded = imgUploaded; }
    public String getImageFilePath() { return imageFilePath; }
    public void setImageFilePath(String imageFilePath) { this.imageFilePath = imageFilePath; }
    public String getTipo() { return tipo; }
    public void setTipo(String tipo) { this.tipo = tipo; }
    public String getTitulo() { return titulo; }
    public void setTitulo(String titulo) { this.titulo = titulo; }

    /** Its document is to be deleted when the request is associated (ELIMINAR S). */
    public void marcarParaEliminar() {
        eliminar = "S";
    }

    /** A file picked on the device or one already on the server, and not to be deleted. */
    public boolean hasImage() {
        boolean fichero = imageFilePath != null && !imageFilePath.isEmpty();
        boolean servidor = url != null && !url.isEmpty();
        return (fichero || servidor) && !"S".equals(eliminar);
    }
}
