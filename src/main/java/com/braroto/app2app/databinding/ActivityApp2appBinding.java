/*
 * Holds typed references to the views of the activity_app2app layout. inflate builds the layout
 * without attaching it, adds it to the parent if asked, and hands the root to bind. bind finds
 * each required view by ID and builds the binding. If a view is missing it throws
 * NullPointerException naming the first ID that was not found.
 */
package com.braroto.app2app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braroto.app2app.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityApp2appBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which is cast to ConstraintLayout, so a root of any other
   * type makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAllow;

  @NonNull
  public final MaterialButton btnDeny;

  @NonNull
  public final View circleDestination;

  @NonNull
  public final View circleSource;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final TextView scopesHeader;

  @NonNull
  public final RecyclerView scopesRecycler;

  @NonNull
  public final ImageView swapIcon;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtInicial;

  public ActivityApp2appBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAllow, @NonNull MaterialButton btnDeny,
      @NonNull View circleDestination, @NonNull View circleSource, @NonNull ImageView imgHeader,
      @NonNull TextView scopesHeader, @NonNull RecyclerView scopesRecycler,
      @NonNull ImageView swapIcon, @NonNull TextView txtHeader, @NonNull TextView txtInicial) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnDeny = btnDeny;
    this.circleDestination = circleDestination;
    this.circleSource = circleSource;
    this.imgHeader = imgHeader;
    this.scopesHeader = scopesHeader;
    this.scopesRecycler = scopesRecycler;
    this.swapIcon = swapIcon;
    this.txtHeader = txtHeader;
    this.txtInicial = txtInicial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApp2appBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters on the layout's root element are not applied and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApp2appBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attaching it would return the parent
    // instead of the layout root that bind needs; the manual addView keeps the root in hand.
    View root = inflater.inflate(R.layout.activity_app2app, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApp2appBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first sets missingId and then breaks out of this labeled block if the view is
    // null. Leaving the block without returning therefore means a view was missing, and missingId
    // names it.
    missingId: {
      missingId = "btnAllow";
      // findViewById searches rootView and all its descendants. Lookups stop at the first miss: if
      // btnAllow and btnDeny are found but circleDestination is not, the message ends in
      // "circleDestination" and the views after it are never checked.
      MaterialButton btnAllow = rootView.findViewById(R.id.btnAllow);
      if (btnAllow == null) {
        break missingId;
      }

      missingId = "btnDeny";
      MaterialButton btnDeny = rootView.findViewById(R.id.btnDeny);
      if (btnDeny == null) {
        break missingId;
      }

      missingId = "circleDestination";
      View circleDestination = rootView.findViewById(R.id.circleDestination);
      if (circleDestination == null) {
        break missingId;
      }

      missingId = "circleSource";
      View circleSource = rootView.findViewById(R.id.circleSource);
      if (circleSource == null) {
        break missingId;
      }

      missingId = "imgHeader";
      ImageView imgHeader = rootView.findViewById(R.id.imgHeader);
      if (imgHeader == null) {
        break missingId;
      }

      missingId = "scopesHeader";
      TextView scopesHeader = rootView.findViewById(R.id.scopesHeader);
      if (scopesHeader == null) {
        break missingId;
      }

      missingId = "scopesRecycler";
      RecyclerView scopesRecycler = rootView.findViewById(R.id.scopesRecycler);
      if (scopesRecycler == null) {
        break missingId;
      }

      missingId = "swapIcon";
      ImageView swapIcon = rootView.findViewById(R.id.swapIcon);
      if (swapIcon == null) {
        break missingId;
      }

      missingId = "txtHeader";
      TextView txtHeader = rootView.findViewById(R.id.txtHeader);
      if (txtHeader == null) {
        break missingId;
      }

      missingId = "txtInicial";
      TextView txtInicial = rootView.findViewById(R.id.txtInicial);
      if (txtInicial == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivityApp2appBinding((ConstraintLayout) rootView, btnAllow, btnDeny,
          circleDestination, circleSource, imgHeader, scopesHeader, scopesRecycler, swapIcon,
          txtHeader, txtInicial);
    }
    // The message is the fixed prefix plus the ID name, for example "Missing required view with
    // ID: txtInicial".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
