package com.braroto.core.application

import androidx.core.content.FileProvider
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.abancanetwork.utils.URLManager
import com.braroto.provision.provider.ProvisionIntegrator
import com.braroto.talratia_library.TalratiaLibraryIntegrator
import com.brineza.integration.InversionsIntegrator
import com.daldaria.integration.DomiciliacionesIntegrator
import com.elroro.CoreIntegrator
import com.gardelix.CatalogoDeProductosIntegrator
import com.meldanex.integration.ProfileIntegrator
import com.pelsanix.OficinasIntegrator
import com.squareup.picasso.PicassoProvider
import com.zenrivan.BuzonIntegrator
import device.AndroidKeyStoreStandIn
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app under Robolectric (picked by name for the manifest's Braroto): it starts as in a new process, with none of
 * the integrations that earlier tests of this JVM registered (the app registers each only when none is set) nor their
 * session (the PIN and data cached at login), nor the file provider's roots that androidx keeps in a static map (they
 * name an earlier test's temporary directories); the
 * device key store stand-in is in place before the app reads its preferences; Picasso's provider from the manifest is created, as a device does at start
 * (Robolectric installs no content provider); and Koin, which the app starts once per process, is stopped after each
 * test since every test builds a new application in the same JVM. A thread of the app that dies of an exception (on a
 * device, the app dies with it) fails the test.
 */
class TestBraroto : Braroto(), TestLifecycleApplication {

    init {
        AndroidKeyStoreStandIn.install()
        URLManager.setUrlManager(null)
        NetworkIntegrator.setNetworkIntegration(null)
        CoreIntegrator.setCoreIntegration(null)
        BuzonIntegrator.setBuzonIntegration(null)
        OficinasIntegrator.setOficinasIntegration(null)
        ProvisionIntegrator.instance = null
        TalratiaLibraryIntegrator.setTalratiaIntegration(null)
        ProfileIntegrator.setProfileProvider(null)
        InversionsIntegrator.setInversionsIntegration(null)
        DomiciliacionesIntegrator.setDomiciliacionesIntegration(null)
        CatalogoDeProductosIntegrator.setCatalogoDeProductosIntegrator(null)
        GlobalCache.getInstance().clearCacheSession()
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
    }

    override fun beforeTest(method: Method?) {
        died = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> died = died ?: e }
    }

    override fun prepareTest(test: Any?) {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    override fun afterTest(method: Method?) {
        stopKoin()
        died?.let { throw AssertionError("a thread of the app died", it) }
    }

    companion object {
        @Volatile
        private var died: Throwable? = null
    }
}
