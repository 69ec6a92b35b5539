/*
 * Sends a list of advertising-preference indicators with the GDPRActualizarPublicidad command and
 * reports the outcome to a ResultWithTitleAndObjectModelActionListener. The constructor converts
 * each IndicadorGDPRVO to a Hashtable up front. execute then attaches that Vector as INDICADORES
 * between initCommand and startCommand. The overridden onSuccess and onError callbacks notify the
 * listener.
 */
package com.talrivel.gdpr.model;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.talrivel.vo.IndicadorGDPRVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Action que envia las modificaciones de preferencias al core.
 *
 */
@SuppressWarnings("rawtypes")
public class ActualizacionGDPRModelAction extends ModelAction {
	
	public ResultWithTitleAndObjectModelActionListener mListener;
	public Vector<Hashtable> modificaciones;
	
	public ActualizacionGDPRModelAction(ResultWithTitleAndObjectModelActionListener listener, ArrayList<IndicadorGDPRVO> modificaciones) {
		super();
		mListener = listener;
		
		this.modificaciones = new Vector<Hashtable>();
		// A null list leaves the Vector empty, and execute still sends INDICADORES with no
		// entries.
		if(modificaciones != null){
			for(int i = 0; i < modificaciones.size(); i++){
				this.modificaciones.add(modificaciones.get(i).toKHashtable());
			}
		}
		
		setCommandName("GDPRActualizarPublicidad");
	}
	
	@Override
	public void onError(Hashtable<String, Object> hData_, ModelAction.Acciones hResultadoCaso) {
		
		// PANTALLA, POPUP_TITULO and POPUP_TEXTO are passed straight through; a key missing from
		// the payload arrives at the listener as null.
		Hashtable hPantalla = (Hashtable) hData_.get("PANTALLA");
		String strTitle = (String) hData_.get("POPUP_TITULO");
		String strText = (String) hData_.get("POPUP_TEXTO");
        mListener.onErrorProcessData(strTitle, strText, hPantalla, hResultadoCaso);
	}

	@Override
	public void execute() {
		initCommand();

		addParameter("INDICADORES", modificaciones);
		
		startCommand();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Hashtable hData_) {
		
		// Success carries no data, so the listener receives null.
		mListener.onSuccessProcessData(null);
	}
	
	
}
