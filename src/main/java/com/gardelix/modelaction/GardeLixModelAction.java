package com.gardelix.modelaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.gardelix.vo.GardeLixItemVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Asks for one catalogue; the command's name is the catalogue's (CatalogoTarjetas, CatalogoSeguros,
 * CatalogoCuentas, CatalogoInversiones, CatalogoPrestamos). The listener gets the products as an
 * ArrayList of GardeLixItemVO.
 */
public class GardeLixModelAction extends ModelAction {

	public ResultWithTitleAndObjectModelActionListener mListener;

	public GardeLixModelAction(ResultWithTitleAndObjectModelActionListener listener, String nombreComando) {
		this.mListener = listener;
		setCommandName(nombreComando);
	}

	@Override
	public void execute() {
		initCommand();
		startCommand();
	}

	@Override
	public void onSuccess(Hashtable<String, Object> respuesta) {
		ArrayList<GardeLixItemVO> productos = new ArrayList<GardeLixItemVO>();
		Vector lista = (Vector) respuesta.get("PRODUCTOS");
		if (lista != null) {
			for (Object producto : lista) {
				productos.add(new GardeLixItemVO((Hashtable) producto));
			}
		}
		mListener.onSuccessProcessData(productos);
	}

	@Override
	public void onError(Hashtable<String, Object> respuesta, Acciones accion) {
		mListener.onErrorProcessData((String) respuesta.get("POPUP_TITULO"), (String) respuesta.get("POPUP_TEXTO"),
				(Hashtable) respuesta.get("PANTALLA"), accion);
	}
}
