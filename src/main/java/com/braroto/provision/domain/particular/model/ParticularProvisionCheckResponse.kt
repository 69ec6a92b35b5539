/*
 * Holds a check reply; every field defaults to null, so values left out when building it stay
 * null.
 */
package com.braroto.provision.domain.particular.model

data class ParticularProvisionCheckResponse(
    val result: String? = null,
    val changePIN: String? = null,
    val MSISDN: String? = null,
    val cGID: String? = null,
    val licence: String? = null,
    val shared: String? = null,
    val advice: String? = null
)
