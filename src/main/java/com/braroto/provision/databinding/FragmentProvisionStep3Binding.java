/*
 * Holds typed references to the views of the fragment_provision_step3 layout, plus the
 * ProvisionViewModel variable the layout binds against. Callers get an instance from one of the
 * static inflate or bind methods. Each of them passes R.layout.fragment_provision_step3 to
 * ViewDataBinding and casts the result, so what comes back is the concrete binding the library
 * maps to that layout. The view fields are final and set once in the constructor. mViewModel can
 * be replaced later through setViewModel, which this class leaves abstract for the concrete
 * binding to implement.
 */
package com.braroto.provision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.R;
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unchecked")
public abstract class FragmentProvisionStep3Binding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final Group fragmentProvisionHeaderGroup;

    @NonNull
    public final TextView provisionCantAccessTextView;

    /**
     * The edit field whose text the concrete binding keeps in two-way sync with the view model's
     * card number LiveData.
     */
    @NonNull
    public final TextInputEditText provisionCardNumberEdiText;

    @NonNull
    public final ImageView provisionCardPinImageView;

    /**
     * The constraint group holding the error views; the concrete binding fills the error title and
     * message text from the view model's PopupModel.
     */
    @NonNull
    public final Group provisionErrorGroup;

    @NonNull
    public final ImageView provisionErrorIconImageView;

    @NonNull
    public final TextView provisionErrorMessageTextView;

    @NonNull
    public final TextView provisionErrorTitleTextView;

    @NonNull
    public final ImageView provisionIconCardNumberImageView;

    @NonNull
    public final TextInputLayout provisionIconTextCardNumberTextInputLayout;

    /**
     * The edit field kept in two-way sync with the view model's access PIN LiveData, the same way
     * as the card number field.
     */
    @NonNull
    public final TextInputEditText provisionPinEditText;

    @NonNull
    public final TextInputLayout provisionPinTextInputLayout;

    @NonNull
    public final NestedScrollView provisionScrollView;

    @NonNull
    public final RelativeLayout provisionStep3RelativeLayout;

    @NonNull
    public final TextView provisionSubtitleTextView;

    @NonNull
    public final TextView provisionTitleTextView;

    @Bindable
    public ProvisionViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable sources the subclass tracks by
     * local id. The view arguments are stored as given, in the order the subclass extracts them
     * from its bindings array.
     */
    public FragmentProvisionStep3Binding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialButton btnContinue, Group fragmentProvisionHeaderGroup,
            TextView provisionCantAccessTextView, TextInputEditText provisionCardNumberEdiText,
            ImageView provisionCardPinImageView, Group provisionErrorGroup,
            ImageView provisionErrorIconImageView, TextView provisionErrorMessageTextView,
            TextView provisionErrorTitleTextView, ImageView provisionIconCardNumberImageView,
            TextInputLayout provisionIconTextCardNumberTextInputLayout,
            TextInputEditText provisionPinEditText, TextInputLayout provisionPinTextInputLayout,
            NestedScrollView provisionScrollView, RelativeLayout provisionStep3RelativeLayout,
            TextView provisionSubtitleTextView, TextView provisionTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.fragmentProvisionHeaderGroup = fragmentProvisionHeaderGroup;
        this.provisionCantAccessTextView = provisionCantAccessTextView;
        this.provisionCardNumberEdiText = provisionCardNumberEdiText;
        this.provisionCardPinImageView = provisionCardPinImageView;
        this.provisionErrorGroup = provisionErrorGroup;
        this.provisionErrorIconImageView = provisionErrorIconImageView;
        this.provisionErrorMessageTextView = provisionErrorMessageTextView;
        this.provisionErrorTitleTextView = provisionErrorTitleTextView;
        this.provisionIconCardNumberImageView = provisionIconCardNumberImageView;
        this.provisionIconTextCardNumberTextInputLayout = provisionIconTextCardNumberTextInputLayout;
        this.provisionPinEditText = provisionPinEditText;
        this.provisionPinTextInputLayout = provisionPinTextInputLayout;
        this.provisionScrollView = provisionScrollView;
        this.provisionStep3RelativeLayout = provisionStep3RelativeLayout;
        this.provisionSubtitleTextView = provisionSubtitleTextView;
        this.provisionTitleTextView = provisionTitleTextView;
    }

    /**
     * Each implementation must store the model, mark the view model dirty and request a rebind so
     * the views pick up the new model's values.
     */
    public abstract void setViewModel(@Nullable ProvisionViewModel viewModel);

    @Nullable
    public ProvisionViewModel getViewModel() {
        return mViewModel;
    }

  /**
   * attachToRoot works as in LayoutInflater: when true the inflated tree is added to root, and
   * root also supplies layout params. Passing a null root with false gives a detached view.
   */
  @NonNull
  public static FragmentProvisionStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Same inflation with an explicit binding component instead of the default one. It is marked
   * deprecated, so prefer the overload above.
   */
  @Deprecated
  @NonNull
  public static FragmentProvisionStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentProvisionStep3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_step3, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentProvisionStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentProvisionStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentProvisionStep3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_step3, null, false, component);
  }
  /**
   * Expects a view already inflated from fragment_provision_step3 and binds it with the default
   * component.
   */
  public static FragmentProvisionStep3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProvisionStep3Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProvisionStep3Binding)ViewDataBinding.bind(component, view, R.layout.fragment_provision_step3);
  }
}
