/*
 * Gives typed access to the views of the fragment_beneficiaries layout and holds its two bindable
 * variables, a BeneficiariesAdapter and a BeneficiariesViewModel. The static inflate and bind
 * methods hand the layout id to ViewDataBinding, which builds or wraps the view hierarchy and
 * returns the binding. The setters are abstract: FragmentBeneficiariesBindingImpl stores the
 * value, marks the affected bindings dirty and requests a rebind. The getters here only return the
 * stored fields.
 */
package com.rentazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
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

import com.rentazo.presentation.adapter.BeneficiariesAdapter;
import com.rentazo.presentation.viewmodel.BeneficiariesViewModel;

public abstract class FragmentBeneficiariesBinding extends ViewDataBinding {
  @NonNull
  public final CardView beneficiariesExplanationCardView;

  @NonNull
  public final Button beneficiariesExplicationButton;

  @NonNull
  public final RecyclerView beneficiariesRecyclerView;

  @NonNull
  public final SearchView beneficiariesSearchView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout floatingActionButton;

  @NonNull
  public final AppCompatImageView fragmentBeneficiaryEmptyImage;

  @NonNull
  public final TextView fragmentBeneficiaryEmptySubTittleText;

  @NonNull
  public final TextView fragmentBeneficiaryEmptyTittleText;

  @NonNull
  public final ImageView ivAddFrequentOperation;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBeneficiariesMoreDetailLink;

  @NonNull
  public final TextView tvContinueButton;

  /**
   * Written by setBeneficiariesAdapter in the subclass and read back when the RecyclerView binding
   * runs; it may be null, and null is still passed on to the RecyclerView.
   */
  @Bindable
  public BeneficiariesAdapter mBeneficiariesAdapter;

  @Bindable
  public BeneficiariesViewModel mViewModel;

  /**
   * Each view argument is stored once in a final field and never reassigned. _localFieldCount is
   * the number of observed slots the subclass tracks; FragmentBeneficiariesBindingImpl passes 2,
   * one for each LiveData it watches.
   */
  public FragmentBeneficiariesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView beneficiariesExplanationCardView, Button beneficiariesExplicationButton,
      RecyclerView beneficiariesRecyclerView, SearchView beneficiariesSearchView, Button button,
      ConstraintLayout floatingActionButton, AppCompatImageView fragmentBeneficiaryEmptyImage,
      TextView fragmentBeneficiaryEmptySubTittleText,
      TextView fragmentBeneficiaryEmptyTittleText, ImageView ivAddFrequentOperation,
      TextView textView, TextView tvBeneficiariesMoreDetailLink, TextView tvContinueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beneficiariesExplanationCardView = beneficiariesExplanationCardView;
    this.beneficiariesExplicationButton = beneficiariesExplicationButton;
    this.beneficiariesRecyclerView = beneficiariesRecyclerView;
    this.beneficiariesSearchView = beneficiariesSearchView;
    this.button = button;
    this.floatingActionButton = floatingActionButton;
    this.fragmentBeneficiaryEmptyImage = fragmentBeneficiaryEmptyImage;
    this.fragmentBeneficiaryEmptySubTittleText = fragmentBeneficiaryEmptySubTittleText;
    this.fragmentBeneficiaryEmptyTittleText = fragmentBeneficiaryEmptyTittleText;
    this.ivAddFrequentOperation = ivAddFrequentOperation;
    this.textView = textView;
    this.tvBeneficiariesMoreDetailLink = tvBeneficiariesMoreDetailLink;
    this.tvContinueButton = tvContinueButton;
  }

  /**
   * Implementations store the adapter, set its dirty bit and request a rebind, so the RecyclerView
   * is updated on the next binding pass rather than at once.
   */
  public abstract void setBeneficiariesAdapter(@Nullable BeneficiariesAdapter beneficiariesAdapter);

  @Nullable
  public BeneficiariesAdapter getBeneficiariesAdapter() {
    return mBeneficiariesAdapter;
  }

  public abstract void setViewModel(@Nullable BeneficiariesViewModel viewModel);

  @Nullable
  public BeneficiariesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new hierarchy is added to root;
   * otherwise root, which may be null, only supplies layout parameters.
   */
  @NonNull
  public static FragmentBeneficiariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static FragmentBeneficiariesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBeneficiariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.rentazo.R.layout.fragment_beneficiaries, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBeneficiariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.rentazo.R.layout.fragment_beneficiaries, null, false, component);
  }

  /**
   * Wraps an already inflated view. The view must be the root of fragment_beneficiaries, because
   * that layout id is passed along and the result is cast to this type.
   */
  public static FragmentBeneficiariesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBeneficiariesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBeneficiariesBinding)bind(component, view, com.rentazo.R.layout.fragment_beneficiaries);
  }
}
