package com.braroto.login.domain.enterprise.model

/**
 * The answer to the contract choice: last access and what to show after login.
 */
data class EnterpriseContractLog(
    val dateLastAccess: String,
    val dateTimeLastAccess: String,
    val internalCampaignUrl: String? = null,
    val advertising: Advertising? = null
) {
    data class Advertising(val url: String?)
}
