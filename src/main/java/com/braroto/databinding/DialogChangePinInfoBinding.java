/*
 * Gives typed access to the seven views of the dialog_change_pin_info layout: two MaterialButtons,
 * an ImageButton, a Lottie animation view, a ScrollView and two TextViews. It declares no data
 * variables, so it only saves view lookups and holds no model. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with this layout id, and the shorter overloads
 * add the default binding component.
 */
package com.braroto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public abstract class DialogChangePinInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton botoneraContinuar;

  @NonNull
  public final MaterialButton botoneraNotNow;

  @NonNull
  public final ImageButton exitButton;

  @NonNull
  public final LottieAnimationView ivImagen;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvTexto;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Views come in alphabetical order of field name, which the implementing subclass must follow
   * when passing resolved views.
   */
  public DialogChangePinInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton botoneraContinuar, MaterialButton botoneraNotNow, ImageButton exitButton,
      LottieAnimationView ivImagen, ScrollView scroll, TextView tvTexto, TextView tvTitulo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botoneraContinuar = botoneraContinuar;
    this.botoneraNotNow = botoneraNotNow;
    this.exitButton = exitButton;
    this.ivImagen = ivImagen;
    this.scroll = scroll;
    this.tvTexto = tvTexto;
    this.tvTitulo = tvTitulo;
  }

  @NonNull
  public static DialogChangePinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the dialog view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangePinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangePinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangePinInfoBinding>inflateInternal(inflater, R.layout.dialog_change_pin_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogChangePinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view gets no parent layout params; the four-argument form takes a
    // parent when they are needed.
    return ViewDataBinding.<DialogChangePinInfoBinding>inflateInternal(inflater, R.layout.dialog_change_pin_info, null, false, component);
  }

  public static DialogChangePinInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangePinInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_change_pin_info.
    return (DialogChangePinInfoBinding)bind(component, view, R.layout.dialog_change_pin_info);
  }
}
