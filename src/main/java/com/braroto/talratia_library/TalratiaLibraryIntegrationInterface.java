package com.braroto.talratia_library;

import com.braroto.talratia_library.performance.TalratiaPerformanceTraceInterface;

/**
 * Supplies the credentials and client number that TalratiaWrapper reads on each call.
 * getPerformanceTrace must not return null, because the wrapper calls start() on the result
 * directly.
 */
public interface TalratiaLibraryIntegrationInterface 
{ 	
	/**
	 * Metodo que obtiene el numero de cliente
	 * @return - Numero de cliente
	 */
	public String getClientNumber();
	
	/**
	 * Metodo que obtiene el ID del vendedor
	 * @return ID del vendedor
	 */
	public String getVendorID();
	
	/**
	 * Metodo que obtiene el ID del cliente
	 * @return - ID del cliente
	 */
	public String getClientID();
	
	/**
	 * Metodo que obtiene la clave de cliente
	 * @return - Clave de cliente
	 */
	public String getClientKey();
	
	/**
	 * Metodo que obtiene los metodos para trazear el rendimiento
	 * @param traceId - Identificador de la traza
	 * @return - Traza de rendimiento
	 */
	public TalratiaPerformanceTraceInterface getPerformanceTrace(String traceId);

}
