/*
 * Enterprise second-factor request carrying only the non-null user string.
 */
package com.braroto.provision.domain.enterprise.model

data class EnterpriseProvisionSecondFactorRequest(
    val user: String
)
