/*
 * Holds typed references to the views of the fragment_provision_step4 layout (an EditText, three
 * TextViews, a ProgressBar and a LottieAnimationView) plus a ProvisionViewModel variable. Every
 * static inflate or bind method passes R.layout.fragment_provision_step4 to ViewDataBinding and
 * casts the result to this type. Views are fixed at construction, while the model is swapped
 * through the abstract setViewModel.
 */
package com.braroto.provision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braroto.provision.R;
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel;
import com.airbnb.lottie.LottieAnimationView;

@SuppressWarnings("unchecked")
public abstract class FragmentProvisionStep4Binding extends ViewDataBinding {

    @NonNull
    public final EditText etSmsCode;

    @NonNull
    public final TextView provisionCorrectPinTextView;

    @NonNull
    public final ProgressBar provisionLoadingCheckProgressBar;

    @NonNull
    public final LottieAnimationView provisionStep4HeaderIconImageView;

    @NonNull
    public final TextView tvSmsHelp;

    @NonNull
    public final TextView tvSmsOtp;

    /**
     * Public but meant to be written through setViewModel; it may be null, and getViewModel then
     * returns null.
     */
    @Bindable
    public ProvisionViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable sources the implementing binding tracks; the
     * views are stored as given.
     */
    public FragmentProvisionStep4Binding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText etSmsCode, TextView provisionCorrectPinTextView,
            ProgressBar provisionLoadingCheckProgressBar,
            LottieAnimationView provisionStep4HeaderIconImageView, TextView tvSmsHelp,
            TextView tvSmsOtp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSmsCode = etSmsCode;
        this.provisionCorrectPinTextView = provisionCorrectPinTextView;
        this.provisionLoadingCheckProgressBar = provisionLoadingCheckProgressBar;
        this.provisionStep4HeaderIconImageView = provisionStep4HeaderIconImageView;
        this.tvSmsHelp = tvSmsHelp;
        this.tvSmsOtp = tvSmsOtp;
    }

    /**
     * Implementations store the model and request a rebind so the layout reflects it.
     */
    public abstract void setViewModel(@Nullable ProvisionViewModel viewModel);

    @Nullable
    public ProvisionViewModel getViewModel() {
        return mViewModel;
    }

  /**
   * attachToRoot follows LayoutInflater: when true the inflated tree is added to root.
   */
  @NonNull
  public static FragmentProvisionStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentProvisionStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentProvisionStep4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_step4, root, attachToRoot, component);
  }
  /**
   * Inflates detached with no parent, so the caller must add binding.getRoot() to a container.
   */
  @NonNull
  public static FragmentProvisionStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentProvisionStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentProvisionStep4Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_provision_step4, null, false, component);
  }
  /**
   * Expects a view already inflated from fragment_provision_step4 and binds it with the default
   * component.
   */
  public static FragmentProvisionStep4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProvisionStep4Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProvisionStep4Binding)ViewDataBinding.bind(component, view, R.layout.fragment_provision_step4);
  }
}
