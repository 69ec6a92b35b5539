/*
 * Gives typed, final access to fifteen views of the slider_limit_range layout: the root
 * ConstraintLayout plus fourteen children found by ID, among them a nested ConstraintLayout, a
 * Guideline, plain Views and several TextViews. Callers either inflate, which creates the view
 * tree and hands its root to bind, or call bind directly on a tree they already hold. bind looks
 * each child up in a fixed order. Only when all fourteen are found does it cast the root and call
 * the constructor; otherwise it throws, naming the first absent ID.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class SliderLimitRangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView dynamicLabelView;

  @NonNull
  public final View endLimitSlider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View limitProgress;

  /**
   * A ConstraintLayout found inside the tree by the limitSliderRoot ID. It is held separately from
   * rootView, the layout's top view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout limitSliderRoot;

  @NonNull
  public final TextView minLimitLabel;

  @NonNull
  public final TextView newLimitLabel;

  @NonNull
  public final TextView previousLimitView;

  @NonNull
  public final View progress;

  @NonNull
  public final TextView sliderLimitRangeDynamicLabelUpper;

  @NonNull
  public final TextView sliderLimitRangeStaticLabelUpper;

  @NonNull
  public final View startLimitSlider;

  @NonNull
  public final TextView staticLabelView;

  public SliderLimitRangeBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull TextView dynamicLabelView, @NonNull View endLimitSlider,
      @NonNull Guideline guideline, @NonNull View limitProgress,
      @NonNull ConstraintLayout limitSliderRoot, @NonNull TextView minLimitLabel,
      @NonNull TextView newLimitLabel, @NonNull TextView previousLimitView, @NonNull View progress,
      @NonNull TextView sliderLimitRangeDynamicLabelUpper,
      @NonNull TextView sliderLimitRangeStaticLabelUpper, @NonNull View startLimitSlider,
      @NonNull TextView staticLabelView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.dynamicLabelView = dynamicLabelView;
    this.endLimitSlider = endLimitSlider;
    this.guideline = guideline;
    this.limitProgress = limitProgress;
    this.limitSliderRoot = limitSliderRoot;
    this.minLimitLabel = minLimitLabel;
    this.newLimitLabel = newLimitLabel;
    this.previousLimitView = previousLimitView;
    this.progress = progress;
    this.sliderLimitRangeDynamicLabelUpper = sliderLimitRangeDynamicLabelUpper;
    this.sliderLimitRangeStaticLabelUpper = sliderLimitRangeStaticLabelUpper;
    this.startLimitSlider = startLimitSlider;
    this.staticLabelView = staticLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderLimitRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes have no container to build params from,
    // and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderLimitRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching is left to the branch below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.slider_limit_range, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view is added after the
      // parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderLimitRangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw below, with missingId
    // still naming the ID just tried. Reaching the return means every lookup succeeded.
    missingId: {
      missingId = "backgroundView";
      View backgroundView = rootView.findViewById(R.id.backgroundView);
      if (backgroundView == null) {
        break missingId;
      }

      // Example: if backgroundView is found but dynamicLabelView is not, missingId is
      // "dynamicLabelView" when the break fires. The exception then reads "Missing required view
      // with ID: dynamicLabelView", and the later IDs are never looked up.
      missingId = "dynamicLabelView";
      TextView dynamicLabelView = rootView.findViewById(R.id.dynamicLabelView);
      if (dynamicLabelView == null) {
        break missingId;
      }

      missingId = "endLimitSlider";
      View endLimitSlider = rootView.findViewById(R.id.endLimitSlider);
      if (endLimitSlider == null) {
        break missingId;
      }

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      missingId = "limitProgress";
      View limitProgress = rootView.findViewById(R.id.limitProgress);
      if (limitProgress == null) {
        break missingId;
      }

      missingId = "limitSliderRoot";
      ConstraintLayout limitSliderRoot = rootView.findViewById(R.id.limitSliderRoot);
      if (limitSliderRoot == null) {
        break missingId;
      }

      missingId = "minLimitLabel";
      TextView minLimitLabel = rootView.findViewById(R.id.minLimitLabel);
      if (minLimitLabel == null) {
        break missingId;
      }

      missingId = "newLimitLabel";
      TextView newLimitLabel = rootView.findViewById(R.id.newLimitLabel);
      if (newLimitLabel == null) {
        break missingId;
      }

      missingId = "previousLimitView";
      TextView previousLimitView = rootView.findViewById(R.id.previousLimitView);
      if (previousLimitView == null) {
        break missingId;
      }

      missingId = "progress";
      View progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "sliderLimitRangeDynamicLabelUpper";
      // findViewById is generic, so the result is assigned to TextView without a cast. A view with
      // this ID of another type fails with ClassCastException at this assignment.
      TextView sliderLimitRangeDynamicLabelUpper =
          rootView.findViewById(R.id.sliderLimitRangeDynamicLabelUpper);
      if (sliderLimitRangeDynamicLabelUpper == null) {
        break missingId;
      }

      missingId = "sliderLimitRangeStaticLabelUpper";
      TextView sliderLimitRangeStaticLabelUpper =
          rootView.findViewById(R.id.sliderLimitRangeStaticLabelUpper);
      if (sliderLimitRangeStaticLabelUpper == null) {
        break missingId;
      }

      missingId = "startLimitSlider";
      View startLimitSlider = rootView.findViewById(R.id.startLimitSlider);
      if (startLimitSlider == null) {
        break missingId;
      }

      missingId = "staticLabelView";
      TextView staticLabelView = rootView.findViewById(R.id.staticLabelView);
      if (staticLabelView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the given view is not a ConstraintLayout,
      // even after all fourteen lookups have passed.
      return new SliderLimitRangeBinding((ConstraintLayout) rootView, backgroundView,
          dynamicLabelView, endLimitSlider, guideline, limitProgress, limitSliderRoot,
          minLimitLabel, newLimitLabel, previousLimitView, progress,
          sliderLimitRangeDynamicLabelUpper, sliderLimitRangeStaticLabelUpper, startLimitSlider,
          staticLabelView);
    }
    // Reached only through a break, so missingId always holds the name of a lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
