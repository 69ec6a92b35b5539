/*
 * Confirms an email change by sending the validation code and email as request params and
 * reporting the outcome to the listener. On error it logs a KO analytics event and passes the
 * popup title, text and screen info to the listener; on success it logs OK, invalidates the cached
 * client profile and passes on a wrapped response.
 */
package com.meldanex.modificacionemail.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.meldanex.integration.ProfileIntegrator;
import com.meldanex.models.ResultCambioMovilConfirmacionVO;
import com.meldanex.utils.ProfileFC;

import java.util.Hashtable;

public class CambioEmailConfirmacionModelAction extends ModelAction {

	public String codigoValidacion;
	public String email;

	public ResultWithTitleAndObjectModelActionListener mListener;
	
	
	public CambioEmailConfirmacionModelAction(String email, String codigoValidacion, 
			ResultWithTitleAndObjectModelActionListener listener) {
		super();
		this.mListener=listener;
		this.codigoValidacion=codigoValidacion;
		this.email=email;
		setOperation("CambioEmailConfirmacion");
	}

 
	@Override
	public void processError(Hashtable<String, Object> e, Acciones type) {

		CoreUtils.registrarEvento(ProfileFC.EV_PERFIL_CLIENTE_CAMBIO_EMAIL_CONFIRMACION, "resultado_operacion","KO");
	
		// A missing key yields null, which is handed on as is; a value of another type makes the
		// cast throw.
		Hashtable screenInfo = 
			(Hashtable) e.get("PANTALLA");
		String title = (String)e.get("POPUP_TITULO");
		String message = (String)e.get("POPUP_TEXTO");

		mListener.onErrorProcessData(title, message, screenInfo, type);		
	}

	 
	@Override
	public void execute() {	
		// Params are set up before both values are added, and sendRequest comes last so the
		// request carries them.
		initParams();
		addParam("CODIGO_VALIDACION", codigoValidacion);
		addParam("EMAIL", email);
		sendRequest();
	}

	 
	@Override
	public void processData(Hashtable ht) {

		CoreUtils.registrarEvento(ProfileFC.EV_PERFIL_CLIENTE_CAMBIO_EMAIL_CONFIRMACION, "resultado_operacion","OK");
		
		// Limpio la cache. De esta manera la proxima vez que se consulte, ira a servidor.
		ProfileIntegrator.getProfileProvider().invalidatePerfilCliente();
		
		// The listener receives this wrapped object, not the raw response table.
		ResultCambioMovilConfirmacionVO res = new ResultCambioMovilConfirmacionVO(ht);
		mListener.onSuccessProcessData(res);
	}

}
