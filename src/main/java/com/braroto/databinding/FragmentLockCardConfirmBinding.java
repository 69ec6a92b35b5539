/*
 * Declares the typed view holder for the lock-card confirmation layout. It has seventeen final
 * view fields plus a bindable LockCardViewModel, the same model type used by the lock-card form
 * binding. The static inflate and bind overloads forward to ViewDataBinding with the
 * fragment_lock_card_confirm layout id. When no component is passed they use DataBindingUtil's
 * default component. The model is set through the abstract setter and read through the getter,
 * which returns null until a model is set.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.cards.viewmodels.LockCardViewModel;

public abstract class FragmentLockCardConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final LinearLayout llCardContent;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final LinearLayout llRequestDuplicate;

  @NonNull
  public final LinearLayout llTypeCard;

  /**
   * Typed as plain View, so callers get only the View API for this element unless they cast it.
   */
  @NonNull
  public final View toolbarOranje;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRequestDuplicate;

  @NonNull
  public final TextView tvTypeCard;

  /**
   * Like view2 to view4, this is typed as plain View.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Holds the model given to setViewModel. It stays null until the setter runs, and nothing in
   * this class reads it except the getter.
   */
  @Bindable
  public LockCardViewModel mViewModel;

  /**
   * The views are stored exactly as they are passed in, in parameter order. _localFieldCount goes
   * straight to the base class.
   */
  public FragmentLockCardConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, Guideline guideline4,
      LinearLayout llCardContent, LinearLayout llNotes, LinearLayout llReason,
      LinearLayout llRequestDuplicate, LinearLayout llTypeCard, View toolbarOranje,
      TextView tvCardNumber, TextView tvNotes, TextView tvReason, TextView tvRequestDuplicate,
      TextView tvTypeCard, View view, View view2, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.guideline4 = guideline4;
    this.llCardContent = llCardContent;
    this.llNotes = llNotes;
    this.llReason = llReason;
    this.llRequestDuplicate = llRequestDuplicate;
    this.llTypeCard = llTypeCard;
    this.toolbarOranje = toolbarOranje;
    this.tvCardNumber = tvCardNumber;
    this.tvNotes = tvNotes;
    this.tvReason = tvReason;
    this.tvRequestDuplicate = tvRequestDuplicate;
    this.tvTypeCard = tvTypeCard;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Subclasses decide how a new or null model is applied to the views.
   */
  public abstract void setViewModel(@Nullable LockCardViewModel viewModel);

  @Nullable
  public LockCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLockCardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLockCardConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockCardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<FragmentLockCardConfirmBinding>inflateInternal(inflater, R.layout.fragment_lock_card_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLockCardConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentLockCardConfirmBinding>inflateInternal(inflater, R.layout.fragment_lock_card_confirm, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentLockCardConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLockCardConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the result is cast to this abstract type.
    return (FragmentLockCardConfirmBinding)bind(component, view, R.layout.fragment_lock_card_confirm);
  }
}
