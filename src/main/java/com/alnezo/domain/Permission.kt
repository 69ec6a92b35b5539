package com.alnezo.domain

/**
 * Permissions whose state is reported to the server at login.
 */
enum class Permission {
    CAMERA,
    CONTACTS,
    NOTIFICATIONS,
    MICROPHONE,
    LOCATION,
    GALLERY
}
