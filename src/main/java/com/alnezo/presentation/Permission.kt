package com.alnezo.presentation

/**
 * Permissions that the reinforcement screen can ask the user for.
 */
enum class Permission {
    FINGERPRINT,
    CAMERA,
    LOCATION,
    NOTIFICATIONS
}
