/*
 * Wraps a raw native handle value; handleOf maps a null holder to zero.
 */
package com.talratia.tas;

public final class HandleHolder {
  public transient long handle;

  public HandleHolder(long h) {
    this.handle = h;
  }

  static public long handleOf(HandleHolder obj) {
    return (obj == null) ? 0 : obj.handle;
  }



  public HandleHolder () { handle = 0; }
}
