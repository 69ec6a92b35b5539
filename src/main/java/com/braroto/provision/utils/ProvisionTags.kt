/*
 * Fixed key names for provisioning values kept in preferences and in the persisted form store.
 */
package com.braroto.provision.utils

object ProvisionTags {
    const val USER = "PREFERENCE_USER"
    const val NACTIVA = "NACTIVA"
    const val ALIAS = "ALIAS"
    const val PIN_LENGTH = "PIN_LENGTH"
    const val NETWORK_NLICENCIA = "NLICENCIA"
    const val SHARED = "SHARED"
    const val ADVICE = "AVISO"
}
