package com.alnezo.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alnezo.provider.PermissionsProvider
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseViewModel
import com.elroro.coreui.base.Event

/**
 * Clase que se encarga de almacenar y procesar los datos relativos a la vista correspondiente.
 * @see BaseViewModel
 */
class OnboardingViewModel(
    private val permissionsProvider: PermissionsProvider
) :
    BaseViewModel() {
    private val _navigationAction = MutableLiveData<Event<NavigationAction>>()
    val navigationAction: MutableLiveData<Event<NavigationAction>>
        get() = _navigationAction

    /**
     * Set only by openSettings. checkNotifications clears it after it sees a change.
     */
    private var notificationsRequested = false

    /**
     * Last known notification state. It stays true when init finds notifications enabled, and
     * otherwise takes the value re-read in init.
     */
    private var notificationsStatus = true

    /**
     * Muestra los ajustes de notificaciones del dispositivo y marca que se han solicitado.
     */
    fun openSettings() {
        _navigationAction.value =
            Event(NavigationAction.ShowNotificationSettings)
        notificationsRequested = true
    }

    /**
     * Metodo que comprueba el estado de las notificaciones al entrar en la pantalla.
     * Si las notificaciones están activas, entonces pasará a comprobar el siguiente permiso (huella).
     * Si las notificaciones no están activas, entonces mostrará una pantalla para informar al usuario
     * sobre la importancia de las notificaciones.
     */
    init {
        // Init posts the first action before anything observes it. LiveData keeps it and delivers
        // it when the view subscribes. setValue must be called on the main thread.
        if (!permissionsProvider.areNotificationsEnabled()) {
            _navigationAction.value =
                Event(
                    NavigationAction.ShowNotification
                )
            notificationsStatus = permissionsProvider.areNotificationsEnabled()
        } else {
            if (permissionsProvider.isFingerprintAvailable && !permissionsProvider.isFingerprintConfigured) {
                _navigationAction.value =
                    Event(NavigationAction.ShowFingerprint)
            } else {
                // The analytics event and the onboarding flag are recorded only when nothing was
                // pending on entry.
                registerAnalytic()
                finishSetup()
            }
        }
    }

    private fun registerAnalytic() {
        CoreIntegrator.analyticsProvider.registerEvent("ScrPermisosOnboardingYaConfigurado")
    }

    /**
     * Metodo que comprueba si el estado de las notificaciones ha cambiado tras acceder a los ajustes.
     * Si las notificaciones están activas, pasa a comprobar la huella o completa el onboarding.
     */
    fun checkNotifications() {
        // Nothing happens unless settings were opened and the state has changed. Example: init
        // sees notifications off, so status is false. After openSettings, the user turns them on,
        // and the next call sees false != true.
        if (notificationsRequested && notificationsStatus != permissionsProvider.areNotificationsEnabled()) {
            // Cleared so that later calls, such as on each resume, do not react again.
            notificationsRequested = false
            notificationsStatus = permissionsProvider.areNotificationsEnabled()
            // If notifications were turned off, the flags are still updated but no action is
            // posted.
            if (permissionsProvider.areNotificationsEnabled()) {
                // Si las notificaciones están activas comprobamos la huella
                if(permissionsProvider.isFingerprintAvailable) {
                    if(permissionsProvider.isFingerprintConfigured) {
                        _navigationAction.value = Event(NavigationAction.OnboardingCompleted)
                    } else {
                        _navigationAction.value = Event(NavigationAction.ShowFingerprint)
                    }
                } else {
                    _navigationAction.value = Event(NavigationAction.OnboardingCompleted)
                }
            }
        }
    }

    /**
     * Metodo que informa que la huella del usuario ya está configurada.
     */
    fun fingerprintCompleted() {
        if (permissionsProvider.isFingerprintAvailable) {
            // OnboardingCompleted needs notifications on and the fingerprint configured. Any other
            // case is partial.
            if(permissionsProvider.isFingerprintConfigured && permissionsProvider.areNotificationsEnabled()) {
                _navigationAction.value = Event(NavigationAction.OnboardingCompleted)
            } else {
                _navigationAction.value = Event(NavigationAction.OnboardingPartiallyCompleted)
            }
        } else {
            // Without fingerprint hardware, the result depends only on notifications.
            if(!permissionsProvider.areNotificationsEnabled()) {
                _navigationAction.value = Event(NavigationAction.OnboardingPartiallyCompleted)
            } else {
                _navigationAction.value = Event(NavigationAction.OnboardingCompleted)
            }
        }
    }

    /**
     * Metodo que se llama al cancelar la configuración: muestra la pantalla de la huella si está
     * pendiente de configurar o da el onboarding por parcialmente completado.
     */
    fun cancelSetup() {
        // A pending fingerprint setup is offered again before cancelling ends as partial.
        if (permissionsProvider.isFingerprintAvailable && !permissionsProvider.isFingerprintConfigured) {
            _navigationAction.value =
                Event(NavigationAction.ShowFingerprint)
        } else {
            _navigationAction.value = Event(NavigationAction.OnboardingPartiallyCompleted)
        }
    }

    /**
     * Metodo que informa que el onboarding ya ha sido mostrado.
     */
    fun finishSetup() {
        // The flag is stored before Dismiss is posted.
        permissionsProvider.setOnboardingCompleted()
        _navigationAction.value =
            Event(NavigationAction.Dismiss)
    }

    /**
     * Define las acciones de navegación de la pantalla.
     */
    sealed class NavigationAction {
        /**
         * Muestra una pantalla para configurar las notificaciones del dispositivo.
         *
         */
        object ShowNotification : NavigationAction()

        /**
         * Muestra los ajustes en el dispositivo para las notificaciones.
         *
         */
        object ShowNotificationSettings : NavigationAction()

        /**
         * Muestra una pantalla para configurar la huella digital.
         *
         */
        object ShowFingerprint : NavigationAction()

        /**
         * Cierra la pantalla.
         *
         */
        object Dismiss : NavigationAction()

        /**
         * Lanza el evento de que el onboarding ha sido completado.
         *
         */
        object OnboardingCompleted : NavigationAction()

        /**
         * Lanza el evento de que el onboarding no ha sido completado.
         *
         */
        object OnboardingPartiallyCompleted : NavigationAction()
    }
}
