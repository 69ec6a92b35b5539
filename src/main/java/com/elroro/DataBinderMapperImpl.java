/*
 * Connects nine layout resources to their binding classes for the data binding library.
 * getDataBinder turns an R.layout id into a local constant from 1 to 9 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the expected
 * "layout/<name>_0" string before building the matching binding. getLayoutId does the reverse,
 * from tag to layout id, through InnerLayoutIdLookup. convertBrIdToString maps BR ids to names
 * through InnerBrLookup. collectDependencies names two further mappers to go with this one.
 */
package com.elroro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elroro.databinding.EmptyListViewBindingImpl;
import com.elroro.databinding.ErrorListViewBindingImpl;
import com.elroro.databinding.FragmentGenericSuccessBindingImpl;
import com.elroro.databinding.FragmentListBindingImpl;
import com.elroro.databinding.ItemMovementsFilterPeriodBindingImpl;
import com.elroro.databinding.ItemOperationBindingImpl;
import com.elroro.databinding.ItemOperationDetailDialogBindingImpl;
import com.elroro.databinding.ItemTransferibleListSelectorBindingImpl;
import com.elroro.databinding.ItemTransferibleSelectorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * can stand for "layout not handled here".
     */
    public static final int LAYOUT_EMPTYLISTVIEW = 1;
    public static final int LAYOUT_ERRORLISTVIEW = 2;
    public static final int LAYOUT_FRAGMENTGENERICSUCCESS = 3;
    public static final int LAYOUT_FRAGMENTLIST = 4;
    public static final int LAYOUT_ITEMMOVEMENTSFILTERPERIOD = 5;
    public static final int LAYOUT_ITEMOPERATION = 6;
    public static final int LAYOUT_ITEMOPERATIONDETAILDIALOG = 7;
    public static final int LAYOUT_ITEMTRANSFERIBLELISTSELECTOR = 8;
    public static final int LAYOUT_ITEMTRANSFERIBLESELECTOR = 9;
    /**
     * Maps each R.layout id to one of the local constants above so getDataBinder can switch over
     * nine fixed cases, and the capacity of 9 matches the nine entries.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_list_view, LAYOUT_EMPTYLISTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_list_view, LAYOUT_ERRORLISTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_success, LAYOUT_FRAGMENTGENERICSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_movements_filter_period, LAYOUT_ITEMMOVEMENTSFILTERPERIOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operation, LAYOUT_ITEMOPERATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_operation_detail_dialog, LAYOUT_ITEMOPERATIONDETAILDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transferible_list_selector, LAYOUT_ITEMTRANSFERIBLELISTSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transferible_selector, LAYOUT_ITEMTRANSFERIBLESELECTOR);
    }

    public DataBinderMapperImpl() {
    }

    public List<DataBinderMapper> collectDependencies() {
        // Returns two more mappers: the androidx base adapters one and the one in the
        // com.teldelix.widgetsdemo package.
        ArrayList<DataBinderMapper> result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.teldelix.widgetsdemo.DataBinderMapperImpl());
        return result;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id that is not in the table gives 0, so it fails the check below and the method goes
        // straight to returning null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout with an untagged root view is a hard error, not a null result.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case accepts only its own tag. For example, R.layout.fragment_list gives 4,
                // the tag must then equal "layout/fragment_list_0", and any other tag throws
                // IllegalArgumentException naming the layout and the tag received.
                switch (localizedLayoutId) {
                    case LAYOUT_EMPTYLISTVIEW:
                        if ("layout/empty_list_view_0".equals(tag)) {
                            return new EmptyListViewBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for empty_list_view is invalid. Received: " + tag);
                    case LAYOUT_ERRORLISTVIEW:
                        if ("layout/error_list_view_0".equals(tag)) {
                            return new ErrorListViewBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for error_list_view is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTGENERICSUCCESS:
                        if ("layout/fragment_generic_success_0".equals(tag)) {
                            return new FragmentGenericSuccessBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for fragment_generic_success is invalid. Received: " + tag);
                    case LAYOUT_FRAGMENTLIST:
                        if ("layout/fragment_list_0".equals(tag)) {
                            return new FragmentListBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
                    case LAYOUT_ITEMMOVEMENTSFILTERPERIOD:
                        if ("layout/item_movements_filter_period_0".equals(tag)) {
                            return new ItemMovementsFilterPeriodBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for item_movements_filter_period is invalid. Received: " + tag);
                    case LAYOUT_ITEMOPERATION:
                        if ("layout/item_operation_0".equals(tag)) {
                            return new ItemOperationBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for item_operation is invalid. Received: " + tag);
                    case LAYOUT_ITEMOPERATIONDETAILDIALOG:
                        if ("layout/item_operation_detail_dialog_0".equals(tag)) {
                            return new ItemOperationDetailDialogBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for item_operation_detail_dialog is invalid. Received: " + tag);
                    case LAYOUT_ITEMTRANSFERIBLELISTSELECTOR:
                        if ("layout/item_transferible_list_selector_0".equals(tag)) {
                            return new ItemTransferibleListSelectorBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for item_transferible_list_selector is invalid. Received: " + tag);
                    case LAYOUT_ITEMTRANSFERIBLESELECTOR:
                        if ("layout/item_transferible_selector_0".equals(tag)) {
                            return new ItemTransferibleSelectorBindingImpl(bindingComponent, view);
                        }

                        throw new IllegalArgumentException("The tag for item_transferible_selector is invalid. Received: " + tag);
                }
            }
        }

        // Reached only for layout ids outside the nine, which leaves the layout unbound by this
        // mapper.
        return null;
    }

    /**
     * Looks the tag up in layoutIds. For example, "layout/item_operation_0" gives
     * R.layout.item_operation. A null tag or a tag not in the map gives 0.
     */
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = DataBinderMapperImpl.InnerLayoutIdLookup.layoutIds.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    /**
     * Takes several root views but builds no binding for them. It throws only when layoutId is one
     * of the nine and views[0] has no tag. A null or empty array, an unknown layout, or a tagged
     * first view all return null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    /**
     * SparseArray.get returns null for ids with no entry. For example, BR.account (1) gives null,
     * while BR.viewModel (36) gives "viewModel".
     */
    public String convertBrIdToString(int localId) {
        return DataBinderMapperImpl.InnerBrLookup.brNames.get(localId);
    }

    public static class InnerBrLookup {
        /**
         * Holds 10 of the 37 BR ids, keyed by id with the property name as the value.
         */
        public static final SparseArray<String> brNames = new SparseArray(10);

        static {
            brNames.put(BR._all, "_all");
            brNames.put(BR.configurationList, "configurationList");
            brNames.put(BR.handler, "handler");
            brNames.put(BR.isDestination, "isDestination");
            brNames.put(BR.listener, "listener");
            brNames.put(BR.operation, "operation");
            brNames.put(BR.operationDetail, "operationDetail");
            brNames.put(BR.period, "period");
            brNames.put(BR.transferible, "transferible");
            brNames.put(BR.viewModel, "viewModel");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Holds the nine tag strings that getDataBinder checks, each mapped to its R.layout id.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap(9);

        static {
            layoutIds.put("layout/empty_list_view_0", R.layout.empty_list_view);
            layoutIds.put("layout/error_list_view_0", R.layout.error_list_view);
            layoutIds.put("layout/fragment_generic_success_0", R.layout.fragment_generic_success);
            layoutIds.put("layout/fragment_list_0", R.layout.fragment_list);
            layoutIds.put("layout/item_movements_filter_period_0", R.layout.item_movements_filter_period);
            layoutIds.put("layout/item_operation_0", R.layout.item_operation);
            layoutIds.put("layout/item_operation_detail_dialog_0", R.layout.item_operation_detail_dialog);
            layoutIds.put("layout/item_transferible_list_selector_0", R.layout.item_transferible_list_selector);
            layoutIds.put("layout/item_transferible_selector_0", R.layout.item_transferible_selector);
        }
    }
}
