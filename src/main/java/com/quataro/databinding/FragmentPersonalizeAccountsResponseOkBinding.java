/*
 * Abstract binding for the personalize accounts success layout, exposing its textView8 TextView
 * and a PersonalizeAccountsViewModel variable. The static inflate and bind methods pass
 * R.layout.fragment_personalize_accounts_response_ok to ViewDataBinding, which creates the
 * concrete subclass and returns it under this type.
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
import com.quataro.config.viewmodels.PersonalizeAccountsViewModel;

public abstract class FragmentPersonalizeAccountsResponseOkBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView8;

  /**
   * Set by the subclass setter and returned as is by getViewModel; null until a view model is
   * supplied.
   */
  @Bindable
  public PersonalizeAccountsViewModel mViewModel;

  /**
   * The text view arrives already cast by the subclass; _localFieldCount sizes the base class's
   * table of observed fields.
   */
  public FragmentPersonalizeAccountsResponseOkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView8 = textView8;
  }

  public abstract void setViewModel(@Nullable PersonalizeAccountsViewModel viewModel);

  @Nullable
  public PersonalizeAccountsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Default-component overload for inflating into a parent view.
   */
  @NonNull
  public static FragmentPersonalizeAccountsResponseOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach; the caller adds the root to a hierarchy.
   */
  @NonNull
  public static FragmentPersonalizeAccountsResponseOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout and casts the resulting binding to this type, using the
   * given component.
   */
  @Deprecated
  @NonNull
  public static FragmentPersonalizeAccountsResponseOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personalize_accounts_response_ok, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with no parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentPersonalizeAccountsResponseOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personalize_accounts_response_ok, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again.
   */
  public static FragmentPersonalizeAccountsResponseOkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on the view having come from fragment_personalize_accounts_response_ok.
   */
  @Deprecated
  public static FragmentPersonalizeAccountsResponseOkBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPersonalizeAccountsResponseOkBinding)ViewDataBinding.bind(component, view, R.layout.fragment_personalize_accounts_response_ok);
  }
}
