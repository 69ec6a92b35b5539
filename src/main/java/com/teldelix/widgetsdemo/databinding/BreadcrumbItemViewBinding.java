/*
 * Finds and holds the three child views of the breadcrumb_item_view layout under its LinearLayout
 * root: an arrow image, a separator view and a text view. Callers either inflate the layout
 * through inflate, which ends in bind, or call bind on an existing view. bind throws on the first
 * absent child ID and otherwise returns an instance whose fields are never null.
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
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class BreadcrumbItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView breadcrumbSeparatorArrowImage;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View breadcrumbSeparatorLine;

  @NonNull
  public final TextView breadcrumbText;

  public BreadcrumbItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView breadcrumbSeparatorArrowImage, @NonNull View breadcrumbSeparatorLine,
      @NonNull TextView breadcrumbText) {
    this.rootView = rootView;
    this.breadcrumbSeparatorArrowImage = breadcrumbSeparatorArrowImage;
    this.breadcrumbSeparatorLine = breadcrumbSeparatorLine;
    this.breadcrumbText = breadcrumbText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreadcrumbItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreadcrumbItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so the returned view stays
    // the LinearLayout root.
    View root = inflater.inflate(R.layout.breadcrumb_item_view, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreadcrumbItemViewBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "breadcrumbSeparatorArrowImage";
      ImageView breadcrumbSeparatorArrowImage = rootView.findViewById(R.id.breadcrumbSeparatorArrowImage);
      if (breadcrumbSeparatorArrowImage == null) {
        break missingId;
      }

      missingId = "breadcrumbSeparatorLine";
      // Because the target type is View, this step can fail only by the ID being absent, not by a
      // type mismatch.
      View breadcrumbSeparatorLine = rootView.findViewById(R.id.breadcrumbSeparatorLine);
      if (breadcrumbSeparatorLine == null) {
        break missingId;
      }

      missingId = "breadcrumbText";
      TextView breadcrumbText = rootView.findViewById(R.id.breadcrumbText);
      if (breadcrumbText == null) {
        break missingId;
      }

      // Unlike the other layouts, this root is cast to LinearLayout, so a bound view of any other
      // class throws ClassCastException.
      return new BreadcrumbItemViewBinding((LinearLayout) rootView, breadcrumbSeparatorArrowImage,
          breadcrumbSeparatorLine, breadcrumbText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
