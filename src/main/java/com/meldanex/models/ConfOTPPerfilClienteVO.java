/*
 * Reads a one-time-code configuration from a Hashtable: whether the code is numeric, where only
 * "S" in any case counts as yes, and its length, which falls back to 8 when the value is missing
 * or unparseable.
 */
package com.meldanex.models;

import java.io.Serializable;
import java.util.Hashtable;

public class ConfOTPPerfilClienteVO implements Serializable {
	
	public final int DEFAULT_LONGITUD_CODIGO = 8;

	public final String LONGITUD_CODIGO = "LONGITUD_CODIGO";
	public final String CODIGO_NUMERICO = "CODIGO_NUMERICO";
	
	public int longitudCodigo = DEFAULT_LONGITUD_CODIGO;
	public boolean codigoNumerico;
	
	
	
	
	
	/**
	 * A null table leaves codigoNumerico false and longitudCodigo at the default of 8.
	 */
	public ConfOTPPerfilClienteVO(Hashtable documento) {
		if (documento!=null){
			this.setCodigoNumerico(esSi((String) documento.get(CODIGO_NUMERICO)));

			// The cast and Integer.valueOf both sit inside the try, so a null value, text such as
			// "8a" or a non-String value all end in the catch and restore 8.
			try{
				this.setLongitudCodigo(Integer.valueOf((String) documento.get(LONGITUD_CODIGO)));
			}catch(Exception e){
				this.setLongitudCodigo(DEFAULT_LONGITUD_CODIGO);
			}
		}
	}
	
	private boolean esSi(String value) {
		if (value != null) {
			// "S" and "s" give true, while "SI", "N" or any other text gives false.
			return ("S".equalsIgnoreCase(value)) ? true : false;
		}
		return false;
	}
	
	public int getLongitudCodigo() {
		return longitudCodigo;
	}
	
	public boolean isCodigoNumerico() {
		return codigoNumerico;
	}
	
	public void setCodigoNumerico(boolean codigoNumerico) {
		this.codigoNumerico = codigoNumerico;
	}
	
	public void setLongitudCodigo(int longitudCodigo) {
		this.longitudCodigo = longitudCodigo;
	}
}
