package com.eldeto

import bankserver.BankServer
import com.eldeto.modelactions.DeleteFavouriteModelAction
import com.eldeto.modelactions.SaveFavouriteModelAction
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreui.operationsuccess.GenericFavInfo
import com.fendalor.LoggedInBank
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A finished operation saved as a favourite, renamed and deleted against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        server = LoggedInBank.start()
    }

    private val link = "braroto://operacion/transferencia/a1?destino=PT50003506510000000000061&importe=10000"

    private fun save(info: GenericFavInfo, name: String?) =
        LoggedInBank.answer<BaseModel> { SaveFavouriteModelAction(info, name, it).execute() }

    private fun favourites() = server.data.list("favourites")

    @Test
    fun aSavedFavouriteKeepsItsLinkAndCanBeRenamedAndDeleted() {
        save(GenericFavInfo(link, "a1", "Transferencias", null, null), "Renda")
        val saved = favourites().single()
        assertEquals(link, saved["FAVORITO_URL"])
        assertEquals("Transferencias", saved["FAVORITO_NOMBRE"])
        val id = saved["FAVORITO_ID"] as String

        save(GenericFavInfo(link, "a1", "Transferencias", id, "Renda de casa"), null)
        assertEquals("Renda de casa", favourites().single()["FAVORITO_DESC"])

        LoggedInBank.answer<BaseModel> { DeleteFavouriteModelAction(id, it).execute() }
        assertTrue(favourites().isEmpty())
    }

    @Test
    fun aFavouriteWithoutANameIsRefusedWithTheBanksTexts() {
        val error = save(GenericFavInfo(link, "a1", "Transferencias", null, null), "") as BaseError
        assertEquals(LoggedInBank.texts(server, "FAVORITO_SIN_NOMBRE").second, error.popup!!.popupText)
        assertTrue(favourites().isEmpty())
    }
}
