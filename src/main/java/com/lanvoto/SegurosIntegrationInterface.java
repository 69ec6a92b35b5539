package com.lanvoto;

import com.lanvoto.vo.PosicionSegurosVO;
import com.lanvoto.vo.SeguroVO;

import java.util.Vector;

/**
 * Host-side store of the insurance position, the accounts and the module settings.
 */
public interface SegurosIntegrationInterface {

	Vector<?> getCuentasCacheGlobal();
	void deeplinkEjecutarPendienteSeguros();
	PosicionSegurosVO getPosicionSeguros();
	SeguroVO getSeguro(String nuc);
	String getTimeZoneReferencia();
	boolean moduloGestionaTarifaPlana();
	void invalidateCacheGlobal();
	void invalidatePosicionSeguros();
	void setPosicionSeguros(PosicionSegurosVO posicion);

}
