/*
 * Declares the abstract binding for one beneficiary list row. It holds the row's checkbox, image
 * and two text views plus the bindable beneficiary, and its static inflate and bind helpers return
 * an instance for the item_list_beneficiaries layout. The helpers without a component argument
 * pass DataBindingUtil's default component on to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass implements setBeneficiary
 * and does the binding work.
 */
package com.rentazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rentazo.R;
import com.rentazo.presentation.model.BeneficiaryVO;

public abstract class ItemListBeneficiariesBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkListBeneficiariesItem;
    @NonNull
    public final ImageView listBeneficiariesItemImage;
    @NonNull
    public final TextView listBeneficiariesItemSubtittle;
    @NonNull
    public final TextView listBeneficiariesItemTittle;
    /**
     * Assign it through setBeneficiary, because writing the field directly skips the observer
     * registration and rebind that the subclass performs there.
     */
    @Bindable
    public BeneficiaryVO beneficiary;

    public ItemListBeneficiariesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkListBeneficiariesItem
        , ImageView listBeneficiariesItemImage
        , TextView listBeneficiariesItemSubtittle
        , TextView listBeneficiariesItemTittle
    ) {
        // _localFieldCount is the number of observed objects that the subclass tracks by id.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkListBeneficiariesItem = checkListBeneficiariesItem;
        this.listBeneficiariesItemImage = listBeneficiariesItemImage;
        this.listBeneficiariesItemSubtittle = listBeneficiariesItemSubtittle;
        this.listBeneficiariesItemTittle = listBeneficiariesItemTittle;
    }

    public abstract void setBeneficiary(@Nullable BeneficiaryVO beneficiary);
    @Nullable
    public BeneficiaryVO getBeneficiary() {
        return beneficiary;
    }

    @NonNull
    public static ItemListBeneficiariesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated row is added to root; with a null root the row
        // stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemListBeneficiariesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was already inflated from item_list_beneficiaries.
     */
    public static ItemListBeneficiariesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemListBeneficiariesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the layout id passed here is the one this binding belongs to.
        return (ItemListBeneficiariesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_beneficiaries, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemListBeneficiariesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemListBeneficiariesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_list_beneficiaries, null, false, component);
    }
    @Deprecated
    public static ItemListBeneficiariesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemListBeneficiariesBinding)ViewDataBinding.bind(component, view, R.layout.item_list_beneficiaries);
    }
}
