package com.braroto.login.domain.particular.model

/**
 * The state of one permission (name of a com.alnezo.domain.Permission, name of a State), sent at
 * login.
 */
data class PermissionState(val name: String, val state: String)
