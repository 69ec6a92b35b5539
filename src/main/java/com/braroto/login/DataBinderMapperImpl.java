/*
 * Maps three login layouts to their binding classes and back. A layout resource id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant, the root view's tag is checked, and the matching
 * binding is built. getLayoutId turns a tag string into a layout id, and convertBrIdToString turns
 * a BR id into its name, each using one of the two nested tables. collectDependencies lists four
 * further mappers, creating each one anew on every call.
 */
package com.braroto.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.login.databinding.ActivityLoginBindingImpl;
import com.braroto.login.databinding.ActivityLoginCardBindingImpl;
import com.braroto.login.databinding.FragmentLoginPinBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ACTIVITYLOGIN = 1;

  public static final int LAYOUT_ACTIVITYLOGINCARD = 2;

  public static final int LAYOUT_FRAGMENTLOGINPIN = 3;

  /**
   * Maps resource ids to 1 to 3. SparseIntArray.get returns 0 for any other id, which the > 0
   * checks read as a layout not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.R.layout.activity_login_card, LAYOUT_ACTIVITYLOGINCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.R.layout.fragment_login_pin, LAYOUT_FRAGMENTLOGINPIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alnezo.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: activity_login gives 1, and a root tagged layout/activity_login_0 yields
    // ActivityLoginBindingImpl. A root with any other tag throws, and an unknown layout id falls
    // through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCARD: {
          if ("layout/activity_login_card_0".equals(tag)) {
            return new ActivityLoginCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPIN: {
          if ("layout/fragment_login_pin_0".equals(tag)) {
            return new FragmentLoginPinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_pin is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // With several root views only the first tag is checked. None of the three layouts has a case
    // here, so even a known layout ends in null after the tag check.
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
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id not present in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Its keys are the BR constants of the names it lists: viewModel is 36, as in BR.
   */
  public static class InnerBrLookup {
    /**
     * Holds twelve names at capacity 12; ids not listed, such as 1 to 6, have no name here.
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
     * The keys are the same tag strings that getDataBinder requires, so getLayoutId inverts that
     * check.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_login_0", com.braroto.R.layout.activity_login);
      sKeys.put("layout/activity_login_card_0", com.braroto.R.layout.activity_login_card);
      sKeys.put("layout/fragment_login_pin_0", com.braroto.R.layout.fragment_login_pin);
    }
  }
}
