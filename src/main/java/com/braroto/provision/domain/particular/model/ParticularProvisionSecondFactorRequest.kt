/*
 * Carries only the user for an individual second-factor request.
 */
package com.braroto.provision.domain.particular.model

data class ParticularProvisionSecondFactorRequest(
    val user: String
)
