/*
 * Binds a navigation header layout to an OverviewViewModel. It shows the user's avatar, client
 * name and a formatted last-seen line, and passes the same view model to an included menu-item
 * binding. Setters and LiveData callbacks only set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. The included btnMenuGestor binding shares the lifecycle owner, is
 * invalidated along with this one, counts toward pending bindings and is executed at the end of
 * every pass.
 */
package com.braroto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.braroto.R;
import com.braroto.features.overview.viewmodels.OverviewViewModel;

public class NavHeaderMainBindingImpl extends NavHeaderMainBinding {

    /**
     * Tells mapBindings that slot 4 holds the binding of the menu_item_gestor layout included
     * under the root view in slot 0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"menu_item_gestor"},
            new int[] {4},
            new int[] {R.layout.menu_item_gestor});
        // These views are found by id rather than by tag; the gMarginLeft guideline goes to slot
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gMarginLeft, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public NavHeaderMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a six-slot array that the other constructor
        // reads: 0 is the root, 1 to 3 are the bound views, 4 is the include and 5 is the
        // guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NavHeaderMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable ids, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.braroto.modulegestor.databinding.MenuItemGestorBinding) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Bound views have their tags cleared once they are mapped, and setRootTag then tags the
        // root with this binding.
        this.ivUserAvatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserLastSeen.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x10 rather than ORing it. That bit lies in every mask
                // executeBindings tests (0x1e, 0x1a, 0x1c, 0x18), so all views are rebound
                // whatever other bits were set.
                mDirtyFlags = 0x10L;
        }
        btnMenuGestor.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit of this binding is set, or if the included binding has
        // pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnMenuGestor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the id that setViewModel notifies with. Any other id returns false, so the caller
        // can tell this layout has no such variable. An object that is not an OverviewViewModel
        // fails the cast.
        if (36 == variableId) {
            setViewModel((OverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OverviewViewModel ViewModel) {
        // Setting bit 0x8 reruns every block, because 0x8 lies inside 0x1e, 0x1a, 0x1c and 0x18.
        // User data, the avatar and the include's view model are therefore all re-read from the
        // new object, which may be null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so that its LiveData observers follow the same
        // lifecycle.
        this.btnMenuGestor.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 and 2 are the slots executeBindings registers for userData and userAvatar, and 0
        // is the included binding. Unknown ids return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeBtnMenuGestor((com.braroto.modulegestor.databinding.MenuItemGestorBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUserData((androidx.lifecycle.MutableLiveData<com.braroto.core.application.wrappers.UserDataWrapper>) object, fieldId);
            case 2 :
                return onChangeViewModelUserAvatar((androidx.lifecycle.MutableLiveData<android.net.Uri>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtnMenuGestor(com.braroto.modulegestor.databinding.MenuItemGestorBinding BtnMenuGestor, int fieldId) {
        // Only fieldId 0, a change of the whole object, counts. Bit 0x1 is in none of the masks in
        // executeBindings, so it only marks pending work; the include itself is run by
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserData(androidx.lifecycle.MutableLiveData<com.braroto.core.application.wrappers.UserDataWrapper> ViewModelUserData, int fieldId) {
        // Example: a new userData value sets 0x2. In executeBindings it matches 0x1e and 0x1a but
        // not 0x1c or 0x18, so only the two text views are updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAvatar(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelUserAvatar, int fieldId) {
        // Bit 0x4 matches 0x1e and 0x1c only, so a new avatar Uri updates the image alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being set raises new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so a missing view model, LiveData or value leads to the
        // views being set with null.
        android.net.Uri viewModelUserAvatarGetValue = null;
        java.lang.String stringFormatTvUserLastSeenResourcesGetStringTvUserLastSeenAndroidStringNavigationHeaderLastSeenViewModelUserDataGetLastAccessDateViewModelUserDataGetLastAccessYearViewModelUserDataGetLastAccessTime = null;
        com.braroto.features.overview.viewmodels.OverviewViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.braroto.core.application.wrappers.UserDataWrapper> viewModelUserData = null;
        androidx.lifecycle.MutableLiveData<android.net.Uri> viewModelUserAvatar = null;
        java.lang.String viewModelUserDataGetLastAccessYear = null;
        java.lang.String viewModelUserDataGetLastAccessTime = null;
        com.braroto.core.application.wrappers.UserDataWrapper viewModelUserDataGetValue = null;
        java.lang.String viewModelUserDataGetLastAccessDate = null;
        java.lang.String viewModelUserDataGetClientName = null;
        java.lang.String androidStringNavigationHeaderLastSeen = null;

        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.userData
                    viewModelUserData = viewModel.getUserData();
                }
                // Registering slot 1 again on each pass moves the observer to whatever LiveData
                // the current view model returns, and drops the observer when that LiveData is
                // null.
                updateLiveDataRegistration(1, viewModelUserData);


                if (viewModelUserData != null) {
                    // read viewModel.userData.getValue()
                    viewModelUserDataGetValue = viewModelUserData.getValue();
                }


                // The format string is read and applied even when there is no user data; in that
                // case the date, year and time arguments are all null.
                if (viewModelUserDataGetValue != null) {
                    // read viewModel.userData.getValue().getLastAccessYear()
                    viewModelUserDataGetLastAccessYear = viewModelUserDataGetValue.getLastAccessYear();
                    // read viewModel.userData.getValue().getLastAccessTime()
                    viewModelUserDataGetLastAccessTime = viewModelUserDataGetValue.getLastAccessTime();
                    // read viewModel.userData.getValue().getLastAccessDate()
                    viewModelUserDataGetLastAccessDate = viewModelUserDataGetValue.getLastAccessDate();
                    // read viewModel.userData.getValue().getClientName()
                    viewModelUserDataGetClientName = viewModelUserDataGetValue.getClientName();
                }
                    // read R.string.navigation_header_last_seen
                    androidStringNavigationHeaderLastSeen = tvUserLastSeen.getResources().getString(R.string.navigation_header_last_seen);
                    // read String.format(R.string.navigation_header_last_seen, viewModel.userData.getValue().getLastAccessDate(), viewModel.userData.getValue().getLastAccessYear(), viewModel.userData.getValue().getLastAccessTime())
                    stringFormatTvUserLastSeenResourcesGetStringTvUserLastSeenAndroidStringNavigationHeaderLastSeenViewModelUserDataGetLastAccessDateViewModelUserDataGetLastAccessYearViewModelUserDataGetLastAccessTime = java.lang.String.format(androidStringNavigationHeaderLastSeen, viewModelUserDataGetLastAccessDate, viewModelUserDataGetLastAccessYear, viewModelUserDataGetLastAccessTime);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.userAvatar
                    viewModelUserAvatar = viewModel.getUserAvatar();
                }
                // Does the same as slot 1, for the avatar LiveData in slot 2.
                updateLiveDataRegistration(2, viewModelUserAvatar);


                if (viewModelUserAvatar != null) {
                    // read viewModel.userAvatar.getValue()
                    viewModelUserAvatarGetValue = viewModelUserAvatar.getValue();
                }
            }
        }
        // The include receives the view model only when it was replaced (0x8) or everything was
        // invalidated (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

            this.btnMenuGestor.setGestorViewModel(viewModel);
        }
        // The avatar value, possibly null, is passed as it is to
        // OverviewBindingAdapters.getUserAvatar.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.braroto.features.overview.adapters.OverviewBindingAdapters.getUserAvatar(this.ivUserAvatar, viewModelUserAvatarGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserLastSeen, stringFormatTvUserLastSeenResourcesGetStringTvUserLastSeenAndroidStringNavigationHeaderLastSeenViewModelUserDataGetLastAccessDateViewModelUserDataGetLastAccessYearViewModelUserDataGetLastAccessTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelUserDataGetClientName);
        }
        // Runs the include's own pending bindings on every pass, whichever bits were set here.
        executeBindingsOn(btnMenuGestor);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnMenuGestor
        flag 1 (0x2L): viewModel.userData
        flag 2 (0x4L): viewModel.userAvatar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
