/*
 * Declares the binding for the item_transferable layout. It has four text views, two bindable
 * variables, and the same inflate and bind factories as the fragment binding, all ending in
 * inflateInternal or ViewDataBinding.bind with R.layout.item_transferable.
 */
package com.belvara.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvara.R;
import com.belvara.presentation.model.TransferableVO;

/**
 * Used both when inflated alone and as the vAccountSource and vAccountDestination panels of
 * FragmentInternalTransferBinding.
 */
public abstract class ItemTransferableBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAccountSourceChange;

  @NonNull
  public final TextView tvTransferiblePocketInfo;

  @NonNull
  public final TextView tvTransferibleSourceAlias;

  @NonNull
  public final TextView tvTransferibleSourceBalance;

  /**
   * ItemTransferableBindingImpl shows this text as it is in tvTransferiblePocketInfo.
   */
  @Bindable
  public String mPocketInfo;

  /**
   * ItemTransferableBindingImpl copies its alias, balance and host coin into the views.
   */
  @Bindable
  public TransferableVO mTransferable;

  /**
   * ItemTransferableBindingImpl passes these views from indices 4, 3, 1 and 2 of its mapped array.
   */
  public ItemTransferableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAccountSourceChange, TextView tvTransferiblePocketInfo,
      TextView tvTransferibleSourceAlias, TextView tvTransferibleSourceBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccountSourceChange = btnAccountSourceChange;
    this.tvTransferiblePocketInfo = tvTransferiblePocketInfo;
    this.tvTransferibleSourceAlias = tvTransferibleSourceAlias;
    this.tvTransferibleSourceBalance = tvTransferibleSourceBalance;
  }

  /**
   * Setters must also mark the binding dirty and request a rebind, so writing mPocketInfo directly
   * does not refresh the view.
   */
  public abstract void setPocketInfo(@Nullable String pocketInfo);

  @Nullable
  public String getPocketInfo() {
    return mPocketInfo;
  }

  public abstract void setTransferable(@Nullable TransferableVO transferable);

  @Nullable
  public TransferableVO getTransferable() {
    return mTransferable;
  }

  @NonNull
  public static ItemTransferableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTransferableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTransferableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view is inflated detached.
    return ViewDataBinding.<ItemTransferableBinding>inflateInternal(inflater, R.layout.item_transferable, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTransferableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransferableBinding>inflateInternal(inflater, R.layout.item_transferable, root, attachToRoot, component);
  }

  public static ItemTransferableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransferableBinding bind(@NonNull View view, @Nullable Object component) {
    // For a root tagged layout/item_transferable_0, the mapper returns
    // ItemTransferableBindingImpl.
    return (ItemTransferableBinding)bind(component, view, R.layout.item_transferable);
  }
}
