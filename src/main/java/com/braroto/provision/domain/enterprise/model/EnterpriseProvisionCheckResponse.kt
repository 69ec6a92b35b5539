/*
 * Enterprise check reply with ProvisionInitResponse's first four fields plus licence, shared and
 * advice, each read-only, nullable and defaulting to null.
 */
package com.braroto.provision.domain.enterprise.model

data class EnterpriseProvisionCheckResponse(
    val result: String? = null,
    val changePIN: String? = null,
    val MSISDN: String? = null,
    val cGID: String? = null,
    val licence: String? = null,
    val shared: String? = null,
    val advice: String? = null
)
