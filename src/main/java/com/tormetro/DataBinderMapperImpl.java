/*
 * Connects this module's three layout resources to their binding classes. getDataBinder turns a
 * layout resource id into a local number 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * root view's tag before building the matching binding. getLayoutId goes the other way, from tag
 * to resource id, and convertBrIdToString turns a BR id into its variable name.
 * collectDependencies returns the mappers of three further packages.
 */
package com.tormetro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tormetro.databinding.FavoritosRowBindingImpl;
import com.tormetro.databinding.FragmentFavouritesBindingImpl;
import com.tormetro.databinding.FragmentSaveFavouriteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_FAVORITOSROW = 1;

  public static final int LAYOUT_FRAGMENTFAVOURITES = 2;

  public static final int LAYOUT_FRAGMENTSAVEFAVOURITE = 3;

  /**
   * Keyed by R.layout id. A missing key gives SparseIntArray's default of 0, which getDataBinder
   * reads as a layout that is not handled here. The values 1 to 3 must match the switch cases.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.favoritos_row, LAYOUT_FAVORITOSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourites, LAYOUT_FRAGMENTFAVOURITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save_favourite, LAYOUT_FRAGMENTSAVEFAVOURITE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 skips the whole block and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag marks which layout variant the view came from. A view with no tag cannot be
      // matched, so the method fails at once instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FAVORITOSROW: {
          // Only the _0 tag is accepted for a known layout. Any other tag throws instead of
          // returning null; for example, "layout/favoritos_row_1" ends in the
          // IllegalArgumentException.
          if ("layout/favoritos_row_0".equals(tag)) {
            return new FavoritosRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favoritos_row is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITES: {
          if ("layout/fragment_favourites_0".equals(tag)) {
            return new FragmentFavouritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEFAVOURITE: {
          if ("layout/fragment_save_favourite_0".equals(tag)) {
            return new FragmentSaveFavouriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_save_favourite is invalid. Received: " + tag);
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
    // Maps a tag such as "layout/fragment_favourites_0" to R.layout.fragment_favourites. A null or
    // unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids not listed in InnerBrLookup; for example, BR.account (1)
    // returns null.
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
   * Holds 11 of BR's ids, each under the same name BR gives it.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(7, "configurationList");
      sKeys.put(13, "favourite");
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

  /**
   * Keys are the root-view tags that getDataBinder checks. Adding a layout needs an entry here,
   * one in INTERNAL_LAYOUT_ID_LOOKUP and a new switch case.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/favoritos_row_0", R.layout.favoritos_row);
      sKeys.put("layout/fragment_favourites_0", R.layout.fragment_favourites);
      sKeys.put("layout/fragment_save_favourite_0", R.layout.fragment_save_favourite);
    }
  }
}
