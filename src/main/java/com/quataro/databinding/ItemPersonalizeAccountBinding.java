/*
 * Holds typed references to the views of the item_personalize_account layout and to one bound
 * AccountAliasModel variable, with setAccount left to a concrete subclass. The views include a
 * check box, an editable text field, a card, text views and two ConstraintLayout guidelines. Only
 * the subclass decides which of these the model fills. inflate creates the tree from the layout
 * resource and bind wraps one already inflated from it, each defaulting to DataBindingUtil's
 * default component.
 */
package com.quataro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.R;
import com.quataro.config.models.AccountAliasModel;

public abstract class ItemPersonalizeAccountBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAccountVisible;

  @NonNull
  public final CardView cvAccount;

  @NonNull
  public final EditText etAccountAlias;

  /**
   * Guidelines are layout anchors with no content, so they are kept here only as references.
   */
  @NonNull
  public final Guideline gLeft;

  @NonNull
  public final Guideline gRight;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAlias;

  /**
   * This variable is an AccountAliasModel rather than the AccountModel of the other account item
   * layouts, and setAccount takes only that type.
   */
  @Bindable
  public AccountAliasModel mAccount;

  public ItemPersonalizeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAccountVisible, CardView cvAccount, EditText etAccountAlias, Guideline gLeft,
      Guideline gRight, ImageView imageView9, TextView tvAccountInfo, TextView tvAccountNumber,
      TextView tvAlias) {
    // Stores the views in their declared order; the subclass must pass them in this same order
    // from its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAccountVisible = cbAccountVisible;
    this.cvAccount = cvAccount;
    this.etAccountAlias = etAccountAlias;
    this.gLeft = gLeft;
    this.gRight = gRight;
    this.imageView9 = imageView9;
    this.tvAccountInfo = tvAccountInfo;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAlias = tvAlias;
  }

  public abstract void setAccount(@Nullable AccountAliasModel account);

  @Nullable
  public AccountAliasModel getAccount() {
    return mAccount;
  }

  @NonNull
  public static ItemPersonalizeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPersonalizeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalizeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the binding created for this layout resource to this type.
    return (ItemPersonalizeAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_personalize_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPersonalizeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPersonalizeAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_personalize_account, null, false, component);
  }

  public static ItemPersonalizeAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalizeAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view tree to this binding; the view is expected to come from the same
    // layout resource.
    return (ItemPersonalizeAccountBinding)ViewDataBinding.bind(component, view, R.layout.item_personalize_account);
  }
}
