package com.talratia.otrf.device;

/**
 * Common base of the collectors that the native core drives: the state code and the text of the
 * last step, which the core reads back after a call.
 */
public class BaseState {
  public int state;
  public String label;
}
