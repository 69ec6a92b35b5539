package com.braroto.login.presentation.model

import java.util.Hashtable

/**
 * What a failed identification means for the PIN: wrong (the PIN pad is cleared and the stored
 * fingerprint PIN dropped), blocked (the error screen offers help), and the PIN length the server
 * asks for from now on.
 */
class ValidationPin(
    val isUserCredentialsInvalid: Boolean,
    val isUserCredentialsInvalidShowHelp: Boolean,
    val invalidPinLength: String?
) {
    companion object {
        const val ERROR_CODE = "CODIGO_ERROR"
        const val PIN_LENGTH = "LONGITUD_PIN"
        const val WRONG_PIN = "PIN_INCORRECTO"
        const val BLOCKED_PIN = "PIN_BLOQUEADO"

        @JvmStatic
        fun extractError(error: Hashtable<String, Any>): ValidationPin {
            val code = error[ERROR_CODE] as? String
            return ValidationPin(
                isUserCredentialsInvalid = code == WRONG_PIN || code == BLOCKED_PIN,
                isUserCredentialsInvalidShowHelp = code == BLOCKED_PIN,
                invalidPinLength = (error[PIN_LENGTH] as? String)?.takeIf { it.isNotEmpty() }
            )
        }
    }
}
