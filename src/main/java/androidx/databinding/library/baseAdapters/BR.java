package androidx.databinding.library.baseAdapters;

/**
 * What data binding generates for the base adapters' module: the app's bindable ids, under the
 * numbers that the modules' BR classes give the same names.
 */
public class BR {
  public static final int _all = 0;

  public static final int destination = 11;

  public static final int source = 31;
}
