package com.braroto.login.domain.enterprise.model

/**
 * A contract an enterprise user can work with.
 */
data class ClientContract(
    val idClientContract: String,
    val name: String? = null
)
