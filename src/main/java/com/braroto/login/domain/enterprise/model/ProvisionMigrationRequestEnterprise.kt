package com.braroto.login.domain.enterprise.model

import com.braroto.login.domain.DeviceInfo

data class ProvisionMigrationRequestEnterprise(
    val usuario: String,
    val pinMovil: String,
    val tokenOtp: String,
    val deviceInfo: DeviceInfo
)
