/*
 * Asks the ObtenerUrlOnBroker service for a broker URL for one action. The request carries the
 * user's PIN, the action name, and an optional detail key and product id. On success only the URL
 * string reaches the listener. On error it passes the popup title, the popup text and the nested
 * PANTALLA table, so the caller can show them.
 */
package com.brineza.modelactions;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.tordeto.activamovil.controller.ActivaController;

import java.util.Hashtable;

public class OnBrokerModelAction extends ModelAction {

	public ResultWithTitleAndObjectModelActionListener mListener;

	/**
	 * One of the ACCION_ constants, sent unchanged as ACCION.
	 */
	public String accion;

	public String idProducto;

	public String claveDetalle;

	public static final String ACCION_NUEVO_FONDO = "NUEVO_FONDO";

	public static final String ACCION_CONTRATAR_FONDOS = "CONTRATAR_FONDOS";

	public static final String ACCION_OPERAR_FONDOS = "OPERAR_FONDOS";

	public static final String ACCION_CONTRATAR_VALORES = "CONTRATAR_VALORES";

	public static final String ACCION_DETALLE_VALORES = "DETALLE_VALORES";

	public static final String ACCION_OPERAR_VALORES = "OPERAR_VALORES";

	public OnBrokerModelAction(String accion, String idProducto, String claveDetalle, ResultWithTitleAndObjectModelActionListener listener) {
		this.claveDetalle = claveDetalle;
		this.idProducto = idProducto;
		this.mListener = listener;
		this.accion = accion;

		setServiceName("ObtenerUrlOnBroker");
	}

	@Override
	public void processError(Hashtable pantalla, Acciones accion) {
		// Each of these is null when its key is absent, and the listener receives it unchanged.
		Hashtable pantallaError = (Hashtable) pantalla.get("PANTALLA");
		String titulo = (String) pantalla.get("POPUP_TITULO");
		String texto = (String) pantalla.get("POPUP_TEXTO");
		mListener.onErrorProcessData(titulo, texto, pantallaError, accion);
	}

	@Override
	public void execute() {
		initParams();

		// PIN
		addParam("PIN", ActivaController.getInstance().getPIN());

		// Acción
		addParam("ACCION", accion);

		// Clave detalle
		if (claveDetalle != null) {
			// Optional parameters are left out rather than sent empty; fund operations send only
			// ID_PRODUCTO.
			addParam("CLAVEDETALLE", claveDetalle);
		}

		// ID Producto
		if (idProducto != null) {
			addParam("ID_PRODUCTO", idProducto);
		}

		sendRequest();
	}

	//Pasamos una hashtable que contenga la respuesta del backend
	//La hashtable contendrá la URL
	@Override
	public void processSuccess(Hashtable hashtable) {
		// A reply without URL yields null, which is still passed to the listener.
		String url = (String) hashtable.get("URL");

		mListener.onSuccessProcessData(url);
	}
}
