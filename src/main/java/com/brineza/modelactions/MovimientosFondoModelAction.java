/*
 * Fund variant of the movements search. It names the MovimientosFondo service, sends the product
 * as DAT_FONDO and maps rows to MovimientoFondoVO. Paging, caching and callbacks come from
 * MovimientosInversionModelAction.
 */
package com.brineza.modelactions;

import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.utils.ParametrosBusqueda;
import com.brineza.models.MovimientoFondoVO;

import java.util.Hashtable;

public class MovimientosFondoModelAction extends MovimientosInversionModelAction {

	public MovimientosFondoModelAction(ParametrosBusqueda busqueda, ResultWithObjectModelActionListener listener) {
		super(listener, busqueda);

		setServiceName("MovimientosFondo");
	}

	@Override
	public Object mapMovimiento(Hashtable hashtable) {
		return new MovimientoFondoVO(hashtable);
	}

	@Override
	public void putProductParam() {
		addParam("DAT_FONDO", busqueda.getProducto());
	}
}
