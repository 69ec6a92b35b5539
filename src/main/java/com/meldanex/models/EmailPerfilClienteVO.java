/*
 * Holds a client's email address, its validated flag and its one-time-code configuration, all read
 * from a Hashtable.
 */
package com.meldanex.models;

import java.io.Serializable;
import java.util.Hashtable;

public class EmailPerfilClienteVO implements Serializable {
	
	public final String VALIDADO = "VALIDADO";
	public final String DIRECCION = "DIRECCION";
	public final String CONFIGURACION_OPT = "CONFIGURACION_OPT";
	public boolean validado;
	public String direccion;
	public ConfOTPPerfilClienteVO configuracionOTP;
	
	
	public EmailPerfilClienteVO(Hashtable cliente) {
		// A null table leaves direccion null, validado false and configuracionOTP null, whereas
		// TelefonoPerfilClienteVO still builds a default configuration in that case.
		if (cliente != null){
			this.setDireccion((String)cliente.get(DIRECCION));
			// A missing nested table still yields a ConfOTPPerfilClienteVO with the defaults of
			// length 8 and non-numeric.
			this.setConfiguracionOTP(new ConfOTPPerfilClienteVO((Hashtable) cliente
					.get(CONFIGURACION_OPT)));
			// Only "S" in any case counts as validated.
			this.setValidado(esSi((String) cliente.get(VALIDADO)));
		}
	}
	
	private boolean esSi(String value) {
		if (value != null) {
			return ("S".equalsIgnoreCase(value)) ? true : false;
		}
		return false;
	}
	
	public ConfOTPPerfilClienteVO getConfiguracionOTP() {
		return configuracionOTP;
	}
	
	public String getDireccion() {
		return direccion;
	}
	
	public boolean isValidado() {
		return validado;
	}
	
	public void setConfiguracionOTP(ConfOTPPerfilClienteVO configuracionOTP) {
		this.configuracionOTP = configuracionOTP;
	}
	
	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}
	
	public void setValidado(boolean validado) {
		this.validado = validado;
	}
}
