/*
 * Declares the container, alias, header and IBAN views and the bindable account for the
 * item_account_spinner layout. A subclass fills these views. The static inflate and bind overloads
 * create the binding from that layout and use the default binding component when none is given.
 */
package com.quataro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.R;
import com.quataro.models.AccountModel;

public abstract class ItemAccountSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMainItem;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvIban;

  /**
   * getAccount returns the last value set here, which is null until setAccount is called.
   */
  @Bindable
  public AccountModel mAccount;

  public ItemAccountSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMainItem, TextView tvAlias, TextView tvHeader, TextView tvIban) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMainItem = llMainItem;
    this.tvAlias = tvAlias;
    this.tvHeader = tvHeader;
    this.tvIban = tvIban;
  }

  /**
   * Abstract so the subclass can mark the account dirty and schedule a rebind.
   */
  public abstract void setAccount(@Nullable AccountModel account);

  @Nullable
  public AccountModel getAccount() {
    return mAccount;
  }

  @NonNull
  public static ItemAccountSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_account_spinner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAccountSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root itself.
    return inflateInternal(inflater, R.layout.item_account_spinner, null, false, component);
  }

  public static ItemAccountSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_account_spinner.
    return (ItemAccountSpinnerBinding)bind(component, view, R.layout.item_account_spinner);
  }
}
