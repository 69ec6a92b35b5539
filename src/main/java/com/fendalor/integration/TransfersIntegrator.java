/*
 * Keeps one static TransfersProvider, and the getter returns null until the setter stores one.
 */
package com.fendalor.integration;

public class TransfersIntegrator {

  public static TransfersProvider transfersProvider;

  public static TransfersProvider getTransfersProvider() {
    return transfersProvider;
  }

  public static void setTransfersProvider(TransfersProvider provider) {
    transfersProvider = provider;
  }

}
