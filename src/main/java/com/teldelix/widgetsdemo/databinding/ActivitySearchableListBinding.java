/*
 * Binds the searchable list screen: a CoordinatorLayout root with a toolbar, a search card, a
 * search EditText and a RecyclerView. inflate builds the tree from
 * R.layout.activity_searchable_list and passes its root to bind. bind checks the four children in
 * a fixed order and throws on the first missing one, so every field of a binding it returns is
 * non-null.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class ActivitySearchableListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CardView cvSearchBox;

  @NonNull
  public final EditText etSearchBox;

  @NonNull
  public final RecyclerView rvAccountCard;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views without checks; bind is the path that guarantees they are present.
   */
  public ActivitySearchableListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cvSearchBox, @NonNull EditText etSearchBox,
      @NonNull RecyclerView rvAccountCard, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cvSearchBox = cvSearchBox;
    this.etSearchBox = etSearchBox;
    this.rvAccountCard = rvAccountCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added with addView,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_searchable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchableListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message
    String missingId;
    missingId: {
      // Checked in the order cvSearchBox, etSearchBox, rvAccountCard, toolbar; with both the
      // EditText and the toolbar missing, the message names only etSearchBox.
      missingId = "cvSearchBox";
      CardView cvSearchBox = rootView.findViewById(R.id.cvSearchBox);
      if (cvSearchBox == null) {
        break missingId;
      }

      missingId = "etSearchBox";
      EditText etSearchBox = rootView.findViewById(R.id.etSearchBox);
      if (etSearchBox == null) {
        break missingId;
      }

      missingId = "rvAccountCard";
      RecyclerView rvAccountCard = rootView.findViewById(R.id.rvAccountCard);
      if (rvAccountCard == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivitySearchableListBinding((CoordinatorLayout) rootView, cvSearchBox,
          etSearchBox, rvAccountCard, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
