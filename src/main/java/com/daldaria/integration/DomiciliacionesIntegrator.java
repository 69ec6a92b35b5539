/*
 * Holds one shared DomiciliacionesIntegrationInterface in a static field. The getter returns null
 * until the setter has been called.
 */
package com.daldaria.integration;

public class DomiciliacionesIntegrator {

	public static DomiciliacionesIntegrationInterface _instance;
		
	public static DomiciliacionesIntegrationInterface getDomiciliacionesIntegration(){		
		return _instance;
	}

	public static void setDomiciliacionesIntegration(DomiciliacionesIntegrationInterface _integrator){
		_instance = _integrator;
	}
}
