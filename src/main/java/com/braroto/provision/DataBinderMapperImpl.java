/*
 * Maps this module's five fragment layouts to their binding classes for the data binding library.
 * A layout resource id is first turned into a local constant from 1 to 5 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching BindingImpl is built, and layouts not in the table
 * yield null. getLayoutId follows the reverse path from tag to resource id, and
 * convertBrIdToString turns a variable id back into its name.
 */
package com.braroto.provision;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.databinding.FragmentProvisionSmshelpBindingImpl;
import com.braroto.provision.databinding.FragmentProvisionStep1BindingImpl;
import com.braroto.provision.databinding.FragmentProvisionStep3BindingImpl;
import com.braroto.provision.databinding.FragmentProvisionStep4BindingImpl;
import com.braroto.provision.databinding.FragmentProvisionStep5BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_FRAGMENTPROVISIONSMSHELP = 1;

  public static final int LAYOUT_FRAGMENTPROVISIONSTEP1 = 2;

  public static final int LAYOUT_FRAGMENTPROVISIONSTEP3 = 3;

  public static final int LAYOUT_FRAGMENTPROVISIONSTEP4 = 4;

  public static final int LAYOUT_FRAGMENTPROVISIONSTEP5 = 5;

  /**
   * Keys are R.layout ids and values are the local constants. SparseIntArray.get returns 0 for a
   * missing key, which is why the constants start at 1 and callers test for a value greater than
   * 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.provision.R.layout.fragment_provision_smshelp, LAYOUT_FRAGMENTPROVISIONSMSHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.provision.R.layout.fragment_provision_step1, LAYOUT_FRAGMENTPROVISIONSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.provision.R.layout.fragment_provision_step3, LAYOUT_FRAGMENTPROVISIONSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.provision.R.layout.fragment_provision_step4, LAYOUT_FRAGMENTPROVISIONSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.braroto.provision.R.layout.fragment_provision_step5, LAYOUT_FRAGMENTPROVISIONSTEP5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, with one mapper for each listed dependency, in the order
    // added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not registered in InnerBrLookup. For example, 1
    // (account) yields null, while 36 yields "viewModel".
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: for a layout from another module the table has no entry, so get returns 0, the if
    // is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root must carry a tag. A null tag throws at once, and a tag that doesn't equal the
      // expected string (for instance one belonging to another layout) throws
      // IllegalArgumentException that names the received tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPROVISIONSMSHELP: {
          if ("layout/fragment_provision_smshelp_0".equals(tag)) {
            return new FragmentProvisionSmshelpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_provision_smshelp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROVISIONSTEP1: {
          if ("layout/fragment_provision_step1_0".equals(tag)) {
            return new FragmentProvisionStep1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_provision_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROVISIONSTEP3: {
          if ("layout/fragment_provision_step3_0".equals(tag)) {
            return new FragmentProvisionStep3BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_provision_step3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROVISIONSTEP4: {
          if ("layout/fragment_provision_step4_0".equals(tag)) {
            return new FragmentProvisionStep4BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_provision_step4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROVISIONSTEP5: {
          if ("layout/fragment_provision_step5_0".equals(tag)) {
            return new FragmentProvisionStep5BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_provision_step5 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as a tag missing from InnerLayoutIdLookup, so callers
    // can't tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is checked before unboxing, so a missing key returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null right away. For a known layout, the method only checks
    // that the first view has a tag and throws if it doesn't. Every path ends by returning null.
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

  public static class InnerBrLookup {
    /**
     * The capacity of 10 equals the ten entries. Only these BR ids resolve to names; any other id
     * gives null from convertBrIdToString.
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
     * Each expected root tag string maps to its R.layout id, the reverse of the tag checks in
     * getDataBinder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_provision_smshelp_0", com.braroto.provision.R.layout.fragment_provision_smshelp);
      sKeys.put("layout/fragment_provision_step1_0", com.braroto.provision.R.layout.fragment_provision_step1);
      sKeys.put("layout/fragment_provision_step3_0", com.braroto.provision.R.layout.fragment_provision_step3);
      sKeys.put("layout/fragment_provision_step4_0", com.braroto.provision.R.layout.fragment_provision_step4);
      sKeys.put("layout/fragment_provision_step5_0", com.braroto.provision.R.layout.fragment_provision_step5);
    }
  }
}
