/*
 * Declares the typed fields of the view_searchable_country data-binding layout and static
 * factories that return instances. Each factory calls ViewDataBinding.bind or inflateInternal with
 * that layout id, and the library picks and constructs the concrete subclass. Overloads without a
 * component supply DataBindingUtil's default one. Being abstract, the class is not instantiated
 * directly.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelix.widgetsdemo.R;

public abstract class ViewSearchableCountryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * The view arguments arrive in field order, which differs from their slot order in the
   * subclass's bindings array.
   */
  public ViewSearchableCountryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView ivChecked, ImageView ivIcon,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivChecked = ivChecked;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  /**
   * Binding an existing view uses the default component, the same one the three-argument inflate
   * passes.
   */
  public static ViewSearchableCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchableCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchableCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid as long as the library maps view_searchable_country to a subclass of this
    // type.
    return (ViewSearchableCountryBinding)ViewDataBinding.bind(component, view, R.layout.view_searchable_country);
  }

  @Deprecated
  @NonNull
  public static ViewSearchableCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged to the library, which inflates the layout and
    // builds its binding in one call.
    return (ViewSearchableCountryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_searchable_country, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchableCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchableCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so no container supplies layout params and the caller
    // must attach getRoot.
    return (ViewSearchableCountryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_searchable_country, null, false, component);
  }
}
