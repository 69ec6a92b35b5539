/*
 * Provision init reply whose fields are all nullable and default to null; only nactiva can be
 * reassigned.
 */
package com.braroto.provision.domain.common

data class ProvisionInitResponse(
    val result: String? = null,
    val changePIN: String? = null,
    val MSISDN: String? = null,
    val cGID: String? = null,
    var nactiva: String? = null
)
