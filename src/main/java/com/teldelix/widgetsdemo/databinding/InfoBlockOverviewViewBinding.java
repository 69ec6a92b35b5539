/*
 * Binds the overview block layout, which holds a ProgressCircleChartView and four text views under
 * a ConstraintLayout root. Two of the text views show spent and available values, and the other
 * two are their labels. inflate with only an inflater delegates to the three-argument form. That
 * form inflates the layout and hands its root to bind. bind resolves all five children by id and
 * returns a holder whose references stay fixed for its lifetime.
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

import com.teldelix.widgets.components.charts.ProgressCircleChartView;
import com.teldelix.widgetsdemo.R;

/**
 * Fields point at the live views of one inflated tree, so anything set through them shows on that
 * tree directly.
 */
public final class InfoBlockOverviewViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView infoBlockOverviewAvailableLabelText;

  @NonNull
  public final TextView infoBlockOverviewAvailableText;

  @NonNull
  public final ProgressCircleChartView infoBlockOverviewChart;

  @NonNull
  public final TextView infoBlockOverviewSpentLabelText;

  @NonNull
  public final TextView infoBlockOverviewSpentText;

  /**
   * Performs no lookups or checks of its own; argument order must match the field order used by
   * bind.
   */
  public InfoBlockOverviewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView infoBlockOverviewAvailableLabelText,
      @NonNull TextView infoBlockOverviewAvailableText,
      @NonNull ProgressCircleChartView infoBlockOverviewChart,
      @NonNull TextView infoBlockOverviewSpentLabelText,
      @NonNull TextView infoBlockOverviewSpentText) {
    this.rootView = rootView;
    this.infoBlockOverviewAvailableLabelText = infoBlockOverviewAvailableLabelText;
    this.infoBlockOverviewAvailableText = infoBlockOverviewAvailableText;
    this.infoBlockOverviewChart = infoBlockOverviewChart;
    this.infoBlockOverviewSpentLabelText = infoBlockOverviewSpentLabelText;
    this.infoBlockOverviewSpentText = infoBlockOverviewSpentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBlockOverviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBlockOverviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater apply that parent's layout params without
    // adding the root. The explicit addView then attaches it only when asked. If attachToParent is
    // true but parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.info_block_overview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBlockOverviewViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, naming it in the exception.
    int id;
    String missingId;
    // Lookups run in field order: available label, available value, chart, spent label, spent
    // value. For example, if only the chart is missing, the first two lookups succeed and the
    // exception names infoBlockOverviewChart.
    missingId: {
      id = R.id.infoBlockOverviewAvailableLabelText;
      missingId = "infoBlockOverviewAvailableLabelText";
      TextView infoBlockOverviewAvailableLabelText = rootView.findViewById(id);
      if (infoBlockOverviewAvailableLabelText == null) {
        break missingId;
      }

      id = R.id.infoBlockOverviewAvailableText;
      missingId = "infoBlockOverviewAvailableText";
      TextView infoBlockOverviewAvailableText = rootView.findViewById(id);
      if (infoBlockOverviewAvailableText == null) {
        break missingId;
      }

      id = R.id.infoBlockOverviewChart;
      missingId = "infoBlockOverviewChart";
      // findViewById returns whatever view carries this id, so a view of another type here fails
      // with ClassCastException on assignment rather than with the missing-view exception.
      ProgressCircleChartView infoBlockOverviewChart = rootView.findViewById(id);
      if (infoBlockOverviewChart == null) {
        break missingId;
      }

      id = R.id.infoBlockOverviewSpentLabelText;
      missingId = "infoBlockOverviewSpentLabelText";
      TextView infoBlockOverviewSpentLabelText = rootView.findViewById(id);
      if (infoBlockOverviewSpentLabelText == null) {
        break missingId;
      }

      id = R.id.infoBlockOverviewSpentText;
      missingId = "infoBlockOverviewSpentText";
      TextView infoBlockOverviewSpentText = rootView.findViewById(id);
      if (infoBlockOverviewSpentText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new InfoBlockOverviewViewBinding((ConstraintLayout) rootView,
          infoBlockOverviewAvailableLabelText, infoBlockOverviewAvailableText,
          infoBlockOverviewChart, infoBlockOverviewSpentLabelText, infoBlockOverviewSpentText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
