/*
 * Holds references to the twelve views of the view_simple_account layout. These are five text
 * views, an icon image, an inner container, and arrow parts made of an image, two plain views and
 * a ConstraintLayout Group. The inflate overloads build the tree and delegate to bind, which
 * resolves the eleven children by ID in a fixed order and passes them with the root to the
 * constructor. If any child is absent, bind throws a NullPointerException naming it and no
 * instance is created. The references are final and set once, so later changes to the tree are not
 * reflected in the fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class ViewSimpleAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowChevronToViewAccount;

  /**
   * Typed as a plain View, like arrowLineToViewAccount, so only View methods apply without a cast.
   */
  @NonNull
  public final View arrowFromViewAccount;

  @NonNull
  public final View arrowLineToViewAccount;

  /**
   * A ConstraintLayout Group; a visibility change on it applies to every view it references.
   */
  @NonNull
  public final Group arrowToViewAccount;

  @NonNull
  public final TextView firstLineTextViewAccount;

  @NonNull
  public final ImageView iconImageViewAccount;

  /**
   * An inner container distinct from rootView. Both are ConstraintLayout, and getRoot returns
   * rootView, not this one.
   */
  @NonNull
  public final ConstraintLayout mainConstraintLayoutViewAccount;

  @NonNull
  public final TextView secondLineTextViewAccount;

  @NonNull
  public final TextView sourceSecondLineTextViewAccount;

  @NonNull
  public final TextView thirdLineLabelTextViewAccount;

  @NonNull
  public final TextView thirdLineTextViewAccount;

  /**
   * Takes the root first and then the eleven children in alphabetical order, the same order bind
   * looks them up in.
   */
  public ViewSimpleAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowChevronToViewAccount, @NonNull View arrowFromViewAccount,
      @NonNull View arrowLineToViewAccount, @NonNull Group arrowToViewAccount,
      @NonNull TextView firstLineTextViewAccount, @NonNull ImageView iconImageViewAccount,
      @NonNull ConstraintLayout mainConstraintLayoutViewAccount,
      @NonNull TextView secondLineTextViewAccount,
      @NonNull TextView sourceSecondLineTextViewAccount,
      @NonNull TextView thirdLineLabelTextViewAccount,
      @NonNull TextView thirdLineTextViewAccount) {
    this.rootView = rootView;
    this.arrowChevronToViewAccount = arrowChevronToViewAccount;
    this.arrowFromViewAccount = arrowFromViewAccount;
    this.arrowLineToViewAccount = arrowLineToViewAccount;
    this.arrowToViewAccount = arrowToViewAccount;
    this.firstLineTextViewAccount = firstLineTextViewAccount;
    this.iconImageViewAccount = iconImageViewAccount;
    this.mainConstraintLayoutViewAccount = mainConstraintLayoutViewAccount;
    this.secondLineTextViewAccount = secondLineTextViewAccount;
    this.sourceSecondLineTextViewAccount = sourceSecondLineTextViewAccount;
    this.thirdLineLabelTextViewAccount = thirdLineLabelTextViewAccount;
    this.thirdLineTextViewAccount = thirdLineTextViewAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static ViewSimpleAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself, which bind needs;
    // a true value would return parent instead.
    View root = inflater.inflate(R.layout.view_simple_account, parent, false);
    // Attaching needs a non-null parent; a null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns to a typed local, so a view found under an ID but with an unexpected class
   * throws ClassCastException instead of the missing-view message. With firstLineTextViewAccount
   * and thirdLineTextViewAccount both absent, the message names firstLineTextViewAccount, since
   * lookup stops at the first null.
   */
  @NonNull
  public static ViewSimpleAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String idName;
    missingId: {
      id = R.id.arrowChevronToViewAccount;
      idName = "arrowChevronToViewAccount";
      ImageView arrowChevronToViewAccount = rootView.findViewById(id);
      if (arrowChevronToViewAccount == null) {
        break missingId;
      }

      id = R.id.arrowFromViewAccount;
      idName = "arrowFromViewAccount";
      View arrowFromViewAccount = rootView.findViewById(id);
      if (arrowFromViewAccount == null) {
        break missingId;
      }

      id = R.id.arrowLineToViewAccount;
      idName = "arrowLineToViewAccount";
      View arrowLineToViewAccount = rootView.findViewById(id);
      if (arrowLineToViewAccount == null) {
        break missingId;
      }

      id = R.id.arrowToViewAccount;
      idName = "arrowToViewAccount";
      Group arrowToViewAccount = rootView.findViewById(id);
      if (arrowToViewAccount == null) {
        break missingId;
      }

      id = R.id.firstLineTextViewAccount;
      idName = "firstLineTextViewAccount";
      TextView firstLineTextViewAccount = rootView.findViewById(id);
      if (firstLineTextViewAccount == null) {
        break missingId;
      }

      id = R.id.iconImageViewAccount;
      idName = "iconImageViewAccount";
      ImageView iconImageViewAccount = rootView.findViewById(id);
      if (iconImageViewAccount == null) {
        break missingId;
      }

      id = R.id.mainConstraintLayoutViewAccount;
      idName = "mainConstraintLayoutViewAccount";
      ConstraintLayout mainConstraintLayoutViewAccount = rootView.findViewById(id);
      if (mainConstraintLayoutViewAccount == null) {
        break missingId;
      }

      id = R.id.secondLineTextViewAccount;
      idName = "secondLineTextViewAccount";
      TextView secondLineTextViewAccount = rootView.findViewById(id);
      if (secondLineTextViewAccount == null) {
        break missingId;
      }

      id = R.id.sourceSecondLineTextViewAccount;
      idName = "sourceSecondLineTextViewAccount";
      TextView sourceSecondLineTextViewAccount = rootView.findViewById(id);
      if (sourceSecondLineTextViewAccount == null) {
        break missingId;
      }

      id = R.id.thirdLineLabelTextViewAccount;
      idName = "thirdLineLabelTextViewAccount";
      TextView thirdLineLabelTextViewAccount = rootView.findViewById(id);
      if (thirdLineLabelTextViewAccount == null) {
        break missingId;
      }

      id = R.id.thirdLineTextViewAccount;
      idName = "thirdLineTextViewAccount";
      TextView thirdLineTextViewAccount = rootView.findViewById(id);
      if (thirdLineTextViewAccount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewSimpleAccountBinding((ConstraintLayout) rootView,
          arrowChevronToViewAccount, arrowFromViewAccount, arrowLineToViewAccount,
          arrowToViewAccount, firstLineTextViewAccount, iconImageViewAccount,
          mainConstraintLayoutViewAccount, secondLineTextViewAccount,
          sourceSecondLineTextViewAccount, thirdLineLabelTextViewAccount, thirdLineTextViewAccount);
    }
    // Only reached through a break, so idName holds the name set just before the lookup that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
