/*
 * Keeps the account screen's state in LiveData: the account list, the selected account, its
 * movements, and one-shot Event codes. setupAccountData or updateSelectedAccount must run before
 * performSearch, because the search reads the selected account's number. Each load first emits the
 * loading code. It then runs LastMovementsModelAction, whose callback posts the result together
 * with either the movements code or the no-movements code.
 */
package com.quataro.viewmodels

import androidx.lifecycle.MutableLiveData
import com.quataro.adapters.MovementPDFHandler
import com.quataro.integration.AccountIntegrator
import com.quataro.modelactions.LastMovementsModelAction
import com.quataro.models.AccountModel
import com.quataro.models.AccountMovementModel
import com.quataro.models.AccountMovementSearchRequest
import com.quataro.models.AccountsMovementsListModel
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreui.widgets.movementfilter.MovementFilterPeriodDates

class AccountsViewModel : BaseViewModel() {

    var accounts = MutableLiveData<ArrayList<AccountModel>>()
    var selectedAccount = MutableLiveData<AccountModel>()
    var movements = MutableLiveData<AccountsMovementsListModel>()
    var toShow: MutableLiveData<Event<Int>> = MutableLiveData() // Used for either loading or Showing either an error or the data
    var loadOperations: MutableLiveData<Event<AccountModel>> = MutableLiveData() // Emits the newly selected account

    /**
     * Both provider values are read once, when the viewmodel is created.
     */
    var swiftCode: String? = AccountIntegrator.getAccountsProvider().getSwiftCode()
    var usesSwiftABA: Boolean = AccountIntegrator.getAccountsProvider().usesSwiftABA()

    private fun loadLatestMovements(cuenta: String, filterPeriodDates: MovementFilterPeriodDates? = null) {
        // This uses value, so it must run on the main thread; the callbacks use postValue, so they
        // may be called from another thread.
        toShow.value = Event(SHOW_LOADING)
        LastMovementsModelAction(AccountMovementSearchRequest(cuenta, filterPeriodDates?.dateInit, filterPeriodDates?.dateEnd, null), object :
            ErrorModelListener<AccountsMovementsListModel> {
            override fun onErrorProcessData(error: BaseError) {
                // Any error shows the no-movements state; no error details are passed on.
                toShow.postValue(Event(SHOW_NO_MOVEMENTS))
            }

            override fun onSuccessProcessData(result: AccountsMovementsListModel?) {
                movements.postValue(result)
                // A null result makes this comparison false, so SHOW_MOVEMENTS is emitted while
                // movements holds null.
                if (result?.movements?.size == 0) {
                    toShow.postValue(Event(SHOW_NO_MOVEMENTS))
                } else {
                    toShow.postValue(Event(SHOW_MOVEMENTS))
                }
            }
        }).execute()
    }

    fun getAccountMovementEventHandler(): MovementPDFHandler {
        return object: MovementPDFHandler {
            override fun share(m: AccountMovementModel) {
                TODO("not implemented")
            }

            override fun viewPDF(m: AccountMovementModel) {
                TODO("not implemented")
            }

        }
    }


    fun performSearch(filterPeriodDates: MovementFilterPeriodDates?) {
        // If no account is selected or it has no number, nothing happens and no loading state is
        // shown.
        selectedAccount.value?.numeroCuenta?.let {
            loadLatestMovements(cuenta = it, filterPeriodDates)
        }
    }

    fun setupAccountData(accounts: ArrayList<AccountModel>?, selectedAccount: Int?) {
        accounts?.let {
            // The list is posted while the selection is set directly, so selectedAccount can
            // change before accounts holds the new list; the index must be in range.
            this.accounts.postValue(it)
            selectedAccount?.let { current ->
                this.selectedAccount.value = it[current]
            }
        }
    }

    fun updateSelectedAccount(position: Int) {
        accounts.value?.let {
            // The position must be valid for the current list, or the call throws.
            selectedAccount.value = it[position]
            selectedAccount.value?.numeroCuenta?.let {
                loadLatestMovements(it)
            }
            // This is emitted even when the account has no number and so no movements were loaded.
            loadOperations.value = Event(it[position])
        }
    }

    companion object {
        /**
         * Codes sent through toShow to choose between the loading, movements and no-movements
         * states.
         */
        const val SHOW_LOADING = 1
        const val SHOW_MOVEMENTS = 2
        const val SHOW_NO_MOVEMENTS = 3
    }
}
