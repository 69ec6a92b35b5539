/*
 * Serializable record of one debit receipt, filled entirely from a Hashtable in its constructor.
 * Every field is a String taken from a fixed key, and plain getters return them unchanged. The
 * three permission entries are exposed instead as booleans that are true only for the text "SI",
 * ignoring case.
 */
package com.daldaria.models;

import java.io.Serializable;
import java.util.Hashtable;

public class ReciboDomiciliacionVO implements Serializable {

	public String regUnicoAdeudo;
	public String fechaAdeudo;
	public String estadoAdeudo;
	public String descripcionEstadoAdeudo;
	public String importe;
	public String cuentaCargo;
	public String resultadoOperacion;
	public String resultadoOperacionL;
	public String esquemaAdeudo;
	public String numRemesaAdeudo;
	public String numAdeudo;
	public String fechaLimite;

	public String allowRechazar;
	public String allowDevolver;
	public String allowPagar;

	/**
	 * Values must be Strings or the casts fail, and any missing key leaves its field null. Some
	 * field names differ from their keys: importe comes from IMPORTE_EDITADO, and allowPagar comes
	 * from ALLOW_COBRAR.
	 */
	public ReciboDomiciliacionVO(Hashtable hashtable) {
		regUnicoAdeudo = (String)hashtable.get("REG_UNICO_DOMI");
		fechaAdeudo = (String)hashtable.get("FECHA_ADEUDO");
		estadoAdeudo = (String)hashtable.get("ESTADO_ADEUDO");
		descripcionEstadoAdeudo = (String)hashtable.get("DESCRIP_ESTADO_ADEUDO");
		importe = (String)hashtable.get("IMPORTE_EDITADO");
		cuentaCargo = (String)hashtable.get("CUENTA_CARGO");
		resultadoOperacion = (String)hashtable.get("RESULTADO_OPERACION");
		resultadoOperacionL = (String)hashtable.get("RESULTADO_OPERACION_L");
		esquemaAdeudo = (String)hashtable.get("ESQUEMA_ADEU");
		numRemesaAdeudo = (String)hashtable.get("NUM_REMESA_ADEU");
		numAdeudo = (String)hashtable.get("NUM_ADEUDO_ADEU");
		fechaLimite = (String)hashtable.get("FECHA_LIMITE");
		allowRechazar = (String)hashtable.get("ALLOW_RECHAZAR");
		allowDevolver = (String)hashtable.get("ALLOW_DEVOLVER");
		allowPagar = (String)hashtable.get("ALLOW_COBRAR");
	}

	/**
	 * Calling equalsIgnoreCase on the constant makes a null field give false instead of throwing.
	 * "si" and "Si" give true, while "NO" gives false.
	 */
	public boolean getAllowDevolver() {
		return "SI".equalsIgnoreCase(allowDevolver);
	}

	public boolean getAllowPagar() {
		return "SI".equalsIgnoreCase(allowPagar);
	}

	public boolean getAllowRechazar() {
		return "SI".equalsIgnoreCase(allowRechazar);
	}

	public String getCuentaCargo() {
		return cuentaCargo;
	}

	public String getDescripcionEstadoAdeudo() {
		return descripcionEstadoAdeudo;
	}

	public String getEsquemaAdeudo() {
		return esquemaAdeudo;
	}

	public String getEstadoAdeudo() {
		return estadoAdeudo;
	}

	public String getFechaAdeudo() {
		return fechaAdeudo;
	}

	public String getFechaLimite() {
		return fechaLimite;
	}

	public String getImporte() {
		return importe;
	}

	public String getNumAdeudo() {
		return numAdeudo;
	}

	public String getNumRemesaAdeudo() {
		return numRemesaAdeudo;
	}

	public String getRegUnicoAdeudo() {
		return regUnicoAdeudo;
	}

	public String getResultadoOperacion() {
		return resultadoOperacion;
	}

	public String getResultadoOperacionL() {
		return resultadoOperacionL;
	}
}
