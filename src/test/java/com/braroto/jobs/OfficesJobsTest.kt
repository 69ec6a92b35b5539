package com.braroto.jobs

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import bankserver.BankServer
import com.braroto.features.start.StartActivity
import com.braroto.login.maps.MapActivity
import com.braroto.login.maps.helpers.LocationHelper
import com.braroto.login.maps.helpers.OficinasHelper
import com.braroto.login.presentation.activity.LoginActivity
import com.braroto.login.provider.LoginProvider
import com.braroto.testing.LoggedIn.Companion.idle
import com.braroto.testing.LoggedIn.Companion.next
import com.braroto.testing.LoggedIn.Companion.tap
import com.braroto.testing.LoggedIn.Companion.texts
import com.braroto.testing.LoggedIn.Companion.waitFor
import com.elroro.CoreIntegrator
import com.pelsanix.interfaces.MapProcessor
import com.pelsanix.maps.OficinaClusterItem
import com.pelsanix.maps.OficinaComparator
import com.pelsanix.vo.CentroSQLVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The offices map from the program's start: the login page's offices tab, located, opens the map. Google's map
 * does not run under Robolectric (no Play services: the screen says so), so the offices it would show are read the
 * way its fragment reads them, from the app's offices URL (the stand-in's offices file): nearest first, with hours in the app's language.
 */
@RunWith(RobolectricTestRunner::class)
class OfficesJobsTest {

    @Test
    fun officesFromTheLoginPageNearestFirst() {
        val server = BankServer.start()
        val device = server.data.list("devices").first()
        listOf("NACTIVA", "NLICENCIA", "SHARED").forEach { CoreIntegrator.getPreferenceProvider().storeForm(it, device[it] as String) }
        CoreIntegrator.getPreferenceProvider().saveBoolean("PROVISION_COMPLETED", true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val login = next(Robolectric.buildActivity(StartActivity::class.java).setup().get(), LoginActivity::class.java)

        tap(login, com.braroto.R.id.ibMap)
        idle()
        // The device's fused location provider (Play services) reports where the customer is: Porto.
        LocationHelper.getInstance().onLocationChanged(Location("fused").apply { latitude = 41.15; longitude = -8.61 })
        val map = next(login, MapActivity::class.java)
        assertTrue(texts(map).toString(), texts(map).contains(map.getString(com.braroto.login.R.string.google_play_no_disponible)))
        map.onWindowFocusChanged(true) // the window gains focus: no sliding panel in that layout

        var centros: List<CentroSQLVO>? = null
        OficinasHelper(map, MapProcessor { centros = it }, KoinJavaComponent.get(LoginProvider::class.java)).cargarOficinasConPermiso()
        waitFor("the offices file") { centros != null }
        val porto = Location("map").apply { latitude = map.myLocation.latitude; longitude = map.myLocation.longitude }
        val list = centros!!.map { OficinaClusterItem(it, porto) }.sortedWith(OficinaComparator(porto))
        assertEquals(listOf("0003", "0002", "0001"), list.map { it.centro.codigo })
        assertTrue(list[0].centro.isCajero && list[0].distanceToMyPositionKM < 1)
        assertEquals(listOf("24 horas", "Lun-Vie 8:30-18:00"), list.take(2).map { it.centro.openingString })
    }
}
