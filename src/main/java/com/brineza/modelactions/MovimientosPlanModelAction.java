/*
 * Pension plan variant of the movements search. It names the MovimientosPlan service, sends the
 * product as DAT_PLAN and maps rows to MovimientoPlanVO. Paging, caching and callbacks come from
 * MovimientosInversionModelAction.
 */
package com.brineza.modelactions;

import com.elroro.listeners.ResultWithObjectModelActionListener;
import com.elroro.utils.ParametrosBusqueda;
import com.brineza.models.MovimientoPlanVO;

import java.util.Hashtable;

public class MovimientosPlanModelAction extends MovimientosInversionModelAction {

	public MovimientosPlanModelAction(ParametrosBusqueda busqueda, ResultWithObjectModelActionListener listener) {
		super(listener, busqueda);

		setServiceName("MovimientosPlan");
	}

	@Override
	public Object mapMovimiento(Hashtable hashtable) {
		return new MovimientoPlanVO(hashtable);
	}

	@Override
	public void putProductParam() {
		addParam("DAT_PLAN", busqueda.getProducto());
	}
}
