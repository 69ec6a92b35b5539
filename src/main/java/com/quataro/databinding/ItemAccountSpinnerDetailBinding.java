/*
 * Gives typed access to the views of the item_account_spinner_detail layout and to its one
 * AccountModel variable. Callers get an instance in one of two ways: inflate builds a new view
 * tree, and bind wraps a tree already inflated from that layout. Both paths use DataBindingUtil's
 * default component unless the caller passes one. A concrete subclass supplies setAccount, which
 * stores the model in mAccount and schedules the view update.
 */
package com.quataro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.R;
import com.quataro.models.AccountModel;

public abstract class ItemAccountSpinnerDetailBinding extends ViewDataBinding {
  /**
   * Text view for the account row, filled by the subclass from the model's alias rather than by
   * this class.
   */
  @NonNull
  public final TextView numAccount;

  /**
   * Written by setAccount, which also schedules a rebind, so assigning this field directly skips
   * the view update; it may be null and is read back by getAccount.
   */
  @Bindable
  public AccountModel mAccount;

  public ItemAccountSpinnerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView numAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numAccount = numAccount;
  }

  public abstract void setAccount(@Nullable AccountModel account);

  @Nullable
  public AccountModel getAccount() {
    return mAccount;
  }

  @NonNull
  public static ItemAccountSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAccountSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and casts the resulting binding; root and attachToRoot behave
    // as they do for LayoutInflater.inflate.
    return (ItemAccountSpinnerDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_account_spinner_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAccountSpinnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemAccountSpinnerDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_account_spinner_detail, null, false, component);
  }

  public static ItemAccountSpinnerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountSpinnerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAccountSpinnerDetailBinding)ViewDataBinding.bind(component, view, R.layout.item_account_spinner_detail);
  }
}
