/*
 * Binds the edit_text_amount_label layout, a ConstraintLayout holding an EditText and a TextView,
 * to two final fields. inflate builds the tree and passes it to bind, which finds both children or
 * throws naming the absent one.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class EditTextAmountLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText textInputEdit;

  @NonNull
  public final TextView textInputLabel;

  /**
   * Stores references only; bind is the path that guarantees both are non-null.
   */
  public EditTextAmountLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText textInputEdit, @NonNull TextView textInputLabel) {
    this.rootView = rootView;
    this.textInputEdit = textInputEdit;
    this.textInputLabel = textInputLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params; the caller adds getRoot() where needed.
   */
  @NonNull
  public static EditTextAmountLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextAmountLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; when attachToParent is true, addView below needs it
    // to be non-null.
    View root = inflater.inflate(R.layout.edit_text_amount_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextAmountLabelBinding bind(@NonNull View rootView) {
    // The strings put in missingId are the field names, while the lookups use the snake_case IDs
    // text_input_edit and text_input_label. A missing EditText is therefore reported as
    // textInputEdit, not by its layout ID.
    String missingId;
    missingId: {
      missingId = "textInputEdit";
      EditText textInputEdit = rootView.findViewById(R.id.text_input_edit);
      if (textInputEdit == null) {
        break missingId;
      }

      missingId = "textInputLabel";
      TextView textInputLabel = rootView.findViewById(R.id.text_input_label);
      if (textInputLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new EditTextAmountLabelBinding((ConstraintLayout) rootView, textInputEdit,
          textInputLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
