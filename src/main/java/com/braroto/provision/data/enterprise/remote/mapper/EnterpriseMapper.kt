package com.braroto.provision.data.enterprise.remote.mapper

import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionCheckRequestDTO
import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionCheckResponseDTO
import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionInitRequestDTO
import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionInitResponseDTO
import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionSecondFactorRequestDTO
import com.braroto.provision.data.enterprise.remote.dto.EnterpriseProvisionSecondFactorResponseDTO
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionCheckResponse
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionInitRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorRequest
import com.braroto.provision.domain.enterprise.model.EnterpriseProvisionSecondFactorResponse

// Domain requests to the DTOs sent; the device fields take their defaults.

fun transform(request: EnterpriseProvisionInitRequest) = EnterpriseProvisionInitRequestDTO(user = request.user, PIN = request.PIN)

fun transform(request: EnterpriseProvisionCheckRequest) =
    EnterpriseProvisionCheckRequestDTO(user = request.user, smsOTP = request.smsOTP)

fun transform(request: EnterpriseProvisionSecondFactorRequest) = EnterpriseProvisionSecondFactorRequestDTO(user = request.user)

// Answers to the domain models.

fun transform(dto: EnterpriseProvisionInitResponseDTO) =
    ProvisionInitResponse(result = dto.result, changePIN = dto.changePIN, MSISDN = dto.MSISDN, cGID = dto.cGID, nactiva = dto.nActiva)

fun transform(dto: EnterpriseProvisionCheckResponseDTO) = EnterpriseProvisionCheckResponse(
    result = dto.result,
    changePIN = dto.changePIN,
    MSISDN = dto.MSISDN,
    cGID = dto.cGID,
    licence = dto.licence,
    shared = dto.shared,
    advice = dto.advice
)

fun transform(dto: EnterpriseProvisionSecondFactorResponseDTO) = EnterpriseProvisionSecondFactorResponse(result = dto.result)
