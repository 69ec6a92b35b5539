package com.elroro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Base of the generated FragmentGenericSuccessBindingImpl (layout fragment_generic_success): its views and variables. */
public abstract class FragmentGenericSuccessBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btFlatButton;
    @NonNull
    public final android.widget.ImageView btnContinueTop;
    @NonNull
    public final android.widget.FrameLayout flFlatButtonContainer;
    @NonNull
    public final android.widget.ImageView ghostButton;
    @NonNull
    public final android.widget.LinearLayout llSuccessContainer;
    @NonNull
    public final android.widget.RelativeLayout rlAddFavorite;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlToolbar;
    @NonNull
    public final android.widget.Switch sAddFavorite;
    @NonNull
    public final android.widget.ScrollView svRootContent;
    @NonNull
    public final android.widget.TextView tvAddFavorite;
    @NonNull
    public final android.widget.TextView tvSuccessTitle;
    @Bindable
    protected com.elroro.coreui.operationsuccess.GenericSuccessViewModel mViewModel;

    protected FragmentGenericSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btFlatButton, android.widget.ImageView btnContinueTop, android.widget.FrameLayout flFlatButtonContainer, android.widget.ImageView ghostButton, android.widget.LinearLayout llSuccessContainer, android.widget.RelativeLayout rlAddFavorite, androidx.constraintlayout.widget.ConstraintLayout rlToolbar, android.widget.Switch sAddFavorite, android.widget.ScrollView svRootContent, android.widget.TextView tvAddFavorite, android.widget.TextView tvSuccessTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btFlatButton = btFlatButton;
        this.btnContinueTop = btnContinueTop;
        this.flFlatButtonContainer = flFlatButtonContainer;
        this.ghostButton = ghostButton;
        this.llSuccessContainer = llSuccessContainer;
        this.rlAddFavorite = rlAddFavorite;
        this.rlToolbar = rlToolbar;
        this.sAddFavorite = sAddFavorite;
        this.svRootContent = svRootContent;
        this.tvAddFavorite = tvAddFavorite;
        this.tvSuccessTitle = tvSuccessTitle;
    }

    public abstract void setViewModel(@Nullable com.elroro.coreui.operationsuccess.GenericSuccessViewModel viewModel);

    @Nullable
    public com.elroro.coreui.operationsuccess.GenericSuccessViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentGenericSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.fragment_generic_success, root, attachToRoot);
    }

    @NonNull
    public static FragmentGenericSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.elroro.R.layout.fragment_generic_success, null, false);
    }

    public static FragmentGenericSuccessBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
