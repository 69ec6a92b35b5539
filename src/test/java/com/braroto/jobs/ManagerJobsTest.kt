package com.braroto.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.braroto.core.deeplinks.DeepLinkActivity
import com.braroto.modulegestor.R
import com.braroto.testing.LoggedIn
import com.braroto.testing.LoggedIn.Companion.idle
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.texts
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.obrolio.GestorInfoActivity
import com.obrolio.GestorMoreInfoActivity
import com.obrolio.GestorReminderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Personal manager jobs from the program's start: the manager's card from the drawer with their office, the presentation and the reminder from their links. */
@RunWith(RobolectricTestRunner::class)
class ManagerJobsTest {

    private fun withManager() = LoggedIn { it.data.customer()["TIENE_GESTOR"] = "S" }

    /** The activity [from] started that [matches] (skipping others the app started meanwhile, e.g. the overview's onboarding). */
    private fun started(from: Activity, matches: (Intent) -> Boolean): Intent = generateSequence { shadowOf(from).nextStartedActivity }.first(matches)

    @Test
    fun managerFromTheDrawerWithTheirOfficeThenCalledWrittenAndFound() {
        val app = withManager()
        app.overview.findViewById<DrawerLayout>(com.braroto.R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        idle()
        val header = app.overview.findViewById<View>(com.braroto.R.id.btnMenuGestor)
        waitFor("the manager in the drawer") { header.isShown && texts(header).contains("Joana") }
        tap(header)
        val gestor = next(app.overview, GestorMoreInfoActivity::class.java)
        waitFor("the manager's card") { texts(gestor).contains("Joana Pereira Lopes") }

        // The office map asks for the office once Google's map is ready, which no map under Robolectric is: the same request here.
        gestor.mViewModel.getOfficeInfo(gestor.mViewModel.gestorModel.value!!.oficina!!)
        waitFor("the manager's office from the offices file") { texts(gestor).contains("Rua Augusta 100, 1100-053 Lisboa") }
        assertEquals(38.7104, gestor.mViewModel.officeLocation.value!!.latitude, 1e-6)

        tap(gestor, gestor.getString(R.string.gestor_llamar))
        assertEquals("tel:912000100", started(gestor) { it.action == Intent.ACTION_DIAL }.data.toString())
        tap(gestor, "joana.pereira@bank.example")
        assertEquals("mailto:joana.pereira@bank.example", started(gestor) { it.action == Intent.ACTION_SENDTO }.data.toString())
        tap(gestor, "213000000")
        assertEquals("tel:213000000", started(gestor) { it.action == Intent.ACTION_DIAL }.data.toString())

        // Directions open in the Google Maps app when the device has it.
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(gestor.packageManager).addActivityIfNotPresent(maps)
        shadowOf(gestor.packageManager).addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        tap(gestor, gestor.getString(R.string.gestor_como_llegar))
        assertEquals("http://maps.google.com/maps?q=loc:38.7104,-9.1377 (BRAROTO)", started(gestor) { it.`package` == maps.packageName }.data.toString())
    }

    private fun link(uri: String): Activity =
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get()

    @Test
    fun presentationAndReminderFromTheirLinksLeadToTheManager() {
        withManager()
        val presentacion = next(link("bank.example://gestor/presentacion"), GestorInfoActivity::class.java)
        assertTrue(texts(presentacion).toString(), texts(presentacion).contains("Joana Pereira Lopes"))
        tap(presentacion, presentacion.getString(R.string.gestor_empezar))
        next(presentacion, GestorMoreInfoActivity::class.java)

        val recordatorio = next(link("bank.example://gestor/recordatorio"), GestorReminderActivity::class.java)
        tap(recordatorio, recordatorio.getString(R.string.gestor_mas_info))
        next(recordatorio, GestorMoreInfoActivity::class.java)
    }
}
