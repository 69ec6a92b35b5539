/*
 * Binds the bottom-sheet item layout: a ConstraintLayout root with two image views and one text
 * view. inflate builds the tree and passes it to bind. bind may also be given a tree created
 * elsewhere. It looks the three children up by id and returns a holder whose references never
 * change.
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

public final class ItemSelectBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The two image fields share a type and differ only by id, so they must be kept apart by id in
   * the layout, not by position.
   */
  @NonNull
  public final ImageView imageCheckItemSelectBS;

  @NonNull
  public final ImageView imageItemSelectBS;

  @NonNull
  public final TextView textItemSelectBS;

  /**
   * Does no lookups; it assumes the views come from bind or from an equivalent search of one root.
   */
  public ItemSelectBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCheckItemSelectBS, @NonNull ImageView imageItemSelectBS,
      @NonNull TextView textItemSelectBS) {
    this.rootView = rootView;
    this.imageCheckItemSelectBS = imageCheckItemSelectBS;
    this.imageItemSelectBS = imageItemSelectBS;
    this.textItemSelectBS = textItemSelectBS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent supplied and attach false, the root gets the parent's layout params but stays
    // detached until the addView below, which throws NullPointerException if parent is null and
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, naming it in the exception.
    int id;
    String missingId;
    missingId: {
      // Lookups go imageCheckItemSelectBS, imageItemSelectBS, then textItemSelectBS, and the first
      // null one is the name reported.
      id = R.id.imageCheckItemSelectBS;
      missingId = "imageCheckItemSelectBS";
      ImageView imageCheckItemSelectBS = rootView.findViewById(id);
      if (imageCheckItemSelectBS == null) {
        break missingId;
      }

      id = R.id.imageItemSelectBS;
      missingId = "imageItemSelectBS";
      ImageView imageItemSelectBS = rootView.findViewById(id);
      if (imageItemSelectBS == null) {
        break missingId;
      }

      id = R.id.textItemSelectBS;
      missingId = "textItemSelectBS";
      TextView textItemSelectBS = rootView.findViewById(id);
      if (textItemSelectBS == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemSelectBottomSheetBinding((ConstraintLayout) rootView, imageCheckItemSelectBS,
          imageItemSelectBS, textItemSelectBS);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
