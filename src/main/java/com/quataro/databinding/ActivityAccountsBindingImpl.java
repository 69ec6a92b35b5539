/*
 * Binds the activity_accounts views to an AccountsViewModel. The IBAN, ABA number, account type
 * and both balances come from the selected AccountModel in viewModel.getSelectedAccount(), while
 * the SWIFT code and the visibility of the account-number block come from the view model itself.
 * Changes are tracked as bits in mDirtyFlags, set by setViewModel, invalidateAll and LiveData
 * notifications through onFieldChange. Each requestRebind leads to executeBindings, which consumes
 * the bits and rewrites only the views those bits cover. The selected-account LiveData is observed
 * as local field 0 and re-registered on every pass that reads it.
 */
package com.quataro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.quataro.BR;
import com.quataro.R;
import com.quataro.models.AccountModel;
import com.quataro.utilities.AccountUtils;
import com.quataro.viewmodels.AccountsViewModel;
import com.elroro.coreutils.CurrencyUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public class ActivityAccountsBindingImpl extends ActivityAccountsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with ids but no binding expressions get binding slots 9 to 15, while slots 0 to 8 are
    // the root and the tagged views, which gives the 16 slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.appbar, 10);
    sViewsWithIds.put(R.id.ivAccountType, 11);
    sViewsWithIds.put(R.id.llBalances, 12);
    sViewsWithIds.put(R.id.tlAccountsTabLayout, 13);
    sViewsWithIds.put(R.id.vpAccounts, 14);
    sViewsWithIds.put(R.id.fabFilterMovements, 15);
  }
  @NonNull
  public final CoordinatorLayout mboundView0;

  public ActivityAccountsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and fills a 16-element array indexed by those slots,
    // which the constructor below unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public ActivityAccountsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count, matching the single LiveData registered at index 0 in
    // executeBindings.
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[10]
        , (CollapsingToolbarLayout) bindings[1]
        , (FloatingActionButton) bindings[15]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[12]
        , (AppCompatTextView) bindings[2]
        , (TabLayout) bindings[13]
        , (View) bindings[9]
        , (AppCompatTextView) bindings[5]
        , (TextView) bindings[3]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[6]
        , (ViewPager) bindings[14]
        );
    // Clears the binding tags now that the views have been located through them.
    this.collapsingToolbar.setTag(null);
    this.llAccountNumbers.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textViewCuentaIban.setTag(null);
    this.tvABANumber.setTag(null);
    this.tvAccountType.setTag(null);
    this.tvAvailableBalance.setTag(null);
    this.tvBalance.setTag(null);
    this.tvSwiftBic.setTag(null);
    // setRootTag records this binding on the root view, and invalidateAll schedules the first full
    // binding pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidation bit, which falls inside both the 0x7 and 0x6 masks, so the
        // next pass refreshes every bound view.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending as long as executeBindings has not yet consumed every dirty bit.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted. Any other id returns false without touching state, and a
    // value for this id that is not an AccountsViewModel throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((AccountsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AccountsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks a new view model; the selected-account LiveData it exposes is not observed
      // until executeBindings re-registers it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedAccount((MutableLiveData<AccountModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedAccount(MutableLiveData<AccountModel> ViewModelSelectedAccount, int fieldId) {
    // LiveData reports its change with BR._all, so only that field id sets bit 0x1. That bit
    // refreshes the account fields but not the SWIFT code or the visibility.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String viewModelSelectedAccountGetTipoViewModelViewModelSelectedAccountGetValueGetTipo = null;
    Long viewModelSelectedAccountGetSaldoCentimos = null;
    AccountModel viewModelSelectedAccount = null;
    String viewModelSelectedAccountGetAbaNumberViewModelViewModelSelectedAccountGetValueGetAbaNumber = null;
    AccountsViewModel viewModel = mViewModel;
    int viewModelSelectedAccountGetIbanViewModelGoneViewModelVisible = 0;
    MutableLiveData<AccountModel> viewModelSelectedAccount1 = null;
    String viewModelSelectedAccountGetIbanViewModelSelectedAccountGetValueGetIban = null;
    Long viewModelSelectedAccountGetDisponibleCentimos = null;
    String viewModelSelectedAccountGetSwiftCodeViewModelViewModelSwiftCode = null;
    String viewModelSelectedAccountGetMonedaHostViewModelSelectedAccountGetValueGetMonedaHost = null;
    boolean viewModelUsesSwiftABA = false;

    synchronized(this) {
      // Takes the snapshot and resets the flags under the lock, so changes arriving while the
      // views are updated set fresh bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Any of the three bits re-reads the account; with a null view model, a null LiveData or a
    // null value, every account field stays null.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.selectedAccount
          viewModelSelectedAccount1 = viewModel.getSelectedAccount();
        }
        // Re-points local field 0 at the current LiveData, or at nothing when it is null, so later
        // value changes arrive in onFieldChange.
        updateLiveDataRegistration(0, viewModelSelectedAccount1);

        if (viewModelSelectedAccount1 != null) {
          // read viewModel.selectedAccount.getValue()
          viewModelSelectedAccount = viewModelSelectedAccount1.getValue();
        }

        if (viewModelSelectedAccount != null) {
          // read viewModel.selectedAccount.getValue().getTipo()
          viewModelSelectedAccountGetTipoViewModelViewModelSelectedAccountGetValueGetTipo = viewModelSelectedAccount.getTipo();
          // read viewModel.selectedAccount.getValue().getSaldo_centimos()
          viewModelSelectedAccountGetSaldoCentimos = viewModelSelectedAccount.getSaldo_centimos();
          // read viewModel.selectedAccount.getValue().getAbaNumber()
          viewModelSelectedAccountGetAbaNumberViewModelViewModelSelectedAccountGetValueGetAbaNumber = viewModelSelectedAccount.getAbaNumber();
          // read viewModel.selectedAccount.getValue().getIban()
          viewModelSelectedAccountGetIbanViewModelSelectedAccountGetValueGetIban = viewModelSelectedAccount.getIban();
          // read viewModel.selectedAccount.getValue().getMoneda_host()
          viewModelSelectedAccountGetMonedaHostViewModelSelectedAccountGetValueGetMonedaHost = viewModelSelectedAccount.getMoneda_host();
          // read viewModel.selectedAccount.getValue().getDisponible_centimos()
          viewModelSelectedAccountGetDisponibleCentimos = viewModelSelectedAccount.getDisponible_centimos();
        }
    }
    // Only a new view model (0x2) or full invalidation (0x4) re-reads usesSwiftABA and the SWIFT
    // code. For example, a dirtyFlags of 0x1 gives 0x1 & 0x6 == 0, so only the account views below
    // are rewritten.
    if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
          // read viewModel.usesSwiftABA
          viewModelUsesSwiftABA = viewModel.getUsesSwiftABA();
          // read viewModel.swiftCode
          viewModelSelectedAccountGetSwiftCodeViewModelViewModelSwiftCode = viewModel.getSwiftCode();
        }
      if((dirtyFlags & 0x6L) != 0) {
        if(viewModelUsesSwiftABA) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

        // read viewModel.usesSwiftABA ? View.VISIBLE : View.GONE
        viewModelSelectedAccountGetIbanViewModelGoneViewModelVisible = ((viewModelUsesSwiftABA) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // With a null view model, usesSwiftABA stays false, so llAccountNumbers becomes GONE.
      this.llAccountNumbers.setVisibility(viewModelSelectedAccountGetIbanViewModelGoneViewModelVisible);
      TextViewBindingAdapter.setText(this.tvSwiftBic, viewModelSelectedAccountGetSwiftCodeViewModelViewModelSwiftCode);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      AccountUtils.setIban(this.textViewCuentaIban, viewModelSelectedAccountGetIbanViewModelSelectedAccountGetValueGetIban);
      TextViewBindingAdapter.setText(this.tvABANumber, viewModelSelectedAccountGetAbaNumberViewModelViewModelSelectedAccountGetValueGetAbaNumber);
      TextViewBindingAdapter.setText(this.tvAccountType, viewModelSelectedAccountGetTipoViewModelViewModelSelectedAccountGetValueGetTipo);
      // Both balances are formatted with the same moneda_host value of the selected account.
      CurrencyUtils.setSizedCurrency(this.tvAvailableBalance, viewModelSelectedAccountGetDisponibleCentimos, viewModelSelectedAccountGetMonedaHostViewModelSelectedAccountGetValueGetMonedaHost);
      CurrencyUtils.setSizedCurrency(this.tvBalance, viewModelSelectedAccountGetSaldoCentimos, viewModelSelectedAccountGetMonedaHostViewModelSelectedAccountGetValueGetMonedaHost);
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
   * any binding runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.selectedAccount
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): viewModel.usesSwiftABA ? View.VISIBLE : View.GONE
      flag 4 (0x10L): viewModel.usesSwiftABA ? View.VISIBLE : View.GONE
    flag mapping end*/
}
