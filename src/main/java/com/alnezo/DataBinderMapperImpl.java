/*
 * Routes Android data binding requests for this module's six layouts to their binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource layout id into a small local code. getDataBinder
 * switches on that code and checks the root view's tag before it constructs the binding, while
 * getLayoutId goes the other way, from tag string to resource id. Layouts missing from these
 * tables give null or 0, which leaves them to the mappers that collectDependencies returns.
 */
package com.alnezo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnezo.databinding.ActivityDeniedPermissionBindingImpl;
import com.alnezo.databinding.ActivityReinforcementPermissionsBindingImpl;
import com.alnezo.databinding.DialogFpsetupDeleteBindingImpl;
import com.alnezo.databinding.FragmentFpSetupPinBindingImpl;
import com.alnezo.databinding.FragmentFpsetupBindingImpl;
import com.alnezo.databinding.FragmentFpsetupDeleteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ACTIVITYDENIEDPERMISSION = 1;

  public static final int LAYOUT_ACTIVITYREINFORCEMENTPERMISSIONS = 2;

  public static final int LAYOUT_DIALOGFPSETUPDELETE = 3;

  /**
   * The local codes don't follow the order of the lookup table (fragment_fp_setup_pin is 4 and
   * fragment_fpsetup is 5). Only two things matter: the codes must be distinct, and each must be
   * above zero.
   */
  public static final int LAYOUT_FRAGMENTFPSETUP = 5;

  public static final int LAYOUT_FRAGMENTFPSETUPDELETE = 6;

  public static final int LAYOUT_FRAGMENTFPSETUPPIN = 4;

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not one of ours" and every local
   * code must be at least 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_denied_permission, LAYOUT_ACTIVITYDENIEDPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reinforcement_permissions, LAYOUT_ACTIVITYREINFORCEMENTPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fpsetup_delete, LAYOUT_DIALOGFPSETUPDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fp_setup_pin, LAYOUT_FRAGMENTFPSETUPPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fpsetup, LAYOUT_FRAGMENTFPSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fpsetup_delete, LAYOUT_FRAGMENTFPSETUPDELETE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module isn't a key here, so get returns 0, the if is
    // skipped, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal the "layout/<name>_0" string of the resolved layout. A missing tag
      // throws RuntimeException and any other tag throws IllegalArgumentException, so a known
      // layout id never falls through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDENIEDPERMISSION: {
          if ("layout/activity_denied_permission_0".equals(tag)) {
            return new ActivityDeniedPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_denied_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREINFORCEMENTPERMISSIONS: {
          if ("layout/activity_reinforcement_permissions_0".equals(tag)) {
            return new ActivityReinforcementPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reinforcement_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFPSETUPDELETE: {
          if ("layout/dialog_fpsetup_delete_0".equals(tag)) {
            return new DialogFpsetupDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fpsetup_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFPSETUPPIN: {
          if ("layout/fragment_fp_setup_pin_0".equals(tag)) {
            return new FragmentFpSetupPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fp_setup_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFPSETUP: {
          if ("layout/fragment_fpsetup_0".equals(tag)) {
            return new FragmentFpsetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fpsetup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFPSETUPDELETE: {
          if ("layout/fragment_fpsetup_delete_0".equals(tag)) {
            return new FragmentFpsetupDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fpsetup_delete is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Keys are the full tag strings, so "layout/fragment_fpsetup_0" gives
    // R.layout.fragment_fpsetup, and an unknown tag gets null from the HashMap, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 36 gives "viewModel", while 1 (account) has no entry and gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added. They cover the base adapters library and
    // two other modules, whose layouts and ids this mapper answers with null or 0.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  /**
   * The 12 entries reuse the BR values of the same names, so a number changed in BR must be
   * changed here too.
   */
  public static class InnerBrLookup {
    /**
     * Keys are the BR constants, with 0 for _all; convertBrIdToString returns null for any other
     * id.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7, "configurationList");
      sKeys.put(8, "context");
      sKeys.put(18, "handler");
      sKeys.put(19, "isDestination");
      sKeys.put(20, "listener");
      sKeys.put(25, "operation");
      sKeys.put(26, "operationDetail");
      sKeys.put(28, "period");
      sKeys.put(29, "permissionVO");
      sKeys.put(33, "transferible");
      sKeys.put(36, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The six keys are the same tag strings that getDataBinder compares against, so a layout
     * renamed in one place must be renamed in the other.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_denied_permission_0", R.layout.activity_denied_permission);
      sKeys.put("layout/activity_reinforcement_permissions_0", R.layout.activity_reinforcement_permissions);
      sKeys.put("layout/dialog_fpsetup_delete_0", R.layout.dialog_fpsetup_delete);
      sKeys.put("layout/fragment_fp_setup_pin_0", R.layout.fragment_fp_setup_pin);
      sKeys.put("layout/fragment_fpsetup_0", R.layout.fragment_fpsetup);
      sKeys.put("layout/fragment_fpsetup_delete_0", R.layout.fragment_fpsetup_delete);
    }
  }
}
