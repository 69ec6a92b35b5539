/*
 * Binds the view_input_mail_wrapper layout, which is inflated straight into a required parent, to
 * the single InputMailView found under that parent. The binding's root is the parent itself. bind
 * throws if the inputMailView id is absent.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.inputs.InputMailView;
import com.teldelix.widgetsdemo.R;

public final class ViewInputMailWrapperBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final InputMailView inputMailView;

  public ViewInputMailWrapperBinding(@NonNull View rootView,
      @NonNull InputMailView inputMailView) {
    this.rootView = rootView;
    this.inputMailView = inputMailView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputMailWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent", because the @NonNull annotation does not stop a null
    // argument at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to parent.
    inflater.inflate(R.layout.view_input_mail_wrapper, parent);
    // bind receives parent, so getRoot returns parent, and the lookup also covers any views parent
    // already held.
    return bind(parent);
  }

  @NonNull
  public static ViewInputMailWrapperBinding bind(@NonNull View rootView) {
    // With only one lookup, missingId can only be "inputMailView" when the throw is reached.
    String missingId;
    missingId: {
      missingId = "inputMailView";
      InputMailView inputMailView = rootView.findViewById(R.id.inputMailView);
      if (inputMailView == null) {
        break missingId;
      }

      return new ViewInputMailWrapperBinding(rootView, inputMailView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
