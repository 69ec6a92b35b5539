/*
 * Fills an account overview card from an AccountModel and routes its three clickable views to an
 * AccountEventHandler. setAccount and setListener store their value, set a dirty bit (0x2 for
 * account, 0x1 for listener) and request a rebind, while invalidateAll sets 0x4 to force a full
 * pass. executeBindings takes and clears the bits under a lock. It writes alias, balance, IBAN and
 * favourites visibility when the account bit or full bit is set, and attaches click callbacks only
 * on a full pass. Each callback carries an id that _internalCallbackOnClick maps to a handler
 * method, reading mListener and mAccount at the moment of the click.
 */
package com.quataro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quataro.BR;
import com.quataro.R;
import com.quataro.adapters.AccountEventHandler;
import com.quataro.generated.callback.OnClickListener;
import com.quataro.models.AccountModel;
import com.quataro.utilities.AccountUtils;
import com.elroro.coreutils.BindingUtils;
import com.elroro.coreutils.CurrencyUtils;

public class ItemOverviewAccountBindingImpl extends ItemOverviewAccountBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the bindings
        // array; slots 0 to 6 hold the bound views, which are located through the layout's binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAccountBackground, 7);
        sViewsWithIds.put(R.id.ivAccountTypeIcon, 8);
        sViewsWithIds.put(R.id.llAccountNumber, 9);
        sViewsWithIds.put(R.id.llAccountAlias, 10);
        sViewsWithIds.put(R.id.llAccountBalance, 11);
        sViewsWithIds.put(R.id.tvAccountBalanceTitle, 12);
        sViewsWithIds.put(R.id.btnFirstOperation, 13);
        sViewsWithIds.put(R.id.btnSecondOperation, 14);
    }
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Each callback wraps this binding with a source id: mCallback2 is id 1 for the card,
     * mCallback3 is id 2 for the favourites icon and mCallback4 is id 3 for the movements button.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    public long mDirtyFlags = -1L;

    public ItemOverviewAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 is the root, 1 to 6 are the bound views and 7 to 14 are the ids
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemOverviewAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[13]
            , (Button) bindings[14]
            , (CardView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the tags the layout used to locate bound views, which frees each view's tag for
        // normal use.
        this.btnAccountMovements.setTag(null);
        this.cvAccount.setTag(null);
        this.ivAccountFavorites.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccountAlias.setTag(null);
        this.tvAccountBalance.setTag(null);
        this.tvAccountNumber.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, so the first pass, which carries bit
        // 0x4, can attach them.
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((AccountEventHandler) variable);
        }
        else if (BR.account == variableId) {
            setAccount((AccountModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable AccountEventHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is in neither mask that executeBindings uses, so changing only the listener
            // writes no view; the callbacks pick up the new handler when they are clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable AccountModel Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Long accountSaldoCentimos = null;
        String accountIban = null;
        String accountAliasCuenta = null;
        boolean accountHasFavourites = false;
        String accountMonedaHost = null;
        AccountModel account = mAccount;
        // Mask 0x6 means the account bit or the full pass. For example, flags 0x3 after both
        // setters give 0x2, so the model is read, while flags 0x1 give 0 and nothing is read. With
        // a null account, every value stays null or false, and those defaults are what the view
        // setters below receive.
        if ((dirtyFlags & 0x6L) != 0) {

                if (account != null) {
                    accountSaldoCentimos = account.getSaldo_centimos();
                    accountIban = account.getIban();
                    accountAliasCuenta = account.getAliasCuenta();
                    accountHasFavourites = account.getHasFavourites();
                    accountMonedaHost = account.getMoneda_host();
                }
        }
        // Listeners attach only on a full pass and are never swapped afterwards, because they call
        // back into this binding, which reads the current fields.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAccountMovements.setOnClickListener(mCallback4);
            this.cvAccount.setOnClickListener(mCallback2);
            this.ivAccountFavorites.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingUtils.setIsVisible(this.ivAccountFavorites, accountHasFavourites);
            TextViewBindingAdapter.setText(this.tvAccountAlias, accountAliasCuenta);
            // The balance arrives as a possibly null Long from Saldo_centimos together with
            // Moneda_host, and CurrencyUtils decides how to render both.
            CurrencyUtils.setSizedCurrency(this.tvAccountBalance, accountSaldoCentimos, accountMonedaHost);
            AccountUtils.setIban(this.tvAccountNumber, accountIban);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids match the OnClickListener instances built in the constructor. Ids 1 and 3
        // both call movements, so the card and the movements button act the same, while id 2 calls
        // onFavouriteItemClick. The account passed may be null if none was set.
        switch(sourceId) {
            case 1: {
                // listener
                AccountEventHandler listener = mListener;
                // account
                AccountModel account = mAccount;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // A missing handler turns the click into a no-op instead of a
                // NullPointerException.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.movements(account);
                }
                break;
            }
            case 2: {
                // listener
                AccountEventHandler listener = mListener;
                // account
                AccountModel account = mAccount;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onFavouriteItemClick(account);
                }
                break;
            }
            case 3: {
                // listener
                AccountEventHandler listener = mListener;
                // account
                AccountModel account = mAccount;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.movements(account);
                }
                break;
            }
        }
    }
}
