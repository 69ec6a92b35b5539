/*
 * Runs at app start: it applies the theme, locale, vector and day-mode settings, posts the
 * Talratia initialisation, and then routes to the carousel, the start screen or provisioning. The
 * carousel version is stored before routing, so the carousel can open at most once for each
 * version value.
 */
package com.braroto.features.start

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatDelegate
import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.utils.SessionUtil
import com.braroto.provision.presentation.viewmodel.ProvisionViewModel
import com.braroto.provision.provider.ProvisionIntegrator
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreui.widgets.loadingcontroller.LoadingParams
import com.elroro.coreutils.CoreUtils

class StartActivity : BaseViewModelActivity<ProvisionViewModel>() {
    //Sin comprobación de sesión en la activity inicial
    public override fun checkSession() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Braroto)

        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        CoreIntegrator.getLocaleProvider().setLocale(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        loadingParams = LoadingParams(0)
        initTalratia()

        // This is the length of the stored carousel version, so any stored value means a carousel
        // was recorded before.
        val lastVersionCarouselSaved: Int = CoreUtils.preferences().getForm(LAST_CARROUSEL_VERSION_KEY, "").length

        var carouselShowed = lastVersionCarouselSaved > 0

        // True when the stored version differs from CURRENT_CARROUSEL. For example, when nothing
        // is stored yet, this is true and carouselShowed is false.
        val currentVersionCarousel = CURRENT_CARROUSEL != CoreUtils.preferences().getForm(LAST_CARROUSEL_VERSION_KEY, "")

        val provisionDeviceAgain = ProvisionIntegrator.getInstance()?.isProvisionCompleted() ?: false

        CoreUtils.preferences().storeForm(LAST_CARROUSEL_VERSION_KEY, CURRENT_CARROUSEL)

        //Enter Carrousel if is different version
        if (SessionUtil.isProvisioned()) {
            // When the version differs, the carousel opens if one was shown before or if
            // provisioning is not complete. For example, a first launch with provisioning
            // completed goes to the start screen.
            if (currentVersionCarousel && (carouselShowed || !provisionDeviceAgain)) {
                startActivity(IntentHelper.carruselActivityIntent(this))
            }else {
                startActivity(IntentHelper.startActivityIntent(this))
            }
            finish()
        } else {
            // Unprovisioned devices go to provisioning, and finish() is not called here.
            startActivity(IntentHelper.provisionActivityIntent(this))
        }

    }

    private fun initTalratia() {
        Handler().post(InitTalratiaRunnable(this))
    }

    companion object {

        private val LAST_CARROUSEL_VERSION_KEY = "LAST_CARROUSEL_VERSION"
        private val CURRENT_CARROUSEL = "1"
    }
}
