/*
 * Wraps the item layout made of a LinearLayout root, one image and one text view. inflate creates
 * the tree, with or without a parent, and always finishes in bind. bind also works on a tree
 * inflated elsewhere, such as a list item view. It resolves the two children by id and returns a
 * fixed holder, or throws naming the first child it could not find.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class ItemCheckWithTextViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemCheckWithTextImage;

  @NonNull
  public final TextView itemCheckWithTextText;

  /**
   * Stores the three views as given; nothing is validated here.
   */
  public ItemCheckWithTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCheckWithTextImage, @NonNull TextView itemCheckWithTextText) {
    this.rootView = rootView;
    this.itemCheckWithTextImage = itemCheckWithTextImage;
    this.itemCheckWithTextText = itemCheckWithTextText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckWithTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new row detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckWithTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflate time; attaching happens below, and a null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_check_with_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckWithTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, naming it in the exception.
    int id;
    String missingId;
    missingId: {
      // The image is checked before the text, so if both are missing, the message names
      // itemCheckWithTextImage.
      id = R.id.itemCheckWithTextImage;
      missingId = "itemCheckWithTextImage";
      ImageView itemCheckWithTextImage = rootView.findViewById(id);
      if (itemCheckWithTextImage == null) {
        break missingId;
      }

      id = R.id.itemCheckWithTextText;
      missingId = "itemCheckWithTextText";
      TextView itemCheckWithTextText = rootView.findViewById(id);
      if (itemCheckWithTextText == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast.
      return new ItemCheckWithTextViewBinding((LinearLayout) rootView, itemCheckWithTextImage,
          itemCheckWithTextText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
