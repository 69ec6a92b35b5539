/*
 * Tells the server with GDPRPosponerPublicidad that the preference update is postponed. It sends
 * the indicators, converted to Hashtables in the constructor, as INDICADORES, plus GDPR_TAG when
 * the tag is non-empty. There is no listener, and onSuccess and onError have empty bodies, so the
 * caller is told nothing of the outcome.
 */
package com.talrivel.gdpr.model;

import com.braroto.abancanetwork.model.ModelAction;
import com.talrivel.vo.IndicadorGDPRVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Action postyponer actualización de la preferencias publicitarias.
 *
 */
@SuppressWarnings("rawtypes")
public class PostponerGDPRModelAction extends ModelAction {
	
	public String gdprTag;
	public Vector<Hashtable> modificaciones;
	
	public PostponerGDPRModelAction(ArrayList<IndicadorGDPRVO> modificaciones, String gdprTag) {
		super();
		this.gdprTag = gdprTag;
		
		this.modificaciones = new Vector<Hashtable>();
		// A null list gives an empty Vector, which execute still sends as INDICADORES.
		if(modificaciones != null){
			for(int i = 0; i < modificaciones.size(); i++){
				this.modificaciones.add(modificaciones.get(i).toKHashtable());
			}
		}
		
		setCommandName("GDPRPosponerPublicidad");
	}

    @Override
    public void onError(Hashtable<String, Object> hData_, ModelAction.Acciones hResultadoCaso) {
        
    }

	@Override
	public void execute() {
		initCommand();

		addParameter("INDICADORES", modificaciones);

		// etiqueta gdpr opcional
		if(gdprTag != null && !gdprTag.isEmpty()){
			// Left out for a null or empty tag.
			addParameter("GDPR_TAG", gdprTag);
		}
		
		startCommand();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Hashtable hData_) {
		
	}
	
	
}
