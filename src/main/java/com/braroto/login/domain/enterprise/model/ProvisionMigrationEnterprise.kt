package com.braroto.login.domain.enterprise.model

/**
 * Activation values given to a device that still holds the data of the old enterprise app.
 */
data class ProvisionMigrationEnterprise(val cgid: String, val nlicencia: String, val warning: String?)
