package com.quataro

import com.quataro.config.models.AccountAliasModel
import com.quataro.models.AccountsMovementsListModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Hashtable
import java.util.Vector

class AccountRulesTest {

    private fun movement(concept: String, seconds: Long) = Hashtable<String, Any>().apply {
        put("CONCEPTO", concept)
        put("OP_TIME_STAMP", seconds.toString())
        put("IMPORTE_CENTIMOS", "-100")
    }

    @Test
    fun movementsAreListedNewestFirstInMilliseconds() {
        val reply = Hashtable<String, Any>()
        reply["MOVIMIENTOS"] = Vector(listOf(movement("old", 1000), movement("new", 3000), movement("mid", 2000)))

        val list = AccountsMovementsListModel().apply { fromHashtable(reply) }

        assertEquals(listOf("NEW", "MID", "OLD"), list.movements.map { it.concepto })
        assertEquals(3_000_000L, list.movements[0].opTimeStamp)
        assertEquals(-100L, list.movements[0].importe_centimos)
    }

    @Test
    fun onlyEditedAccountsAreSentAndAnUnchangedAliasIsKept() {
        val account = AccountAliasModel().apply {
            fromHashtable(Hashtable<String, Any>().apply {
                put("ALIAS", "Savings"); put("NUMEROCUENTA", "0001"); put("VISIBLE", true)
            })
        }
        assertFalse(account.isModified())

        account.newVisible = false
        assertTrue(account.isModified())
        assertEquals("Savings", account.toHashtable()["ALIAS"])
        assertEquals(false, account.toHashtable()["VISIBLE"])

        account.newAlias = "Holidays"
        assertEquals("Holidays", account.toHashtable()["ALIAS"])
    }
}
