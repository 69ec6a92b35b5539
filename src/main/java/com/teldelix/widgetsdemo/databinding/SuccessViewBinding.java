/*
 * Binds the success_view layout to typed fields. inflate builds the view tree and passes its root
 * to bind, which looks up each required child by ID. bind either returns a binding holding all of
 * them or throws, naming the first one it cannot find.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.button.MaterialButton;

public final class SuccessViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView successBackgroundImageView;

  @NonNull
  public final MaterialButton successButton;

  @NonNull
  public final RecyclerView successRecyclerView;

  public SuccessViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView successBackgroundImageView, @NonNull MaterialButton successButton,
      @NonNull RecyclerView successRecyclerView) {
    this.rootView = rootView;
    this.successBackgroundImageView = successBackgroundImageView;
    this.successButton = successButton;
    this.successRecyclerView = successRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root the parent's
    // layout params without adding it. The addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The first null lookup breaks out of this labeled block, skipping the constructor call and
    // reaching the throw with that child's name; later lookups never run.
    missingId: {
      id = R.id.successBackgroundImageView;
      ImageView successBackgroundImageView = rootView.findViewById(id);
      if (successBackgroundImageView == null) {
        missingId = "successBackgroundImageView";
        break missingId;
      }

      id = R.id.successButton;
      MaterialButton successButton = rootView.findViewById(id);
      if (successButton == null) {
        missingId = "successButton";
        break missingId;
      }

      id = R.id.successRecyclerView;
      RecyclerView successRecyclerView = rootView.findViewById(id);
      if (successRecyclerView == null) {
        missingId = "successRecyclerView";
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SuccessViewBinding((ConstraintLayout) rootView, successBackgroundImageView,
          successButton, successRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
