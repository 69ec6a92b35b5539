package androidx.databinding.library.baseAdapters;

/**
 * What data binding generates for the base adapters' module: the app's bindable ids, under the
 * numbers that the modules' BR classes give the same names.
 */
public class BR {
  public static final int _all = 0;

  public static final int account = 1;

  public static final int accountNumber = 2;

  public static final int checked = 6;

  public static final int description = 10;

  public static final int destination = 11;

  public static final int moneda_host = 24;

  public static final int source = 31;

  public static final int validBeneficiary = 34;

  public static final int validFrequentOperation = 35;
}
