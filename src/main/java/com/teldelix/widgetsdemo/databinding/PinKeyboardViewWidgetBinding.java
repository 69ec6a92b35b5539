/*
 * Binds the PIN keyboard screen layout. Under a ConstraintLayout root it holds a PinContainerView,
 * a PinKeyboardView and a Space. inflate creates the tree and passes it to bind. bind also accepts
 * a root inflated elsewhere. It finds all three children by id and returns a holder whose
 * references stay fixed, or throws naming the first missing one.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.pinKeyboard.keyboard.PinKeyboardView;
import com.teldelix.widgets.components.pinKeyboard.pinContainer.PinContainerView;
import com.teldelix.widgetsdemo.R;

public final class PinKeyboardViewWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PinContainerView pinContainer;

  @NonNull
  public final PinKeyboardView pinKeyboard;

  /**
   * Although a Space only takes up room, bind still requires it, so removing it from the layout
   * makes every bind call throw.
   */
  @NonNull
  public final Space pinTopSpace;

  /**
   * Stores references only; the checks that they exist happen in bind.
   */
  public PinKeyboardViewWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinContainerView pinContainer, @NonNull PinKeyboardView pinKeyboard,
      @NonNull Space pinTopSpace) {
    this.rootView = rootView;
    this.pinContainer = pinContainer;
    this.pinKeyboard = pinKeyboard;
    this.pinTopSpace = pinTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinKeyboardViewWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinKeyboardViewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attachment happens in the
    // addView below, which throws NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.pin_keyboard_view_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinKeyboardViewWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, naming it in the exception.
    int id;
    String missingId;
    missingId: {
      // Order of checks is container, keyboard, then spacer, so if the container and the keyboard
      // are both missing, the message names pinContainer.
      id = R.id.pinContainer;
      missingId = "pinContainer";
      PinContainerView pinContainer = rootView.findViewById(id);
      if (pinContainer == null) {
        break missingId;
      }

      id = R.id.pinKeyboard;
      missingId = "pinKeyboard";
      // If this id points at a view that is not a PinKeyboardView, the assignment throws
      // ClassCastException instead of the missing-view exception.
      PinKeyboardView pinKeyboard = rootView.findViewById(id);
      if (pinKeyboard == null) {
        break missingId;
      }

      id = R.id.pinTopSpace;
      missingId = "pinTopSpace";
      Space pinTopSpace = rootView.findViewById(id);
      if (pinTopSpace == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PinKeyboardViewWidgetBinding((ConstraintLayout) rootView, pinContainer,
          pinKeyboard, pinTopSpace);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
