/*
 * Declares the typed view fields for the view_searchable_contact data-binding layout and the
 * static ways to get an instance. Every factory routes through ViewDataBinding.bind or
 * inflateInternal with the layout id, and the library creates the concrete subclass that fills the
 * fields. The overloads without a component pass DataBindingUtil's default component. The class is
 * abstract, so instances come from those calls or from a subclass.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ViewSearchableContactBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView sivUserProfile;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUserProfile;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields it tracks;
   * the shown subclass passes zero.
   */
  public ViewSearchableContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ShapeableImageView sivUserProfile, TextView tvUserName,
      TextView tvUserPhone, TextView tvUserProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.sivUserProfile = sivUserProfile;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvUserProfile = tvUserProfile;
  }

  /**
   * Uses the default component, the same one the parameterless-component inflate overloads pass.
   */
  public static ViewSearchableContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchableContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchableContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id, not the view, selects which binding class the library produces, so this cast
    // holds as long as that id maps to this type.
    return (ViewSearchableContactBinding)ViewDataBinding.bind(component, view, R.layout.view_searchable_contact);
  }

  @Deprecated
  @NonNull
  public static ViewSearchableContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged; the library inflates the layout and builds its
    // binding in one call.
    return (ViewSearchableContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_searchable_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchableContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchableContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds getRoot to a hierarchy itself.
    return (ViewSearchableContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_searchable_contact, null, false, component);
  }
}
