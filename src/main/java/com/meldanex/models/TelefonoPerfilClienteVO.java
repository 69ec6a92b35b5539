/*
 * Holds a client's phone details (country code, prefix, number and validated flag) plus a
 * one-time-code configuration, all read from a Hashtable. The constructor assigns configuracionOTP
 * on both branches and falls back to defaults when this table or its CONFIGURACION_OTP entry is
 * missing. Callers can therefore read the code length right after construction without a null
 * check.
 */
package com.meldanex.models;

import java.io.Serializable;
import java.util.Hashtable;

public class TelefonoPerfilClienteVO implements Serializable {

	public final String CODIGO_PAIS = "CODIGO_PAIS";
	public final String VALIDADO = "VALIDADO";
	public final String PREFIJO = "PREFIJO";
	public final String NUMERO = "NUMERO";
	public final String CONFIGURACION_OTP = "CONFIGURACION_OTP";
	public String codigoPais;
	public boolean validado;
	public String prefijo;
	public String numero;
	public ConfOTPPerfilClienteVO configuracionOTP;
	
	
	
	
	public TelefonoPerfilClienteVO(Hashtable telefonoClientePerfil) {

		if (telefonoClientePerfil != null) {

			// Values are cast to String as given, and a missing key leaves that field null.
			this.setCodigoPais((String) telefonoClientePerfil.get(CODIGO_PAIS));
			this.setPrefijo((String) telefonoClientePerfil.get(PREFIJO));
			this.setNumero((String) telefonoClientePerfil.get(NUMERO));
			this.setConfiguracionOTP(new ConfOTPPerfilClienteVO(
					(Hashtable) telefonoClientePerfil.get(CONFIGURACION_OTP)));
			// Only "S" in any case marks the phone as validated; "N", null or any other value
			// gives false.
			this.setValidado(esSi((String) telefonoClientePerfil.get(VALIDADO)));
		} else {
			// With no table, the code configuration gets length 8 and non-numeric, while the other
			// fields stay null and validado stays false.
			this.setConfiguracionOTP(new ConfOTPPerfilClienteVO(null));
		}
	}
	
	private boolean esSi(String value) {
		if (value != null) {
			return ("S".equalsIgnoreCase(value)) ? true : false;
		}
		return false;
	}
	
	public String getCodigoPais() {
		return codigoPais;
	}
	
	public ConfOTPPerfilClienteVO getConfiguracionOTP() {
		return configuracionOTP;
	}
	
	public String getNumero() {
		return numero;
	}
	
	public String getPrefijo() {
		return prefijo;
	}
	
	public boolean isValidado() {
		return validado;
	}
	
	public void setCodigoPais(String codigoPais) {
		this.codigoPais = codigoPais;
	}
	
	public void setConfiguracionOTP(ConfOTPPerfilClienteVO configuracionOTP) {
		this.configuracionOTP = configuracionOTP;
	}
	
	public void setNumero(String numero) {
		this.numero = numero;
	}
	
	public void setPrefijo(String prefijo) {
		this.prefijo = prefijo;
	}
	
	public void setValidado(boolean validado) {
		this.validado = validado;
	}
}
