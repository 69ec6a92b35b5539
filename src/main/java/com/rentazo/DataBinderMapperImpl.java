package com.rentazo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rentazo.databinding.FragmentBeneficiariesBindingImpl;
import com.rentazo.databinding.FragmentNewBeneficiaryBindingImpl;
import com.rentazo.databinding.ItemListBeneficiariesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What data binding generates for this module: its layouts' bindings by layout id and root tag,
 * its BR names, and the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_FRAGMENTBENEFICIARIES = 1;

  public static final int LAYOUT_FRAGMENTNEWBENEFICIARY = 2;

  public static final int LAYOUT_ITEMLISTBENEFICIARIES = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_beneficiaries, LAYOUT_FRAGMENTBENEFICIARIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_beneficiary, LAYOUT_FRAGMENTNEWBENEFICIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_beneficiaries, LAYOUT_ITEMLISTBENEFICIARIES);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBENEFICIARIES: {
          if ("layout/fragment_beneficiaries_0".equals(tag)) {
            return new FragmentBeneficiariesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beneficiaries is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWBENEFICIARY: {
          if ("layout/fragment_new_beneficiary_0".equals(tag)) {
            return new FragmentNewBeneficiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_beneficiary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTBENEFICIARIES: {
          if ("layout/item_list_beneficiaries_0".equals(tag)) {
            return new ItemListBeneficiariesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_beneficiaries is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elroro.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "accountNumber");
      sKeys.put(3, "beneficiariesAdapter");
      sKeys.put(4, "beneficiary");
      sKeys.put(5, "card");
      sKeys.put(6, "checked");
      sKeys.put(7, "configurationList");
      sKeys.put(8, "context");
      sKeys.put(9, "creditModel");
      sKeys.put(10, "description");
      sKeys.put(11, "destination");
      sKeys.put(12, "expandListener");
      sKeys.put(13, "favourite");
      sKeys.put(14, "fingerprintSetupDialogViewModel");
      sKeys.put(15, "frequentOperation");
      sKeys.put(16, "frequentOperationsAdapter");
      sKeys.put(17, "gestorViewModel");
      sKeys.put(18, "handler");
      sKeys.put(19, "isDestination");
      sKeys.put(20, "listener");
      sKeys.put(21, "loan");
      sKeys.put(22, "loanModel");
      sKeys.put(23, "mMovement");
      sKeys.put(24, "moneda_host");
      sKeys.put(25, "operation");
      sKeys.put(26, "operationDetail");
      sKeys.put(27, "pdfListener");
      sKeys.put(28, "period");
      sKeys.put(29, "permissionVO");
      sKeys.put(30, "pocketInfo");
      sKeys.put(31, "source");
      sKeys.put(32, "transferable");
      sKeys.put(33, "transferible");
      sKeys.put(34, "validBeneficiary");
      sKeys.put(35, "validFrequentOperation");
      sKeys.put(36, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_beneficiaries_0", R.layout.fragment_beneficiaries);
      sKeys.put("layout/fragment_new_beneficiary_0", R.layout.fragment_new_beneficiary);
      sKeys.put("layout/item_list_beneficiaries_0", R.layout.item_list_beneficiaries);
    }
  }
}
