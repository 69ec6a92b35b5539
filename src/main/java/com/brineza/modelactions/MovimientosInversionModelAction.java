/*
 * Shared flow for paged movement searches on one investment product. Subclasses choose the service
 * name, the product parameter and the row mapping. execute clears the product's cached result and
 * sends the query. processSuccess wraps the rows, the paging token and the original search in a
 * ResultadoBusqueda, caches it and hands it to the listener.
 */
package com.brineza.modelactions;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.utils.ParametrosBusqueda;
import com.elroro.utils.ResultadoBusqueda;
import com.brineza.cache.CacheUtils;

import java.util.Hashtable;
import java.util.Vector;

public abstract class MovimientosInversionModelAction extends ModelAction {

	public ResultWithObjectModelActionListener listener;

	public ParametrosBusqueda busqueda;

	public MovimientosInversionModelAction(ResultWithObjectModelActionListener listener,
										   ParametrosBusqueda busqueda) {
		this.listener = listener;
		this.busqueda = busqueda;
	}

	@Override
	public void processError(Hashtable pantalla, Acciones accion) {
		// Comprobar si hay pantallas de error
		if (pantalla.containsKey("PANTALLA")) {
			listener.onErrorProcessData((Hashtable) pantalla.get("PANTALLA"), accion);
		} else {
			listener.onErrorProcessData(pantalla, accion);
		}
	}

	@Override
	public void execute() {
		initParams();

		// Subclass hook; it runs after initParams so the product parameter is part of this
		// request.
		putProductParam();

		// A sequence id kept from an earlier page asks for the following page; a null id requests
		// the first.
		if (busqueda.getNumeroSecuencia() != null) {
			addParam("SECUENCIA_ID", busqueda.getNumeroSecuencia());
		}

		//Borramos el valor de movimientos previos
		CacheUtils.deleteResultadoBusquedaMovimientos(busqueda.getProducto());

		// The product's cached result is already cleared at this point, so a failed request leaves
		// no earlier movements in the cache.
		sendRequest();
	}

	public abstract void putProductParam();

	public abstract Object mapMovimiento(Hashtable movimiento);

	@Override
	public void processSuccess(Hashtable hashtable) {
		String numeroSecuencia = (String) hashtable.get("SECUENCIA_ID");
		Vector listaMovimientos = (Vector) hashtable.get("MOVIMIENTOS");

		// haymas is true exactly when the reply carries a SECUENCIA_ID, and that id is stored for
		// the next request to send back.
		boolean haymas = numeroSecuencia != null;

		//Generamos la entidad de resultado de búsqueda
		ResultadoBusqueda resultadoBusqueda = new ResultadoBusqueda();

		resultadoBusqueda.setProducto(busqueda.getProducto());
		resultadoBusqueda.setHaymas(haymas);
		resultadoBusqueda.setParams(busqueda);
		resultadoBusqueda.setNumeroSecuencia(numeroSecuencia);

		Vector resultadoMovimientos = new Vector();

		// A missing or empty MOVIMIENTOS yields an empty list rather than null.
		if (listaMovimientos != null && listaMovimientos.size() > 0) {
			for (Hashtable movimientoHashTable : (Vector<Hashtable>) listaMovimientos) {
				resultadoMovimientos.addElement(mapMovimiento(movimientoHashTable));
			}
		}

		resultadoBusqueda.setMovimientos(resultadoMovimientos);

		//almacenar el último resultado de movimientos
		// Guardar en caché
		CacheUtils.storeResultadoBusquedaMovimientos(resultadoBusqueda);

		// Called only after the result has been cached.
		listener.onSuccessProcessData(resultadoBusqueda);
	}
}
