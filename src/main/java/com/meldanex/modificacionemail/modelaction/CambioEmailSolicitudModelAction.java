package com.meldanex.modificacionemail.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.coreutils.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.vo.TalratiaRiskResponse;
import com.meldanex.integration.ProfileIntegrator;
import com.meldanex.utils.ProfileFC;

import java.util.Hashtable;

public class CambioEmailSolicitudModelAction extends ModelAction {
	
	public String email;
	public boolean reenvio;

	public ResultWithTitleAndObjectModelActionListener mListener;
	

	public CambioEmailSolicitudModelAction(String email, boolean reenvio, 
			ResultWithTitleAndObjectModelActionListener listener) {
		super();
		this.mListener=listener;
		this.email=email;
		this.reenvio=reenvio;
		
		setOperation("CambioEmailSolicitud");
	}

	 
	@Override
	public void processError(Hashtable<String, Object> e, Acciones type) {

		// Missing PANTALLA, POPUP_TITULO or POPUP_TEXTO keys reach the listener as null.
		Hashtable<String, String> eventParams = new Hashtable<String, String>();
    	eventParams.put("resultado_operacion", "KO");
    	CoreUtils.INSTANCE.analytics().registerEvent(ProfileFC.EV_PERFIL_CLIENTE_CAMBIO_EMAIL_SOLICITUD, eventParams);

    	Hashtable screenInfo = 
			(Hashtable) e.get("PANTALLA");
		String title = (String)e.get("POPUP_TITULO");
		String message = (String)e.get("POPUP_TEXTO");

		mListener.onErrorProcessData(title, message, screenInfo, type);		
	}

	 
	@Override
	public void execute() {	
		initParams();
		addParam("EMAIL", email);
		// The reenvio flag is sent as "S" when true and "N" otherwise.
		addParam("REENVIO", reenvio?"S":"N");
		
		// Talratia: añadir parametros a las operaciones.
		TalratiaRiskResponse infoTalratiaOperacion = CoreUtils.INSTANCE.talratia()
				.calculateSessionOperationRisk(operation, true);
		// Talratia data is optional: with no risk result, the request goes out without both
		// TALRATIA_PINPOINT params. It must be added before sendRequest and uses the operation
		// name set in the constructor.
		if(infoTalratiaOperacion!=null) {
			addParam("TALRATIA_PINPOINT_EVENT_SEND", infoTalratiaOperacion.getUserActivity());
			addParam("TALRATIA_PINPOINT_EVENT_ID", infoTalratiaOperacion.getUuid());
		}
		
		sendRequest();
	}

	 
	@Override
	public void processData(Hashtable ht) {

		Hashtable<String, String> eventParams = new Hashtable<String, String>();
    	eventParams.put("resultado_operacion", "OK");
    	CoreUtils.INSTANCE.analytics().registerEvent(ProfileFC.EV_PERFIL_CLIENTE_CAMBIO_EMAIL_SOLICITUD, eventParams);
		
		// Limpio la cache. De esta manera la proxima vez que se consulte, ira a servidor.
		ProfileIntegrator.getProfileProvider().invalidatePerfilCliente();
		
		// Success passes an empty string, not a parsed response, after the cache is cleared.
		mListener.onSuccessProcessData("");
	}

}
