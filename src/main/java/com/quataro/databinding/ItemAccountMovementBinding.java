/*
 * Declares the view references and bindable variables for the account-movement list item, plus
 * static entry points that build a binding either by inflating the item_account_movement layout or
 * by attaching to a view already inflated from it. The concrete work lives in a subclass: the
 * constructor here only stores the views that the subclass pulled out of the mapped view tree. The
 * three setters are abstract, so the subclass decides whether a change schedules a rebind. The
 * getters return whatever the last setter stored, which is null until it is set.
 */
package com.quataro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quataro.R;
import com.quataro.adapters.MovementExpandHandler;
import com.quataro.adapters.MovementPDFHandler;
import com.quataro.models.AccountMovementModel;

public abstract class ItemAccountMovementBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPdf;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final LinearLayout dateHeaderContainer;

  @NonNull
  public final ImageView ivAttachedDoc;

  @NonNull
  public final ImageView ivMovementType;

  @NonNull
  public final LinearLayout lineaInferiorMovimientos;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llDateHeader;

  @NonNull
  public final LinearLayout llExpandedInfoContainer;

  @NonNull
  public final LinearLayout llItemContent;

  @NonNull
  public final LinearLayout topHeader;

  @NonNull
  public final TextView tvAccDateTitle;

  @NonNull
  public final TextView tvAccDateValue;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvConcept;

  @NonNull
  public final TextView tvGroupDate;

  @NonNull
  public final TextView tvMovementAmount;

  @NonNull
  public final TextView tvMovementTime;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvTypeValue;

  @NonNull
  public final TextView tvValueDateTitle;

  @NonNull
  public final TextView tvValueDateValue;

  @NonNull
  public final View vContinueLine;

  /**
   * The movement shown by the row; the subclass reads it when bindings run and passes it to the
   * expand handler on a tap.
   */
  @Bindable
  public AccountMovementModel mMovement;

  /**
   * Stored for callers through getPdfListener.
   */
  @Bindable
  public MovementPDFHandler mPdfListener;

  /**
   * The subclass reads this at tap time, so a replacement handler takes effect on the next tap
   * without waiting for a rebind.
   */
  @Bindable
  public MovementExpandHandler mExpandListener;

  public ItemAccountMovementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPdf, Button btnShare, LinearLayout dateHeaderContainer, ImageView ivAttachedDoc,
      ImageView ivMovementType, LinearLayout lineaInferiorMovimientos,
      LinearLayout llButtonContainer, LinearLayout llDateHeader,
      LinearLayout llExpandedInfoContainer, LinearLayout llItemContent, LinearLayout topHeader,
      TextView tvAccDateTitle, TextView tvAccDateValue, TextView tvBalanceTitle,
      TextView tvBalanceValue, TextView tvConcept, TextView tvGroupDate,
      TextView tvMovementAmount, TextView tvMovementTime, TextView tvTypeTitle,
      TextView tvTypeValue, TextView tvValueDateTitle, TextView tvValueDateValue, View vContinueLine) {
    // _localFieldCount is the number of observable fields the subclass watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPdf = btnPdf;
    this.btnShare = btnShare;
    this.dateHeaderContainer = dateHeaderContainer;
    this.ivAttachedDoc = ivAttachedDoc;
    this.ivMovementType = ivMovementType;
    this.lineaInferiorMovimientos = lineaInferiorMovimientos;
    this.llButtonContainer = llButtonContainer;
    this.llDateHeader = llDateHeader;
    this.llExpandedInfoContainer = llExpandedInfoContainer;
    this.llItemContent = llItemContent;
    this.topHeader = topHeader;
    this.tvAccDateTitle = tvAccDateTitle;
    this.tvAccDateValue = tvAccDateValue;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalanceValue = tvBalanceValue;
    this.tvConcept = tvConcept;
    this.tvGroupDate = tvGroupDate;
    this.tvMovementAmount = tvMovementAmount;
    this.tvMovementTime = tvMovementTime;
    this.tvTypeTitle = tvTypeTitle;
    this.tvTypeValue = tvTypeValue;
    this.tvValueDateTitle = tvValueDateTitle;
    this.tvValueDateValue = tvValueDateValue;
    this.vContinueLine = vContinueLine;
  }

  public abstract void setMMovement(@Nullable AccountMovementModel mMovement);

  @Nullable
  public AccountMovementModel getMMovement() {
    return mMovement;
  }

  public abstract void setPdfListener(@Nullable MovementPDFHandler pdfListener);

  @Nullable
  public MovementPDFHandler getPdfListener() {
    return mPdfListener;
  }

  public abstract void setExpandListener(@Nullable MovementExpandHandler expandListener);

  @Nullable
  public MovementExpandHandler getExpandListener() {
    return mExpandListener;
  }

  /**
   * Uses the default binding component. root supplies layout params and, when attachToRoot is
   * true, becomes the parent the inflated view is added to.
   */
  @NonNull
  public static ItemAccountMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemAccountMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the item_account_movement layout id, so the binding
    // returned is the class tied to that layout.
    return inflateInternal(inflater, R.layout.item_account_movement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAccountMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_account_movement, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_account_movement instead of inflating a new one.
   */
  public static ItemAccountMovementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountMovementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_account_movement.
    return (ItemAccountMovementBinding)bind(component, view, R.layout.item_account_movement);
  }
}
