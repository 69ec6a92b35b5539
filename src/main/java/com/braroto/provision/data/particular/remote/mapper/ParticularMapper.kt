package com.braroto.provision.data.particular.remote.mapper

import com.braroto.provision.data.particular.remote.dto.ParticularProvisionCheckRequestDTO
import com.braroto.provision.data.particular.remote.dto.ParticularProvisionCheckResponseDTO
import com.braroto.provision.data.particular.remote.dto.ParticularProvisionInitRequestDTO
import com.braroto.provision.data.particular.remote.dto.ParticularProvisionInitResponseDTO
import com.braroto.provision.data.particular.remote.dto.ParticularProvisionSecondFactorRequestDTO
import com.braroto.provision.data.particular.remote.dto.ParticularProvisionSecondFactorResponseDTO
import com.braroto.provision.domain.common.ProvisionInitResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionCheckResponse
import com.braroto.provision.domain.particular.model.ParticularProvisionInitRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorRequest
import com.braroto.provision.domain.particular.model.ParticularProvisionSecondFactorResponse

// Domain requests to the DTOs sent; the device fields take their defaults.

internal fun ParticularProvisionInitRequest.transform() = ParticularProvisionInitRequestDTO(alias = alias, PIN = PIN)

internal fun ParticularProvisionCheckRequest.transform() =
    ParticularProvisionCheckRequestDTO(user = user, PIN = PIN, smsOTP = smsOTP)

internal fun ParticularProvisionSecondFactorRequest.transform() = ParticularProvisionSecondFactorRequestDTO(user = user)

// Answers to the domain models.

internal fun ParticularProvisionInitResponseDTO.transform() =
    ProvisionInitResponse(result = result, changePIN = changePIN, MSISDN = MSISDN, cGID = cGID, nactiva = nActiva)

internal fun ParticularProvisionCheckResponseDTO.transform() = ParticularProvisionCheckResponse(
    result = result,
    changePIN = changePIN,
    MSISDN = MSISDN,
    cGID = cGID,
    licence = licence,
    shared = shared,
    advice = advice
)

internal fun ParticularProvisionSecondFactorResponseDTO.transform() = ParticularProvisionSecondFactorResponse(result = result)
