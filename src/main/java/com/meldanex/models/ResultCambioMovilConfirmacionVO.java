/*
 * Reads two yes/no flags, REPETIDO and VALIDADO, from a Hashtable, and counts only "S" in any case
 * as true.
 */
package com.meldanex.models;

import java.io.Serializable;
import java.util.Hashtable;

public class ResultCambioMovilConfirmacionVO implements Serializable {
	
	public boolean repetido;
	public boolean validado;
	
	
	
	/**
	 * A null table throws NullPointerException, while missing keys just leave both flags false.
	 */
	public ResultCambioMovilConfirmacionVO(Hashtable bloqueoBasicoVOData) {

		this.setRepetido(esSi((String) bloqueoBasicoVOData.get("REPETIDO")));
		this.setValidado(esSi((String) bloqueoBasicoVOData.get("VALIDADO")));

	}
	
	private boolean esSi(String value) {
		if (value != null) {
			return ("S".equalsIgnoreCase(value)) ? true : false;
		}
		return false;
	}
	
	public boolean isRepetido() {
		return repetido;
	}
	
	public boolean isValidado() {
		return validado;
	}
	
	public void setRepetido(boolean repetido) {
		this.repetido = repetido;
	}
	
	public void setValidado(boolean validado) {
		this.validado = validado;
	}
}
