package com.talratia.tas;

/**
 * Wraps a native risk-item structure that the risk assessment fills: the item's name, value,
 * additional data and the time it was last calculated. As with TAS_VERSION_INFO, no native object
 * is created before initialization, and handle stays 0.
 */
public class TAS_DRA_ITEM_INFO {
  public transient long handle;

  public TAS_DRA_ITEM_INFO() {
    if (atasImpl.isInitialized()) {
      this.handle = TasCoreNative.createDraItemInfo();
    }
  }

  public static long getCPtr(TAS_DRA_ITEM_INFO obj) {
    return (obj == null) ? 0 : obj.handle;
  }

  public String getItemName() {
    return TasCoreNative.getDraItemName(handle, this);
  }

  public int getItemValue() {
    return TasCoreNative.getDraItemValue(handle, this);
  }

  public String getAdditionalData() {
    return TasCoreNative.getDraAdditionalData(handle, this);
  }

  public java.util.Date getLastCalculated() {
    // The native value is in seconds, as in TAS_VERSION_INFO.getConfLastUpdated.
    return new java.util.Date(TasCoreNative.getDraLastCalculated(handle, this) * 1000L);
  }
}
