/*
 * Holds typed references to the four child views of the info block layout and to its
 * ConstraintLayout root. Both inflate overloads inflate the layout and then pass the root to bind.
 * Callers can also call bind directly on a tree that already exists. bind finds each child by id
 * and builds a holder whose fields never change afterwards. getRoot returns the top view, ready to
 * be placed on screen.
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

public final class InfoBlockInfoViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoBlockInfoCloseImage;

  @NonNull
  public final ImageView infoBlockInfoImage;

  @NonNull
  public final TextView infoBlockInfoSubtitleText;

  @NonNull
  public final TextView infoBlockInfoTitleText;

  /**
   * Stores the given views without checking them, so a direct caller must pass non-null views from
   * one tree; bind is the path that guarantees this.
   */
  public InfoBlockInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoBlockInfoCloseImage, @NonNull ImageView infoBlockInfoImage,
      @NonNull TextView infoBlockInfoSubtitleText, @NonNull TextView infoBlockInfoTitleText) {
    this.rootView = rootView;
    this.infoBlockInfoCloseImage = infoBlockInfoCloseImage;
    this.infoBlockInfoImage = infoBlockInfoImage;
    this.infoBlockInfoSubtitleText = infoBlockInfoSubtitleText;
    this.infoBlockInfoTitleText = infoBlockInfoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBlockInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root comes back detached and without
    // layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBlockInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attachment is always false here and is done by the addView below instead, so a true flag
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.info_block_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBlockInfoViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, naming it in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.infoBlockInfoCloseImage;
      missingId = "infoBlockInfoCloseImage";
      ImageView infoBlockInfoCloseImage = rootView.findViewById(id);
      if (infoBlockInfoCloseImage == null) {
        break missingId;
      }

      id = R.id.infoBlockInfoImage;
      missingId = "infoBlockInfoImage";
      ImageView infoBlockInfoImage = rootView.findViewById(id);
      if (infoBlockInfoImage == null) {
        break missingId;
      }

      id = R.id.infoBlockInfoSubtitleText;
      missingId = "infoBlockInfoSubtitleText";
      TextView infoBlockInfoSubtitleText = rootView.findViewById(id);
      if (infoBlockInfoSubtitleText == null) {
        break missingId;
      }

      id = R.id.infoBlockInfoTitleText;
      missingId = "infoBlockInfoTitleText";
      TextView infoBlockInfoTitleText = rootView.findViewById(id);
      if (infoBlockInfoTitleText == null) {
        break missingId;
      }

      // Requires the given root to be a ConstraintLayout; any other type throws
      // ClassCastException, even after all four lookups succeeded.
      return new InfoBlockInfoViewBinding((ConstraintLayout) rootView, infoBlockInfoCloseImage,
          infoBlockInfoImage, infoBlockInfoSubtitleText, infoBlockInfoTitleText);
    }
    // Reached only through a break, so missingId always names the lookup that just returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
