package com.talratia.tas;

/**
 * What the external network callback returns to the native core: the reply to its request.
 */
public class TAS_EXTERNAL_NET_CALLBACK_OUTPUTS {
  public transient long handle;

  public TAS_EXTERNAL_NET_CALLBACK_OUTPUTS(long h) {
    handle = h;
  }
}
