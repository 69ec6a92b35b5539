/*
 * Holds direct references to the views of the view_searchable_item layout so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds each required child by ID and then calls the constructor. Callers that already hold
 * an inflated view can call bind directly.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewSearchableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView sivIcon;

  @NonNull
  public final TextView sivName;

  @NonNull
  public final TextView sivValue;

  /**
   * Stores the given views as they are; bind checks that each one is present before calling this.
   */
  public ViewSearchableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView sivIcon,
      @NonNull TextView sivName, @NonNull TextView sivValue) {
    this.rootView = rootView;
    this.container = container;
    this.sivIcon = sivIcon;
    this.sivName = sivName;
    this.sivValue = sivValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters for the root. When attachToParent is true the root is then added to parent by hand,
   * which needs a non-null parent.
   */
  @NonNull
  public static ViewSearchableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_searchable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in field order: container, sivIcon, sivName, sivValue. If both sivIcon
   * and sivValue are absent, the exception names sivIcon.
   */
  @NonNull
  public static ViewSearchableItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String idName;
    missingId: {
      id = R.id.container;
      idName = "container";
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sivIcon;
      idName = "sivIcon";
      ShapeableImageView sivIcon = rootView.findViewById(id);
      if (sivIcon == null) {
        break missingId;
      }

      id = R.id.sivName;
      idName = "sivName";
      TextView sivName = rootView.findViewById(id);
      if (sivName == null) {
        break missingId;
      }

      id = R.id.sivValue;
      idName = "sivValue";
      TextView sivValue = rootView.findViewById(id);
      if (sivValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewSearchableItemBinding((ConstraintLayout) rootView, container, sivIcon,
          sivName, sivValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
