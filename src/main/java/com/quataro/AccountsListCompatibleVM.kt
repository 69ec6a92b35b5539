/*
 * Contract for view models behind an accounts list: account and no-contact LiveData, an event
 * handler, navigation events carrying AccountNavigation, and an action to contact accounts.
 */
package com.quataro

import androidx.lifecycle.MutableLiveData
import com.quataro.adapters.AccountEventHandler
import com.quataro.models.AccountModel
import com.elroro.coreui.base.Event
import java.util.ArrayList

interface AccountsListCompatibleVM {

    var accounts: MutableLiveData<ArrayList<AccountModel>?>
    var noAccountContact: MutableLiveData<Event<Boolean>>

    fun getAccountEventHandler(): AccountEventHandler

    val accountNavigationEvent: MutableLiveData<Event<AccountNavigation>>

    fun contactAccounts()
}
