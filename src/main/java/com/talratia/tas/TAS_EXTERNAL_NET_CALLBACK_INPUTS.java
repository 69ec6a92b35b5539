package com.talratia.tas;

/**
 * What the native core hands to the external network callback: the request it wants sent.
 */
public class TAS_EXTERNAL_NET_CALLBACK_INPUTS {
  public transient long handle;

  public TAS_EXTERNAL_NET_CALLBACK_INPUTS(long h) {
    handle = h;
  }
}
