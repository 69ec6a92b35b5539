/*
 * Maps this module's five data-binding layouts to their binding classes. A layout resource id is
 * first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the expected "layout/<name>_0" string before the matching Impl is
 * constructed. getLayoutId goes the other way, from tag to resource id. Unknown ids give null or
 * 0, and collectDependencies lists the mappers of the other modules.
 */
package com.braradex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braradex.R;
import com.braradex.databinding.ActivityMenuPaymentsBindingImpl;
import com.braradex.databinding.FragmentMenuPaymentsBindingImpl;
import com.braradex.databinding.FragmentServicesPaymentBindingImpl;
import com.braradex.databinding.FragmentStatePaymentsBindingImpl;
import com.braradex.databinding.FragmentTelephonicPaymentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout is not one of these five.
   */
  public static final int LAYOUT_ACTIVITYMENUPAYMENTS = 1;

  public static final int LAYOUT_FRAGMENTMENUPAYMENTS = 2;

  public static final int LAYOUT_FRAGMENTSERVICESPAYMENT = 3;

  public static final int LAYOUT_FRAGMENTSTATEPAYMENTS = 4;

  public static final int LAYOUT_FRAGMENTTELEPHONICPAYMENT = 5;

  /**
   * The capacity of 5 matches the five puts below, so the array is not resized.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_payments, LAYOUT_ACTIVITYMENUPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_payments, LAYOUT_FRAGMENTMENUPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_services_payment, LAYOUT_FRAGMENTSERVICESPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_state_payments, LAYOUT_FRAGMENTSTATEPAYMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_telephonic_payment, LAYOUT_FRAGMENTTELEPHONICPAYMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get gives 0, the whole block is
    // skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only thing that tells which layout variant the view came from, so a view
      // without one cannot be matched and fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMENUPAYMENTS: {
          // Only the exact tag string is accepted; any other tag, even one differing only in its
          // suffix, throws rather than binding the view with the wrong class.
          if ("layout/activity_menu_payments_0".equals(tag)) {
            return new ActivityMenuPaymentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_payments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUPAYMENTS: {
          if ("layout/fragment_menu_payments_0".equals(tag)) {
            return new FragmentMenuPaymentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_payments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICESPAYMENT: {
          if ("layout/fragment_services_payment_0".equals(tag)) {
            return new FragmentServicesPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_services_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATEPAYMENTS: {
          if ("layout/fragment_state_payments_0".equals(tag)) {
            return new FragmentStatePaymentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_state_payments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTELEPHONICPAYMENT: {
          if ("layout/fragment_telephonic_payment_0".equals(tag)) {
            return new FragmentTelephonicPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_telephonic_payment is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids reach this line, because each of the five local numbers has a case
    // that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For every input that does not throw, this overload
      // returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids are the BR constants listed below. Any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  /**
   * Only the variables used by this module's layouts, keyed by their BR constants.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 10 matches the ten entries put in the static block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7, "configurationList");
      sKeys.put(18, "handler");
      sKeys.put(19, "isDestination");
      sKeys.put(20, "listener");
      sKeys.put(25, "operation");
      sKeys.put(26, "operationDetail");
      sKeys.put(28, "period");
      sKeys.put(33, "transferible");
      sKeys.put(36, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, and values are their layout
     * resource ids, so the two lookups stay inverse to each other.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_menu_payments_0", com.braradex.R.layout.activity_menu_payments);
      sKeys.put("layout/fragment_menu_payments_0", com.braradex.R.layout.fragment_menu_payments);
      sKeys.put("layout/fragment_services_payment_0", com.braradex.R.layout.fragment_services_payment);
      sKeys.put("layout/fragment_state_payments_0", com.braradex.R.layout.fragment_state_payments);
      sKeys.put("layout/fragment_telephonic_payment_0", com.braradex.R.layout.fragment_telephonic_payment);
    }
  }
}
