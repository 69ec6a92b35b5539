package com.lanvoto;

public class SegurosIntegrator {

	/**
	 * Null until setSegurosIntegration is called; getSegurosIntegration returns it as is.
	 */
	public static SegurosIntegrationInterface _instance;

	public static SegurosIntegrationInterface getSegurosIntegration(){
		return _instance;
	}

	public static void setSegurosIntegration(SegurosIntegrationInterface _integrator){
		_instance = _integrator;
	}
}
