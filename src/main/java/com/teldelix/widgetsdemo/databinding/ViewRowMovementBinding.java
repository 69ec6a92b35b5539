/*
 * Gives typed, non-null access to eleven child views of the view_row_movement layout under a
 * ConstraintLayout root. inflate creates the tree, optionally attaches it to a parent, and passes
 * its root to bind. bind resolves every child by id in a fixed order and builds the binding only
 * if all are present, otherwise throwing with the first missing id. The public constructor stores
 * whatever views it is handed, so only instances from bind carry the lookup guarantee.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgetsdemo.R;

public final class ViewRowMovementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Fields are declared, and looked up in bind, in alphabetical order of their ids. The
     * constructor takes them positionally in that same order, so the call at the end of bind must
     * list them identically.
     */
    @NonNull
    public final ImageView rowMovementAttachmentImageView;

    @NonNull
    public final TextView rowMovementCategory1View;

    @NonNull
    public final TextView rowMovementCategory2View;

    @NonNull
    public final TextView rowMovementCategory3View;

    @NonNull
    public final TextView rowMovementCategoryMoreView;

    /**
     * Despite its name this is a CardView. findViewById's generic result is cast to that type, so
     * any other view type under this id fails with ClassCastException.
     */
    @NonNull
    public final CardView rowMovementContainerImageView;

    @NonNull
    public final TextView rowMovementDateTextView;

    @NonNull
    public final ImageView rowMovementIconImageView;

    @NonNull
    public final TextView rowMovementQuantityTextView;

    @NonNull
    public final ImageView rowMovementSettledImageView;

    @NonNull
    public final TextView rowMovementTextTextView;

    /**
     * Stores each argument as is; nothing here checks for null, so the non-null guarantee holds
     * only for instances built through bind.
     */
    public ViewRowMovementBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView rowMovementAttachmentImageView,
                                  @NonNull TextView rowMovementCategory1View,
                                  @NonNull TextView rowMovementCategory2View,
                                  @NonNull TextView rowMovementCategory3View,
                                  @NonNull TextView rowMovementCategoryMoreView,
                                  @NonNull CardView rowMovementContainerImageView,
                                  @NonNull TextView rowMovementDateTextView,
                                  @NonNull ImageView rowMovementIconImageView,
                                  @NonNull TextView rowMovementQuantityTextView,
                                  @NonNull ImageView rowMovementSettledImageView,
                                  @NonNull TextView rowMovementTextTextView) {
        this.rootView = rootView;
        this.rowMovementAttachmentImageView = rowMovementAttachmentImageView;
        this.rowMovementCategory1View = rowMovementCategory1View;
        this.rowMovementCategory2View = rowMovementCategory2View;
        this.rowMovementCategory3View = rowMovementCategory3View;
        this.rowMovementCategoryMoreView = rowMovementCategoryMoreView;
        this.rowMovementContainerImageView = rowMovementContainerImageView;
        this.rowMovementDateTextView = rowMovementDateTextView;
        this.rowMovementIconImageView = rowMovementIconImageView;
        this.rowMovementQuantityTextView = rowMovementQuantityTextView;
        this.rowMovementSettledImageView = rowMovementSettledImageView;
        this.rowMovementTextTextView = rowMovementTextTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRowMovementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not resolved against a container and
        // nothing is attached, so the caller must place getRoot in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRowMovementBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflating so the inflater returns the row's own root
        // rather than parent; attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.view_row_movement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRowMovementBinding bind(@NonNull View rootView) {
        String id;
        missingId: {
            // The labeled block is a single exit for failures. Each step records its id name
            // before the lookup, and any null result breaks straight to the throw below, skipping
            // the remaining lookups and the constructor.
            id = "rowMovementAttachmentImageView";
            ImageView rowMovementAttachmentImageView = rootView.findViewById(R.id.rowMovementAttachmentImageView);
            if (rowMovementAttachmentImageView == null) {
                break missingId;
            }

            id = "rowMovementCategory1View";
            TextView rowMovementCategory1View = rootView.findViewById(R.id.rowMovementCategory1View);
            if (rowMovementCategory1View == null) {
                break missingId;
            }

            id = "rowMovementCategory2View";
            TextView rowMovementCategory2View = rootView.findViewById(R.id.rowMovementCategory2View);
            if (rowMovementCategory2View == null) {
                break missingId;
            }

            // All three category views and the "more" view are required. A layout without
            // rowMovementCategory3View, for example, gets past the attachment and first two
            // category lookups, then stops here with the message naming rowMovementCategory3View.
            id = "rowMovementCategory3View";
            TextView rowMovementCategory3View = rootView.findViewById(R.id.rowMovementCategory3View);
            if (rowMovementCategory3View == null) {
                break missingId;
            }

            id = "rowMovementCategoryMoreView";
            TextView rowMovementCategoryMoreView = rootView.findViewById(R.id.rowMovementCategoryMoreView);
            if (rowMovementCategoryMoreView == null) {
                break missingId;
            }

            id = "rowMovementContainerImageView";
            CardView rowMovementContainerImageView = rootView.findViewById(R.id.rowMovementContainerImageView);
            if (rowMovementContainerImageView == null) {
                break missingId;
            }

            id = "rowMovementDateTextView";
            TextView rowMovementDateTextView = rootView.findViewById(R.id.rowMovementDateTextView);
            if (rowMovementDateTextView == null) {
                break missingId;
            }

            id = "rowMovementIconImageView";
            ImageView rowMovementIconImageView = rootView.findViewById(R.id.rowMovementIconImageView);
            if (rowMovementIconImageView == null) {
                break missingId;
            }

            id = "rowMovementQuantityTextView";
            TextView rowMovementQuantityTextView = rootView.findViewById(R.id.rowMovementQuantityTextView);
            if (rowMovementQuantityTextView == null) {
                break missingId;
            }

            id = "rowMovementSettledImageView";
            ImageView rowMovementSettledImageView = rootView.findViewById(R.id.rowMovementSettledImageView);
            if (rowMovementSettledImageView == null) {
                break missingId;
            }

            id = "rowMovementTextTextView";
            TextView rowMovementTextTextView = rootView.findViewById(R.id.rowMovementTextTextView);
            if (rowMovementTextTextView == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout. findViewById searches the given view and
            // its descendants, so passing a parent that merely contains the row can find every id
            // yet still fail at this cast.
            return new ViewRowMovementBinding((ConstraintLayout) rootView,
                    rowMovementAttachmentImageView, rowMovementCategory1View,
                    rowMovementCategory2View, rowMovementCategory3View, rowMovementCategoryMoreView,
                    rowMovementContainerImageView, rowMovementDateTextView, rowMovementIconImageView,
                    rowMovementQuantityTextView, rowMovementSettledImageView, rowMovementTextTextView);
        }
        // Only reachable through a break, so id names the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
