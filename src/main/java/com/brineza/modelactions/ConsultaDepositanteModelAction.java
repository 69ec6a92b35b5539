/*
 * Runs the ConsultaDepositante service for one depositor number. It turns the VALORES reply into
 * ValorVO lists, keyed the same way as the server keyed them. execute sends the request; the base
 * ModelAction then calls processSuccess or processError, and both report only to the listener
 * given at construction.
 */
package com.brineza.modelactions;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.brineza.models.ValorVO;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ConsultaDepositanteModelAction extends ModelAction {

	public ResultWithObjectModelActionListener mListener;

	public String numeroDepositante;

	/**
	 * The listener is required, because both callbacks call it without a null check.
	 */
	public ConsultaDepositanteModelAction(String numeroDepositante,ResultWithObjectModelActionListener listener) {
		this.numeroDepositante = numeroDepositante;
		this.mListener = listener;

		setServiceName("ConsultaDepositante");
	}


	@Override
	public void processError(Hashtable pantalla, Acciones accion) {
		// Comprobar si hay pantallas de error
		if(pantalla.containsKey("PANTALLA")) {
			// A nested PANTALLA screen is forwarded instead of the outer table; otherwise the
			// whole error table goes through.
			mListener.onErrorProcessData((Hashtable)pantalla.get("PANTALLA"), accion);
		}else {
			mListener.onErrorProcessData(pantalla, accion);
		}
	}

	@Override
	public void execute() {
		initParams();
		// Parameters are added between initParams and sendRequest.
		addParam("NUMERODEPOSITANTE", numeroDepositante);
		sendRequest();
	}

	//Pasamos una hashtable que contenga la respuesta del backend
	//La hashtable contendrá una hashtable VALORES
	@Override
	public void processSuccess(Hashtable hashtable) {
		// VALORES must be present; each of its keys maps to a Vector of raw value tables. For
		// example, {A:[t1,t2]} becomes {A:[ValorVO(t1),ValorVO(t2)]}, with element order kept.
		Hashtable hashtableValores = (Hashtable)hashtable.get("VALORES");
		Hashtable hashtableResultado = new Hashtable();
		for (Enumeration< String> e =  hashtableValores.keys(); e.hasMoreElements();){
			String key=e.nextElement();
			Vector listaValores = (Vector) hashtableValores.get(key);
			Vector valores = new Vector(listaValores.size());
			for (Enumeration<Hashtable<String, Object>> e2 = listaValores.elements(); e2.hasMoreElements();) {
				Hashtable<String, Object>  hashtableValor=e2.nextElement();
				ValorVO valorVO = new ValorVO(hashtableValor);
				valores.addElement(valorVO);
			}
			hashtableResultado.put(key,valores);
		}
		mListener.onSuccessProcessData(hashtableResultado);

	}
}
