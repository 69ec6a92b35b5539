/*
 * Holds references to the views of the view_selector_two_dates_calendar layout: a divider view and
 * two SelectorDateCalendarView instances named as start and end selectors. inflate creates the
 * tree and calls bind. bind resolves the three children by ID and constructs the instance, or
 * throws naming the first child that is absent. Nothing here connects the two selectors to each
 * other.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.selector.SelectorDateCalendarView;
import com.teldelix.widgetsdemo.R;

public final class ViewSelectorTwoDatesCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View datesDivider;

  @NonNull
  public final SelectorDateCalendarView endSelectorDate;

  @NonNull
  public final SelectorDateCalendarView startSelectorDate;

  /**
   * endSelectorDate comes before startSelectorDate in the argument list, the same alphabetical
   * order as the fields, so positional callers must pass the end selector first.
   */
  public ViewSelectorTwoDatesCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View datesDivider, @NonNull SelectorDateCalendarView endSelectorDate,
      @NonNull SelectorDateCalendarView startSelectorDate) {
    this.rootView = rootView;
    this.datesDivider = datesDivider;
    this.endSelectorDate = endSelectorDate;
    this.startSelectorDate = startSelectorDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectorTwoDatesCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorTwoDatesCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets the inflater give the root layout
    // parameters of parent's type without adding it yet.
    View root = inflater.inflate(R.layout.view_selector_two_dates_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorTwoDatesCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String idName;
    missingId: {
      id = R.id.datesDivider;
      idName = "datesDivider";
      View datesDivider = rootView.findViewById(id);
      if (datesDivider == null) {
        break missingId;
      }

      id = R.id.endSelectorDate;
      idName = "endSelectorDate";
      // findViewById searches rootView and its descendants, so the selector may sit at any depth
      // of the layout.
      SelectorDateCalendarView endSelectorDate = rootView.findViewById(id);
      if (endSelectorDate == null) {
        break missingId;
      }

      id = R.id.startSelectorDate;
      idName = "startSelectorDate";
      SelectorDateCalendarView startSelectorDate = rootView.findViewById(id);
      if (startSelectorDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewSelectorTwoDatesCalendarBinding((ConstraintLayout) rootView, datesDivider,
          endSelectorDate, startSelectorDate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
