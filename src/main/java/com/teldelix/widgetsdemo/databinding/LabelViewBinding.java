/*
 * Holds typed handles to the label layout. It has a ConstraintLayout root, a nested
 * ConstraintLayout, a divider and two text views. Both inflate paths end in bind, which can also
 * be called on a tree inflated elsewhere. bind finds each child by id and throws with a
 * field-style name on the first miss.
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

import com.teldelix.widgetsdemo.R;

public final class LabelViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id inside the root, kept separate from rootView, which is the top
   * view itself.
   */
  @NonNull
  public final ConstraintLayout clLabelView;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelSubtitleText;

  @NonNull
  public final TextView labelTitleText;

  /**
   * Only copies references; validity is established by bind.
   */
  public LabelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLabelView, @NonNull View dividerView,
      @NonNull TextView labelSubtitleText, @NonNull TextView labelTitleText) {
    this.rootView = rootView;
    this.clLabelView = clLabelView;
    this.dividerView = dividerView;
    this.labelSubtitleText = labelSubtitleText;
    this.labelTitleText = labelTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does, and throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, naming it in the exception.
    int id;
    String missingId;
    missingId: {
      // The resource id is cl_label_view, but the message uses the field name clLabelView. Search
      // for the resource under its snake-case name. Also, findViewById matches the view it is
      // called on: if the root itself had this id, clLabelView and rootView would be the same
      // object.
      id = R.id.cl_label_view;
      missingId = "clLabelView";
      ConstraintLayout clLabelView = rootView.findViewById(id);
      if (clLabelView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      missingId = "dividerView";
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.labelSubtitleText;
      missingId = "labelSubtitleText";
      TextView labelSubtitleText = rootView.findViewById(id);
      if (labelSubtitleText == null) {
        break missingId;
      }

      id = R.id.labelTitleText;
      missingId = "labelTitleText";
      TextView labelTitleText = rootView.findViewById(id);
      if (labelTitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LabelViewBinding((ConstraintLayout) rootView, clLabelView, dividerView,
          labelSubtitleText, labelTitleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
