/*
 * Binds the InputPhoneView of the view_input_phone_wrapper layout, whose contents are inflated
 * straight into a parent the caller supplies. That parent itself becomes the binding root, so
 * getRoot returns the caller's container rather than a new view.
 */
package com.teldelix.widgetsdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.teldelix.widgets.components.inputs.InputPhoneView;
import com.teldelix.widgetsdemo.R;

public final class ViewInputPhoneWrapperBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final InputPhoneView inputPhoneView;

    public ViewInputPhoneWrapperBinding(@NonNull View rootView,
                                        @NonNull InputPhoneView inputPhoneView) {
        this.rootView = rootView;
        this.inputPhoneView = inputPhoneView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInputPhoneWrapperBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent) {
        // bind below searches parent itself, so a null parent is rejected here, with "parent" as
        // the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated views to parent, which is why bind can
        // then find inputPhoneView among parent's descendants.
        inflater.inflate(R.layout.view_input_phone_wrapper, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewInputPhoneWrapperBinding bind(@NonNull View rootView) {
        String id;
        missingId: {
            // The name is recorded before the lookup so a failed lookup reports it; no cast is
            // needed because rootView stays a plain View.
            id = "inputPhoneView";
            InputPhoneView inputPhoneView = rootView.findViewById(R.id.inputPhoneView);
            if (inputPhoneView == null) {
                break missingId;
            }

            return new ViewInputPhoneWrapperBinding(rootView, inputPhoneView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
