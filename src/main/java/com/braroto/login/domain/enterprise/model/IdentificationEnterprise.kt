/*
 * Domain result of an enterprise identification, adding the client's contract list to the common
 * Identification fields.
 */
package com.braroto.login.domain.enterprise.model

import com.braroto.login.domain.common.model.Identification

data class IdentificationEnterprise(
    override val result: String,
    override val clientId: String,
    override val userName: String,
    val contractList: List<ClientContract>
) : Identification()
