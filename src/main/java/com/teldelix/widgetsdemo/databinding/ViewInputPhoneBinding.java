/*
 * Binds the view_input_phone layout by inflating it into a required parent and finding
 * etPhoneNumber, ivCountryFlag and tilPhoneNumber under that parent. The parent becomes the
 * binding's root, typed as plain View. bind throws if any of the three ids cannot be found.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewInputPhoneBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextInputEditText etPhoneNumber;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  public ViewInputPhoneBinding(@NonNull View rootView, @NonNull TextInputEditText etPhoneNumber,
      @NonNull ImageView ivCountryFlag, @NonNull TextInputLayout tilPhoneNumber) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.ivCountryFlag = ivCountryFlag;
    this.tilPhoneNumber = tilPhoneNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because @NonNull is not enforced at runtime. A null parent fails here
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, since the two-argument inflate is given a non-null
    // root.
    inflater.inflate(R.layout.view_input_phone, parent);
    // bind searches all of parent's descendants, so views parent held before this call can match
    // these ids too.
    return bind(parent);
  }

  @NonNull
  public static ViewInputPhoneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Example: if ivCountryFlag and tilPhoneNumber are both absent, the message reads "Missing
    // required view with ID: ivCountryFlag", because etPhoneNumber is found first.
    missingId: {
      missingId = "etPhoneNumber";
      TextInputEditText etPhoneNumber = rootView.findViewById(R.id.etPhoneNumber);
      if (etPhoneNumber == null) {
        break missingId;
      }

      missingId = "ivCountryFlag";
      ImageView ivCountryFlag = rootView.findViewById(R.id.ivCountryFlag);
      if (ivCountryFlag == null) {
        break missingId;
      }

      missingId = "tilPhoneNumber";
      TextInputLayout tilPhoneNumber = rootView.findViewById(R.id.tilPhoneNumber);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The root is passed without a cast, so any
      // View type is accepted.
      return new ViewInputPhoneBinding(rootView, etPhoneNumber, ivCountryFlag, tilPhoneNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
