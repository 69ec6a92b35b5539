package com.braroto.carrouselnovedades

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.braroto.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The carousel's pages: Siguiente walks them, and only the last one offers Finalizar. */
@RunWith(RobolectricTestRunner::class)
class InfoNovedadesActivityTest {

    @Test
    fun nextWalksToTheLastPageWhichOnlyOffersFinish() {
        val activity = Robolectric.buildActivity(InfoNovedadesActivity::class.java).setup().get()
        val next = activity.findViewById<View>(R.id.btnSiguiente)
        assertEquals(View.VISIBLE, next.visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.btnFinalizar).visibility)

        next.performClick()
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, activity.findViewById<ViewPager>(R.id.pager).currentItem)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnFinalizar).visibility)
        assertEquals(View.INVISIBLE, next.visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.btnSaltar).visibility)
    }
}
