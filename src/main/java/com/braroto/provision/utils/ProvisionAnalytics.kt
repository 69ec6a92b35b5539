/*
 * Names for analytics events of the provisioning flow (Acc-prefixed keys) plus one command name,
 * kept as compile-time constants so that every caller sends identical strings.
 */
package com.braroto.provision.utils

object ProvisionAnalytics {
    const val ACC_PROVISION_EMPEZAR = "AccItemProvisionEmpezar"
    const val ACC_PROVISION_USUARIO_CLAVE_CONTINUAR =
        "AccItemProvisionUsuarioYClaveContinuar"
    const val ACC_PROVISION_CODIGO_SMS_PROBLEMA =
        "AccItemProvisionCodigoSMSProblema"
    const val ACC_PROVISION_FINAL_CONTINUAR = "AccItemProvisionFinalContinuar"
    const val ACC_PROVISION_CONTRATAR_TARJETA =
        "AccItemProvisionContratarTarjeta"
    const val ACC_PROVISION_NECESITAS_AYUDA = "AccItemProvisionNecesitasAyuda"

    const val CMD_SECOND_FACTOR_CALL = "CmdSecondFactorCall"
}
