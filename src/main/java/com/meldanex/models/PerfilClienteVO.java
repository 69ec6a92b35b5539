/*
 * Builds a client profile from the query result Hashtable. The name strings are copied directly,
 * while the TELEFONO, EMAIL and DIRECCION entries are nested tables handed to their own value
 * objects. Each of those sub-objects is created even when its nested table is absent, so
 * telefonoPerfil, emailPerfil and direccionPerfil are non-null right after construction.
 */
package com.meldanex.models;

import java.io.Serializable;
import java.util.Hashtable;

public class PerfilClienteVO implements Serializable {

	
	public final String PRIMER_APELLIDO = "PRIMER_APELLIDO";
	public final String SEGUNDO_APELLIDO = "SEGUNDO_APELLIDO";
	public final String NOMBRE_CLIENTE = "NOMBRE_CLIENTE";
	/**
	 * NOMBRE feeds nombreCompleto, separately from NOMBRE_CLIENTE, which feeds nombreCliente.
	 */
	public final String NOMBRE ="NOMBRE";
	public final String TELEFONO = "TELEFONO";
	public final String EMAIL = "EMAIL"; 
	public final String DIRECCION = "DIRECCION";
	public final String TEXTO_PROTECCION_DATOS = "TEXTO_PROTECCION_DATOS";
	public String primerApellido;
	public String segundoApellido;
	public String nombreCliente;
	public String nombreCompleto;
	/**
	 * The constructor assigns each nested part, and the setters below let callers replace or clear
	 * it later.
	 */
	public TelefonoPerfilClienteVO telefonoPerfil;
	public EmailPerfilClienteVO emailPerfil;
	public DireccionPerfilClienteVO direccionPerfil;
	public String textoProteccionDatos;
	
	
	/**
	 * Unlike the nested models, this constructor makes no null check, so a null table throws
	 * NullPointerException at the first get.
	 */
	public PerfilClienteVO(Hashtable infoPerfilCliente) {
		this.setPrimerApellido((String)infoPerfilCliente.get(PRIMER_APELLIDO));
		this.setSegundoApellido((String)infoPerfilCliente.get(SEGUNDO_APELLIDO));
		this.setNombreCliente((String)infoPerfilCliente.get(NOMBRE_CLIENTE));
		this.setNombreCompleto((String)infoPerfilCliente.get(NOMBRE));
		// A missing TELEFONO entry passes null down, which still gives a phone object with a
		// default code configuration; missing EMAIL or DIRECCION entries give objects whose fields
		// are unset.
		this.setTelefonoPerfil(new TelefonoPerfilClienteVO((Hashtable)infoPerfilCliente.get(TELEFONO)));
		this.setEmailPerfil(new EmailPerfilClienteVO((Hashtable)infoPerfilCliente.get(EMAIL)));
		this.setDireccionPerfil(new DireccionPerfilClienteVO((Hashtable)infoPerfilCliente.get(DIRECCION)));
		this.setTextoProteccionDatos((String)infoPerfilCliente.get(TEXTO_PROTECCION_DATOS));
	}
	
	private boolean isSi(String value) {
		if (value != null) {
			return ("S".equalsIgnoreCase(value)) ? true : false;
		}
		return false;
	}
	
	/**
	 * Getters return the live nested objects, so changes made through them alter this profile.
	 */
	public DireccionPerfilClienteVO getDireccionPerfil() {
		return direccionPerfil;
	}
	
	public EmailPerfilClienteVO getEmailPerfil() {
		return emailPerfil;
	}
	
	public String getNombreCliente() {
		return nombreCliente;
	}
	
	public String getNombreCompleto() {
		return nombreCompleto;
	}
	
	public String getPrimerApellido() {
		return primerApellido;
	}
	
	public String getSegundoApellido() {
		return segundoApellido;
	}
	
	public TelefonoPerfilClienteVO getTelefonoPerfil() {
		return telefonoPerfil;
	}
	
	public String getTextoProteccionDatos() {
		return textoProteccionDatos;
	}
	
	
	public void setDireccionPerfil(DireccionPerfilClienteVO direccionPerfil) {
		this.direccionPerfil = direccionPerfil;
	}
	
	public void setEmailPerfil(EmailPerfilClienteVO emailPerfil) {
		this.emailPerfil = emailPerfil;
	}
	
	public void setNombreCliente(String nombreCliente) {
		this.nombreCliente = nombreCliente;
	}
	
	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}
	
	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}
	
	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}
	
	public void setTelefonoPerfil(TelefonoPerfilClienteVO telefonoPerfil) {
		this.telefonoPerfil = telefonoPerfil;
	}
	
	public void setTextoProteccionDatos(String textoProteccionDatos) {
		this.textoProteccionDatos = textoProteccionDatos;
	}

}
