/*
 * Enterprise provision init input whose user and PIN are non-null but declared var, so they can be
 * reassigned after construction.
 */
package com.braroto.provision.domain.enterprise.model

data class EnterpriseProvisionInitRequest(
    var user: String,
    var PIN: String
)
