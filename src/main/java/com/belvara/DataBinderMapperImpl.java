/*
 * Turns an inflated layout into its generated binding. A layout resource id is mapped to a small
 * local id, the root view's tag is checked, and the matching binding class is built. getLayoutId
 * maps a tag string back to the resource id, and convertBrIdToString turns a BR id back into its
 * name. collectDependencies lists the mappers of other modules. The lookup tables are static and
 * are filled once in static initializers.
 */
package com.belvara;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvara.databinding.FragmentInternalTransferBindingImpl;
import com.belvara.databinding.ItemTransferableBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_FRAGMENTINTERNALTRANSFER = 1;

  public static final int LAYOUT_ITEMTRANSFERABLE = 2;

  /**
   * Keys are layout resource ids and values are the local ids above. SparseIntArray.get returns 0
   * for a missing key, which is why no local id is 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvara.R.layout.fragment_internal_transfer, LAYOUT_FRAGMENTINTERNALTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvara.R.layout.item_transferable, LAYOUT_ITEMTRANSFERABLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.item_transferable looks up 2 and goes on, while any other layout looks
    // up 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTINTERNALTRANSFER: {
          // The tag must equal the string stored for this layout, as in
          // layout/item_transferable_0; a different tag throws instead of returning null.
          if ("layout/fragment_internal_transfer_0".equals(tag)) {
            return new FragmentInternalTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_internal_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSFERABLE: {
          if ("layout/item_transferable_0".equals(tag)) {
            return new ItemTransferableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transferable is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With a view array, only the first view's tag is checked, and neither known layout is built
    // here, so every path ends in null.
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
    // A null tag or an unknown tag both yield 0, the same value used above for no match.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not registered below, for example 1 (account).
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds 14 of the 37 BR ids, and the initial capacity matches that count.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7, "configurationList");
      sKeys.put(11, "destination");
      sKeys.put(18, "handler");
      sKeys.put(19, "isDestination");
      sKeys.put(20, "listener");
      sKeys.put(25, "operation");
      sKeys.put(26, "operationDetail");
      sKeys.put(28, "period");
      sKeys.put(30, "pocketInfo");
      sKeys.put(31, "source");
      sKeys.put(32, "transferable");
      sKeys.put(33, "transferible");
      sKeys.put(36, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_internal_transfer_0", com.belvara.R.layout.fragment_internal_transfer);
      sKeys.put("layout/item_transferable_0", com.belvara.R.layout.item_transferable);
    }
  }
}
