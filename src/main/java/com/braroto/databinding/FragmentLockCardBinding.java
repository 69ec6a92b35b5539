/*
 * Declares the typed view holder for the lock-card form layout. It has seven final view fields
 * plus a bindable LockCardViewModel. The static inflate and bind overloads forward to
 * ViewDataBinding with the fragment_lock_card layout id, using DataBindingUtil's default component
 * when none is given. The model is set through the abstract setter and read through the getter,
 * which is null until a model is set.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.braroto.features.cards.viewmodels.LockCardViewModel;
import com.elroro.coreui.widgets.clearableedittext.ClearableEditText;

public abstract class FragmentLockCardBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat bloqueoDuplicadoCheck;

  @NonNull
  public final LinearLayout bloqueoDuplicadoLayout;

  @NonNull
  public final TextView bloqueoDuplicadoTitle;

  @NonNull
  public final LinearLayout bloqueoMotivoButton;

  @NonNull
  public final ImageView imgReason;

  @NonNull
  public final ClearableEditText layoutBloqueoNotas;

  @NonNull
  public final Spinner spBloqueoMotivo;

  /**
   * Written by the subclass setter. The subclass's notes text watcher and its binding pass read it
   * each time they run, so it can be null.
   */
  @Bindable
  public LockCardViewModel mViewModel;

  /**
   * Each view is stored exactly as the subclass located it. _localFieldCount reserves slots for
   * observed fields in the base class.
   */
  public FragmentLockCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat bloqueoDuplicadoCheck, LinearLayout bloqueoDuplicadoLayout,
      TextView bloqueoDuplicadoTitle, LinearLayout bloqueoMotivoButton, ImageView imgReason,
      ClearableEditText layoutBloqueoNotas, Spinner spBloqueoMotivo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloqueoDuplicadoCheck = bloqueoDuplicadoCheck;
    this.bloqueoDuplicadoLayout = bloqueoDuplicadoLayout;
    this.bloqueoDuplicadoTitle = bloqueoDuplicadoTitle;
    this.bloqueoMotivoButton = bloqueoMotivoButton;
    this.imgReason = imgReason;
    this.layoutBloqueoNotas = layoutBloqueoNotas;
    this.spBloqueoMotivo = spBloqueoMotivo;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the notes field
   * is refilled from the new model's notes.
   */
  public abstract void setViewModel(@Nullable LockCardViewModel viewModel);

  @Nullable
  public LockCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLockCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<FragmentLockCardBinding>inflateInternal(inflater, R.layout.fragment_lock_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentLockCardBinding>inflateInternal(inflater, R.layout.fragment_lock_card, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from this layout instead of creating a new one.
   */
  public static FragmentLockCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLockCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type; the layout id tells ViewDataBinding which binding to build.
    return (FragmentLockCardBinding)bind(component, view, R.layout.fragment_lock_card);
  }
}
