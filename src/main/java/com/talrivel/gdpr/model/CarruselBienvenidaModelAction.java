/*
 * Requests the welcome carousel data with the CarrouselBienvenida command, which takes no
 * parameters. On success the raw response Hashtable goes to the listener; on error the popup
 * title, text, PANTALLA and result case go to it instead. Both outcomes are first logged through
 * CoreUtils.registrarEvento under CmdCarrousel, with resultado_operacion set to OK or KO.
 */
package com.talrivel.gdpr.model;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;

import java.util.Hashtable;

/**
 * Consulta los datos del carrusel de bienvenida y devuelve el resultado al listener.
 *
 */
@SuppressWarnings("rawtypes")
public class CarruselBienvenidaModelAction extends ModelAction {
	
	public ResultWithTitleAndObjectModelActionListener mListener;
	
	public CarruselBienvenidaModelAction(ResultWithTitleAndObjectModelActionListener listener) {
		super();
		mListener = listener;
		
		setCommandName("CarrouselBienvenida");
	}
	
	@Override
	public void onError(Hashtable<String, Object> hData_, ModelAction.Acciones hResultadoCaso) {
		CoreUtils.registrarEvento("CmdCarrousel", "resultado_operacion", "KO");
		Hashtable hPantalla = (Hashtable) hData_.get("PANTALLA");
		String strTitle = (String) hData_.get("POPUP_TITULO");
		String strText = (String) hData_.get("POPUP_TEXTO");
        mListener.onErrorProcessData(strTitle, strText, hPantalla, hResultadoCaso);
	}

	@Override
	public void execute() {
		initCommand();
		startCommand();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Hashtable hData_) {
		CoreUtils.registrarEvento("CmdCarrousel", "resultado_operacion", "OK");
		
		// No value object wraps the data here; the listener gets the response Hashtable unchanged.
		mListener.onSuccessProcessData(hData_);
	}
	
	
}
