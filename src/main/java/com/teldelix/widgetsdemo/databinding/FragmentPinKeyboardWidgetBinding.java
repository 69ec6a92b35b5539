/*
 * Holds references to the pin keyboard layout: a back image button, ten Button keys ibPinKey00 to
 * ibPinKey09, the ibPinKeyNone image button, a back text view and the nested keysContainer layout.
 * Callers either use an inflate overload or pass an existing view to bind. Both paths end in bind,
 * which finds all fourteen children in declaration order and returns one holder whose fields are
 * final. The root and keysContainer are both ConstraintLayouts, but only the root is the inflated
 * view itself; keysContainer is found by id beneath it.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

/**
 * All fields are final and assigned once in the constructor. To reflect a new inflation, build a
 * new holder rather than changing this one.
 */
public final class FragmentPinKeyboardWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibImagePinKeyBack;

  @NonNull
  public final Button ibPinKey00;

  @NonNull
  public final Button ibPinKey01;

  @NonNull
  public final Button ibPinKey02;

  @NonNull
  public final Button ibPinKey03;

  @NonNull
  public final Button ibPinKey04;

  @NonNull
  public final Button ibPinKey05;

  @NonNull
  public final Button ibPinKey06;

  @NonNull
  public final Button ibPinKey07;

  @NonNull
  public final Button ibPinKey08;

  @NonNull
  public final Button ibPinKey09;

  @NonNull
  public final ImageButton ibPinKeyNone;

  @NonNull
  public final TextView ibtTextPinKeyBack;

  /**
   * Distinct from rootView: this is a second ConstraintLayout found by id beneath the root, not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout keysContainer;

  public FragmentPinKeyboardWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibImagePinKeyBack, @NonNull Button ibPinKey00,
      @NonNull Button ibPinKey01, @NonNull Button ibPinKey02, @NonNull Button ibPinKey03,
      @NonNull Button ibPinKey04, @NonNull Button ibPinKey05, @NonNull Button ibPinKey06,
      @NonNull Button ibPinKey07, @NonNull Button ibPinKey08, @NonNull Button ibPinKey09,
      @NonNull ImageButton ibPinKeyNone, @NonNull TextView ibtTextPinKeyBack,
      @NonNull ConstraintLayout keysContainer) {
    this.rootView = rootView;
    this.ibImagePinKeyBack = ibImagePinKeyBack;
    this.ibPinKey00 = ibPinKey00;
    this.ibPinKey01 = ibPinKey01;
    this.ibPinKey02 = ibPinKey02;
    this.ibPinKey03 = ibPinKey03;
    this.ibPinKey04 = ibPinKey04;
    this.ibPinKey05 = ibPinKey05;
    this.ibPinKey06 = ibPinKey06;
    this.ibPinKey07 = ibPinKey07;
    this.ibPinKey08 = ibPinKey08;
    this.ibPinKey09 = ibPinKey09;
    this.ibPinKeyNone = ibPinKeyNone;
    this.ibtTextPinKeyBack = ibtTextPinKeyBack;
    this.keysContainer = keysContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinKeyboardWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated standalone, with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinKeyboardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent. bind
    // needs this because it casts that root to ConstraintLayout; the addView below attaches when
    // requested.
    View root = inflater.inflate(R.layout.fragment_pin_keyboard_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinKeyboardWidgetBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in the same order as the fields, and each records its name before searching, so
    // the first null breaks out carrying that name. For example, a layout lacking ibPinKey05
    // passes six lookups, stops at the seventh and throws with a message ending in ibPinKey05; the
    // remaining seven views are never searched.
    missingId: {
      missingId = "ibImagePinKeyBack";
      ImageButton ibImagePinKeyBack = rootView.findViewById(R.id.ibImagePinKeyBack);
      if (ibImagePinKeyBack == null) {
        break missingId;
      }

      missingId = "ibPinKey00";
      Button ibPinKey00 = rootView.findViewById(R.id.ibPinKey00);
      if (ibPinKey00 == null) {
        break missingId;
      }

      missingId = "ibPinKey01";
      Button ibPinKey01 = rootView.findViewById(R.id.ibPinKey01);
      if (ibPinKey01 == null) {
        break missingId;
      }

      missingId = "ibPinKey02";
      Button ibPinKey02 = rootView.findViewById(R.id.ibPinKey02);
      if (ibPinKey02 == null) {
        break missingId;
      }

      missingId = "ibPinKey03";
      Button ibPinKey03 = rootView.findViewById(R.id.ibPinKey03);
      if (ibPinKey03 == null) {
        break missingId;
      }

      missingId = "ibPinKey04";
      Button ibPinKey04 = rootView.findViewById(R.id.ibPinKey04);
      if (ibPinKey04 == null) {
        break missingId;
      }

      missingId = "ibPinKey05";
      Button ibPinKey05 = rootView.findViewById(R.id.ibPinKey05);
      if (ibPinKey05 == null) {
        break missingId;
      }

      missingId = "ibPinKey06";
      Button ibPinKey06 = rootView.findViewById(R.id.ibPinKey06);
      if (ibPinKey06 == null) {
        break missingId;
      }

      missingId = "ibPinKey07";
      Button ibPinKey07 = rootView.findViewById(R.id.ibPinKey07);
      if (ibPinKey07 == null) {
        break missingId;
      }

      missingId = "ibPinKey08";
      Button ibPinKey08 = rootView.findViewById(R.id.ibPinKey08);
      if (ibPinKey08 == null) {
        break missingId;
      }

      missingId = "ibPinKey09";
      Button ibPinKey09 = rootView.findViewById(R.id.ibPinKey09);
      if (ibPinKey09 == null) {
        break missingId;
      }

      missingId = "ibPinKeyNone";
      ImageButton ibPinKeyNone = rootView.findViewById(R.id.ibPinKeyNone);
      if (ibPinKeyNone == null) {
        break missingId;
      }

      missingId = "ibtTextPinKeyBack";
      TextView ibtTextPinKeyBack = rootView.findViewById(R.id.ibtTextPinKeyBack);
      if (ibtTextPinKeyBack == null) {
        break missingId;
      }

      missingId = "keysContainer";
      ConstraintLayout keysContainer = rootView.findViewById(R.id.keysContainer);
      if (keysContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The argument order must match the
      // constructor, because the ten Button keys share one type and a swap would still compile.
      return new FragmentPinKeyboardWidgetBinding((ConstraintLayout) rootView, ibImagePinKeyBack,
          ibPinKey00, ibPinKey01, ibPinKey02, ibPinKey03, ibPinKey04, ibPinKey05, ibPinKey06,
          ibPinKey07, ibPinKey08, ibPinKey09, ibPinKeyNone, ibtTextPinKeyBack, keysContainer);
    }
    // The failure is a NullPointerException, so callers that catch a missing-view failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
