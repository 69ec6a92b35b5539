package com.pelsanix

import android.location.Location
import bankserver.BankServer
import com.elroro.CoreIntegrationInterface
import com.elroro.CoreIntegrator
import com.pelsanix.helpers.OficinasHelper
import com.pelsanix.interfaces.MapProcessor
import com.pelsanix.maps.OficinaClusterItem
import com.pelsanix.maps.OficinaComparator
import com.pelsanix.vo.CentroSQLVO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import java.util.concurrent.CompletableFuture

/**
 * The offices database downloaded from the offices URL (served by the stand-in bank server from its data) and read
 * into the map's offices: all of them, nearest first, or the one an office code asks for.
 */
@RunWith(RobolectricTestRunner::class)
class OfficesTest {

    private lateinit var server: BankServer

    @Before
    fun setUp() {
        server = BankServer.start()
        CoreIntegrator.setCoreIntegration(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoreIntegrationInterface::class.java)) { _, m, _ ->
            when (m.name) {
                "getApplicationContext" -> RuntimeEnvironment.getApplication()
                "getLocale" -> "pt_PT"
                else -> null
            }
        } as CoreIntegrationInterface)
        OficinasIntegrator.setOficinasIntegration(object : OficinasIntegrationInterface {
            override val oficinasUrl = server.url + "/mobile/centros.db"
        })
    }

    private fun load(start: (OficinasHelper) -> Unit): List<CentroSQLVO> {
        val result = CompletableFuture<List<CentroSQLVO>>()
        start(OficinasHelper(RuntimeEnvironment.getApplication(), MapProcessor { result.complete(it) }))
        val until = System.currentTimeMillis() + 10_000
        while (!result.isDone && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return result.getNow(null)
    }

    @Test
    fun officesListedNearestFirstWithTheirHours() {
        val centros = load { it.cargarOficinasConPermiso() }
        assertEquals(3, centros.size)
        val porto = Location("test").apply { latitude = 41.15; longitude = -8.61 }
        val list = centros.map { OficinaClusterItem(it, porto) }.sortedWith(OficinaComparator(porto))
        assertEquals(listOf("0003", "0002", "0001"), list.map { it.centro.codigo })
        assertTrue(list[0].centro.isCajero && list[0].distanceToMyPositionKM < 1)
        assertEquals("24 horas", list[0].centro.openingString)
        assertTrue(list[1].centro.isPm)
    }

    @Test
    fun oneOfficeByItsCode() {
        val centros = load { it.cargarOficinaEspecifica("0002") }
        assertEquals(listOf("Lisboa Avenidas"), centros.map { it.name })
        assertEquals("Seg-Sex 8:30-18:00", centros[0].openingString)
    }
}
