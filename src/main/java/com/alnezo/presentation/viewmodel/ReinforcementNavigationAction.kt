package com.alnezo.presentation.viewmodel

/**
 * What the reinforcement screen does after the user's choice.
 */
sealed class ReinforcementNavigationAction {
    object NavigateToFPSetup : ReinforcementNavigationAction()
    object RequestCameraPermission : ReinforcementNavigationAction()
    object RequestLocationPermission : ReinforcementNavigationAction()
    object RequestNotificationsPermission : ReinforcementNavigationAction()
    object Dismiss : ReinforcementNavigationAction()
}
