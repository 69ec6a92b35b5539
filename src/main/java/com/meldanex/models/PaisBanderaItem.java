/*
 * Builds a country entry from a telephone prefix and an ISO country code, and resolves the country
 * name through java.util.Locale.
 */
package com.meldanex.models;

import java.io.Serializable;
import java.util.Locale;

/**
* Pais con su prefijo telefonico; toString devuelve el nombre del pais.
*
*/



public class PaisBanderaItem implements Serializable{
	
	public String prefijoPais;
	public String nombrePais;
	public String codigoPais;
	
	/**
	 * Expects comma-separated text with the prefix first and the code second; for example, "34,
	 * ES" gives prefix "34" and code "ES". Text without a comma throws
	 * ArrayIndexOutOfBoundsException, and any further fields are ignored.
	 */
	public PaisBanderaItem(String lineaPais){
		String[] infoPais = lineaPais.split(",");
		this.setPrefijoPais(infoPais[0].trim());
		this.setCodigoPais(infoPais[1].trim());
		this.setNombrePais(this.getCountryZipCode(infoPais[1].trim()).trim());
	}
	
	/**
	 * Each null argument is replaced on its own, so a null code with a given prefix keeps that
	 * prefix and still gets "ES".
	 */
	public PaisBanderaItem(String prefijo, String codigoPais){
		if (prefijo==null){
			prefijo = "34";
		}
		if (codigoPais==null){
			// Spain
			codigoPais = "ES";
		}
		this.setPrefijoPais(prefijo);
		this.setCodigoPais(codigoPais);
		this.setNombrePais(this.getCountryZipCode(codigoPais));
	}
	
	private String getCountryZipCode(String countryCode){
		// getDisplayCountry names the country in the default display locale, so the stored name
		// changes with the device language.
		Locale loc = new Locale("", countryCode);
		String displayCountry = loc.getDisplayCountry();
		return displayCountry.trim();
	}
	
	public String getCodigoPais() {
		return codigoPais;
	}
	public String getNombrePais() {
		return nombrePais;
	}
	public String getPrefijoPais() {
		return prefijoPais;
	}
	public void setCodigoPais(String codigoPais) {
		this.codigoPais = codigoPais;
	}
	public void setNombrePais(String nombrePais) {
		this.nombrePais = nombrePais;
	}
	public void setPrefijoPais(String prefijoPais) {
		this.prefijoPais = prefijoPais;
	}
	
	@Override
	public String toString() {
		return this.nombrePais;
	}
	
	

}
