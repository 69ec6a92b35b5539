/*
 * Static native entry points that resolve against the loaded native library; calling one before
 * that library is loaded raises UnsatisfiedLinkError. All of them use the names k, v, f, e or m
 * and differ only in their parameter lists. The argument types a caller passes, for instance long
 * versus TasHandle versus NativeHandle, therefore pick the overload.
 */
package com.talratia.tas;

// Native entry points; the method names are bound by the native library.
public final class TasNative {

  public static final native long k();

  public static final native void k(long h);

  public static final native void v(long taptr, TasHandle h, String value);

  public static final native String v(long taptr, TasHandle h);

  public static final native void f(long taptr, TasHandle h, String value);

  public static final native String f(long taptr, TasHandle h);

  public static final native void e(long taptr, TasHandle h, String value);

  public static final native String e(long taptr, TasHandle h);

  public static final native void k(long taptr, TasHandle h, int value);

  public static final native void k(long h, TasHandle mod, String details);

  public static final native String m(long taptr, TasHandle h);

  public static final native int k(long h, TasHandle mod);

  /**
   * k(long, TasHandle) and k(long, NativeHandle) differ only in a reference parameter, so a bare
   * null second argument does not compile without a cast; this long variant is chosen by a
   * primitive argument.
   */
  public static final native int k(long h, long mod);

  public static final native long e();

  public static final native void e(long h);

  public static final native long v();

  public static final native void v(long h);

  public static final native int k(long h, NativeHandle mod);

  public static final native void k(long h, NativeHandle mod, 
      long objectHandle);

  public static final native void k(long h, NativeHandle mod, int mode);

  public static final native void k(long h, 
          private_tas_init_values values, String s);

  public static final native String k(long h, private_tas_init_values values);

  public static final native long v(long h, NativeHandle mod);

  /**
   * These three k overloads differ in arity and parameter types: one takes a NativeHandle array
   * with an int size, and another takes a long size instead. A call with a given argument list
   * therefore matches exactly one of them.
   */
  public static final native int k(
      long sessionHandle, TasHandle platformInitInfo, long src_value,
      private_tas_init_values init_values,
      int flags, NativeHandle[] cbDescr, int cb_size, int platformInitValue);

  public static native int k(long sessionHandle,
          TasHandle clientInfo, long src_handle,

          private_tas_init_values init_values,
          int flags,
          int platformInitValue);

  public static native int k(long sessionHandle,
          TasHandle clientInfo, long src_handle,
          private_tas_init_values init_values, int flags, long cb_size, 
          int platformInitValue);

}
