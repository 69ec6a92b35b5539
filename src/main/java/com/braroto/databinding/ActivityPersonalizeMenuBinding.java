/*
 * Gives typed access to five views of the activity_personalize_menu layout, four LinearLayout rows
 * and a TextView, plus one PersonaliseMenuViewModel variable, on top of the androidx
 * ViewDataBinding base. The static inflate and bind overloads all end in inflateInternal or bind
 * with this layout id, and the shorter overloads fill in the default binding component. A subclass
 * implements setViewModel and decides whether storing a model triggers a rebind.
 */
package com.braroto.databinding;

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

import com.braroto.R;
import com.braroto.features.settings.personalize.viewmodels.PersonaliseMenuViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityPersonalizeMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPersonalizeAccessibilityButton;

  @NonNull
  public final LinearLayout llPersonalizeAccountSettingsButton;

  @NonNull
  public final LinearLayout llPersonalizeLanguageButton;

  @NonNull
  public final LinearLayout llPersonalizeMenuOrderButton;

  @NonNull
  public final TextView tvPersonalizeLanguageSelected;

  /**
   * Null until a model is set; getViewModel returns this field unchanged.
   */
  @Bindable
  public PersonaliseMenuViewModel mViewModel;

  /**
   * Views are taken in alphabetical order of field name, not layout order, so callers must match
   * that order; the subclass passes bindings[5] first, for the accessibility row.
   */
  public ActivityPersonalizeMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llPersonalizeAccessibilityButton,
      LinearLayout llPersonalizeAccountSettingsButton, LinearLayout llPersonalizeLanguageButton,
      LinearLayout llPersonalizeMenuOrderButton, TextView tvPersonalizeLanguageSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPersonalizeAccessibilityButton = llPersonalizeAccessibilityButton;
    this.llPersonalizeAccountSettingsButton = llPersonalizeAccountSettingsButton;
    this.llPersonalizeLanguageButton = llPersonalizeLanguageButton;
    this.llPersonalizeMenuOrderButton = llPersonalizeMenuOrderButton;
    this.tvPersonalizeLanguageSelected = tvPersonalizeLanguageSelected;
  }

  public abstract void setViewModel(@Nullable PersonaliseMenuViewModel viewModel);

  @Nullable
  public PersonaliseMenuViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPersonalizeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalizeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalizeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view stays detached.
    return ViewDataBinding.<ActivityPersonalizeMenuBinding>inflateInternal(inflater, R.layout.activity_personalize_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalizeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent layout params.
    return ViewDataBinding.<ActivityPersonalizeMenuBinding>inflateInternal(inflater, R.layout.activity_personalize_menu, null, false, component);
  }

  public static ActivityPersonalizeMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalizeMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_personalize_menu.
    return (ActivityPersonalizeMenuBinding)bind(component, view, R.layout.activity_personalize_menu);
  }
}
