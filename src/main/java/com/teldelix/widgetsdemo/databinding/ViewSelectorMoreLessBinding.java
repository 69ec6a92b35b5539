/*
 * Holds references to the views of the view_selector_more_less layout: two image views named as
 * less and more buttons, an AppCompatSeekBar and two text views. inflate creates the view tree and
 * bind looks up each child by ID. bind either builds the instance or throws, naming the first
 * child it cannot find. Nothing here sets listeners, progress or text, so connecting the buttons
 * and the seek bar is left to whoever holds the binding.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class ViewSelectorMoreLessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLess;

  @NonNull
  public final ImageView btnMore;

  /**
   * An AppCompat seek bar, so progress, max and change listeners come from the SeekBar API.
   */
  @NonNull
  public final AppCompatSeekBar sbOptions;

  @NonNull
  public final TextView tvCurrentOptionName;

  @NonNull
  public final TextView tvTitleSelector;

  public ViewSelectorMoreLessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLess, @NonNull ImageView btnMore, @NonNull AppCompatSeekBar sbOptions,
      @NonNull TextView tvCurrentOptionName, @NonNull TextView tvTitleSelector) {
    this.rootView = rootView;
    this.btnLess = btnLess;
    this.btnMore = btnMore;
    this.sbOptions = sbOptions;
    this.tvCurrentOptionName = tvCurrentOptionName;
    this.tvTitleSelector = tvTitleSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is detached and carries no parent
   * layout parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ViewSelectorMoreLessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectorMoreLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_selector_more_less, parent, false);
    // With attachToParent true and parent null, parent.addView throws NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectorMoreLessBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String idName;
    // The five lookups run in the constructor's parameter order. The first null stops the chain,
    // so later views are not searched.
    missingId: {
      id = R.id.btnLess;
      idName = "btnLess";
      ImageView btnLess = rootView.findViewById(id);
      if (btnLess == null) {
        break missingId;
      }

      id = R.id.btnMore;
      idName = "btnMore";
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.sbOptions;
      idName = "sbOptions";
      AppCompatSeekBar sbOptions = rootView.findViewById(id);
      if (sbOptions == null) {
        break missingId;
      }

      id = R.id.tvCurrentOptionName;
      idName = "tvCurrentOptionName";
      TextView tvCurrentOptionName = rootView.findViewById(id);
      if (tvCurrentOptionName == null) {
        break missingId;
      }

      id = R.id.tvTitleSelector;
      idName = "tvTitleSelector";
      TextView tvTitleSelector = rootView.findViewById(id);
      if (tvTitleSelector == null) {
        break missingId;
      }

      return new ViewSelectorMoreLessBinding((ConstraintLayout) rootView, btnLess, btnMore,
          sbOptions, tvCurrentOptionName, tvTitleSelector);
    }
    // For a layout missing only sbOptions, the message reads "Missing required view with ID:
    // sbOptions".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
