/*
 * Binds include_expenses_limit_tpv: a LinearLayout root with one required text view, limitTpvText,
 * exposed as a final field.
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

public final class IncludeExpensesLimitTpvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not null when built through bind, which throws before construction if the view is missing.
   */
  @NonNull
  public final TextView limitTpvText;

  public IncludeExpensesLimitTpvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView limitTpvText) {
    this.rootView = rootView;
    this.limitTpvText = limitTpvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExpensesLimitTpvBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is standalone and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExpensesLimitTpvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view stays the layout root. When attachToParent is
    // true, addView attaches it afterwards, so bind still receives the root.
    View root = inflater.inflate(R.layout.include_expenses_limit_tpv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExpensesLimitTpvBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is set before the search, so a null result reports limitTpvText in the exception
    // message.
    missingId: {
      missingId = "limitTpvText";
      TextView limitTpvText = rootView.findViewById(R.id.limitTpvText);
      if (limitTpvText == null) {
        break missingId;
      }

      return new IncludeExpensesLimitTpvBinding((LinearLayout) rootView, limitTpvText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
