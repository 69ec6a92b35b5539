/*
 * Wraps an inflated bottom-sheet layout and exposes its close image, recycler and title text as
 * final fields, so callers need not repeat findViewById lookups. Both inflate overloads lead into
 * bind, which finds the three children under the root in a fixed order. It fails at the first
 * missing name. The root must be a ConstraintLayout because bind casts it before building the
 * holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class FragmentBottomSheetSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCloseSelectBottomSheet;

  @NonNull
  public final RecyclerView recyclerSelectBottomSheet;

  @NonNull
  public final TextView textTitleSelectBottomSheet;

  public FragmentBottomSheetSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCloseSelectBottomSheet,
      @NonNull RecyclerView recyclerSelectBottomSheet,
      @NonNull TextView textTitleSelectBottomSheet) {
    this.rootView = rootView;
    this.imageCloseSelectBottomSheet = imageCloseSelectBottomSheet;
    this.recyclerSelectBottomSheet = recyclerSelectBottomSheet;
    this.textTitleSelectBottomSheet = textTitleSelectBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // false here and done by the addView below, so bind receives the layout root either way.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetSelectBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId before it searches, so a null result breaks out with that name.
    // For example, if recyclerSelectBottomSheet is absent, the message ends in
    // recyclerSelectBottomSheet and the title lookup never runs.
    missingId: {
      missingId = "imageCloseSelectBottomSheet";
      ImageView imageCloseSelectBottomSheet = rootView.findViewById(R.id.imageCloseSelectBottomSheet);
      if (imageCloseSelectBottomSheet == null) {
        break missingId;
      }

      missingId = "recyclerSelectBottomSheet";
      RecyclerView recyclerSelectBottomSheet = rootView.findViewById(R.id.recyclerSelectBottomSheet);
      if (recyclerSelectBottomSheet == null) {
        break missingId;
      }

      missingId = "textTitleSelectBottomSheet";
      TextView textTitleSelectBottomSheet = rootView.findViewById(R.id.textTitleSelectBottomSheet);
      if (textTitleSelectBottomSheet == null) {
        break missingId;
      }

      return new FragmentBottomSheetSelectBinding((ConstraintLayout) rootView,
          imageCloseSelectBottomSheet, recyclerSelectBottomSheet, textTitleSelectBottomSheet);
    }
    // Reached only through a break, so missingId names the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
