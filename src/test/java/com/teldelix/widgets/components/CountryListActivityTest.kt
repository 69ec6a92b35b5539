package com.teldelix.widgets.components

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.braroto.testing.LoggedIn.Companion.tap
import com.teldelix.widgets.components.activities.searchable.CountryListActivity
import com.teldelix.widgets.components.activities.searchable.CountryListActivityContract
import com.teldelix.widgets.components.inputPhoneViewWrapper.CountryPrefixWrapperVO
import com.teldelix.widgets.components.inputPhoneViewWrapper.utils.CountryPrefixGeneratorUtils
import com.teldelix.widgetsdemo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountryListActivityTest {

    @Test
    fun searchingAndTappingACountryGivesItsPrefixBack() {
        val context = RuntimeEnvironment.getApplication()
        val prefixes = listOf("ES", "PT", "FR").map { CountryPrefixGeneratorUtils.getCountryPrefixForSsid(context, it) }
        val contract = CountryListActivityContract()
        val activity = Robolectric.buildActivity(
            CountryListActivity::class.java,
            contract.createIntent(context, CountryPrefixWrapperVO(prefixes, prefixes[0]))
        ).setup().get()

        activity.findViewById<EditText>(R.id.etSearchBox).setText("Port")
        val list = activity.findViewById<RecyclerView>(R.id.rvAccountCard)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)

        val shadow = shadowOf(activity)
        val chosen = contract.parseResult(shadow.resultCode, shadow.resultIntent)!!
        assertEquals("351", chosen.value)
        assertTrue(activity.isFinishing)
    }
}
