/*
 * Exposes the views of the item_overview_account layout as typed fields, together with two bound
 * variables. One is the AccountModel whose data fills the card, and the other is the
 * AccountEventHandler that receives its clicks. The concrete subclass implements both setters,
 * marks which variable changed and redraws on the next binding pass; the getters only return the
 * stored fields. Instances come from inflate, which creates a fresh view tree, or from bind, which
 * maps a tree already inflated from the same layout.
 */
package com.quataro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.R;
import com.quataro.adapters.AccountEventHandler;
import com.quataro.models.AccountModel;

public abstract class ItemOverviewAccountBinding extends ViewDataBinding {
  /**
   * Once bound, this button forwards its clicks to the handler's movements method with the current
   * account.
   */
  @NonNull
  public final Button btnAccountMovements;

  @NonNull
  public final Button btnFirstOperation;

  @NonNull
  public final Button btnSecondOperation;

  /**
   * Card container; in the subclass a click on it also goes to the handler's movements method.
   */
  @NonNull
  public final CardView cvAccount;

  /**
   * Its visibility follows the account's hasFavourites value, and a click on it goes to
   * onFavouriteItemClick.
   */
  @NonNull
  public final ImageView ivAccountFavorites;

  @NonNull
  public final ImageView ivAccountTypeIcon;

  @NonNull
  public final LinearLayout llAccountAlias;

  @NonNull
  public final LinearLayout llAccountBackground;

  @NonNull
  public final LinearLayout llAccountBalance;

  @NonNull
  public final LinearLayout llAccountNumber;

  @NonNull
  public final AppCompatTextView tvAccountAlias;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountBalanceTitle;

  /**
   * Filled through AccountUtils.setIban with the account's IBAN.
   */
  @NonNull
  public final AppCompatTextView tvAccountNumber;

  @Bindable
  public AccountModel mAccount;

  /**
   * The handler is read at click time rather than bound to views, so a replacement takes effect on
   * the next click; when it is null, clicks do nothing.
   */
  @Bindable
  public AccountEventHandler mListener;

  public ItemOverviewAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccountMovements, Button btnFirstOperation, Button btnSecondOperation,
      CardView cvAccount, ImageView ivAccountFavorites, ImageView ivAccountTypeIcon,
      LinearLayout llAccountAlias, LinearLayout llAccountBackground, LinearLayout llAccountBalance,
      LinearLayout llAccountNumber, AppCompatTextView tvAccountAlias, TextView tvAccountBalance,
      TextView tvAccountBalanceTitle, AppCompatTextView tvAccountNumber) {
    // The local field count is the number of observable fields the binding tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccountMovements = btnAccountMovements;
    this.btnFirstOperation = btnFirstOperation;
    this.btnSecondOperation = btnSecondOperation;
    this.cvAccount = cvAccount;
    this.ivAccountFavorites = ivAccountFavorites;
    this.ivAccountTypeIcon = ivAccountTypeIcon;
    this.llAccountAlias = llAccountAlias;
    this.llAccountBackground = llAccountBackground;
    this.llAccountBalance = llAccountBalance;
    this.llAccountNumber = llAccountNumber;
    this.tvAccountAlias = tvAccountAlias;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountBalanceTitle = tvAccountBalanceTitle;
    this.tvAccountNumber = tvAccountNumber;
  }

  public abstract void setAccount(@Nullable AccountModel account);

  @Nullable
  public AccountModel getAccount() {
    return mAccount;
  }

  public abstract void setListener(@Nullable AccountEventHandler listener);

  @Nullable
  public AccountEventHandler getListener() {
    return mListener;
  }

  @NonNull
  public static ItemOverviewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each overload without a component uses DataBindingUtil's default component and forwards to
    // the form that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOverviewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOverviewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemOverviewAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_overview_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOverviewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemOverviewAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_overview_account, null, false, component);
  }

  public static ItemOverviewAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOverviewAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOverviewAccountBinding)ViewDataBinding.bind(component, view, R.layout.item_overview_account);
  }
}
