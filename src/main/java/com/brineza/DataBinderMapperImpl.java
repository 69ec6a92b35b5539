/*
 * Mapper for the data binding library that answers layout and variable lookups from static tables
 * shared by every instance. collectDependencies hands back three further mappers. The
 * getDataBinder overloads consult INTERNAL_LAYOUT_ID_LOOKUP and return null. getLayoutId and
 * convertBrIdToString read the two nested tables. InnerBrLookup is filled once in its static
 * initializer, while the layout tables start empty.
 */
package com.brineza;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lookup table for DataBinderMapper
 * DataBinderMapperImpl
 *
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Created with capacity 0 and given no entries here; SparseIntArray.get returns 0 for a missing
   * key, which the getDataBinder overloads treat as no layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // Capacity 3 matches the three mappers added below, and each call builds new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not put in InnerBrLookup.
    return InnerBrLookup.brIdToName.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For a layout id absent from the table internalId is 0, so the tag check is skipped and null
    // is returned; with the table empty as built, that holds for any id.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so a null or empty array never throws here.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      if (views[0].getTag() == null) {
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
    Integer tmpVal = InnerLayoutIdLookup.layoutIdByName.get(tag);
    // A tag missing from layoutIdByName yields 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(0);
  }

  public static class InnerBrLookup {
    /**
     * Initial capacity 10 equals the ten put calls below; keys are the BR constants, e.g. 36 is
     * BR.viewModel.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<String>(10);

    static {
      brIdToName.put(0, "_all");
      brIdToName.put(7, "configurationList");
      brIdToName.put(18, "handler");
      brIdToName.put(19, "isDestination");
      brIdToName.put(20, "listener");
      brIdToName.put(25, "operation");
      brIdToName.put(26, "operationDetail");
      brIdToName.put(28, "period");
      brIdToName.put(33, "transferible");
      brIdToName.put(36, "viewModel");
    }
  }
}
