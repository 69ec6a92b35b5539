package com.quataro

import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.answer
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreutils.CoreUtils
import com.quataro.config.modelactions.ModificarAliasCuentaModelAction
import com.quataro.config.models.ModificarAliasCuentaRequest
import com.quataro.modelactions.LastMovementsModelAction
import com.quataro.models.AccountMovementSearchRequest
import com.quataro.models.AccountsMovementsListModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Hashtable
import java.util.Vector

/** The accounts' commands in the logged-in app: a period's movements leave the kept list alone; an alias change with a wrong PIN. */
@RunWith(RobolectricTestRunner::class)
class AccountCommandsTest {

    private fun movements(from: Long?, to: Long?) = answer<AccountsMovementsListModel> {
        LastMovementsModelAction(AccountMovementSearchRequest("0001234567", from, to, null), it).execute()
    } as AccountsMovementsListModel

    @Test
    fun aPeriodsMovementsAreAskedForAndOnlyTheUndatedListIsKept() {
        LoggedIn()
        val all = movements(null, null)
        assertSame(all, CoreUtils.cache().get("0001234567", AccountsMovementsListModel::class.java))
        assertSame(all, movements(null, null))

        val now = System.currentTimeMillis()
        assertEquals(2, movements(now - 7 * DAY, now).movements.size)
        assertSame(all, CoreUtils.cache().get("0001234567", AccountsMovementsListModel::class.java))
    }

    @Test
    fun anAliasChangeWithAWrongPinIsRefusedAndNothingChanges() {
        val app = LoggedIn()
        val row = Hashtable<String, Any>().apply { put("NUMEROCUENTA", "0001234568"); put("ALIAS", "Férias"); put("VISIBLE", false) }
        val refused = answer<BaseModel> {
            ModificarAliasCuentaModelAction(ModificarAliasCuentaRequest(Vector<Hashtable<*, *>>(listOf(row)), "0000"), it).execute()
        } as BaseError
        assertEquals(app.server.data.message("PIN_INCORRECTO")["title"], refused.popup?.popupTitle)
        assertEquals("Poupança", app.server.data.find("accounts", "NUMEROCUENTA", "0001234568")!!["ALIASCUENTA"])
    }

    companion object {
        const val DAY = 24 * 3600 * 1000L
    }
}
