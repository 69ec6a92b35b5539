/*
 * Holds the user, PIN and SMS OTP sent for an individual provisioning check.
 */
package com.braroto.provision.domain.particular.model

data class ParticularProvisionCheckRequest(
    val user: String,
    val PIN: String,
    val smsOTP: String
)
