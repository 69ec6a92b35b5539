/*
 * Serializable value object holding company, number, date, amount and currency strings, plus a
 * numeric operation time and a notification hash id. It can be built field by field or from a
 * Hashtable of string entries read by fixed keys. It exposes the hash id through
 * NotifHashIdObject, and toString joins the number and company.
 */
package com.daldaria.models;

import com.elroro.vo.NotifHashIdObject;

import java.io.Serializable;
import java.util.Hashtable;

public class DomiciliacionVO implements Serializable, NotifHashIdObject {

	public static final long serialVersionUID = -492752343504657091L;
	
	public String notifHashId;
	
	public String empresa;
	public String numeroDomiciliacion;
	public String codEmpresa;
	public String fecha;
	public String importe;
	public String moneda;
	public long fechaOperacion;
	
	/**
	 * The parameter order puts the number before the company. notifHashId stays null until
	 * setNotifHashId is called.
	 */
	public DomiciliacionVO(String numeroDomiciliacion, String empresa, String codEmpresa,
			String fecha, String importe, String moneda, long fechaOperacion) {
		super();
		this.empresa = empresa;
		this.numeroDomiciliacion = numeroDomiciliacion;
		this.codEmpresa = codEmpresa;
		this.fecha = fecha;
		this.importe = importe;
		this.moneda = moneda;
		this.fechaOperacion = fechaOperacion;
	}

	/**
	 * Each value must be a String or the cast fails. Missing keys leave the field null, except
	 * OP_TIME_STAMP: a missing or non-numeric value makes Long.parseLong throw
	 * NumberFormatException, while "12345" becomes 12345L.
	 */
	public DomiciliacionVO(Hashtable h) {
		
		String timeStamp = (String)h.get("OP_TIME_STAMP");
		
		this.numeroDomiciliacion = (String)h.get("NUMERO_DOMICILIACION");
		this.empresa = (String)h.get("EMPRESA");
		this.codEmpresa = (String)h.get("CODIGO_EMPRESA");
		this.fecha = (String)h.get("FECHA");
		this.importe = (String)h.get("IMPORTE");
		this.moneda = (String)h.get("MONEDA");			
		this.fechaOperacion = Long.parseLong(timeStamp);
		
		this.notifHashId = (String)h.get("NOTIF_HASH_ID");
	}

	public String getCodEmpresa() {
		return codEmpresa;
	}

	public String getEmpresa() {
		return empresa;
	}

	public String getFecha() {
		return fecha;
	}

	public long getFechaOperacion() {
		return fechaOperacion;
	}

	public String getImporte() {
		return importe;
	}

	public String getMoneda() {
		return moneda;
	}

	@Override
	public String getNotifHashId() {
		return notifHashId;
	}

	public String getNumeroDomiciliacion() {
		return numeroDomiciliacion;
	}

	public void setNotifHashId(String notifHashId) {
		this.notifHashId = notifHashId;
	}

	/**
	 * For example, number "0042" and company "Shop" give "0042, Shop".
	 */
	@Override
	public String toString() {
		return getNumeroDomiciliacion() + ", " + getEmpresa();
	}
}
