/*
 * Binds the expenses_limit_card_message_view layout: a LinearLayout container and three text views
 * under a ConstraintLayout root, exposed as final fields. inflate creates the tree and passes it
 * to bind. bind searches each child in turn and throws a NullPointerException naming the first one
 * missing, so no partly filled instance is ever returned. getRoot yields the top view for the
 * caller to attach.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class ExpensesLimitCardMessageViewBinding implements ViewBinding {
  /**
   * Root given to bind and cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * LinearLayout reference; this class only exposes it and adds no views.
   */
  @NonNull
  public final LinearLayout containerLimitExpenses;

  @NonNull
  public final TextView expensesLimitCardChangeText;

  @NonNull
  public final TextView expensesLimitCardDescText;

  @NonNull
  public final TextView expensesLimitCardHeaderText;

  public ExpensesLimitCardMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLimitExpenses,
      @NonNull TextView expensesLimitCardChangeText, @NonNull TextView expensesLimitCardDescText,
      @NonNull TextView expensesLimitCardHeaderText) {
    this.rootView = rootView;
    this.containerLimitExpenses = containerLimitExpenses;
    this.expensesLimitCardChangeText = expensesLimitCardChangeText;
    this.expensesLimitCardDescText = expensesLimitCardDescText;
    this.expensesLimitCardHeaderText = expensesLimitCardHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that passes no parent and no attachment.
   */
  @NonNull
  public static ExpensesLimitCardMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpensesLimitCardMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false yields layout params for that container without
    // adding the view. The addView below attaches it only on request, and it throws
    // NullPointerException if parent is null while the flag is true.
    View root = inflater.inflate(R.layout.expenses_limit_card_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpensesLimitCardMessageViewBinding bind(@NonNull View rootView) {
    // Each name is stored before its lookup, so the break reports the first gap in declaration
    // order. For example, if the description text is missing, the change text has already been
    // found, the header is never searched, and the message names expensesLimitCardDescText.
    String missingId;
    missingId: {
      missingId = "containerLimitExpenses";
      LinearLayout containerLimitExpenses = rootView.findViewById(R.id.containerLimitExpenses);
      if (containerLimitExpenses == null) {
        break missingId;
      }

      missingId = "expensesLimitCardChangeText";
      TextView expensesLimitCardChangeText = rootView.findViewById(R.id.expensesLimitCardChangeText);
      if (expensesLimitCardChangeText == null) {
        break missingId;
      }

      missingId = "expensesLimitCardDescText";
      TextView expensesLimitCardDescText = rootView.findViewById(R.id.expensesLimitCardDescText);
      if (expensesLimitCardDescText == null) {
        break missingId;
      }

      missingId = "expensesLimitCardHeaderText";
      TextView expensesLimitCardHeaderText = rootView.findViewById(R.id.expensesLimitCardHeaderText);
      if (expensesLimitCardHeaderText == null) {
        break missingId;
      }

      // All four lookups succeeded by this point; a root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new ExpensesLimitCardMessageViewBinding((ConstraintLayout) rootView,
          containerLimitExpenses, expensesLimitCardChangeText, expensesLimitCardDescText,
          expensesLimitCardHeaderText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
