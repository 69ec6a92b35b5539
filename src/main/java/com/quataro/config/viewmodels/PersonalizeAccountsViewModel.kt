/*
 * Loads the user's account alias list, caches it and publishes it through accountsAlias, then
 * sends back only the aliases the user edited. loadAccounts must have filled accountsAlias before
 * saveAccounts can do anything, because saveAccounts reads the changes from that same LiveData
 * value. Both remote calls go through model actions with ErrorModelListener callbacks: success
 * posts Event flags (accountsLoaded, resultOk), and failure goes to errorHandling. When no alias
 * was edited, no request is sent and finish is signalled instead.
 */
package com.quataro.config.viewmodels

import androidx.lifecycle.MutableLiveData

import com.quataro.config.modelactions.ListaCuentaAliasModelAction
import com.quataro.config.modelactions.ModificarAliasCuentaModelAction
import com.quataro.config.models.AccountAliasListModel
import com.quataro.config.models.ModificarAliasCuentaRequest
import com.quataro.integration.AccountIntegrator
import com.quataro.utilities.AccountCache
import com.elroro.core.listeners.ErrorModelListener
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event
import com.elroro.coreutils.CoreUtils

import java.util.Hashtable
import java.util.Vector

class PersonalizeAccountsViewModel : BaseViewModel() {

    /**
     * Holds the list last loaded by loadAccounts; saveAccounts later reads the user's edits from
     * this same object.
     */
    var accountsAlias: MutableLiveData<AccountAliasListModel> = MutableLiveData()
    var accountsLoaded: MutableLiveData<Event<Boolean>> = MutableLiveData()

    var resultOk: MutableLiveData<Event<Boolean>> = MutableLiveData()
    var finish: MutableLiveData<Event<Boolean>> = MutableLiveData()

    fun finishActivity() {
        // Uses setValue rather than postValue, so this must run on the main thread.
        finish.value = Event(true)
    }

    fun loadAccounts() {
        setLoading(true)

        ListaCuentaAliasModelAction(object : ErrorModelListener<AccountAliasListModel> {

            override fun onErrorProcessData(error: BaseError) {
                errorHandling(error)
            }

            // A null result turns off loading but publishes nothing, so accountsLoaded never fires
            // in that case.
            override fun onSuccessProcessData(result: AccountAliasListModel?) {
                setLoading(false)

                result?.let {
                    // The list is cached before it is posted, so observers reacting to
                    // accountsLoaded can already find it in the cache.
                    CoreUtils.cache().save(AccountCache.CACHE_ACCOUNT_ALIAS, it)
                    accountsAlias.postValue(it)
                    accountsLoaded.postValue(Event(true))
                }
            }

        }).execute()
    }

    fun saveAccounts() {
        setLoading(true)
        // If nothing has been loaded yet, the value is null and no request is made.
        accountsAlias.value?.let { list ->
            // Only aliases changed by the user are sent
            val changes = Vector<Hashtable<*, *>>()
            list.accountsAlias.forEach {
                if (it.isModified()) {
                    changes.add(it.toHashtable())
                }
            }

            // For example, with three aliases of which one was edited, one Hashtable is sent; with
            // none edited, the else branch runs.
            if (changes.size > 0) {
                ModificarAliasCuentaModelAction(
                    ModificarAliasCuentaRequest(
                        changes,
                        AccountIntegrator.accountsProvider.getPin()
                    ),
                    object : ErrorModelListener<BaseModel> {
                        override fun onErrorProcessData(error: BaseError) {
                            errorHandling(error)
                        }

                        override fun onSuccessProcessData(result: BaseModel?) {
                            setLoading(false)
                            // Clears the whole cache, including the alias list saved by
                            // loadAccounts, so later reads must fetch fresh data.
                            CoreUtils.cache().clearCache()
                            resultOk.postValue(Event(true))
                        }

                    }
                ).execute()
            } else {
                // Nothing to save, so the screen closes without a network call.
                finishActivity()
            }
        }
    }
}
