package com.braroto.carrouselnovedades

import android.view.View
import androidx.viewpager.widget.ViewPager
import bankserver.BankServer
import com.braroto.R
import com.braroto.features.start.StartActivity
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.texts
import com.elroro.CoreIntegrator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The launcher shows the news carousel to an enrolled device that saw an older one: Siguiente walks its pages, only
 * the last offers Finalizar, which goes on to login.
 */
@RunWith(RobolectricTestRunner::class)
class InfoNovedadesActivityTest {

    @Test
    fun olderCarouselSeenShowsTheNewOneThenLogin() {
        LoggedIn.enrol(BankServer.start())
        CoreIntegrator.getPreferenceProvider().storeForm("LAST_CARROUSEL_VERSION", "0")
        val activity = next(Robolectric.buildActivity(StartActivity::class.java).setup().get(), InfoNovedadesActivity::class.java)
        val next = activity.findViewById<View>(R.id.btnSiguiente)
        assertEquals(View.VISIBLE, next.visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.btnFinalizar).visibility)

        tap(next)
        tap(next)
        LoggedIn.idle()

        assertEquals(2, activity.findViewById<ViewPager>(R.id.pager).currentItem)
        assertEquals(View.INVISIBLE, next.visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.btnSaltar).visibility)
        tap(activity.findViewById<View>(R.id.btnFinalizar).apply { assertEquals(View.VISIBLE, visibility) })
        next(activity, LoginActivity::class.java)
    }

    /** The carousel turned with the device: its second page still tells its own news. */
    @Test
    fun carouselTurnedKeepsEachPagesNews() {
        LoggedIn.enrol(BankServer.start())
        CoreIntegrator.getPreferenceProvider().storeForm("LAST_CARROUSEL_VERSION", "0")
        val carousel = LoggedIn.open(Robolectric.buildActivity(StartActivity::class.java).setup().get(), InfoNovedadesActivity::class.java)
        carousel.recreate()
        LoggedIn.idle()
        val activity = carousel.get()
        tap(activity.findViewById<View>(R.id.btnSiguiente))
        LoggedIn.idle()

        assertTrue(texts(activity).toString(), activity.getString(R.string.desc_novedades_2) in texts(activity))
    }
}
