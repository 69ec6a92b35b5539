/*
 * Gives typed access to the customize_account_message_view layout: five text views, a LinearLayout
 * container, a nested ConstraintLayout, a status ImageView and a Material SwitchMaterial, all
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks the
 * nine children up in the order the fields are declared. It either returns an instance with every
 * field non-null or throws a NullPointerException naming the first missing view. Callers set text,
 * images and switch state through the fields and use getRoot to attach the whole block.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class CustomizeAccountMessageViewBinding implements ViewBinding {
  /**
   * Root of the tree handed to bind, kept so getRoot can return it; it is not looked up by ID like
   * the other fields.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView customizeAccDescText;

  /**
   * LinearLayout reference; this class adds nothing to it and only exposes it.
   */
  @NonNull
  public final LinearLayout customizeAccMessBenefitsContainer;

  /**
   * A ConstraintLayout nested below the root; found by its own ID, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout customizeAccMessBenefitsLayout;

  @NonNull
  public final TextView customizeAccMessBenefitsText;

  @NonNull
  public final TextView customizeAccMessConfigureText;

  @NonNull
  public final TextView customizeAccMessHeaderText;

  @NonNull
  public final ImageView customizeAccMessStatusImage;

  /**
   * Material switch control; this class reads and sets none of its state.
   */
  @NonNull
  public final SwitchMaterial customizeAccMessSwitch;

  @NonNull
  public final TextView customizeAccStatusText;

  /**
   * Takes every view already resolved; bind is the path that checks them for null before calling
   * this.
   */
  public CustomizeAccountMessageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView customizeAccDescText,
      @NonNull LinearLayout customizeAccMessBenefitsContainer,
      @NonNull ConstraintLayout customizeAccMessBenefitsLayout,
      @NonNull TextView customizeAccMessBenefitsText,
      @NonNull TextView customizeAccMessConfigureText,
      @NonNull TextView customizeAccMessHeaderText, @NonNull ImageView customizeAccMessStatusImage,
      @NonNull SwitchMaterial customizeAccMessSwitch, @NonNull TextView customizeAccStatusText) {
    this.rootView = rootView;
    this.customizeAccDescText = customizeAccDescText;
    this.customizeAccMessBenefitsContainer = customizeAccMessBenefitsContainer;
    this.customizeAccMessBenefitsLayout = customizeAccMessBenefitsLayout;
    this.customizeAccMessBenefitsText = customizeAccMessBenefitsText;
    this.customizeAccMessConfigureText = customizeAccMessConfigureText;
    this.customizeAccMessHeaderText = customizeAccMessHeaderText;
    this.customizeAccMessStatusImage = customizeAccMessStatusImage;
    this.customizeAccMessSwitch = customizeAccMessSwitch;
    this.customizeAccStatusText = customizeAccStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root has no container layout params
   * until it is added elsewhere.
   */
  @NonNull
  public static CustomizeAccountMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeAccountMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here lets the inflater create matching layout params, while false defers
    // attachment to the addView below. That call needs a non-null parent whenever attachToParent
    // is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.customize_account_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeAccountMessageViewBinding bind(@NonNull View rootView) {
    // Each step writes the field name to missingId before calling findViewById, so a break leaves
    // the name of the view that failed. For example, if customizeAccMessSwitch is absent, the
    // seven earlier lookups succeed, customizeAccStatusText is never searched, and the message
    // ends in customizeAccMessSwitch.
    String missingId;
    missingId: {
      missingId = "customizeAccDescText";
      TextView customizeAccDescText = rootView.findViewById(R.id.customizeAccDescText);
      if (customizeAccDescText == null) {
        break missingId;
      }

      missingId = "customizeAccMessBenefitsContainer";
      LinearLayout customizeAccMessBenefitsContainer = rootView.findViewById(R.id.customizeAccMessBenefitsContainer);
      if (customizeAccMessBenefitsContainer == null) {
        break missingId;
      }

      missingId = "customizeAccMessBenefitsLayout";
      ConstraintLayout customizeAccMessBenefitsLayout = rootView.findViewById(R.id.customizeAccMessBenefitsLayout);
      if (customizeAccMessBenefitsLayout == null) {
        break missingId;
      }

      missingId = "customizeAccMessBenefitsText";
      TextView customizeAccMessBenefitsText = rootView.findViewById(R.id.customizeAccMessBenefitsText);
      if (customizeAccMessBenefitsText == null) {
        break missingId;
      }

      missingId = "customizeAccMessConfigureText";
      TextView customizeAccMessConfigureText = rootView.findViewById(R.id.customizeAccMessConfigureText);
      if (customizeAccMessConfigureText == null) {
        break missingId;
      }

      missingId = "customizeAccMessHeaderText";
      TextView customizeAccMessHeaderText = rootView.findViewById(R.id.customizeAccMessHeaderText);
      if (customizeAccMessHeaderText == null) {
        break missingId;
      }

      missingId = "customizeAccMessStatusImage";
      ImageView customizeAccMessStatusImage = rootView.findViewById(R.id.customizeAccMessStatusImage);
      if (customizeAccMessStatusImage == null) {
        break missingId;
      }

      missingId = "customizeAccMessSwitch";
      SwitchMaterial customizeAccMessSwitch = rootView.findViewById(R.id.customizeAccMessSwitch);
      if (customizeAccMessSwitch == null) {
        break missingId;
      }

      missingId = "customizeAccStatusText";
      TextView customizeAccStatusText = rootView.findViewById(R.id.customizeAccStatusText);
      if (customizeAccStatusText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; swapping two views of the same
      // type, such as two TextViews, would still compile but bind the wrong widgets. The root cast
      // throws ClassCastException for a non-ConstraintLayout root.
      return new CustomizeAccountMessageViewBinding((ConstraintLayout) rootView,
          customizeAccDescText, customizeAccMessBenefitsContainer, customizeAccMessBenefitsLayout,
          customizeAccMessBenefitsText, customizeAccMessConfigureText, customizeAccMessHeaderText,
          customizeAccMessStatusImage, customizeAccMessSwitch, customizeAccStatusText);
    }
    // Reached only by a break out of the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
