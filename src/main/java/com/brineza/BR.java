/*
 * Integer ids for data binding variable names, numbered 0 to 36 with no gaps and no repeats;
 * DataBinderMapperImpl's InnerBrLookup turns some of them back into names.
 */
package com.brineza;

/**
  A generated class to hold constant values that represent variables in layout XMLs.
 */
public class BR {
  /**
   * InnerBrLookup in DataBinderMapperImpl is keyed by these same ids, for example handler is 18
   * in both. transferable (32) and transferible (33) are separate ids.
   */
  public static final int _all = 0;

  /**
   * Only ten of these ids have an InnerBrLookup entry (0, 7, 18, 19, 20, 25, 26, 28, 33, 36), so
   * for example convertBrIdToString(1) for account returns null.
   */
  public static final int account = 1;

  public static final int accountNumber = 2;

  public static final int beneficiariesAdapter = 3;

  public static final int beneficiary = 4;

  public static final int card = 5;

  public static final int checked = 6;

  public static final int configurationList = 7;

  public static final int context = 8;

  public static final int creditModel = 9;

  public static final int description = 10;

  public static final int destination = 11;

  public static final int expandListener = 12;

  public static final int favourite = 13;

  public static final int fingerprintSetupDialogViewModel = 14;

  public static final int frequentOperation = 15;

  public static final int frequentOperationsAdapter = 16;

  public static final int gestorViewModel = 17;

  public static final int handler = 18;

  public static final int isDestination = 19;

  public static final int listener = 20;

  public static final int loan = 21;

  public static final int loanModel = 22;

  public static final int mMovement = 23;

  public static final int moneda_host = 24;

  public static final int operation = 25;

  public static final int operationDetail = 26;

  public static final int pdfListener = 27;

  public static final int period = 28;

  public static final int permissionVO = 29;

  public static final int pocketInfo = 30;

  public static final int source = 31;

  /**
   * Only 33 has an InnerBrLookup entry, so convertBrIdToString(32) returns null while
   * convertBrIdToString(33) returns "transferible".
   */
  public static final int transferable = 32;

  public static final int transferible = 33;

  public static final int validBeneficiary = 34;

  public static final int validFrequentOperation = 35;

  /**
   * 36 is the highest id here and is the last key put into InnerBrLookup, as "viewModel".
   */
  public static final int viewModel = 36;
}
