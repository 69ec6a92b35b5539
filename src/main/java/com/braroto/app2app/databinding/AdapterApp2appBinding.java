/*
 * Holds typed references to the three views of one adapter_app2app item. inflate builds the layout
 * without attaching it, optionally adds it to the parent, and passes the root to bind. bind finds
 * imgItem, lineaTop and txtItem in that order and throws NullPointerException naming the first one
 * missing.
 */
package com.braroto.app2app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braroto.app2app.R;

public final class AdapterApp2appBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView imgItem;

  @NonNull
  public final View lineaTop;

  @NonNull
  public final TextView txtItem;

  public AdapterApp2appBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView imgItem, @NonNull View lineaTop, @NonNull TextView txtItem) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.lineaTop = lineaTop;
    this.txtItem = txtItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterApp2appBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterApp2appBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item root for bind, and a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.adapter_app2app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterApp2appBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so breaking out on a null view leaves it naming that
    // view for the exception below.
    missingId: {
      missingId = "imgItem";
      ImageFilterView imgItem = rootView.findViewById(R.id.imgItem);
      if (imgItem == null) {
        break missingId;
      }

      missingId = "lineaTop";
      View lineaTop = rootView.findViewById(R.id.lineaTop);
      if (lineaTop == null) {
        break missingId;
      }

      missingId = "txtItem";
      TextView txtItem = rootView.findViewById(R.id.txtItem);
      if (txtItem == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so an item layout whose root is another type throws
      // ClassCastException here.
      return new AdapterApp2appBinding((ConstraintLayout) rootView, imgItem, lineaTop, txtItem);
    }
    // For an item layout with no txtItem, the message is "Missing required view with ID: txtItem".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
