package com.eldeto

import android.view.View
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.answer
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.eldeto.actions.SaveFavouriteActivityAction
import com.eldeto.modelactions.SaveFavouriteModelAction
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseModel
import com.elroro.coreui.operationsuccess.GenericFavInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A favourite saved without a name, refused in the logged-in app; one with an empty id opens the form to save it. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    @Test
    fun aFavouriteWithoutANameIsRefusedWithTheBanksTexts() {
        val app = LoggedIn()
        val info = GenericFavInfo("bank.example://operacion/transferencia/a1?importe=10000", "a1", "Transferencias", null, null)
        val error = answer<BaseModel> { SaveFavouriteModelAction(info, "", it).execute() } as BaseError
        assertEquals(app.server.data.message("FAVORITO_SIN_NOMBRE")["text"], error.popup!!.popupText)
        assertEquals(1, app.server.data.list("favourites").size)
    }

    @Test
    fun aFavouriteWithAnEmptyIdOpensTheFormToSaveIt() {
        val app = LoggedIn()
        val info = GenericFavInfo("bank.example://operacion/transferencia/a1?importe=10000", "a1", "Transferencias", "", null)
        SaveFavouriteActivityAction(app.overview, info).execute()
        val save = next(app.overview, SaveFavouriteActivity::class.java)
        waitFor("the form") { save.findViewById<View>(com.tormetro.R.id.favouriteNameEditLabel)?.isShown == true }
    }
}
