package com.braroto.provision.presentation.mapper.particular

import com.braroto.provision.domain.particular.model.ParticularProvisionCheckRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionInitRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorRequest
import com.braroto.provision.presentation.models.ProvisionCheckVO
import com.braroto.provision.presentation.models.ProvisionInitVO
import com.braroto.provision.presentation.models.ProvisionSecondFactorVO

// Screen values to the particular provisioning requests.

fun transformParticular(vo: ProvisionInitVO) = ParticularProvisionInitRequest(alias = vo.alias, PIN = vo.PIN)

fun transformParticular(vo: ProvisionCheckVO) =
    ParticularProvisionCheckRequest(user = vo.user, PIN = vo.PIN ?: "", smsOTP = vo.smsOTP)

fun transformParticular(vo: ProvisionSecondFactorVO) = ParticularProvisionSecondFactorRequest(user = vo.user)
