/*
 * Holds one client address as ten String fields, filled from a Hashtable whose keys are the
 * upper-case names in the constants below. The constructor copies each key through its setter, so
 * a missing key, or a null table, leaves that field null. Getters then return those values
 * unchanged, and setters overwrite them without checks.
 */
package com.meldanex.models;

import java.io.Serializable;
import java.util.Hashtable;

public class DireccionPerfilClienteVO implements Serializable {

	/**
	 * Key names are final instance fields, not static, so each object carries its own copy, and
	 * outside code must read them through an instance.
	 */
	public final String CODIGO_POSTAL = "CODIGO_POSTAL";
	public final String CODIGO_PROVINCIA = "CODIGO_PROVINCIA";
	public final String CODIGO_MUNICIPIO = "CODIGO_MUNICIPIO";
	public final String CODIGO_TIPO_VIA = "CODIGO_TIPO_VIA";
	public final String CODIGO_PAIS = "CODIGO_PAIS";
	public final String LOCALIDAD = "LOCALIDAD";
	public final String CALLE = "CALLE";
	public final String NUMERO = "NUMERO";
	public final String LINEAS = "LINEAS";
	public final String AMPLIACION = "AMPLIACION";

	/**
	 * Each field takes the value under the constant of the same meaning; for example, codigoPostal
	 * comes from key "CODIGO_POSTAL".
	 */
	public String codigoPostal;
	public String codigoProvincia;
	public String codigoMunicipio;
	public String codigoTipoVia;
	public String codigoPais;
	public String localidad;
	public String calle;
	public String numero;
	public String lineas;
	public String ampliacion;

	/**
	 * Each value is cast to String, so a key mapped to any other type throws ClassCastException
	 * and no object is built.
	 */
	public DireccionPerfilClienteVO(Hashtable cliente) {
		if(cliente != null){
			this.setCodigoPostal((String)cliente.get(CODIGO_POSTAL));
			this.setCodigoProvincia((String)cliente.get(CODIGO_PROVINCIA));
			this.setCodigoMunicipio((String)cliente.get(CODIGO_MUNICIPIO));
			this.setCodigoTipoVia((String)cliente.get(CODIGO_TIPO_VIA));
			this.setCodigoPais((String)cliente.get(CODIGO_PAIS));
			this.setLocalidad((String)cliente.get(LOCALIDAD));
			this.setCalle((String)cliente.get(CALLE));
			this.setNumero((String)cliente.get(NUMERO));
			this.setLineas((String)cliente.get(LINEAS));
			this.setAmpliacion((String)cliente.get(AMPLIACION));
		}
	}
	
	private boolean esSi(String value) {
		if (value != null) {
			return ("S".equalsIgnoreCase(value)) ? true : false;
		}
		return false;
	}
	
	public String getAmpliacion() {
		return ampliacion;
	}
	
	public String getCalle() {
		return calle;
	}
	
	public String getCodigoMunicipio() {
		return codigoMunicipio;
	}
	
	public String getCodigoPais() {
		return codigoPais;
	}
	
	public String getCodigoPostal() {
		return codigoPostal;
	}
	
	public String getCodigoProvincia() {
		return codigoProvincia;
	}
	
	public String getCodigoTipoVia() {
		return codigoTipoVia;
	}
	
	public String getLineas() {
		return lineas;
	}
	
	public String getLocalidad() {
		return localidad;
	}
	
	public String getNumero() {
		return numero;
	}
	
	/**
	 * Setters store null or blank values as given, with no trimming or validation.
	 */
	public void setAmpliacion(String ampliacion) {
		this.ampliacion = ampliacion;
	}
	
	public void setCalle(String calle) {
		this.calle = calle;
	}
	
	public void setCodigoMunicipio(String codigoMunicipio) {
		this.codigoMunicipio = codigoMunicipio;
	}
	
	public void setCodigoPais(String codigoPais) {
		this.codigoPais = codigoPais;
	}
	
	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}
	
	public void setCodigoProvincia(String codigoProvincia) {
		this.codigoProvincia = codigoProvincia;
	}
	
	public void setCodigoTipoVia(String codigoTipoVia) {
		this.codigoTipoVia = codigoTipoVia;
	}
	
	public void setLineas(String lineas) {
		this.lineas = lineas;
	}
	
	public void setLocalidad(String localidad) {
		this.localidad = localidad;
	}
	
	public void setNumero(String numero) {
		this.numero = numero;
	}
}
