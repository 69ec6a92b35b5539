package com.elroro.coreutils

import android.widget.ImageView
import com.teldelix.widgets.utils.EntityUtils
import com.teldelix.widgetsdemo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The bank icon of an account field: the entity's icon for a typed number, the default one while it is empty. */
@RunWith(RobolectricTestRunner::class)
class CountryResourcesTest {

    private fun icon(iban: String?, square: Boolean = false): Int {
        val view = ImageView(RuntimeEnvironment.getApplication())
        if (square) CountryResources.getBankIconSquare(view, iban) else CountryResources.getBankIcon(view, iban)
        return shadowOf(view.drawable).createdFromResId
    }

    @Test
    fun emptyFieldShowsTheDefaultIconAndANumberItsBanksIcon() {
        assertEquals(R.drawable.ic_bank_default, icon(null))
        assertEquals(R.drawable.ic_cuenta_origen_on, icon("ES12", square = true))
        assertEquals(EntityUtils.getCircleEntityIcon("ES1200490000000000000000"), icon("ES12 0049 0000 0000 0000 0000"))
    }
}
