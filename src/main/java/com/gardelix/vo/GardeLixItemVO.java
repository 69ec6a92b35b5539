package com.gardelix.vo;

import com.elroro.vo.NotifHashIdObject;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * One product of a catalogue answer (an entry of PRODUCTOS).
 */
public class GardeLixItemVO implements Serializable, NotifHashIdObject {

	public static final long serialVersionUID = 1L;

	public String producto;
	public String titulo;
	public String texto;
	public String urlInfo;
	public String urlImagen;
	public String urlImagenSmall;
	public String urlImagenBig;
	public boolean contratable;
	public String notifHashId;

	public GardeLixItemVO(Hashtable h) {
		this.producto = (String) h.get("PRODUCTO");
		this.titulo = (String) h.get("TITULO");
		this.texto = (String) h.get("TEXTO");
		this.urlInfo = (String) h.get("URL_INFO");
		this.urlImagen = (String) h.get("URL_IMAGEN");
		this.urlImagenSmall = (String) h.get("URL_IMAGEN_SMALL");
		this.urlImagenBig = (String) h.get("URL_IMAGEN_BIG");
		this.contratable = "S".equals(h.get("CONTRATABLE"));
		// The activity compares every item's hash, so an absent one is empty rather than null.
		this.notifHashId = h.get("NOTIF_HASH_ID") != null ? (String) h.get("NOTIF_HASH_ID") : "";
	}

	public String getProducto() {
		return producto;
	}

	public String getTitulo() {
		return titulo;
	}

	public String getTexto() {
		return texto;
	}

	public String getUrlInfo() {
		return urlInfo;
	}

	public String getUrlImagen() {
		return urlImagen;
	}

	public String getUrlImagenSmall() {
		return urlImagenSmall;
	}

	public String getUrlImagenBig() {
		return urlImagenBig;
	}

	public boolean isContratable() {
		return contratable;
	}

	@Override
	public String getNotifHashId() {
		return notifHashId;
	}

	@Override
	public void setNotifHashId(String notifHashId) {
		this.notifHashId = notifHashId;
	}
}
