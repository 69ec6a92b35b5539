/*
 * Binds the summary_view layout's nine required children, including library widgets such as
 * SliderLimitRange and DottedLineView, to typed fields under a ConstraintLayout root. Both inflate
 * overloads build the tree from the layout resource and hand its root to bind. bind resolves every
 * child by ID in a fixed order. The binding is built only if all nine are found; otherwise bind
 * throws NullPointerException naming the first missing one.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.slider.SliderLimitRange;
import com.teldelix.widgets.utils.DottedLineView;
import com.teldelix.widgetsdemo.R;

public final class SummaryViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group holds no children of its own; it references other views by ID and
   * applies its visibility and elevation to them.
   */
  @NonNull
  public final Group protectionGroup;

  @NonNull
  public final DottedLineView summaryDottedLineView;

  @NonNull
  public final ImageView summaryIconSecurityProtectionImageView;

  @NonNull
  public final TextView summaryMoreInfoLabelTextView;

  @NonNull
  public final ImageView summaryNewLimitIconImageView;

  @NonNull
  public final TextView summaryNewLimitTextView;

  @NonNull
  public final TextView summaryProtectionLabelTextView;

  @NonNull
  public final SliderLimitRange summarySliderLimitRange;

  @NonNull
  public final TextView summaryTittleTextView;

  public SummaryViewBinding(@NonNull ConstraintLayout rootView, @NonNull Group protectionGroup,
      @NonNull DottedLineView summaryDottedLineView,
      @NonNull ImageView summaryIconSecurityProtectionImageView,
      @NonNull TextView summaryMoreInfoLabelTextView,
      @NonNull ImageView summaryNewLimitIconImageView,
      @NonNull TextView summaryNewLimitTextView,
      @NonNull TextView summaryProtectionLabelTextView,
      @NonNull SliderLimitRange summarySliderLimitRange, @NonNull TextView summaryTittleTextView) {
    this.rootView = rootView;
    this.protectionGroup = protectionGroup;
    this.summaryDottedLineView = summaryDottedLineView;
    this.summaryIconSecurityProtectionImageView = summaryIconSecurityProtectionImageView;
    this.summaryMoreInfoLabelTextView = summaryMoreInfoLabelTextView;
    this.summaryNewLimitIconImageView = summaryNewLimitIconImageView;
    this.summaryNewLimitTextView = summaryNewLimitTextView;
    this.summaryProtectionLabelTextView = summaryProtectionLabelTextView;
    this.summarySliderLimitRange = summarySliderLimitRange;
    this.summaryTittleTextView = summaryTittleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached;
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // Lookup order decides which name is reported when several views are absent. For example, if
      // both protectionGroup and summaryTittleTextView are missing, the message names
      // protectionGroup.
      id = R.id.protectionGroup;
      // findViewById checks rootView itself and then all its descendants, so a child nested at any
      // depth still matches.
      Group protectionGroup = rootView.findViewById(id);
      if (protectionGroup == null) {
        missingId = "protectionGroup";
        break missingId;
      }

      id = R.id.summaryDottedLineView;
      DottedLineView summaryDottedLineView = rootView.findViewById(id);
      if (summaryDottedLineView == null) {
        missingId = "summaryDottedLineView";
        break missingId;
      }

      id = R.id.summaryIconSecurityProtectionImageView;
      ImageView summaryIconSecurityProtectionImageView = rootView.findViewById(id);
      if (summaryIconSecurityProtectionImageView == null) {
        missingId = "summaryIconSecurityProtectionImageView";
        break missingId;
      }

      id = R.id.summaryMoreInfoLabelTextView;
      TextView summaryMoreInfoLabelTextView = rootView.findViewById(id);
      if (summaryMoreInfoLabelTextView == null) {
        missingId = "summaryMoreInfoLabelTextView";
        break missingId;
      }

      id = R.id.summaryNewLimitIconImageView;
      ImageView summaryNewLimitIconImageView = rootView.findViewById(id);
      if (summaryNewLimitIconImageView == null) {
        missingId = "summaryNewLimitIconImageView";
        break missingId;
      }

      id = R.id.summaryNewLimitTextView;
      TextView summaryNewLimitTextView = rootView.findViewById(id);
      if (summaryNewLimitTextView == null) {
        missingId = "summaryNewLimitTextView";
        break missingId;
      }

      id = R.id.summaryProtectionLabelTextView;
      TextView summaryProtectionLabelTextView = rootView.findViewById(id);
      if (summaryProtectionLabelTextView == null) {
        missingId = "summaryProtectionLabelTextView";
        break missingId;
      }

      id = R.id.summarySliderLimitRange;
      // findViewById's generic return type is inferred from this local. A view with this ID that
      // is not a SliderLimitRange throws ClassCastException at the assignment rather than
      // returning null.
      SliderLimitRange summarySliderLimitRange = rootView.findViewById(id);
      if (summarySliderLimitRange == null) {
        missingId = "summarySliderLimitRange";
        break missingId;
      }

      id = R.id.summaryTittleTextView;
      TextView summaryTittleTextView = rootView.findViewById(id);
      if (summaryTittleTextView == null) {
        missingId = "summaryTittleTextView";
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a ConstraintLayout; otherwise it
      // throws ClassCastException.
      return new SummaryViewBinding((ConstraintLayout) rootView, protectionGroup,
          summaryDottedLineView, summaryIconSecurityProtectionImageView,
          summaryMoreInfoLabelTextView, summaryNewLimitIconImageView, summaryNewLimitTextView,
          summaryProtectionLabelTextView, summarySliderLimitRange, summaryTittleTextView);
    }
    // The message joins the fixed prefix with the field name, e.g. "Missing required view with ID:
    // summarySliderLimitRange".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
