/*
 * Routes data-binding requests for this module's ten account layouts to their binding classes, and
 * lists the mappers of the modules it depends on. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local id from 1 to 10, so a lookup miss, which yields 0, means
 * the layout is not handled here. getDataBinder then checks the root view's tag against the
 * layout's expected tag string before constructing the binding. InnerLayoutIdLookup maps those
 * same tag strings back to resource ids, and InnerBrLookup maps variable ids back to their names.
 */
package com.quataro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quataro.databinding.ActivityAccountsBindingImpl;
import com.quataro.databinding.FragmentAccountMovementsBindingImpl;
import com.quataro.databinding.FragmentOverviewAccountsBindingImpl;
import com.quataro.databinding.FragmentPersonalizeAccountsListBindingImpl;
import com.quataro.databinding.FragmentPersonalizeAccountsResponseOkBindingImpl;
import com.quataro.databinding.ItemAccountMovementBindingImpl;
import com.quataro.databinding.ItemAccountSpinnerBindingImpl;
import com.quataro.databinding.ItemAccountSpinnerDetailBindingImpl;
import com.quataro.databinding.ItemOverviewAccountBindingImpl;
import com.quataro.databinding.ItemPersonalizeAccountBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as not one of these layouts.
   */
  public static final int LAYOUT_ACTIVITYACCOUNTS = 1;

  public static final int LAYOUT_FRAGMENTACCOUNTMOVEMENTS = 2;

  public static final int LAYOUT_FRAGMENTOVERVIEWACCOUNTS = 3;

  public static final int LAYOUT_FRAGMENTPERSONALIZEACCOUNTSLIST = 4;

  public static final int LAYOUT_FRAGMENTPERSONALIZEACCOUNTSRESPONSEOK = 5;

  public static final int LAYOUT_ITEMACCOUNTMOVEMENT = 6;

  public static final int LAYOUT_ITEMACCOUNTSPINNER = 7;

  public static final int LAYOUT_ITEMACCOUNTSPINNERDETAIL = 8;

  public static final int LAYOUT_ITEMOVERVIEWACCOUNT = 9;

  public static final int LAYOUT_ITEMPERSONALIZEACCOUNT = 10;

  /**
   * Keyed by R.layout resource id and filled once in the static block below, with exactly one
   * entry per local id.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accounts, LAYOUT_ACTIVITYACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_movements, LAYOUT_FRAGMENTACCOUNTMOVEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_overview_accounts, LAYOUT_FRAGMENTOVERVIEWACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personalize_accounts_list, LAYOUT_FRAGMENTPERSONALIZEACCOUNTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personalize_accounts_response_ok, LAYOUT_FRAGMENTPERSONALIZEACCOUNTSRESPONSEOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_movement, LAYOUT_ITEMACCOUNTMOVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_spinner, LAYOUT_ITEMACCOUNTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_spinner_detail, LAYOUT_ITEMACCOUNTSPINNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_overview_account, LAYOUT_ITEMOVERVIEWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personalize_account, LAYOUT_ITEMPERSONALIZEACCOUNT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mappers of the data-binding base library and three other modules so their layouts
    // can be resolved too; the capacity of 4 matches the four entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alnezo.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_account_spinner gives 7, while a layout from another module gives
    // 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag must equal the layout's tag string, such as "layout/activity_accounts_0". A
      // view with no tag gets a RuntimeException, and one with a different tag gets an
      // IllegalArgumentException naming the layout and the received tag.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each local id accepts exactly one tag string, and on a match the Impl class is built
        // from the component and the root view.
        case  LAYOUT_ACTIVITYACCOUNTS: {
          if ("layout/activity_accounts_0".equals(tag)) {
            return new ActivityAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTMOVEMENTS: {
          if ("layout/fragment_account_movements_0".equals(tag)) {
            return new FragmentAccountMovementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_movements is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOVERVIEWACCOUNTS: {
          if ("layout/fragment_overview_accounts_0".equals(tag)) {
            return new FragmentOverviewAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_overview_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALIZEACCOUNTSLIST: {
          if ("layout/fragment_personalize_accounts_list_0".equals(tag)) {
            return new FragmentPersonalizeAccountsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personalize_accounts_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALIZEACCOUNTSRESPONSEOK: {
          if ("layout/fragment_personalize_accounts_response_ok_0".equals(tag)) {
            return new FragmentPersonalizeAccountsResponseOkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personalize_accounts_response_ok is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTMOVEMENT: {
          if ("layout/item_account_movement_0".equals(tag)) {
            return new ItemAccountMovementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_movement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTSPINNER: {
          if ("layout/item_account_spinner_0".equals(tag)) {
            return new ItemAccountSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTSPINNERDETAIL: {
          if ("layout/item_account_spinner_detail_0".equals(tag)) {
            return new ItemAccountSpinnerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_spinner_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERVIEWACCOUNT: {
          if ("layout/item_overview_account_0".equals(tag)) {
            return new ItemOverviewAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_overview_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERSONALIZEACCOUNT: {
          if ("layout/item_personalize_account_0".equals(tag)) {
            return new ItemPersonalizeAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personalize_account is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every local id
    // from 1 to 10 has a case that either returns or throws.
    return null;
  }

  /**
   * This multi-view variant returns null in every case: for null or empty input, and for any
   * layout id. For one of the ten layouts it still throws when the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns here, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The inverse of the tag check in getDataBinder: for example, "layout/item_overview_account_0"
   * gives R.layout.item_overview_account, while a null or unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, so the null check turns that into 0 instead of
    // letting the unboxing throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored in InnerBrLookup, or null for an id it does not list, such as
   * BR.accountNumber (2).
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Its keys are the BR constants of the names it lists. For example, viewModel is 36, as
   * BR.viewModel.
   */
  public static class InnerBrLookup {
    /**
     * Holds 16 of the 37 BR ids, with the capacity sized to match; for ids left out, for example 2
     * through 6, convertBrIdToString returns null.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(7, "configurationList");
      sKeys.put(8, "context");
      sKeys.put(12, "expandListener");
      sKeys.put(18, "handler");
      sKeys.put(19, "isDestination");
      sKeys.put(20, "listener");
      sKeys.put(23, "mMovement");
      sKeys.put(25, "operation");
      sKeys.put(26, "operationDetail");
      sKeys.put(27, "pdfListener");
      sKeys.put(28, "period");
      sKeys.put(29, "permissionVO");
      sKeys.put(33, "transferible");
      sKeys.put(36, "viewModel");
    }
  }

  /**
   * Keyed by the exact root-tag strings that getDataBinder compares against, each mapped to the
   * R.layout id of the same layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_accounts_0", com.quataro.R.layout.activity_accounts);
      sKeys.put("layout/fragment_account_movements_0", com.quataro.R.layout.fragment_account_movements);
      sKeys.put("layout/fragment_overview_accounts_0", com.quataro.R.layout.fragment_overview_accounts);
      sKeys.put("layout/fragment_personalize_accounts_list_0", com.quataro.R.layout.fragment_personalize_accounts_list);
      sKeys.put("layout/fragment_personalize_accounts_response_ok_0", com.quataro.R.layout.fragment_personalize_accounts_response_ok);
      sKeys.put("layout/item_account_movement_0", com.quataro.R.layout.item_account_movement);
      sKeys.put("layout/item_account_spinner_0", com.quataro.R.layout.item_account_spinner);
      sKeys.put("layout/item_account_spinner_detail_0", com.quataro.R.layout.item_account_spinner_detail);
      sKeys.put("layout/item_overview_account_0", com.quataro.R.layout.item_overview_account);
      sKeys.put("layout/item_personalize_account_0", com.quataro.R.layout.item_personalize_account);
    }
  }
}
