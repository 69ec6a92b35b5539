package com.elroro.coreui.errorhandling

import android.content.Intent
import android.view.View
import com.braroto.abancanetwork.model.ModelAction.Acciones
import com.elroro.CoreIntegrator
import com.elroro.core.providers.AnalyticsProvider
import com.elroro.core.providers.CacheProvider
import com.elroro.core.providers.ConfigurationProvider
import com.elroro.core.providers.LocaleProvider
import com.elroro.core.providers.NavigationProvider
import com.elroro.core.providers.SessionProvider
import com.elroro.core.handlers.errorhandlers.OperationErrorHandler
import com.elroro.coreui.base.BaseError
import com.elroro.coreui.base.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * The generic error screen's retry routes by the error's action: exit clears the session and goes to login,
 * base screen goes to the overview (logged in) or to login in a new task, time-out to the time-out screen,
 * previous screen only closes. The screen closes in every case.
 */
@RunWith(RobolectricTestRunner::class)
class GenericErrorActivityTest {

    private val calls = mutableListOf<String>()
    private var logged = false

    private fun <T> record(type: Class<T>, answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            if (type == NavigationProvider::class.java || type == CacheProvider::class.java) {
                calls += m.name + ((args?.getOrNull(1) as? List<*>)?.let { " $it" } ?: "")
            }
            answer(m.name, args)
        })

    private fun retry(action: Acciones?): GenericErrorActivity {
        CoreIntegrator.setConfigProvider(record(ConfigurationProvider::class.java) { name, _ ->
            when (name) { "isRelease" -> false; "getLocaleFormat" -> Locale("pt", "PT"); else -> null }
        })
        CoreIntegrator.setLocaleProvider(record(LocaleProvider::class.java) { name, args -> if (name == "setLocale") args!![0] else null })
        CoreIntegrator.setSessionProvider(record(SessionProvider::class.java) { name, _ -> name == "isLogged" && logged })
        CoreIntegrator.setAnalyticsProvider(record(AnalyticsProvider::class.java))
        CoreIntegrator.setCacheProvider(record(CacheProvider::class.java))
        CoreIntegrator.setNavigationProvider(record(NavigationProvider::class.java))
        val intent = Intent(RuntimeEnvironment.getApplication(), GenericErrorActivity::class.java)
            .putExtra(GenericErrorActivity.PARAM_BASE_ERROR, BaseError(action))
        val activity = Robolectric.buildActivity(GenericErrorActivity::class.java, intent).setup().get()
        if (action == null) return activity
        activity.retryClicked(View(activity))
        assertTrue(activity.isFinishing)
        return activity
    }

    private val newTask = listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK)

    @Test
    fun exitClearsTheSessionAndGoesToLogin() {
        retry(Acciones.EXIT_ACTION)
        assertEquals(listOf("clearCacheSession", "login"), calls)
    }

    @Test
    fun baseScreenGoesToTheOverviewWhenLoggedElseToLogin() {
        logged = true
        retry(Acciones.BASE_SCREEN_ACTION)
        logged = false
        retry(Acciones.BASE_SCREEN_ACTION)
        assertEquals(listOf("overview $newTask", "login $newTask"), calls)
    }

    @Test
    fun timeOutGoesToTheTimeOutScreenAndPreviousScreenOnlyCloses() {
        retry(Acciones.TIMEOUT_EXIT_ACTION)
        retry(Acciones.PREVIOUS_SCREEN_ACTION)
        assertEquals(listOf("timeOut"), calls)
    }

    /** An operation's error shows its popup; closing it keeps the screen only for previous-screen errors. */
    @Test
    fun operationErrorPopupReturnsToTheOverviewUnlessPreviousScreen() {
        val activity = retry(null)
        val viewModel = BaseViewModel()
        OperationErrorHandler().setup(activity, viewModel)
        viewModel.errorHandling(BaseError(Acciones.PREVIOUS_SCREEN_ACTION))
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<String>(), calls)
        viewModel.errorHandling(BaseError(Acciones.BUSINESS_ACTION))
        ShadowLooper.idleMainLooper()
        ShadowDialog.getLatestDialog().dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("clearCache", "overview $newTask"), calls)
        assertTrue(activity.isFinishing)
    }
}
