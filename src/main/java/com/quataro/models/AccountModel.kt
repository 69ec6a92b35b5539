/*
 * Fills an account from a Hashtable and exposes it through the Transferible properties.
 * fromHashtable reads each known key only when it is present, so a field whose key is missing
 * keeps its earlier value. Amounts arrive as strings of cents and become Long. The accounts
 * provider's usesSwiftABA switch decides whether the ABA number is read and which key fills iban.
 * Last, the initials are derived, and aliasCuenta, numeroCuenta and saldo_centimos are copied into
 * alias, numero and saldo.
 */
package com.quataro.models

import com.quataro.integration.AccountIntegrator
import com.elroro.core.models.Transferible
import com.elroro.coreui.base.BaseModel

import java.io.Serializable
import java.util.Hashtable
import java.util.Vector

class AccountModel : BaseModel, Serializable, Transferible {
    override var numero: String? = null
    override var iban: String? = null
    override var alias: String = ""
    override var moneda_host: String? = null
    override var notif_hash_id: String? = null
    override var tipo: String? = null
    var aliasCuenta: String = ""
    var numeroCuenta: String? = null
    var abaNumber: String? = null
    var moneda: String? = null
    var disponible_centimos: Long? = null
    var disponibleString: String? = null
    var saldoString: String? = null
    var saldo_centimos: Long? = null
    override var saldo: Long? = null
    var iniciales: String? = null
    override var isMultiPocket: Boolean = false
    /**
     * fromHashtable appends to this list rather than replacing it, so each call adds the incoming
     * strings after any already held.
     */
    var ocultas: MutableList<String> = Vector()
    var hasFavourites: Boolean = false
    var destinoFondos: Boolean? = null
    var destinoOtee: Boolean? = null
    var destinoPrestamo: Boolean? = null
    override var transferibleType: String = Transferible.TYPE_ACCOUNT

    companion object {
        const val SALDO_CENTIMOS: String = "SALDO_CENTIMOS"
        const val DISPONIBLE_CENTIMOS: String = "DISPONIBLE_CENTIMOS"
        const val ALIAS_CUENTA = "ALIASCUENTA"
        const val DISPONIBLE: String = "DISPONIBLE"
        const val SALDO: String = "SALDO"
        const val NUMERO_CUENTA = "NUMEROCUENTA"
        const val DESTINO_FONDOS = "DESTINOFONDOS"
        const val DESTINO_OTEE = "DESTINOOTEE"
        const val DESTINO_PRESTAMO = "DESTINO_PRESTAMO"
        const val ABA_NUMBER = "ABA_NUMBER"
        const val US_BANK_ACCOUNT_NUMBER = "US_BANK_ACCOUNT_NUMBER"
        const val IBAN = "IBAN"
        const val MONEDA = "MONEDA"
        const val MONEDA_HOST = "MONEDA_HOST"
        const val NOTIF_HASH_ID = "NOTIF_HASH_ID"
        const val OCULTAS = "OCULTAS"
        const val TIPO = "TIPO"
    }

    /**
     * Gets the initials of the first two words of the given alias
     * @return String
     */
    private fun getAliasInitials(alias: String?): String {
        // Stays empty when alias is null, blank or only whitespace. For example, "  Cuenta Nomina
        // Joven" trims to three words, keeps the first two and yields "CN", while "Ahorro" yields
        // "A".
        var initials = ""
        alias?.let { aliasString ->
            initials = aliasString.trim { it <= ' ' }
                .split("\\s+".toRegex())
                .filter { it.isNotEmpty() }
                .take(2)
                .mapIndexed { index, it ->if (it.isNotEmpty()) it.substring(0,1) else ""  }
                .joinToString("")
        }
        return initials
    }

    private fun hasNumericalAlias(): Boolean {
        // Dashes are dropped before the test, so "12-34" becomes "1234" and counts as numerical;
        // an empty alias fails to parse and counts as not numerical.
        val alias = this.aliasCuenta.replace("-", "")
        try {
            alias.toDouble()
            return true
        } catch (e: NumberFormatException) {
            return false
        }
    }

    private fun setInitials() {
        // When the alias is numerical, the initials come from tipo instead; if tipo is null,
        // iniciales keeps its previous value.
        if (hasNumericalAlias()) tipo?.let { iniciales = getAliasInitials(it) }
        else iniciales = getAliasInitials(aliasCuenta)
    }

    override fun fromHashtable(ht: Hashtable<*, *>) {
        // java.util.Hashtable holds no null values, so a present key has a value; a value of
        // another type throws ClassCastException here and on the other casts.
        if(ht.containsKey(ALIAS_CUENTA))
            aliasCuenta = ht.get(ALIAS_CUENTA) as String

        if(ht.containsKey(DESTINO_FONDOS))
            destinoFondos = ht.get(DESTINO_FONDOS) as Boolean?

        if(ht.containsKey(DESTINO_OTEE))
            destinoOtee = ht.get(DESTINO_OTEE) as Boolean?

        if(ht.containsKey(DESTINO_PRESTAMO))
            destinoPrestamo = ht.get(DESTINO_PRESTAMO) as Boolean?

        if (ht.containsKey(ABA_NUMBER) && AccountIntegrator.getAccountsProvider().usesSwiftABA())
            abaNumber = ht.get(ABA_NUMBER) as String?

        if(ht.containsKey(MONEDA))
            moneda = ht.get(MONEDA) as String?

        if(ht.containsKey(MONEDA_HOST))
            moneda_host = ht.get(MONEDA_HOST) as String?

        if(ht.containsKey(NOTIF_HASH_ID))
            notif_hash_id = ht.get(NOTIF_HASH_ID) as String?

        if(ht.containsKey(NUMERO_CUENTA))
            numeroCuenta = ht.get(NUMERO_CUENTA) as String?

        if(ht.containsKey(TIPO))
            tipo = ht.get(TIPO) as String?

        if(ht.containsKey(OCULTAS)) {
            // Only the String elements are kept; other element types are skipped silently.
            val array = ht.get(OCULTAS) as Vector<*>
            array.filterIsInstance<String>().forEach { element ->
                ocultas.add(element)
            }
        }

        // With SWIFT/ABA in use, iban comes from the US account number key and the IBAN key is
        // ignored; otherwise only the IBAN key is read.
        if(AccountIntegrator.getAccountsProvider().usesSwiftABA()) {
            if(ht.containsKey(US_BANK_ACCOUNT_NUMBER))
                iban = ht.get(US_BANK_ACCOUNT_NUMBER) as String?
        } else if(ht.containsKey(IBAN))
            iban = ht.get(IBAN) as String?

        if(ht.containsKey(SALDO_CENTIMOS))
            // "1250" gives 1250 cents, while a non-numeric string such as "12,50" gives null,
            // replacing any earlier value.
            saldo_centimos = (ht.get(SALDO_CENTIMOS) as String?)?.toLongOrNull()

        if(ht.containsKey(DISPONIBLE_CENTIMOS))
            disponible_centimos = (ht.get(DISPONIBLE_CENTIMOS) as String?)?.toLongOrNull()

        if(ht.containsKey(DISPONIBLE))
            disponibleString = ht.get(DISPONIBLE) as String?

        if(ht.containsKey(SALDO))
            saldoString = ht.get(SALDO) as String?

        setInitials()
        // Runs after every key is read, so the Transferible properties mirror the parsed fields.
        alias = aliasCuenta
        numero = numeroCuenta
        saldo = saldo_centimos
    }
}
