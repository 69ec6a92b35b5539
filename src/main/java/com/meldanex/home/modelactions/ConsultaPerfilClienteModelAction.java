/*
 * Runs the client profile query command and reports its outcome to a listener. execute calls
 * initCommand, then startCommand. onSuccess logs an OK event and hands the listener a
 * PerfilClienteVO built from the result table. onError logs KO and forwards the popup title, popup
 * text and screen table taken from the error table.
 */
package com.meldanex.home.modelactions;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.meldanex.models.PerfilClienteVO;
import com.meldanex.utils.ProfileFC;

import java.util.Hashtable;

public class ConsultaPerfilClienteModelAction extends ModelAction {

	public ResultWithTitleAndObjectModelActionListener mListener;

	public ConsultaPerfilClienteModelAction(
			ResultWithTitleAndObjectModelActionListener listener) {
		mListener = listener;
		setCommandName("ConsultaFichaCliente");
	}

	@Override
	public void onError(Hashtable<String, Object> pError, Acciones accion) {
		CoreUtils.registrarEvento(ProfileFC.EV_PERFIL_CLIENTE_CONSULTA,
				"resultado_operacion", "KO");
		// Missing keys reach the listener as null, while a value of another type throws
		// ClassCastException before the listener is called.
		Hashtable error = (Hashtable) pError.get("PANTALLA");
		String tituloError = (String) pError.get("POPUP_TITULO");
		String textoError = (String) pError.get("POPUP_TEXTO");
		mListener.onErrorProcessData(tituloError, textoError, error, accion);
		
	}

	@Override
	public void onSuccess(Hashtable infoResultante) {

		CoreUtils.registrarEvento(ProfileFC.EV_PERFIL_CLIENTE_CONSULTA,
				"resultado_operacion", "OK");
		
		// PerfilClienteVO reads the table without a null check, so a null result throws
		// NullPointerException here, after the OK event has already been logged.
		mListener.onSuccessProcessData(new PerfilClienteVO(infoResultante));

	}

	@Override
	public void execute() {
		initCommand();
		startCommand();
	}
}
