/*
 * Holds the alias and PIN that start an individual provisioning.
 */
package com.braroto.provision.domain.particular.model

data class ParticularProvisionInitRequest(
    val alias: String,
    val PIN: String
)
