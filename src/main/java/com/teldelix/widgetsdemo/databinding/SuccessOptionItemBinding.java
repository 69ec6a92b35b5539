/*
 * Gives typed access to the success_option_item layout: a root ConstraintLayout and seven children
 * found by ID. These are a nested ConstraintLayout, two plain Views, two image views and two text
 * views. Both inflate overloads produce the view tree and hand its root to bind. bind resolves the
 * children one after another and constructs the binding only when all seven exist, throwing
 * NullPointerException with the first missing ID otherwise. The constructor itself performs no
 * checks.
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
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class SuccessOptionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout located by ID inside the tree, separate from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout successActionContainer;

  /**
   * Typed as plain View, so callers get no subclass methods without a cast of their own.
   */
  @NonNull
  public final View successOptionBottomSeparatorView;

  @NonNull
  public final ImageView successOptionIconActionImageView;

  @NonNull
  public final ImageView successOptionIconImageView;

  @NonNull
  public final TextView successOptionSubtitleTextView;

  @NonNull
  public final TextView successOptionTitleTextView;

  @NonNull
  public final View successOptionTopSeparatorView;

  public SuccessOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout successActionContainer,
      @NonNull View successOptionBottomSeparatorView,
      @NonNull ImageView successOptionIconActionImageView,
      @NonNull ImageView successOptionIconImageView,
      @NonNull TextView successOptionSubtitleTextView,
      @NonNull TextView successOptionTitleTextView,
      @NonNull View successOptionTopSeparatorView) {
    this.rootView = rootView;
    this.successActionContainer = successActionContainer;
    this.successOptionBottomSeparatorView = successOptionBottomSeparatorView;
    this.successOptionIconActionImageView = successOptionIconActionImageView;
    this.successOptionIconImageView = successOptionIconImageView;
    this.successOptionSubtitleTextView = successOptionSubtitleTextView;
    this.successOptionTitleTextView = successOptionTitleTextView;
    this.successOptionTopSeparatorView = successOptionTopSeparatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Doing it in the branch below keeps the inflater's return
    // value the layout root instead of parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.success_option_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root is appended as parent's last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessOptionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    missingId: {
      missingId = "successActionContainer";
      ConstraintLayout successActionContainer = rootView.findViewById(R.id.successActionContainer);
      if (successActionContainer == null) {
        break missingId;
      }

      missingId = "successOptionBottomSeparatorView";
      // Lookup order follows the field order, so with several IDs absent the message names the
      // earliest. If both separators are missing, it reports successOptionBottomSeparatorView, not
      // the top one.
      View successOptionBottomSeparatorView =
          rootView.findViewById(R.id.successOptionBottomSeparatorView);
      if (successOptionBottomSeparatorView == null) {
        break missingId;
      }

      missingId = "successOptionIconActionImageView";
      ImageView successOptionIconActionImageView =
          rootView.findViewById(R.id.successOptionIconActionImageView);
      if (successOptionIconActionImageView == null) {
        break missingId;
      }

      missingId = "successOptionIconImageView";
      ImageView successOptionIconImageView = rootView.findViewById(R.id.successOptionIconImageView);
      if (successOptionIconImageView == null) {
        break missingId;
      }

      missingId = "successOptionSubtitleTextView";
      TextView successOptionSubtitleTextView =
          rootView.findViewById(R.id.successOptionSubtitleTextView);
      if (successOptionSubtitleTextView == null) {
        break missingId;
      }

      missingId = "successOptionTitleTextView";
      TextView successOptionTitleTextView = rootView.findViewById(R.id.successOptionTitleTextView);
      if (successOptionTitleTextView == null) {
        break missingId;
      }

      missingId = "successOptionTopSeparatorView";
      // This is the last lookup: passing it means all seven children exist, and only the root cast
      // below can still fail.
      View successOptionTopSeparatorView = rootView.findViewById(R.id.successOptionTopSeparatorView);
      if (successOptionTopSeparatorView == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a ConstraintLayout.
      return new SuccessOptionItemBinding((ConstraintLayout) rootView, successActionContainer,
          successOptionBottomSeparatorView, successOptionIconActionImageView,
          successOptionIconImageView, successOptionSubtitleTextView, successOptionTitleTextView,
          successOptionTopSeparatorView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
