/*
 * Holds one process-wide InversionsIntegrationInterface; getInversionsIntegration returns null
 * until setInversionsIntegration has been called.
 */
package com.brineza.integration;

public class InversionsIntegrator {

	public static InversionsIntegrationInterface _instance;

	public static InversionsIntegrationInterface getInversionsIntegration() {
		return _instance;
	}

	public static void setInversionsIntegration(InversionsIntegrationInterface integration) {
		InversionsIntegrator._instance = integration;

	}


}
