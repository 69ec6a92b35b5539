package com.braroto.login.domain

/**
 * The app and device data sent with every identification.
 */
data class DeviceInfo(
    val appVersion: String,
    val buildVersion: String,
    val vendor: String,
    val swVersion: String,
    val deviceId: String
)
