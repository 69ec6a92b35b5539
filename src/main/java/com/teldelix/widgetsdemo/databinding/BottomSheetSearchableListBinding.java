/*
 * Finds and holds the views of the bottom_sheet_searchable_list layout: a search EditText, a back
 * ImageView, a RecyclerView and a title TextView inside a ConstraintLayout root. inflate creates
 * the layout and passes its root to bind. bind resolves the four children in a fixed order and
 * either returns an instance with all of them or throws, naming the first one it could not find.
 * It attaches no adapter, text watcher or click handler.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class BottomSheetSearchableListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final ImageView ivArrowBack;

  @NonNull
  public final RecyclerView rvAccountCard;

  @NonNull
  public final TextView tvTitle;

  public BottomSheetSearchableListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchBox, @NonNull ImageView ivArrowBack,
      @NonNull RecyclerView rvAccountCard, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearchBox = etSearchBox;
    this.ivArrowBack = ivArrowBack;
    this.rvAccountCard = rvAccountCard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSearchableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSearchableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root of this layout, not the parent, is returned and
    // passed to bind.
    View root = inflater.inflate(R.layout.bottom_sheet_searchable_list, parent, false);
    // A true flag needs a non-null parent, since it is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSearchableListBinding bind(@NonNull View rootView) {
    // Fails with the name of the first required view that is missing.
    String missingId;
    // A break skips the return and lands on the throw, with missingId naming the view that was not
    // found. For example, if rvAccountCard is absent, the exception names rvAccountCard and
    // tvTitle is never searched.
    missingId: {
      missingId = "etSearchBox";
      EditText etSearchBox = rootView.findViewById(R.id.etSearchBox);
      if (etSearchBox == null) {
        break missingId;
      }

      missingId = "ivArrowBack";
      ImageView ivArrowBack = rootView.findViewById(R.id.ivArrowBack);
      if (ivArrowBack == null) {
        break missingId;
      }

      missingId = "rvAccountCard";
      RecyclerView rvAccountCard = rootView.findViewById(R.id.rvAccountCard);
      if (rvAccountCard == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Any other root type fails here with
      // ClassCastException.
      return new BottomSheetSearchableListBinding((ConstraintLayout) rootView, etSearchBox,
          ivArrowBack, rvAccountCard, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
