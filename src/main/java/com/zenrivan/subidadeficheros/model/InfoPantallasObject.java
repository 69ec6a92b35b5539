package com.zenrivan.subidadeficheros.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The screens of an upload wizard and the documents already uploaded for the request
 * (vectorDocumentos: what the association sends).
 */
public class InfoPantallasObject implements Serializable {

    private ArrayList<PantallaObject> listaPantallas = new ArrayList<>();
    private Vector<Hashtable<String, Object>> vectorDocumentos = new Vector<>();

    public ArrayList<PantallaObject> getListaPantallas() { return listaPantallas; }
    public Vector<Hashtable<String, Object>> getVectorDocumentos() { return vectorDocumentos; }

    /** Files picked and not uploaded yet, or uploaded and not yet associated with the request. */
    public boolean checkFilesToUpload() {
        for (PantallaObject pantalla : listaPantallas) {
            if (pantalla.imageFilePath != null && !pantalla.imageFilePath.isEmpty() && !pantalla.imgUploaded) return true;
        }
        return !vectorDocumentos.isEmpty();
    }

    /** Any screen shows a document. */
    public boolean checkFiles() {
        return !getOnlyScreenWithImages().isEmpty();
    }

    /** Forgets every picked or uploaded file. */
    public void clearImages() {
        for (PantallaObject pantalla : listaPantallas) {
            pantalla.uriImagen = null;
            pantalla.imageFilePath = null;
            pantalla.imgUploaded = false;
        }
        vectorDocumentos.clear();
    }

    /** After a restore: files picked but not associated go up again. */
    public void resetUpload() {
        for (PantallaObject pantalla : listaPantallas) {
            if (pantalla.imageFilePath != null && !pantalla.imageFilePath.isEmpty()) {
                pantalla.imgUploaded = false;
            }
        }
        vectorDocumentos.clear();
    }

    /** The screens that show a document. */
    public ArrayList<PantallaObject> getOnlyScreenWithImages() {
        ArrayList<PantallaObject> lista = new ArrayList<>();
        for (PantallaObject pantalla : listaPantallas) {
            if (pantalla.hasImage()) lista.add(pantalla);
        }
        return lista;
    }

    public Hashtable<String, Object> toKHashtable(String nombre, String tipo, String id, String secuencia) {
        return toKHashtable(nombre, tipo, id, secuencia, null);
    }

    /** An uploaded document as the association sends it. */
    public Hashtable<String, Object> toKHashtable(String nombre, String tipo, String id, String secuencia, String eliminar) {
        Hashtable<String, Object> documento = new Hashtable<>();
        documento.put("NOMBRE", nombre != null ? nombre : "");
        documento.put("TIPO", tipo);
        documento.put("ID", id);
        documento.put("SECUENCIA", secuencia);
        documento.put("ELIMINAR", eliminar != null ? eliminar : "N");
        return documento;
    }
}
