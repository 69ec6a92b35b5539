/*
 * Maps layout resource ids to binding classes for three data-bound layouts. getDataBinder
 * translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local id, then checks the root
 * view's tag before constructing the binding. getLayoutId goes the other way, from tag to resource
 * id, through InnerLayoutIdLookup. collectDependencies lists the base adapters mapper alongside
 * this one.
 */
package com.teldelix.widgetsdemo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelix.widgetsdemo.databinding.LayoutButtonsPrincipalSecondaryBindingImpl;
import com.teldelix.widgetsdemo.databinding.ViewSearchableContactBindingImpl;
import com.teldelix.widgetsdemo.databinding.ViewSearchableCountryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder treats 0 as a layout it doesn't handle.
   */
  public static final int LAYOUT_LAYOUTBUTTONSPRINCIPALSECONDARY = 1;

  public static final int LAYOUT_VIEWSEARCHABLECONTACT = 2;

  public static final int LAYOUT_VIEWSEARCHABLECOUNTRY = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelix.widgetsdemo.R.layout.layout_buttons_principal_secondary, LAYOUT_LAYOUTBUTTONSPRINCIPALSECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelix.widgetsdemo.R.layout.view_searchable_contact, LAYOUT_VIEWSEARCHABLECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldelix.widgetsdemo.R.layout.view_searchable_country, LAYOUT_VIEWSEARCHABLECOUNTRY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // R.layout.view_searchable_contact gives local id 2, while any layout not registered above
    // gives 0 and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTBUTTONSPRINCIPALSECONDARY: {
          // The _0 suffix is the only variant accepted; a tag for the same layout with any other
          // suffix falls through to the IllegalArgumentException below.
          if ("layout/layout_buttons_principal_secondary_0".equals(tag)) {
            return new LayoutButtonsPrincipalSecondaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_buttons_principal_secondary is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCHABLECONTACT: {
          if ("layout/view_searchable_contact_0".equals(tag)) {
            return new ViewSearchableContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_searchable_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCHABLECOUNTRY: {
          if ("layout/view_searchable_country_0".equals(tag)) {
            return new ViewSearchableCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_searchable_country is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that the layout id is not one of the three registered here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays get null without any lookup, because there is no first view whose tag
    // could be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; apart from the missing-tag exception, the method
      // returns null for every layout id, so no binding is built from several root views here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; "layout/view_searchable_country_0" gives
    // R.layout.view_searchable_country, the inverse of the tag check in getDataBinder.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for missing keys, so any id other than 0 yields null here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Its keys are the same three tag strings that getDataBinder accepts; a change to one must be
   * matched in the other.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/layout_buttons_principal_secondary_0", com.teldelix.widgetsdemo.R.layout.layout_buttons_principal_secondary);
      sKeys.put("layout/view_searchable_contact_0", com.teldelix.widgetsdemo.R.layout.view_searchable_contact);
      sKeys.put("layout/view_searchable_country_0", com.teldelix.widgetsdemo.R.layout.view_searchable_country);
    }
  }
}
