package com.fendalor.integration;

public class TransfersIntegrator {

  public static TransfersProvider _instance;

  /**
   * Returns null until setTransfersProvider has been called, because there is no default.
   */
  public static TransfersProvider getTransfersProvider() {
    return _instance;
  }

  public static void setTransfersProvider(TransfersProvider provider) {
    _instance = provider;
  }

}
