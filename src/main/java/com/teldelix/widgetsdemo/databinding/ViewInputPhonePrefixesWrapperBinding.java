/*
 * Holds typed references to a ConstraintLayout root and the InputPhoneView inside it, taken from
 * the view_input_phone_prefixes_wrapper layout. Both inflate overloads build the view tree and
 * pass it to bind. bind finds the child by id and throws if it is absent, so an instance made
 * through bind never holds a null view.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.inputs.InputPhoneView;
import com.teldelix.widgetsdemo.R;

public final class ViewInputPhonePrefixesWrapperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final InputPhoneView inputPhone;

    public ViewInputPhonePrefixesWrapperBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull InputPhoneView inputPhone) {
        this.rootView = rootView;
        this.inputPhone = inputPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInputPhonePrefixesWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInputPhonePrefixesWrapperBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false lets the inflater build layout params from parent without
        // attaching the view, so the returned view is the layout's own root. Attaching happens
        // just below, and only when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_input_phone_prefixes_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInputPhonePrefixesWrapperBinding bind(@NonNull View rootView) {
        String id;
        // id is set before the lookup, so breaking out of this block leaves id naming the view
        // that was not found, which the message below reports.
        missingId: {
            id = "inputPhone";
            InputPhoneView inputPhone = rootView.findViewById(R.id.inputPhone);
            if (inputPhone == null) {
                break missingId;
            }

            // The cast requires the given root to be a ConstraintLayout; any other view type fails
            // here with ClassCastException.
            return new ViewInputPhonePrefixesWrapperBinding((ConstraintLayout) rootView, inputPhone);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
