package com.braroto.provision.presentation.mapper.enterprise

import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionInitRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorRequest
import com.braroto.provision.presentation.models.ProvisionCheckVO
import com.braroto.provision.presentation.models.ProvisionInitVO
import com.braroto.provision.presentation.models.ProvisionSecondFactorVO

// Screen values to the enterprise provisioning requests: the alias field holds the user.

fun transformEnterprise(vo: ProvisionInitVO) = EnterpriseProvisionInitRequest(user = vo.alias, PIN = vo.PIN)

fun transformEnterprise(vo: ProvisionCheckVO) = EnterpriseProvisionCheckRequest(user = vo.user, smsOTP = vo.smsOTP)

fun transformEnterprise(vo: ProvisionSecondFactorVO) = EnterpriseProvisionSecondFactorRequest(user = vo.user)
