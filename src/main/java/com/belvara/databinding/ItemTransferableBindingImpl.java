/*
 * Concrete binding for item_transferable. Each setter stores a variable, sets its dirty bit and
 * requests a rebind, and executeBindings later copies only the dirty variables into the text
 * views. The dirty mask is read and cleared under the object's lock, so a setter that races a
 * rebind leaves its bit for the next pass.
 */
package com.belvara.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvara.BR;
import com.belvara.R;

public class ItemTransferableBindingImpl extends ItemTransferableBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // executeBindings never touches this view, so it is located by id and placed at index 4 of the
    // mapped array.
    sViewsWithIds.put(R.id.btnAccountSourceChange, 4);
  }

  // bit 0: transferable, bit 1: pocketInfo, bit 2: invalidate all
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public ItemTransferableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the mapped array: index 0 is the root, and indices 1 to 4 are the text
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemTransferableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTransferiblePocketInfo.setTag(null);
    this.tvTransferibleSourceAlias.setTag(null);
    this.tvTransferibleSourceBalance.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings fills all three bound text views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any dirty bit waits for executeBindings, including the initial invalidate-all
        // bit.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 32 and 30 are accepted; any other id returns false and leaves the state unchanged.
    if (BR.transferable == variableId) {
      setTransferable((com.belvara.presentation.model.TransferableVO) variable);
    }
    else if (BR.pocketInfo == variableId) {
      setPocketInfo((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTransferable(@Nullable com.belvara.presentation.model.TransferableVO Transferable) {
    this.mTransferable = Transferable;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.transferable);
    // Example: on a clean binding, setTransferable(vo) makes the mask 0x1, so the next pass
    // updates the alias and balance but not the pocket text.
    super.requestRebind();
  }
  @Override
  public void setPocketInfo(@Nullable java.lang.String PocketInfo) {
    this.mPocketInfo = PocketInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.pocketInfo);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setter called after this point marks the mask again.
      mDirtyFlags = 0;
    }
    // field declarations
    java.lang.String transferableHostCoin = null;
    com.belvara.presentation.model.TransferableVO transferable = mTransferable;
    java.lang.String pocketInfo = mPocketInfo;
    java.lang.Long transferableBalance = null;
    java.lang.String transferableAlias = null;

    if ((dirtyFlags & 0x5L) != 0) {

        // A null transferable leaves the alias, balance and coin null, and those nulls are still
        // passed to the views below.
        if (transferable != null) {
          // read transferable.balance
          transferableBalance = transferable.getBalance();
          // read transferable.hostCoin
          transferableHostCoin = transferable.getHostCoin();
          // read transferable.alias
          transferableAlias = transferable.getAlias();
        }
    }
    // 0x6 matches a pocketInfo change or invalidate-all. For example, mask 0x2 gives 0x2 & 0x5 =
    // 0, so only this block runs.
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferiblePocketInfo, pocketInfo);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransferibleSourceAlias, transferableAlias);
        com.elroro.coreutils.CurrencyUtils.setCurrency(this.tvTransferibleSourceBalance, transferableBalance, transferableHostCoin);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base receives a local field count of 0, so there is nothing here to react to.
    return false;
  }
}
