/*
 * Declares the typed view holder for the fingerprint setup dialog layout. Ten final fields hold
 * the views found in that layout, and one bindable field holds the dialog's view model. The static
 * inflate and bind methods hand off to ViewDataBinding with the fragment_fingerprint_dialog layout
 * id, and the result is cast to this abstract type. The overloads without a component argument
 * pass DataBindingUtil's default component instead. Callers set the view model through the
 * abstract setter and can read it back with the getter, which returns null until a model is set.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.overview.viewmodels.FingerprintSetupDialogViewModel;

public abstract class FragmentFingerprintDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btFingerprintHeaderConfirm;

  @NonNull
  public final Button btFingerprintHeaderLater;

  @NonNull
  public final Button btFingerprintHeaderNever;

  @NonNull
  public final ConstraintLayout clBaseContainer;

  @NonNull
  public final Guideline gGuidelineLeft;

  @NonNull
  public final Guideline gGuidelineRight;

  @NonNull
  public final Guideline guideline25;

  @NonNull
  public final ImageView ivFingerprintDialogHeader;

  @NonNull
  public final TextView tvFingerprintHeaderBody;

  @NonNull
  public final TextView tvFingerprintHeaderTitle;

  /**
   * Written only through setFingerprintSetupDialogViewModel. The click handler reads it at the
   * moment a button is tapped, so it may still be null then.
   */
  @Bindable
  public FingerprintSetupDialogViewModel mFingerprintSetupDialogViewModel;

  /**
   * The subclass calls this after the layout's views have been located. Each view argument is
   * stored unchanged. _localFieldCount tells the base class how many observable fields it tracks.
   */
  public FragmentFingerprintDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btFingerprintHeaderConfirm, Button btFingerprintHeaderLater,
      Button btFingerprintHeaderNever, ConstraintLayout clBaseContainer, Guideline gGuidelineLeft,
      Guideline gGuidelineRight, Guideline guideline25, ImageView ivFingerprintDialogHeader,
      TextView tvFingerprintHeaderBody, TextView tvFingerprintHeaderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFingerprintHeaderConfirm = btFingerprintHeaderConfirm;
    this.btFingerprintHeaderLater = btFingerprintHeaderLater;
    this.btFingerprintHeaderNever = btFingerprintHeaderNever;
    this.clBaseContainer = clBaseContainer;
    this.gGuidelineLeft = gGuidelineLeft;
    this.gGuidelineRight = gGuidelineRight;
    this.guideline25 = guideline25;
    this.ivFingerprintDialogHeader = ivFingerprintDialogHeader;
    this.tvFingerprintHeaderBody = tvFingerprintHeaderBody;
    this.tvFingerprintHeaderTitle = tvFingerprintHeaderTitle;
  }

  /**
   * The implementation stores the model, raises a dirty bit and requests a rebind. A null model is
   * accepted, and with it button taps do nothing.
   */
  public abstract void setFingerprintSetupDialogViewModel(
      @Nullable FingerprintSetupDialogViewModel fingerprintSetupDialogViewModel);

  @Nullable
  public FingerprintSetupDialogViewModel getFingerprintSetupDialogViewModel() {
    return mFingerprintSetupDialogViewModel;
  }

  @NonNull
  public static FragmentFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, if one has been set, and passes the other arguments
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentFingerprintDialogBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFingerprintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is unattached.
    return ViewDataBinding.<FragmentFingerprintDialogBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_dialog, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentFingerprintDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFingerprintDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding choose the concrete binding class for this layout. The
    // returned binding is then cast to this type.
    return (FragmentFingerprintDialogBinding)bind(component, view, R.layout.fragment_fingerprint_dialog);
  }
}
