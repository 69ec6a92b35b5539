/*
 * Binds the PIN element layout: a FrameLayout root with one circle image and one text view.
 * inflate builds the tree and always ends in bind. bind can also take a root inflated elsewhere.
 * It resolves both children by id and returns a holder with final fields, or throws a
 * NullPointerException naming the first absent child.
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
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class LayoutPinElementWidgetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView pinElementCircle;

  @NonNull
  public final TextView pinElementText;

  /**
   * Only assigns the arguments; bind provides the guarantee that they are non-null.
   */
  public LayoutPinElementWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView pinElementCircle, @NonNull TextView pinElementText) {
    this.rootView = rootView;
    this.pinElementCircle = pinElementCircle;
    this.pinElementText = pinElementText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinElementWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinElementWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root matching layout params without attaching it.
    // The addView below attaches on request, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_pin_element_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinElementWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, naming it in the exception.
    int id;
    String missingId;
    missingId: {
      // The circle is checked first, so when both views are missing the exception names
      // pinElementCircle.
      id = R.id.pinElementCircle;
      missingId = "pinElementCircle";
      ImageView pinElementCircle = rootView.findViewById(id);
      if (pinElementCircle == null) {
        break missingId;
      }

      id = R.id.pinElementText;
      missingId = "pinElementText";
      TextView pinElementText = rootView.findViewById(id);
      if (pinElementText == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the root is a FrameLayout.
      return new LayoutPinElementWidgetBinding((FrameLayout) rootView, pinElementCircle,
          pinElementText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
