package com.quataro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quataro.BR;
import com.quataro.R;
import com.quataro.config.models.AccountAliasModel;
import com.quataro.utilities.AccountUtils;

/**
 * Binds one row of the personalise screen: alias and account number shown, the new alias and the
 * visibility switch written back two-way to account.newAlias and account.newVisible.
 */
public class ItemPersonalizeAccountBindingImpl extends ItemPersonalizeAccountBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gLeft, 5);
        sViewsWithIds.put(R.id.gRight, 6);
        sViewsWithIds.put(R.id.imageView9, 7);
        sViewsWithIds.put(R.id.tvAccountInfo, 8);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener cbAccountVisibleandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of account.newVisible
            boolean callbackArg_0 = cbAccountVisible.isChecked();
            AccountAliasModel account = mAccount;
            if (account != null) {
                account.setNewVisible(callbackArg_0);
            }
        }
    };
    public InverseBindingListener etAccountAliasandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of account.newAlias
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAccountAlias);
            AccountAliasModel account = mAccount;
            if (account != null) {
                account.setNewAlias(callbackArg_0);
            }
        }
    };

    public ItemPersonalizeAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemPersonalizeAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (CardView) bindings[0]
            , (EditText) bindings[2]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.cbAccountVisible.setTag(null);
        this.cvAccount.setTag(null);
        this.etAccountAlias.setTag(null);
        this.tvAccountNumber.setTag(null);
        this.tvAlias.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole layout and 0x1 the account.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.account == variableId) {
            setAccount((AccountAliasModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable AccountAliasModel Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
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
        AccountAliasModel account = mAccount;
        String accountAlias = null;
        String accountIban = null;
        String accountNewAlias = null;
        boolean accountNewVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (account != null) {
                    accountAlias = account.getAlias();
                    accountIban = account.getIban();
                    accountNewAlias = account.getNewAlias();
                    accountNewVisible = account.getNewVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbAccountVisible, accountNewVisible);
            TextViewBindingAdapter.setText(this.etAccountAlias, accountNewAlias);
            AccountUtils.setIban(this.tvAccountNumber, accountIban);
            TextViewBindingAdapter.setText(this.tvAlias, accountAlias);
        }
        // The write-back listeners are attached once, on the first full binding.
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.cbAccountVisible, null, cbAccountVisibleandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etAccountAlias, null, null, null, etAccountAliasandroidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
