/*
 * Java view of a native version record that is reached through a handle: every getter and setter
 * passes the handle and this object to TasCoreNative. delete releases the native record at most
 * once, and only when this object owns it. finalize also calls delete. Dates cross the boundary as
 * whole seconds.
 */
package com.talratia.tas;

public class TAS_VERSION_INFO {
  public transient long handle;
  public transient boolean owned;
  public TAS_VERSION_INFO(long h) {
    owned = true;
    this.handle = h;
  }

  public static long handleOf(TAS_VERSION_INFO obj) {
    return (obj == null) ? 0 : obj.handle;
  }

  /**
   * Later calls do nothing once handle is 0. A non-owned handle is only cleared, never freed, so
   * the object that owns it keeps the record.
   */
  synchronized public void delete() {
    if (handle != 0) {
      if (owned) {
        owned = false;
        TasCoreNative.freeVersionInfo(handle);
      }
      handle = 0;
    }
  }

  public int getApiLevel() {
    return TasCoreNative.getApiLevel(handle, this);
  }

  public int getBuild() {
    return TasCoreNative.getBuild(handle, this);
  }

  public java.util.Date getConfLastUpdated() {
    // The native value counts seconds, and multiplying by 1000L in long arithmetic turns it into
    // the milliseconds Date expects.
    return new java.util.Date(TasCoreNative.getConfLastUpdated(handle, this) * 1000L);
  }

  public int getConfVer() {
    return TasCoreNative.getConfVer(handle, this);
  }

  public int getMajor() {
    return TasCoreNative.getMajor(handle, this);
  }

  public int getMinor() {
    return TasCoreNative.getMinor(handle, this);
  }

  public void setApiLevel(int value) {
    TasCoreNative.setApiLevel(handle, this, value);
  }

  public void setBuild(int value) {
    TasCoreNative.setBuild(handle, this, value);
  }

  public void setConfLastUpdated(java.util.Date date) {
    // Milliseconds are divided down to whole seconds, so the sub-second part is dropped. A null
    // date throws NullPointerException.
    TasCoreNative.setConfLastUpdated(handle, this, (int) (date.getTime() / 1000L));
  }

  public void setConfVer(int value) {
    TasCoreNative.setConfVer(handle, this, value);
  }

  public void setMajor(int value) {
    TasCoreNative.setMajor(handle, this, value);
  }

  public void setMinor(int value) {
    TasCoreNative.setMinor(handle, this, value);
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * A native record is allocated only after atasImpl reports initialization; otherwise handle
   * stays 0 and owned stays false.
   */
  public TAS_VERSION_INFO() {
    super();
    if(atasImpl.isInitialized()) {
      this.owned = true;
      this.handle = TasCoreNative.createVersionInfo(0);
    }
  }

  /**
   * This constructor allocates whatever the initialization state is, and always takes ownership.
   */
  public TAS_VERSION_INFO(int size) {
    this(TasCoreNative.createVersionInfo(size));
  }
}
