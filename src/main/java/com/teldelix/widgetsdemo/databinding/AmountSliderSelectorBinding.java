/*
 * Finds and holds the six views of the amount_slider_selector layout: three text views, two image
 * views and an AppCompatSeekBar under a ConstraintLayout root. It sets no values or listeners. It
 * only creates the view tree through inflate and resolves the children in bind, which either
 * returns a fully populated instance or throws on the first absent ID. The public constructor
 * stores whatever views it is given, so only instances made through bind are sure to have every
 * child found.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class AmountSliderSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currentAmountView;

  @NonNull
  public final TextView endAmountView;

  @NonNull
  public final ImageView lessButtonAmountSlider;

  @NonNull
  public final ImageView moreButtonAmountSlider;

  @NonNull
  public final AppCompatSeekBar progressAmountSlider;

  @NonNull
  public final TextView startAmountView;

  public AmountSliderSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentAmountView, @NonNull TextView endAmountView,
      @NonNull ImageView lessButtonAmountSlider, @NonNull ImageView moreButtonAmountSlider,
      @NonNull AppCompatSeekBar progressAmountSlider, @NonNull TextView startAmountView) {
    this.rootView = rootView;
    this.currentAmountView = currentAmountView;
    this.endAmountView = endAmountView;
    this.lessButtonAmountSlider = lessButtonAmountSlider;
    this.moreButtonAmountSlider = moreButtonAmountSlider;
    this.progressAmountSlider = progressAmountSlider;
    this.startAmountView = startAmountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountSliderSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmountSliderSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for layout params but not attached here. This
    // keeps the returned view the layout root that bind searches.
    View root = inflater.inflate(R.layout.amount_slider_selector, parent, false);
    // Attaching is a separate step, so passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmountSliderSelectorBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    String missingId;
    // The lookups run in field order, and the first null breaks out with missingId set to that
    // view's name. For example, a layout with no endAmountView throws after currentAmountView is
    // found, naming endAmountView.
    missingId: {
      missingId = "currentAmountView";
      TextView currentAmountView = rootView.findViewById(R.id.currentAmountView);
      if (currentAmountView == null) {
        break missingId;
      }

      missingId = "endAmountView";
      TextView endAmountView = rootView.findViewById(R.id.endAmountView);
      if (endAmountView == null) {
        break missingId;
      }

      missingId = "lessButtonAmountSlider";
      ImageView lessButtonAmountSlider = rootView.findViewById(R.id.lessButtonAmountSlider);
      if (lessButtonAmountSlider == null) {
        break missingId;
      }

      missingId = "moreButtonAmountSlider";
      ImageView moreButtonAmountSlider = rootView.findViewById(R.id.moreButtonAmountSlider);
      if (moreButtonAmountSlider == null) {
        break missingId;
      }

      missingId = "progressAmountSlider";
      // findViewById casts its result to the variable's type. If this ID belongs to a view that is
      // not an AppCompatSeekBar, the assignment throws ClassCastException rather than reaching the
      // missing-view path.
      AppCompatSeekBar progressAmountSlider = rootView.findViewById(R.id.progressAmountSlider);
      if (progressAmountSlider == null) {
        break missingId;
      }

      missingId = "startAmountView";
      TextView startAmountView = rootView.findViewById(R.id.startAmountView);
      if (startAmountView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new AmountSliderSelectorBinding((ConstraintLayout) rootView, currentAmountView,
          endAmountView, lessButtonAmountSlider, moreButtonAmountSlider, progressAmountSlider,
          startAmountView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
