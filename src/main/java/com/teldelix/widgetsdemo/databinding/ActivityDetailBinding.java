/*
 * Binds the detail screen layout, whose ScrollView root holds one required LinearLayout container.
 * inflate creates the tree and passes its root to bind. bind throws NullPointerException naming
 * the container if it is absent, and otherwise casts the root to ScrollView.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout llContainerDetail;

  public ActivityDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llContainerDetail) {
    this.rootView = rootView;
    this.llContainerDetail = llContainerDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message
    String missingId;
    missingId: {
      missingId = "llContainerDetail";
      // The resource id is ll_container_detail while the reported name is the camel-case
      // llContainerDetail, so an error message won't match the XML id text exactly.
      LinearLayout llContainerDetail = rootView.findViewById(R.id.ll_container_detail);
      if (llContainerDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView.
      return new ActivityDetailBinding((ScrollView) rootView, llContainerDetail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
