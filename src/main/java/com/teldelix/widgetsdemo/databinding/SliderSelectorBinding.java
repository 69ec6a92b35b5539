/*
 * Holds typed references to the slider_selector layout's root ConstraintLayout and its five
 * children: a seek bar, two image views and two text views. inflate builds the tree and passes its
 * root to bind. bind looks the children up in declaration order and constructs the binding only
 * when all are present; otherwise it throws with the first absent ID.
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

public final class SliderSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView currentOptionName;

  @NonNull
  public final ImageView lessButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final AppCompatSeekBar slider;

  @NonNull
  public final TextView tvHeader;

  public SliderSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentOptionName, @NonNull ImageView lessButton,
      @NonNull ImageView moreButton, @NonNull AppCompatSeekBar slider, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.currentOptionName = currentOptionName;
    this.lessButton = lessButton;
    this.moreButton = moreButton;
    this.slider = slider;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is the layout's own
    // ConstraintLayout even when a parent is given. The cast in bind relies on that.
    View root = inflater.inflate(R.layout.slider_selector, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    missingId: {
      missingId = "currentOptionName";
      TextView currentOptionName = rootView.findViewById(R.id.currentOptionName);
      if (currentOptionName == null) {
        break missingId;
      }

      missingId = "lessButton";
      ImageView lessButton = rootView.findViewById(R.id.lessButton);
      if (lessButton == null) {
        break missingId;
      }

      missingId = "moreButton";
      ImageView moreButton = rootView.findViewById(R.id.moreButton);
      if (moreButton == null) {
        break missingId;
      }

      missingId = "slider";
      // The seek bar is looked up after the two buttons, so if both moreButton and slider are
      // missing, the message names moreButton.
      AppCompatSeekBar slider = rootView.findViewById(R.id.slider);
      if (slider == null) {
        break missingId;
      }

      missingId = "tvHeader";
      TextView tvHeader = rootView.findViewById(R.id.tvHeader);
      if (tvHeader == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for a view of any other
      // type, after the five lookups succeed.
      return new SliderSelectorBinding((ConstraintLayout) rootView, currentOptionName, lessButton,
          moreButton, slider, tvHeader);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
