/*
 * Binds the view_account layout's ten required children to typed fields under a FrameLayout root.
 * These are text views, image views and two nested ConstraintLayouts. inflate creates the tree
 * from the layout resource and passes the root to bind. bind resolves each child by ID in
 * declaration order and returns a complete binding. If any child is absent, it throws
 * NullPointerException naming the first missing ID, so a binding never holds a null view.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class ViewAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView amountChangeTextViewAccount;

  @NonNull
  public final TextView amountIBANTextViewAccount;

  @NonNull
  public final TextView amountTextViewAccount;

  @NonNull
  public final ImageView bottomIconImageViewAccount;

  @NonNull
  public final ImageView emptyButtonImageViewAccount;

  @NonNull
  public final ConstraintLayout emptyInfoLayoutAccount;

  @NonNull
  public final TextView emptyNameTextViewAccount;

  @NonNull
  public final ConstraintLayout infoLayoutAccount;

  @NonNull
  public final TextView nameTextViewAccount;

  @NonNull
  public final TextView staticAmountLabelTextViewAccount;

  public ViewAccountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView amountChangeTextViewAccount, @NonNull TextView amountIBANTextViewAccount,
      @NonNull TextView amountTextViewAccount, @NonNull ImageView bottomIconImageViewAccount,
      @NonNull ImageView emptyButtonImageViewAccount,
      @NonNull ConstraintLayout emptyInfoLayoutAccount,
      @NonNull TextView emptyNameTextViewAccount, @NonNull ConstraintLayout infoLayoutAccount,
      @NonNull TextView nameTextViewAccount, @NonNull TextView staticAmountLabelTextViewAccount) {
    this.rootView = rootView;
    this.amountChangeTextViewAccount = amountChangeTextViewAccount;
    this.amountIBANTextViewAccount = amountIBANTextViewAccount;
    this.amountTextViewAccount = amountTextViewAccount;
    this.bottomIconImageViewAccount = bottomIconImageViewAccount;
    this.emptyButtonImageViewAccount = emptyButtonImageViewAccount;
    this.emptyInfoLayoutAccount = emptyInfoLayoutAccount;
    this.emptyNameTextViewAccount = emptyNameTextViewAccount;
    this.infoLayoutAccount = infoLayoutAccount;
    this.nameTextViewAccount = nameTextViewAccount;
    this.staticAmountLabelTextViewAccount = staticAmountLabelTextViewAccount;
  }

  /**
   * The return type narrows ViewBinding's View to FrameLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no parent layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; addView below does that only when
    // attachToParent is true, after which bind resolves children the same way in both cases.
    View root = inflater.inflate(R.layout.view_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup records the child's field name and breaks to the throw. The ten checks
    // run in order and stop at the first null.
    missingId: {
      id = R.id.amountChangeTextViewAccount;
      TextView amountChangeTextViewAccount = rootView.findViewById(id);
      if (amountChangeTextViewAccount == null) {
        missingId = "amountChangeTextViewAccount";
        break missingId;
      }

      id = R.id.amountIBANTextViewAccount;
      TextView amountIBANTextViewAccount = rootView.findViewById(id);
      if (amountIBANTextViewAccount == null) {
        missingId = "amountIBANTextViewAccount";
        break missingId;
      }

      id = R.id.amountTextViewAccount;
      TextView amountTextViewAccount = rootView.findViewById(id);
      if (amountTextViewAccount == null) {
        missingId = "amountTextViewAccount";
        break missingId;
      }

      id = R.id.bottomIconImageViewAccount;
      ImageView bottomIconImageViewAccount = rootView.findViewById(id);
      if (bottomIconImageViewAccount == null) {
        missingId = "bottomIconImageViewAccount";
        break missingId;
      }

      id = R.id.emptyButtonImageViewAccount;
      ImageView emptyButtonImageViewAccount = rootView.findViewById(id);
      if (emptyButtonImageViewAccount == null) {
        missingId = "emptyButtonImageViewAccount";
        break missingId;
      }

      id = R.id.emptyInfoLayoutAccount;
      // This child is itself a container, but the search from rootView still descends into it.
      // Views inside either nested ConstraintLayout are found directly from the root.
      ConstraintLayout emptyInfoLayoutAccount = rootView.findViewById(id);
      if (emptyInfoLayoutAccount == null) {
        missingId = "emptyInfoLayoutAccount";
        break missingId;
      }

      id = R.id.emptyNameTextViewAccount;
      TextView emptyNameTextViewAccount = rootView.findViewById(id);
      if (emptyNameTextViewAccount == null) {
        missingId = "emptyNameTextViewAccount";
        break missingId;
      }

      // The generic findViewById casts to the declared local type. A view with this ID that is not
      // a ConstraintLayout throws ClassCastException instead of reporting it as missing.
      id = R.id.infoLayoutAccount;
      ConstraintLayout infoLayoutAccount = rootView.findViewById(id);
      if (infoLayoutAccount == null) {
        missingId = "infoLayoutAccount";
        break missingId;
      }

      id = R.id.nameTextViewAccount;
      TextView nameTextViewAccount = rootView.findViewById(id);
      if (nameTextViewAccount == null) {
        missingId = "nameTextViewAccount";
        break missingId;
      }

      id = R.id.staticAmountLabelTextViewAccount;
      TextView staticAmountLabelTextViewAccount = rootView.findViewById(id);
      if (staticAmountLabelTextViewAccount == null) {
        missingId = "staticAmountLabelTextViewAccount";
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a different root type throws
      // ClassCastException even when all ten children were found.
      return new ViewAccountBinding((FrameLayout) rootView, amountChangeTextViewAccount,
          amountIBANTextViewAccount, amountTextViewAccount, bottomIconImageViewAccount,
          emptyButtonImageViewAccount, emptyInfoLayoutAccount, emptyNameTextViewAccount,
          infoLayoutAccount, nameTextViewAccount, staticAmountLabelTextViewAccount);
    }
    // Reached only through a break, so missingId is always assigned. For example, a layout lacking
    // infoLayoutAccount gives "Missing required view with ID: infoLayoutAccount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
