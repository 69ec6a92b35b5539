/*
 * Binds the ATM limit include layout: a LinearLayout root that holds one required text view,
 * limitAtmText.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class IncludeExpensesLimitAtmBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to it; a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView limitAtmText;

  public IncludeExpensesLimitAtmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView limitAtmText) {
    this.rootView = rootView;
    this.limitAtmText = limitAtmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExpensesLimitAtmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExpensesLimitAtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which the cast in
    // bind depends on. Attachment happens through addView.
    View root = inflater.inflate(R.layout.include_expenses_limit_atm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExpensesLimitAtmBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // There is only one lookup. If limitAtmText is absent, the block breaks and the exception
    // names it; otherwise the holder is built from the cast root and that view.
    missingId: {
      missingId = "limitAtmText";
      TextView limitAtmText = rootView.findViewById(R.id.limitAtmText);
      if (limitAtmText == null) {
        break missingId;
      }

      return new IncludeExpensesLimitAtmBinding((LinearLayout) rootView, limitAtmText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
