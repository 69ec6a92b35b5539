/*
 * Fetches the breakdown of one deposit by depositor number and detail key. It returns the
 * positions to the listener as a flat DesgloseValorVO list in server order. While walking the
 * list, processSuccess also builds NodeVO groups of consecutive positions that share an
 * acquisition date.
 */
package com.brineza.modelactions;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.brineza.models.DesgloseValorVO;
import com.brineza.models.NodeVO;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ConsultaDesgloseDepositoModelAction extends ModelAction {

	public ResultWithObjectModelActionListener mListener;

	public String 	numeroDepositante;

	public String claveDetalle;
	
	public String denominacionValor;

	public ConsultaDesgloseDepositoModelAction(String numeroDepositante,String claveDetalle,String denominacionValor, ResultWithObjectModelActionListener listener) {
		this.numeroDepositante = numeroDepositante;
		this.claveDetalle = claveDetalle;
		this.denominacionValor = denominacionValor;
		this.mListener = listener;

		setServiceName("ConsultaDesgloseDeposito");
	}
	
	
	@Override
	public void processError(Hashtable pantalla, Acciones accion) {
		// Comprobar si hay pantallas de error
		if(pantalla.containsKey("PANTALLA")) {
			mListener.onErrorProcessData((Hashtable)pantalla.get("PANTALLA"), accion);
		}else {
			mListener.onErrorProcessData(pantalla, accion);
		}
	}
	
	@Override
	public void execute() {
		initParams();
		
		addParam("NUMERODEPOSITANTE", numeroDepositante);
		// CLAVEDETALLE is added without a null check, unlike OnBrokerModelAction, which skips null
		// ids.
		addParam("CLAVEDETALLE", claveDetalle);

		sendRequest();
	}

	@Override
	public void processSuccess(Hashtable hashtable) {
		Vector listaValores = (Vector)hashtable.get("VALORES");
		Vector result = new Vector();
		// Agrupación de los valores por fecha de adquisición
		Vector nodos = new Vector();
		Vector listaValoresPorFecha = null;
		String fechaAntigua, fechaActual;
		
		// Seeds the current date from the first entry, so VALORES must hold at least one element;
		// Vector.firstElement throws NoSuchElementException when it is empty.
		fechaAntigua = (new DesgloseValorVO((Hashtable<String, Object>)(listaValores.firstElement()))).getFechaAdq();
		
		listaValoresPorFecha = new Vector();
		
		
		for (Enumeration<Hashtable<String, Object>> e=listaValores.elements(); e.hasMoreElements();) {
			Hashtable<String, Object> hashtableValor=e.nextElement();
			DesgloseValorVO valor = new DesgloseValorVO(hashtableValor);
			result.add(valor);
			fechaActual = valor.getFechaAdq();
			

				// A change of date closes the running group. For example, dates D1, D1, D2 give a
				// D1 node with two values, and the D2 value starts a new group.
				if (!fechaAntigua.equals(fechaActual)) {
					nodos.addElement(new NodeVO(fechaAntigua, listaValoresPorFecha));
					listaValoresPorFecha = new Vector(); 
					fechaAntigua = fechaActual;
				}
			listaValoresPorFecha.addElement(valor);
		}
		// Closes the last group, which the loop never closes itself; a list with one date yields
		// exactly one node.
		nodos.addElement(new NodeVO(fechaAntigua, listaValoresPorFecha));
		
		mListener.onSuccessProcessData(result);
	}

	
}
