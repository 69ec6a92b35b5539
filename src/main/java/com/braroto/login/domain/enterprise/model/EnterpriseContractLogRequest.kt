package com.braroto.login.domain.enterprise.model

data class EnterpriseContractLogRequest(val clientContractId: String, val hash: String?)
