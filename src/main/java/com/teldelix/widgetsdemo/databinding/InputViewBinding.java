/*
 * Gives typed access to the input view layout: a LinearLayout root and four views found beneath it
 * by id. Among these are a Material TextInputLayout and a TextInputEditText. Both inflate
 * overloads finish in bind, which can also be called on an existing tree. bind fails with a
 * NullPointerException naming the first absent view. On success it returns a holder whose fields
 * are final.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageInputLayout;

  @NonNull
  public final ImageView inputImage;

  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Only assigns the arguments; bind is the method that ensures they are non-null and belong to
   * the same root.
   */
  public InputViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout imageInputLayout,
      @NonNull ImageView inputImage, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.imageInputLayout = imageInputLayout;
    this.inputImage = inputImage;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it only on request, and with attachToParent true and
    // a null parent it throws NullPointerException.
    View root = inflater.inflate(R.layout.input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, naming it in the exception.
    int id;
    String missingId;
    missingId: {
      // Check order decides the error message: if both imageInputLayout and inputImage are
      // missing, the exception names imageInputLayout because it is tested first.
      id = R.id.imageInputLayout;
      missingId = "imageInputLayout";
      FrameLayout imageInputLayout = rootView.findViewById(id);
      if (imageInputLayout == null) {
        break missingId;
      }

      id = R.id.inputImage;
      missingId = "inputImage";
      ImageView inputImage = rootView.findViewById(id);
      if (inputImage == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      missingId = "textInputEditText";
      // Assigning to the Material edit text type throws ClassCastException if the view with this
      // id is a plain view of another class.
      TextInputEditText textInputEditText = rootView.findViewById(id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      missingId = "textInputLayout";
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new InputViewBinding((LinearLayout) rootView, imageInputLayout, inputImage,
          textInputEditText, textInputLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
