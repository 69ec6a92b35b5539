/*
 * Declares the binding for a frequent-operation list item: four views exposed as fields and one
 * bound FrequentOperationVO variable. Static helpers either inflate the item layout or attach to
 * an already inflated view. A subclass supplies setFrequentOperation and the binding logic.
 */
package com.garlavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garlavo.R;
import com.garlavo.presentation.model.FrequentOperationVO;

public abstract class ItemListFrequentOperationBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkListFrequentOperationsItem;

  @NonNull
  public final TextView listFrequentOperationItemIban;

  @NonNull
  public final ImageView listFrequentOperationItemImage;

  @NonNull
  public final AppCompatTextView listFrequentOperationsItemAmount;

  @Bindable
  public FrequentOperationVO mFrequentOperation;

  /**
   * The subclass passes in views it has already looked up. _localFieldCount tells the base class
   * how many observed objects to track.
   */
  public ItemListFrequentOperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkListFrequentOperationsItem, TextView listFrequentOperationItemIban,
      ImageView listFrequentOperationItemImage, AppCompatTextView listFrequentOperationsItemAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkListFrequentOperationsItem = checkListFrequentOperationsItem;
    this.listFrequentOperationItemIban = listFrequentOperationItemIban;
    this.listFrequentOperationItemImage = listFrequentOperationItemImage;
    this.listFrequentOperationsItemAmount = listFrequentOperationsItemAmount;
  }

  /**
   * The subclass stores the value in mFrequentOperation, which getFrequentOperation returns.
   */
  public abstract void setFrequentOperation(@Nullable FrequentOperationVO frequentOperation);

  @Nullable
  public FrequentOperationVO getFrequentOperation() {
    return mFrequentOperation;
  }

  /**
   * With attachToRoot false, the root only supplies layout params and the caller adds the view
   * itself.
   */
  @NonNull
  public static ItemListFrequentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the item has no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static ItemListFrequentOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListFrequentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_frequent_operation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemListFrequentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_list_frequent_operation, null, false, component);
  }

  /**
   * Builds the binding for an existing view inflated from the item layout instead of inflating a
   * new one.
   */
  public static ItemListFrequentOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListFrequentOperationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListFrequentOperationBinding)ViewDataBinding.bind(component, view, R.layout.item_list_frequent_operation);
  }
}
