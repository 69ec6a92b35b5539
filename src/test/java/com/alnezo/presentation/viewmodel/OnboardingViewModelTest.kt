package com.alnezo.presentation.viewmodel

import com.alnezo.presentation.viewmodel.OnboardingViewModel.NavigationAction
import com.alnezo.provider.PermissionsProvider
import com.elroro.CoreIntegrator
import com.elroro.core.providers.AnalyticsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * The permissions onboarding's routing: notifications first, then the fingerprint, then a completed or partly
 * completed end.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {

    private var notifications = false
    private var fingerprintAvailable = true
    private var fingerprintConfigured = false
    private var onboardingCompleted = false

    private val provider = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PermissionsProvider::class.java)) { _, m, _ ->
        when (m.name) {
            "areNotificationsEnabled" -> notifications
            "isFingerprintAvailable" -> fingerprintAvailable
            "isFingerprintConfigured" -> fingerprintConfigured
            "setOnboardingCompleted" -> { onboardingCompleted = true; null }
            else -> null
        }
    } as PermissionsProvider

    @Before
    fun setUp() {
        CoreIntegrator.setAnalyticsProvider(
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsProvider::class.java)) { _, _, _ -> null } as AnalyticsProvider
        )
    }

    private fun OnboardingViewModel.last() = navigationAction.value?.peekContent()

    @Test
    fun entryShowsWhatIsStillPending() {
        assertEquals(NavigationAction.ShowNotification, OnboardingViewModel(provider).last())

        notifications = true
        assertEquals(NavigationAction.ShowFingerprint, OnboardingViewModel(provider).last())
        assertFalse(onboardingCompleted)

        fingerprintConfigured = true
        assertEquals(NavigationAction.Dismiss, OnboardingViewModel(provider).last())
        assertTrue(onboardingCompleted)
    }

    @Test
    fun notificationsTurnedOnInSettingsLeadToTheFingerprint() {
        val vm = OnboardingViewModel(provider)
        notifications = true
        vm.checkNotifications()
        assertEquals("no reaction unless settings were opened", NavigationAction.ShowNotification, vm.last())

        vm.openSettings()
        vm.checkNotifications()
        assertEquals(NavigationAction.ShowFingerprint, vm.last())
    }

    @Test
    fun endIsCompleteOnlyWithNotificationsAndFingerprint() {
        notifications = true
        val vm = OnboardingViewModel(provider)
        vm.fingerprintCompleted()
        assertEquals(NavigationAction.OnboardingPartiallyCompleted, vm.last())

        fingerprintConfigured = true
        vm.fingerprintCompleted()
        assertEquals(NavigationAction.OnboardingCompleted, vm.last())

        vm.cancelSetup()
        assertEquals(NavigationAction.OnboardingPartiallyCompleted, vm.last())
    }
}
