/*
 * Holds the nullable result string of an individual second-factor reply.
 */
package com.braroto.provision.domain.particular.model

data class ParticularProvisionSecondFactorResponse(val result: String?)
