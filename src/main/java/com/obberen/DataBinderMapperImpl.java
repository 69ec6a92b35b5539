/*
 * Resolves layout resource ids and view tags to the binding classes for seven layouts. Each layout
 * has three entries kept in step: a local number from 1 to 7, its resource id in
 * INTERNAL_LAYOUT_ID_LOOKUP, and its tag string in InnerLayoutIdLookup. getDataBinder turns a
 * resource id into a local number, checks the root view's tag, and builds the matching binding.
 * getLayoutId goes the other way, from tag to resource id. collectDependencies hands back the
 * other mappers, which cover layouts not named here.
 */
package com.obberen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obberen.databinding.FragmentCreditDetailBindingImpl;
import com.obberen.databinding.FragmentLoanDetailBindingImpl;
import com.obberen.databinding.FragmentLoansCreditsDetailBindingImpl;
import com.obberen.databinding.FragmentOverviewLoansBindingImpl;
import com.obberen.databinding.ItemLoansSpinnerBindingImpl;
import com.obberen.databinding.ItemLoansSpinnerDetailBindingImpl;
import com.obberen.databinding.ItemOverviewLoanBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean an unknown layout.
   */
  public static final int LAYOUT_FRAGMENTCREDITDETAIL = 1;

  public static final int LAYOUT_FRAGMENTLOANDETAIL = 2;

  public static final int LAYOUT_FRAGMENTLOANSCREDITSDETAIL = 3;

  public static final int LAYOUT_FRAGMENTOVERVIEWLOANS = 4;

  public static final int LAYOUT_ITEMLOANSSPINNER = 5;

  public static final int LAYOUT_ITEMLOANSSPINNERDETAIL = 6;

  public static final int LAYOUT_ITEMOVERVIEWLOAN = 7;

  /**
   * Keyed by R.layout id and valued by the local numbers above; it is filled once, in the static
   * block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_detail, LAYOUT_FRAGMENTCREDITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loan_detail, LAYOUT_FRAGMENTLOANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loans_credits_detail, LAYOUT_FRAGMENTLOANSCREDITSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overview_loans, LAYOUT_FRAGMENTOVERVIEWLOANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loans_spinner, LAYOUT_ITEMLOANSSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loans_spinner_detail, LAYOUT_ITEMLOANSSPINNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_overview_loan, LAYOUT_ITEMOVERVIEWLOAN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id from another module misses here and yields 0, which skips straight to the
    // null return so that another mapper can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag fails here with a RuntimeException, before any case
      // runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCREDITDETAIL: {
          // For fragment_credit_detail (local 1), the root's tag must equal
          // "layout/fragment_credit_detail_0" exactly; any other tag throws an
          // IllegalArgumentException naming the tag received. Each case below follows the same
          // rule for its own layout.
          if ("layout/fragment_credit_detail_0".equals(tag)) {
            return new FragmentCreditDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOANDETAIL: {
          if ("layout/fragment_loan_detail_0".equals(tag)) {
            return new FragmentLoanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOANSCREDITSDETAIL: {
          if ("layout/fragment_loans_credits_detail_0".equals(tag)) {
            return new FragmentLoansCreditsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loans_credits_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOVERVIEWLOANS: {
          if ("layout/fragment_overview_loans_0".equals(tag)) {
            return new FragmentOverviewLoansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_overview_loans is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOANSSPINNER: {
          if ("layout/item_loans_spinner_0".equals(tag)) {
            return new ItemLoansSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loans_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOANSSPINNERDETAIL: {
          if ("layout/item_loans_spinner_detail_0".equals(tag)) {
            return new ItemLoansSpinnerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loans_spinner_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERVIEWLOAN: {
          if ("layout/item_overview_loan_0".equals(tag)) {
            return new ItemOverviewLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overview_loan is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the seven, since every case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes several root views; a null or empty array returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and for a known layout it must be non-null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a case, so a known layout whose first view is tagged still reaches the
      // null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for no layout, the same value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_loans_spinner_0" gives R.layout.item_loans_spinner, while
    // "layout/item_loans_spinner_1" is not a key, so the result is 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so ids outside InnerBrLookup, such as
    // 1 for account, come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One mapper for each add below, kept in the order added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names 13 of the 37 BR ids, each keyed by the same number BR gives it; a change to a BR id must
   * be copied here by hand.
   */
  public static class InnerBrLookup {
    /**
     * Its keys are the BR constants of the names it lists. For example, loan is 21, as BR.loan.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7, "configurationList");
      sKeys.put(9, "creditModel");
      sKeys.put(18, "handler");
      sKeys.put(19, "isDestination");
      sKeys.put(20, "listener");
      sKeys.put(21, "loan");
      sKeys.put(22, "loanModel");
      sKeys.put(25, "operation");
      sKeys.put(26, "operationDetail");
      sKeys.put(28, "period");
      sKeys.put(33, "transferible");
      sKeys.put(36, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP in tag form: the same seven tag strings that
     * getDataBinder compares, each mapped to its R.layout id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/fragment_credit_detail_0", R.layout.fragment_credit_detail);
      sKeys.put("layout/fragment_loan_detail_0", R.layout.fragment_loan_detail);
      sKeys.put("layout/fragment_loans_credits_detail_0", R.layout.fragment_loans_credits_detail);
      sKeys.put("layout/fragment_overview_loans_0", R.layout.fragment_overview_loans);
      sKeys.put("layout/item_loans_spinner_0", R.layout.item_loans_spinner);
      sKeys.put("layout/item_loans_spinner_detail_0", R.layout.item_loans_spinner_detail);
      sKeys.put("layout/item_overview_loan_0", R.layout.item_overview_loan);
    }
  }
}
