/*
 * Checks and decodes an encrypted payment token string into a TokenPSD2VO. The string is
 * Base64-decoded and AES-decrypted, using as IV the first 16 characters of the persisted form
 * stored under ProvisionTags.SHARED. The result is parsed as JSON and accepted only if its
 * mandatory values and both dates are valid. A single shared instance also holds a deeplink flag
 * and an error counter, which callers change through its methods.
 */
package com.braroto.tokenpagoseguro

import android.util.Base64

import com.braroto.abancanetwork.model.AESEncryptDecryption
import com.braroto.provision.utils.ProvisionTags
import com.braroto.tokenpagoseguro.vo.TokenPSD2VO
import com.elroro.CoreUtils
import com.google.gson.GsonBuilder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Clase que controlara el token de Pago Seguro
 */
class TokenPagoSeguroController {

    companion object {
        @JvmStatic
        val instance: TokenPagoSeguroController by lazy {
            // Lazily hands out HOLDER.INSTANCE, so every caller shares one controller, along with
            // its flag and counter.
            HOLDER.INSTANCE
        }
    }

    //Atributos de gestion
    var deeplinkTokenPagoSeguro: Boolean = false
    /**
     * Raised by aumentaContador and cleared by reiniciaContador; no upper limit is checked here.
     */
    var contadorErrores: Int = 0

    object HOLDER {
        val INSTANCE: TokenPagoSeguroController = TokenPagoSeguroController()
    }

    /**
     * Funcion que aumentara el contador de errores
     */
    fun aumentaContador() {
        contadorErrores += 1
    }

    /**
     * Reinicia el contador de errores
     */
    fun reiniciaContador() {
        contadorErrores = 0
    }

    /**
     * Funcion que validara el token del cliente
     */
    fun isTokenValido(cadena : String) : Boolean {
       return getTokenValido(cadena) != null
    }

    /**
     * Funcion que devolvera un token en caso de ser valido
     */
    fun getTokenValido(cadena : String) : TokenPSD2VO?{
        try {
            // A stored value shorter than 16 characters throws here, and the catch below turns
            // that into null.
            val iv = CoreUtils.getPersistenceManager().getForm(ProvisionTags.SHARED).substring(0, 16)
            val valorDecode = Base64.decode(cadena, Base64.DEFAULT)
            // Kotlin's toByteArray encodes as UTF-8, so the IV is 16 bytes only when those
            // characters are ASCII.
            val ivParameterSpecBytes = iv.toByteArray()

            val textoSinDesencriptar = AESEncryptDecryption.decrypt(ivParameterSpecBytes, valorDecode)
            val builder = GsonBuilder()
            val gson = builder.create()
            val tokenPSD2VO = gson.fromJson(String(textoSinDesencriptar), TokenPSD2VO::class.java)

            return if (tokenPSD2VO != null) {
                // Both dates must parse under one of parseDate's two patterns before default
                // values are filled in.
                if (tokenPSD2VO.valoresObligatoriosInitialized() && parseDate(tokenPSD2VO.fecha_expiracion) != null && parseDate(tokenPSD2VO.fecha_operacion) != null) {
                    tokenPSD2VO.initDefaultValues()
                    tokenPSD2VO
                } else {
                    null
                }
            } else {
                null
            }
        }catch (e : Exception) {
            // Bad Base64, a decryption failure or malformed JSON all end up as null, so callers
            // only ever see a valid token or nothing.
            return null
        }
    }

    /*Funcion para parsear la fecha*/
    fun parseDate(sDate : String): Date? {
        // The first pattern needs milliseconds; a string without the fraction fails here and is
        // retried with the second pattern.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        val dateFormat2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        dateFormat2.timeZone = TimeZone.getTimeZone("UTC")
        var date : Date? = null
        try {
            date = dateFormat.parse(sDate)
        }catch (e : Exception ) { }

        if (date == null) {
            try {
                date = dateFormat2.parse(sDate)
            }catch (e:Exception) { }
        }
        // Null means neither pattern matched.
        return date
    }
}
