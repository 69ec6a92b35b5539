/*
 * Binds the custom_view_item layout, whose ConstraintLayout root contains a single FrameLayout;
 * inflate builds the tree and bind extracts that container or throws if it is absent.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class CustomViewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only child reference; callers put their own views inside it.
   */
  @NonNull
  public final FrameLayout customViewContainer;

  public CustomViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout customViewContainer) {
    this.rootView = rootView;
    this.customViewContainer = customViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent; the caller must add getRoot() to a container.
   */
  @NonNull
  public static CustomViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the root when the flag is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewItemBinding bind(@NonNull View rootView) {
    String missingId;
    // With just one lookup, the labeled block either returns at once or breaks with missingId set
    // to customViewContainer.
    missingId: {
      missingId = "customViewContainer";
      FrameLayout customViewContainer = rootView.findViewById(R.id.customViewContainer);
      if (customViewContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new CustomViewItemBinding((ConstraintLayout) rootView, customViewContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
