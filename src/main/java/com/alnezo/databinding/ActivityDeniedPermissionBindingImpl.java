/*
 * Binds the denied-permission screen. It fills the title, the subtitle and two button texts from a
 * PermissionVO, and it sends clicks on both buttons and the toolbar to a PermissionViewModel. Each
 * setter stores its variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose inputs changed: 0x1 stands for
 * permissionVO, 0x2 for viewModel and 0x8 for a full bind. The PermissionVO's mandatory flag swaps
 * which button finishes and which opens the settings.
 */
package com.alnezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alnezo.BR;
import com.alnezo.R;

public class ActivityDeniedPermissionBindingImpl extends ActivityDeniedPermissionBinding implements com.alnezo.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are ids of views that have no binding expression, and values are their slots in the
        // bindings array, after slots 0 to 5, which hold the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notGrantedPermissionsInfoLayout, 6);
        sViewsWithIds.put(R.id.notGrantedPermissionsImage, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ActivityDeniedPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, so it covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityDeniedPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // mapBindings has already located these views, so their tags are cleared, and setRootTag
        // then ties the root view to this binding.
        this.btnRoundedDeniedPermission.setTag(null);
        this.btnTextDeniedPermission.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notGrantedPermissionsSubtitle.setTag(null);
        this.notGrantedPermissionsTitle.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.alnezo.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.alnezo.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.alnezo.generated.callback.OnClickListener(this, 1);
        // This runs last so that the first executeBindings sees the full-bind bit and sets both
        // the texts and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits rather than adding to them, but 0x8
                // alone still passes both the 0x9 and the 0x8 tests in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this returns true until the first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that isn't one of these three returns false, which tells the caller the variable
        // doesn't belong to this layout.
        if (BR.permissionVO == variableId) {
            setPermissionVO((com.alnezo.presentation.model.PermissionVO) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.alnezo.presentation.viewmodel.PermissionViewModel) variable);
        }
        else if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPermissionVO(@Nullable com.alnezo.presentation.model.PermissionVO PermissionVO) {
        this.mPermissionVO = PermissionVO;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.permissionVO);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.alnezo.presentation.viewmodel.PermissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        // No dirty bit or rebind is needed here, because executeBindings and the click handlers
        // never read mContext.
        this.mContext = Context;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alnezo.presentation.model.PermissionVO permissionVO = mPermissionVO;
        java.lang.String permissionVOButtonRightText = null;
        boolean permissionVOIsMandatory = false;
        java.lang.String permissionVOButtonLeftText = null;
        int permissionVOTitle = 0;
        int permissionVOSubtitle = 0;

        // 0x9 is the permissionVO bit (0x1) plus the full-bind bit (0x8), so the texts are
        // recomputed when the VO changes or on a full bind, but not when only viewModel (0x2)
        // changes.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null VO, title and subtitle stay 0 and mandatory stays false, so both
                // buttons get their non-mandatory texts.
                if (permissionVO != null) {
                    // read permissionVO.title
                    permissionVOTitle = permissionVO.getTitle();
                    // read permissionVO.mandatory
                    permissionVOIsMandatory = permissionVO.isMandatory();
                    // read permissionVO.subtitle
                    permissionVOSubtitle = permissionVO.getSubtitle();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(permissionVOIsMandatory) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // read permissionVO.mandatory ? @string/button_permissions_not_now : @string/button_permissions_open_settings
            permissionVOButtonLeftText = permissionVOIsMandatory ? btnTextDeniedPermission.getResources().getString(R.string.button_permissions_not_now) : btnTextDeniedPermission.getResources().getString(R.string.button_permissions_open_settings);
            // read permissionVO.mandatory ? @string/button_permissions_open_settings : @string/button_permissions_continue
            permissionVOButtonRightText = permissionVOIsMandatory ? btnRoundedDeniedPermission.getResources().getString(R.string.button_permissions_open_settings) : btnRoundedDeniedPermission.getResources().getString(R.string.button_permissions_continue);
        }
        // For example, when mandatory is true the left button reads "not now" and the right one
        // "open settings"; when it is false the left reads "open settings" and the right
        // "continue".
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRoundedDeniedPermission, permissionVOButtonRightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTextDeniedPermission, permissionVOButtonLeftText);
            // Title and subtitle are string resource ids, so the int overload of setText is used
            // rather than the text adapter.
            this.notGrantedPermissionsSubtitle.setText(permissionVOSubtitle);
            this.notGrantedPermissionsTitle.setText(permissionVOTitle);
        }
        // The three callbacks are final and never change, so they are attached only on the
        // full-bind bit.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnRoundedDeniedPermission.setOnClickListener(mCallback6);
            this.btnTextDeniedPermission.setOnClickListener(mCallback5);
            this.toolbar.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 2 and 3 are the text and rounded buttons, and each reads mandatory at click
        // time, so the action matches the text shown by the last bind.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // permissionVO
                com.alnezo.presentation.model.PermissionVO permissionVO = mPermissionVO;
                // viewModel
                com.alnezo.presentation.viewmodel.PermissionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // permissionVO != null
                boolean permissionVOJavaLangObjectNull = false;
                // permissionVO.mandatory
                boolean permissionVOIsMandatory = false;


                permissionVOJavaLangObjectNull = (permissionVO) != (null);
                // With a null permissionVO this click does nothing, even when a viewModel is set.
                if (permissionVOJavaLangObjectNull) {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    permissionVOIsMandatory = permissionVO.isMandatory();
                    // When mandatory is true this button reads "not now" and finishes; otherwise
                    // it reads "open settings" and goes to settings.
                    if (permissionVOIsMandatory) {
                            if (viewModelJavaLangObjectNull) {
                                viewModel.onFinish();
                            }
                    }
                    else {
                            if (viewModelJavaLangObjectNull) {
                                viewModel.onGoToSettings();
                            }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // permissionVO
                com.alnezo.presentation.model.PermissionVO permissionVO = mPermissionVO;
                // viewModel
                com.alnezo.presentation.viewmodel.PermissionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // permissionVO != null
                boolean permissionVOJavaLangObjectNull = false;
                // permissionVO.mandatory
                boolean permissionVOIsMandatory = false;


                permissionVOJavaLangObjectNull = (permissionVO) != (null);
                if (permissionVOJavaLangObjectNull) {

                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    permissionVOIsMandatory = permissionVO.isMandatory();
                    // This mirrors the other button: when mandatory is true it opens settings, and
                    // otherwise it shows "continue" and finishes.
                    if (permissionVOIsMandatory) {
                            if (viewModelJavaLangObjectNull) {
                                viewModel.onGoToSettings();
                            }
                    }
                    else {
                            if (viewModelJavaLangObjectNull) {
                                viewModel.onFinish();
                            }
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alnezo.presentation.viewmodel.PermissionViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The toolbar needs only the view model, so it finishes whether or not a
                // permissionVO is set.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFinish();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
