/*
 * Holds references to the views of the view_selector_day_calendar layout: two image views, a
 * nested container, two text views and a plain view named viewClick. The inflate overloads build
 * the layout and pass its root to bind. bind resolves every child by ID before the constructor
 * stores them, and it can also be called on a view already inflated from the same layout.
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

public final class ViewSelectorDayCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewClick;

  public ViewSelectorDayCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull View viewClick) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.mainContainer = mainContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewClick = viewClick;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, the view to place in a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a parent and is not attached.
   */
  @NonNull
  public static ViewSelectorDayCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorDayCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, and attaching happens below. This
    // way bind always receives the inflated root itself; with true the inflater would return
    // parent instead.
    View root = inflater.inflate(R.layout.view_selector_day_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to a typed local. A view with a matching ID but a
   * different class therefore causes ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ViewSelectorDayCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String idName;
    missingId: {
      id = R.id.imgLeft;
      idName = "imgLeft";
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      idName = "imgRight";
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      idName = "mainContainer";
      ConstraintLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      idName = "tvSubtitle";
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      idName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClick;
      idName = "viewClick";
      View viewClick = rootView.findViewById(id);
      if (viewClick == null) {
        break missingId;
      }

      return new ViewSelectorDayCalendarBinding((ConstraintLayout) rootView, imgLeft, imgRight,
          mainContainer, tvSubtitle, tvTitle, viewClick);
    }
    // Reached only through a break. idName then holds the first absent ID in the order imgLeft,
    // imgRight, mainContainer, tvSubtitle, tvTitle, viewClick.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
