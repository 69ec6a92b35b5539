package com.elroro.core.models

import java.io.Serializable

/**
 * Extends Serializable, so every implementing class must keep its fields serializable.
 */
interface Transferible : Serializable {
    var alias: String
    var iban: String?
    var moneda_host: String?
    var isMultiPocket: Boolean
    var notif_hash_id: String?
    var numero: String?
    var saldo: Long?
    var tipo: String?
    var transferibleType: String


    /**
     * Kinds of transferible; each string is prefixed with the interface name.
     */
    companion object {
        /**
         * Constante de tipo de transferible (Cuenta)
         */
        const val TYPE_ACCOUNT = "Transferible.TYPE_ACCOUNT"

        /**
         * Constante de tipo de transferible (Tarjeta)
         */
        const val TYPE_CARD = "Transferible.TYPE_CARD"
    }
}
