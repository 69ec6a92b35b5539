/*
 * Serializable result of a receipt search that carries three adeudo identifiers and a Vector of
 * receipts, all filled through setters. Whether more receipts exist is worked out from those
 * identifiers when isMasRecibos is asked.
 */
package com.daldaria.utils;

import java.io.Serializable;
import java.util.Vector;

public class ResultadoBusquedaRecibosDomi implements Serializable {
	public String numeroAdeudo;
	public String numeroRemesaAdeudo;
	public String numeroTableAdeudo;
	/**
	 * Raw Vector with no element type. setRecibos stores the caller's own instance, so later
	 * changes made by the caller show up here.
	 */
	public Vector recibos;
	public boolean masRecibos = false;
	
	public ResultadoBusquedaRecibosDomi() {

	}

	public String getNumeroAdeudo() {
		return numeroAdeudo;
	}

	public String getNumeroRemesaAdeudo() {
		return numeroRemesaAdeudo;
	}

	public String getNumeroTableAdeudo() {
		return numeroTableAdeudo;
	}

	public Vector getRecibos() {
		return recibos;
	}

	/**
	 * The result depends only on the three identifier fields: it is true just when numeroAdeudo,
	 * numeroRemesaAdeudo and numeroTableAdeudo are all non-null and non-empty. For example, if
	 * numeroTableAdeudo is null, it returns false.
	 */
	public boolean isMasRecibos(){
		boolean hayMas = false;
		if (this.getNumeroAdeudo()!=null && this.getNumeroRemesaAdeudo()!=null && this.getNumeroTableAdeudo()!=null &&
			!"".equalsIgnoreCase(this.getNumeroAdeudo()) && !"".equalsIgnoreCase(this.getNumeroRemesaAdeudo()) && !"".equalsIgnoreCase(this.getNumeroTableAdeudo())){
			hayMas = true;
		}
		return hayMas;		
	}

	public void setNumeroAdeudo(String numeroAdeudo) {
		this.numeroAdeudo = numeroAdeudo;
	}

	public void setNumeroRemesaAdeudo(String numeroRemesaAdeudo) {
		this.numeroRemesaAdeudo = numeroRemesaAdeudo;
	}

	public void setNumeroTableAdeudo(String numeroTableAdeudo) {
		this.numeroTableAdeudo = numeroTableAdeudo;
	}

	public void setRecibos(Vector recibos) {
		this.recibos = recibos;
	}



}
