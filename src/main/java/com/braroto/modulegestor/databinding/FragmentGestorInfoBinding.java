/*
 * Holds typed references to the views of the fragment_gestor_info layout, together with the
 * GestorInfoViewModel they display. A subclass supplies every view to the constructor and
 * implements setViewModel. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, while bind attaches to a view that is already inflated. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and pass
 * through to the deprecated ones.
 */
package com.braroto.modulegestor.databinding;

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

import com.braroto.modulegestor.R;
import com.obrolio.viewmodels.GestorInfoViewModel;

public abstract class FragmentGestorInfoBinding extends ViewDataBinding {
  /**
   * autoprovisionAunNo and autoprovisionEmpezar are the two views that
   * FragmentGestorInfoBindingImpl gives click listeners, which call dismiss and moreInfo on the
   * view model.
   */
  @NonNull
  public final TextView autoprovisionAunNo;

  @NonNull
  public final Button autoprovisionEmpezar;

  @NonNull
  public final ConstraintLayout clAvatarHeader;

  @NonNull
  public final ConstraintLayout clScrollableContent;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvFillName;

  @NonNull
  public final TextView tvGreeting;

  /**
   * Null until setViewModel is called, and null again after setViewModel(null); getViewModel
   * returns it as is.
   */
  @Bindable
  public GestorInfoViewModel mViewModel;

  public FragmentGestorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoprovisionAunNo, Button autoprovisionEmpezar, ConstraintLayout clAvatarHeader,
      ConstraintLayout clScrollableContent, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, Guideline guideline6, ImageView imageView4, ImageView imageView5,
      ImageView imageView6, ImageView imageView7, ImageView ivAvatar, ImageView ivHeader,
      TextView textView10, TextView textView12, TextView textView7, TextView textView8,
      TextView textView9, TextView tvAlias, TextView tvFillName, TextView tvGreeting) {
    // _localFieldCount is the number of observable values the subclass watches;
    // FragmentGestorInfoBindingImpl passes 1, for the view model's gestorModel LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoprovisionAunNo = autoprovisionAunNo;
    this.autoprovisionEmpezar = autoprovisionEmpezar;
    this.clAvatarHeader = clAvatarHeader;
    this.clScrollableContent = clScrollableContent;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline6 = guideline6;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.ivAvatar = ivAvatar;
    this.ivHeader = ivHeader;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvAlias = tvAlias;
    this.tvFillName = tvFillName;
    this.tvGreeting = tvGreeting;
  }

  /**
   * FragmentGestorInfoBindingImpl stores the model in mViewModel and schedules a rebind, and it
   * accepts null.
   */
  public abstract void setViewModel(@Nullable GestorInfoViewModel viewModel);

  @Nullable
  public GestorInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGestorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGestorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGestorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller still has to add the returned
    // root view to a container.
    return ViewDataBinding.<FragmentGestorInfoBinding>inflateInternal(inflater, R.layout.fragment_gestor_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGestorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<FragmentGestorInfoBinding>inflateInternal(inflater, R.layout.fragment_gestor_info, root, attachToRoot, component);
  }

  public static FragmentGestorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGestorInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes through the registered data binding mapper. For this layout, the view's tag
    // must be "layout/fragment_gestor_info_0" or DataBinderMapperImpl throws, and the cast relies
    // on that mapper building a FragmentGestorInfoBinding.
    return (FragmentGestorInfoBinding)bind(component, view, R.layout.fragment_gestor_info);
  }
}
