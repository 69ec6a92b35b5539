/*
 * Enterprise second-factor reply with one nullable result that has no default, so callers must
 * pass it, even as null.
 */
package com.braroto.provision.domain.enterprise.model

data class EnterpriseProvisionSecondFactorResponse(
    val result: String?
)
