/*
 * Queries the advertising preferences with GDPRConsultaPublicidad, optionally scoped by GDPR_TAG.
 * On success it wraps the response in a ResultadoConsultaGDPRVO before passing it to the listener.
 * On error it forwards PANTALLA, the popup title and text, and the result case.
 */
package com.talrivel.gdpr.model;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.talrivel.vo.ResultadoConsultaGDPRVO;

import java.util.Hashtable;

/**
 * Action que realiza la llamada de servicio y obtiene el resultado de la consulta de preferencias publicitarias.
 *
 */
@SuppressWarnings("rawtypes")
public class ConsultaGDPRModelAction extends ModelAction {
	
	public ResultWithTitleAndObjectModelActionListener mListener;
	public String gdprTag;
	
	public ConsultaGDPRModelAction(ResultWithTitleAndObjectModelActionListener listener, String gdprTag) {
		super();
		mListener = listener;
		this.gdprTag = gdprTag;
		
		setCommandName("GDPRConsultaPublicidad");
	}
	
	@Override
	public void onError(Hashtable<String, Object> hData_, ModelAction.Acciones hResultadoCaso) {
		
		Hashtable hPantalla = (Hashtable) hData_.get("PANTALLA");
		String strTitle = (String) hData_.get("POPUP_TITULO");
		String strText = (String) hData_.get("POPUP_TEXTO");
        mListener.onErrorProcessData(strTitle, strText, hPantalla, hResultadoCaso);
	}

	@Override
	public void execute() {
		initCommand();

		// etiqueta gdpr opcional
		if(gdprTag != null && !gdprTag.isEmpty()){
			// A null or empty tag is left out, so the request then carries no parameters.
			addParameter("GDPR_TAG", gdprTag);
		}
		
		startCommand();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Hashtable hData_) {
		
		// Parsing of the response is left to the ResultadoConsultaGDPRVO constructor.
		mListener.onSuccessProcessData(new ResultadoConsultaGDPRVO(hData_));
	}
	
	
}
