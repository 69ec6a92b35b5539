/*
 * Holds the typed view references and the two bindable variables (adapter and view model) for the
 * fragment_frequent_operations layout, plus static factories that inflate or bind that layout.
 * Every factory overload fills in the default binding component where none is given, then ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The view fields are set once in
 * the constructor and never change. The two variables are read back through the getters but
 * written through the abstract setters, which the subclass implements so that a change also
 * schedules a rebind.
 */
package com.garlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlavo.R;
import com.garlavo.presentation.adapter.FrequentOperationsAdapter;
import com.garlavo.presentation.viewmodel.FrequentOperationsViewModel;

/**
 * Abstract: the setters are left to the concrete binding, which turns a new variable value into
 * view updates.
 */
public abstract class FragmentFrequentOperationsBinding extends ViewDataBinding {
  /**
   * Each view field is final and filled once by the constructor from the views found in the
   * inflated layout, so a binding always refers to the same view objects.
   */
  @NonNull
  public final ConstraintLayout addFrequentOperationContainer;

  @NonNull
  public final Button button;

  @NonNull
  public final AppCompatImageView fragmentFrequentOperationEmptyImage;

  @NonNull
  public final TextView fragmentFrequentOperationEmptySubTittleText;

  @NonNull
  public final TextView fragmentFrequentOperationEmptyTittleText;

  @NonNull
  public final CardView frequentOperationsExplanationCardView;

  @NonNull
  public final Button frequentOperationsExplicationButton;

  @NonNull
  public final RecyclerView frequentOperationsRecyclerView;

  @NonNull
  public final ImageView ivAddFrequentOperation;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvContinueButton;

  @NonNull
  public final TextView tvFrequentOperationsMoreDetailLink;

  /**
   * Assigning this public field directly skips the dirty flag and rebind that
   * setFrequentOperationsAdapter triggers, so the RecyclerView would keep its old adapter until
   * something else causes binding.
   */
  @Bindable
  public FrequentOperationsAdapter mFrequentOperationsAdapter;

  @Bindable
  public FrequentOperationsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the concrete
   * binding passes one per LiveData it watches.
   */
  public FragmentFrequentOperationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addFrequentOperationContainer, Button button,
      AppCompatImageView fragmentFrequentOperationEmptyImage,
      TextView fragmentFrequentOperationEmptySubTittleText,
      TextView fragmentFrequentOperationEmptyTittleText,
      CardView frequentOperationsExplanationCardView, Button frequentOperationsExplicationButton,
      RecyclerView frequentOperationsRecyclerView, ImageView ivAddFrequentOperation,
      TextView textView, TextView tvContinueButton, TextView tvFrequentOperationsMoreDetailLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFrequentOperationContainer = addFrequentOperationContainer;
    this.button = button;
    this.fragmentFrequentOperationEmptyImage = fragmentFrequentOperationEmptyImage;
    this.fragmentFrequentOperationEmptySubTittleText = fragmentFrequentOperationEmptySubTittleText;
    this.fragmentFrequentOperationEmptyTittleText = fragmentFrequentOperationEmptyTittleText;
    this.frequentOperationsExplanationCardView = frequentOperationsExplanationCardView;
    this.frequentOperationsExplicationButton = frequentOperationsExplicationButton;
    this.frequentOperationsRecyclerView = frequentOperationsRecyclerView;
    this.ivAddFrequentOperation = ivAddFrequentOperation;
    this.textView = textView;
    this.tvContinueButton = tvContinueButton;
    this.tvFrequentOperationsMoreDetailLink = tvFrequentOperationsMoreDetailLink;
  }

  /**
   * Implementations store the adapter, mark it dirty and request a rebind; null is accepted and
   * passed on unchanged when the RecyclerView is bound.
   */
  public abstract void setFrequentOperationsAdapter(
      @Nullable FrequentOperationsAdapter frequentOperationsAdapter);

  @Nullable
  public FrequentOperationsAdapter getFrequentOperationsAdapter() {
    return mFrequentOperationsAdapter;
  }

  public abstract void setViewModel(@Nullable FrequentOperationsViewModel viewModel);

  @Nullable
  public FrequentOperationsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, via the deprecated overload with the default
   * component.
   */
  @NonNull
  public static FragmentFrequentOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given it supplies layout params; attachToRoot true also adds the inflated tree to
   * root.
   */
  @NonNull
  public static FragmentFrequentOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next one; a null component means no custom binding
   * component.
   */
  @NonNull
  @Deprecated
  public static FragmentFrequentOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFrequentOperationsBinding>inflateInternal(inflater, R.layout.fragment_frequent_operations, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFrequentOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFrequentOperationsBinding>inflateInternal(inflater, R.layout.fragment_frequent_operations, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated from this layout instead of inflating a new one.
   */
  public static FragmentFrequentOperationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFrequentOperationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFrequentOperationsBinding)bind(component, view, R.layout.fragment_frequent_operations);
  }
}
