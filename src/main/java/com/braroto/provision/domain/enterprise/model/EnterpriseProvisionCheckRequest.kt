/*
 * Enterprise provision check input carrying a user and an smsOTP, both non-null and read-only.
 */
package com.braroto.provision.domain.enterprise.model

data class EnterpriseProvisionCheckRequest(
    val user: String,
    val smsOTP: String
)
