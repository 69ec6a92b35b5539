/*
 * Gives typed, non-null access to six child views of the view_operation_detail layout, under a
 * CardView root. Callers either inflate the layout, optionally attaching it to a parent, or pass
 * an existing tree to bind. bind resolves each child by id in a fixed order and constructs the
 * binding only when all six are found, otherwise throwing with the first missing id. The fields
 * are final, so a binding keeps referring to the views it was built with.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.labels.AmountLabel;
import com.teldelix.widgetsdemo.R;

public final class ViewOperationDetailBinding implements ViewBinding {
    /**
     * The CardView at the top of the layout and the value getRoot returns; bind obtains it by
     * casting the view it is given.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView operationDetailBalanceQuantityTextView;

    @NonNull
    public final TextView operationDetailBalanceTitleTextView;

    /**
     * AmountLabel is a type from the project's widgets library rather than the platform, so the
     * view under this id must be of that class or the lookup's implicit cast fails.
     */
    @NonNull
    public final AmountLabel operationDetailQuantityAmountLabel;

    @NonNull
    public final TextView operationDetailTextView;

    @NonNull
    public final TextView operationDetailTypeTextView;

    @NonNull
    public final View separatorView;

    public ViewOperationDetailBinding(@NonNull CardView rootView,
                                      @NonNull TextView operationDetailBalanceQuantityTextView,
                                      @NonNull TextView operationDetailBalanceTitleTextView,
                                      @NonNull AmountLabel operationDetailQuantityAmountLabel,
                                      @NonNull TextView operationDetailTextView,
                                      @NonNull TextView operationDetailTypeTextView,
                                      @NonNull View separatorView) {
        this.rootView = rootView;
        this.operationDetailBalanceQuantityTextView = operationDetailBalanceQuantityTextView;
        this.operationDetailBalanceTitleTextView = operationDetailBalanceTitleTextView;
        this.operationDetailQuantityAmountLabel = operationDetailQuantityAmountLabel;
        this.operationDetailTextView = operationDetailTextView;
        this.operationDetailTypeTextView = operationDetailTypeTextView;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOperationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container supplies layout params;
        // the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOperationDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the root afterwards keeps the return value as the
        // inflated CardView. With attach true, LayoutInflater would return parent instead, which
        // bind could not cast.
        View root = inflater.inflate(R.layout.view_operation_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOperationDetailBinding bind(@NonNull View rootView) {
        String id;
        missingId: {
            // Lookups run in a fixed order and stop at the first miss. For a layout lacking only
            // separatorView, the five earlier lookups succeed, id ends as "separatorView", and the
            // exception reads "Missing required view with ID: separatorView".
            id = "operationDetailBalanceQuantityTextView";
            TextView operationDetailBalanceQuantityTextView = rootView.findViewById(R.id.operationDetailBalanceQuantityTextView);
            if (operationDetailBalanceQuantityTextView == null) {
                break missingId;
            }

            id = "operationDetailBalanceTitleTextView";
            TextView operationDetailBalanceTitleTextView = rootView.findViewById(R.id.operationDetailBalanceTitleTextView);
            if (operationDetailBalanceTitleTextView == null) {
                break missingId;
            }

            id = "operationDetailQuantityAmountLabel";
            AmountLabel operationDetailQuantityAmountLabel = rootView.findViewById(R.id.operationDetailQuantityAmountLabel);
            if (operationDetailQuantityAmountLabel == null) {
                break missingId;
            }

            id = "operationDetailTextView";
            TextView operationDetailTextView = rootView.findViewById(R.id.operationDetailTextView);
            if (operationDetailTextView == null) {
                break missingId;
            }

            id = "operationDetailTypeTextView";
            TextView operationDetailTypeTextView = rootView.findViewById(R.id.operationDetailTypeTextView);
            if (operationDetailTypeTextView == null) {
                break missingId;
            }

            id = "separatorView";
            View separatorView = rootView.findViewById(R.id.separatorView);
            if (separatorView == null) {
                break missingId;
            }

            // The root must itself be a CardView; any other view type fails here with
            // ClassCastException after all six lookups have run.
            return new ViewOperationDetailBinding((CardView) rootView,
                    operationDetailBalanceQuantityTextView, operationDetailBalanceTitleTextView,
                    operationDetailQuantityAmountLabel, operationDetailTextView,
                    operationDetailTypeTextView, separatorView);
        }
        // Reached only through a break above, with id holding the name of the view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
