/*
 * Picks the binding class for a view of one of three layouts and converts between tags, layout
 * values and binding variable names. getDataBinder first turns the outer layout value into a local
 * number from 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag
 * names that same layout before constructing the binding. getLayoutId and InnerLayoutIdLookup
 * cover the reverse path from tag to layout value, and collectDependencies lists three further
 * mappers.
 */
package com.braroto.modulegestor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braroto.modulegestor.databinding.FragmentGestorInfoBindingImpl;
import com.braroto.modulegestor.databinding.FragmentGestorMoreInfoBindingImpl;
import com.braroto.modulegestor.databinding.MenuItemGestorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_FRAGMENTGESTORINFO = 1;

  public static final int LAYOUT_FRAGMENTGESTORMOREINFO = 2;

  public static final int LAYOUT_MENUITEMGESTOR = 3;

  /**
   * Keys are layout values and values are the local numbers above. An absent key reads back as 0,
   * which both getDataBinder methods treat as not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gestor_info, LAYOUT_FRAGMENTGESTORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gestor_more_info, LAYOUT_FRAGMENTGESTORMOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_gestor, LAYOUT_MENUITEMGESTOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be exactly "layout/" plus the layout name plus "_0". A missing tag throws
      // RuntimeException, and any other tag throws IllegalArgumentException instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTGESTORINFO: {
          if("layout/fragment_gestor_info_0".equals(tag)) {
            return new FragmentGestorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gestor_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGESTORMOREINFO: {
          if("layout/fragment_gestor_more_info_0".equals(tag)) {
            return new FragmentGestorMoreInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gestor_more_info is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUITEMGESTOR: {
          if("layout/menu_item_gestor_0".equals(tag)) {
            return new MenuItemGestorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_gestor is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from the lookup, since every known case either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every input; the only other outcome is a RuntimeException when a known
    // layout's first view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // For example, "layout/menu_item_gestor_0" yields R.layout.menu_item_gestor, while null or an
    // unlisted tag yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id without an entry, such as 1 (account), because only the
    // ids listed in InnerBrLookup resolve to a name.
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

  /**
   * Its keys are BR's constants. For example, gestorViewModel is 17, as in BR. Only 11 names are
   * covered.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7, "configurationList");
      sKeys.put(17, "gestorViewModel");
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
     * Inverse of the tag checks in getDataBinder: each tag accepted there maps back to its layout
     * value.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_gestor_info_0", R.layout.fragment_gestor_info);
      sKeys.put("layout/fragment_gestor_more_info_0", R.layout.fragment_gestor_more_info);
      sKeys.put("layout/menu_item_gestor_0", R.layout.menu_item_gestor);
    }
  }
}
