/*
 * Holds one card's data, loaded from a Hashtable keyed by the companion constants, and derives
 * display state from it. fromHashtable copies each key that is present into its field and parses
 * the _CENTIMOS strings to Long. It then rebuilds the modalities and the hidden list, and finally
 * computes the percentage, visibility and on/off flags before calling setStatus. setStatus
 * combines restriccionOperatoria (through isBlocked and canBeActivated), apagable and the expiry
 * date to pick one ESTADO_ value, which cardGray then reads. The derived fields change only when
 * fromHashtable or setStatus runs, so assigning fields directly leaves estado and percentage stale
 * until one of them is called.
 */
package com.braroto.features.cards.models

import android.annotation.SuppressLint
import com.elroro.core.models.Transferible
import com.elroro.coreui.base.BaseModel
import com.elroro.vo.BolsilloVO
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Hashtable
import java.util.Vector
import kotlin.math.roundToInt

class CardModel : BaseModel, Serializable, Transferible {
    companion object {
        /**
         * Keys looked up in the Hashtable given to fromHashtable; each _CENTIMOS key is read as a
         * numeric string and parsed to Long, while its plain counterpart is kept as text.
         */
        const val NUMEROTARJETA = "NUMEROTARJETA"
        const val CADUCIDAD = "CADUCIDAD"
        const val IMPORTEDISPONIBLE = "IMPORTEDISPONIBLE"
        const val IMPORTEVENCIDO = "IMPORTEVENCIDO"
        const val IMPORTEDISPUESTO = "IMPORTEDISPUESTO"
        const val MONEDA = "MONEDA"
        const val BLOQUEADA = "BLOQUEADA"
        const val DINERO_EXPRESS = "DINERO_EXPRESS"
        const val LIMITECREDITO = "LIMITECREDITO"
        const val LIMITECAJERO = "LIMITECAJERO"
        const val LIMITE_DIA_CAJERO = "LIMITE_DIA_CAJERO"
        const val LIMITE_MES_CAJERO = "LIMITE_MES_CAJERO"
        const val LIMITE_DIA_COMPRAS = "LIMITE_DIA_COMPRAS"
        const val LIMITE_MES_COMPRAS = "LIMITE_MES_COMPRAS"
        const val LIMITE_DIA_INTERNET = "LIMITE_DIA_INTERNET"
        const val LIMITE_MES_INTERNET = "LIMITE_MES_INTERNET"
        const val LIMITE_MAX_CAJERO_DIA = "LIMITE_MAX_CAJERO_DIA"
        const val LIMITE_MAX_COMPRAS_DIA = "LIMITE_MAX_COMPRAS_DIA"
        const val LIMITE_MAX_INTERNET_DIA = "LIMITE_MAX_INTERNET_DIA"
        const val LIMITE_MAX_USO = "LIMITE_MAX_USO"
        const val RESTRICCION_OPERATORIA = "RESTRICCION_OPERATORIA"
        const val OCULTAS = "OCULTAS"
        const val DESTINOFONDOS = "DESTINOFONDOS"
        const val ICONO = "ICONO"
        const val TIPO = "TIPO"
        const val OPERACION_ON_OFF = "OPERACION_ON_OFF"
        const val INDICADOR_CONTACTLESS = "INDICADOR_CONTACTLESS"
        const val ALIAS = "ALIAS"
        const val IMPORTEDISPONIBLE_CENTIMOS = "IMPORTEDISPONIBLE_CENTIMOS"
        const val IMPORTEDISPUESTO_CENTIMOS = "IMPORTEDISPUESTO_CENTIMOS"
        const val IMPORTEVENCIDO_CENTIMOS = "IMPORTEVENCIDO_CENTIMOS"
        const val LIMITECREDITO_CENTIMOS = "LIMITECREDITO_CENTIMOS"
        const val LIMITECAJERO_CENTIMOS = "LIMITECAJERO_CENTIMOS"
        const val LIMITE_MES_CAJERO_CENTIMOS = "LIMITE_MES_CAJERO_CENTIMOS"
        const val LIMITE_DIA_CAJERO_CENTIMOS = "LIMITE_DIA_CAJERO_CENTIMOS"
        const val LIMITE_MAX_CAJERO_DIA_CENTIMOS = "LIMITE_MAX_CAJERO_DIA_CENTIMOS"
        const val LIMITE_MES_COMPRAS_CENTIMOS = "LIMITE_MES_COMPRAS_CENTIMOS"
        const val LIMITE_DIA_COMPRAS_CENTIMOS = "LIMITE_DIA_COMPRAS_CENTIMOS"
        const val LIMITE_MAX_COMPRAS_DIA_CENTIMOS = "LIMITE_MAX_COMPRAS_DIA_CENTIMOS"
        const val LIMITE_MES_INTERNET_CENTIMOS = "LIMITE_MES_INTERNET_CENTIMOS"
        const val LIMITE_DIA_INTERNET_CENTIMOS = "LIMITE_DIA_INTERNET_CENTIMOS"
        const val LIMITE_MAX_INTERNET_DIA_CENTIMOS = "LIMITE_MAX_INTERNET_DIA_CENTIMOS"
        const val LIMITE_MAX_USO_CENTIMOS = "LIMITE_MAX_USO_CENTIMOS"
        const val IBAN_TARJETA = "IBAN_TARJETA"
        const val IBAN_CUENTA = "IBAN_CUENTA"
        const val MULTIBOLSILLO = "MULTIBOLSILLO"
        const val OPERACIONES_INTERNACIONALES = "OPERACIONES_INTERNACIONALES"
        const val MODALIDADES = "MODALIDADES"
        const val MODALIDADPAGO = "MODALIDADPAGO"
        const val NOTIF_HASH_ID = "NOTIF_HASH_ID"
        const val MONEDA_HOST = "MONEDA_HOST"
        const val COMPRAS_ESPECIALES = "COMPRAS_ESPECIALES"
        const val NUMEROTARJETA_OFUSCADO = "NUMEROTARJETA_OFUSCADO"
        const val PORCENTAJE_AMORTIZACION = "PORCENTAJE_AMORTIZACION"
        const val PORCENTAJE_AMORTIZACION_PORDIEZMIL = "PORCENTAJE_AMORTIZACION_PORDIEZMIL"
        const val IMPORTE_FIJO_AMORTIZACION = "IMPORTE_FIJO_AMORTIZACION"
        const val IMPORTE_FIJO_AMORTIZACION_CENTIMOS = "IMPORTE_FIJO_AMORTIZACION_CENTIMOS"

        /**
         * Possible values of tipo; only TIPO_CREDITO is compared in this class,
         * case-insensitively, to decide disponibleVisible.
         */
        const val TIPO_DEBITO = "DEBITO"
        const val TIPO_CREDITO = "CREDITO"
        const val TIPO_OBE = "OBE"
        const val TIPO_PREPAGO = "PREPAGO"

        /**
         * Declared var, unlike the const values around them, so reassigning one changes it for
         * every CardModel at once.
         */
        var ICONO_OBE = "OBE"
        var ICONO_MAESTRO = "MAESTRO"
        var ICONO_VISA = "VISA"
        var ICONO_MASTER_CARD = "MASTERCARD"
        var ICONO_UNKNOWN = "UNKNOWN"

        /**
         * Card Status  constants
         */
        const val ESTADO_BLOQUEADA = "BLOQUEADA"
        /**
         * setStatus writes exactly one of these to estado; cardGray checks for ESTADO_PENDIENTE.
         */
        const val ESTADO_ACTIVADA = "ACTIVADA"
        const val ESTADO_PENDIENTE = "PENDIENTE"
        const val ESTADO_APAGADA = "APAGADA"
        const val ESTADO_CADUCAR = "CADUCAR"

    }

    /**
     * Parses caducidad as dd-MM-yyyy at local midnight and counts whole days left; a null date or
     * text that fails to parse yields false instead of an error.
     */
    @SuppressLint("SimpleDateFormat")
    private fun comprobarProximoCaducar(): Boolean {
        val ahora = Date()
        try {
            val df = SimpleDateFormat("dd-MM-yyyy")
            val fecha = df.parse(caducidad ?: return false)
            // Dividing the millisecond difference by 86400000 truncates toward zero. A date 10
            // days ahead gives 10 and returns true, 45 days gives false, and past dates give zero
            // or negative values, which also return true.
            val diasRestantes = (fecha.time.minus(ahora.time)).div(86400000)
            return diasRestantes < 30
        } catch (e: ParseException) {
        }
        return false
    }

    /**
     * Code "0" means blocked; a null code counts as not blocked.
     */
    fun isBlocked(): Boolean {
        return restriccionOperatoria?.let { "0".contains(it) } ?: false
    }

    fun canBeActivated(): Boolean {
        // True for codes 2 and 4. When the card is on and not blocked, setStatus reports these
        // as PENDIENTE.
        return restriccionOperatoria?.let { "24".contains(it) } ?: false
    }

    /**
     * consultar operatividad
     * PARA COMPRAS
     * 1- HABILITADA PROVISIONALMENTE PARA OPERAR
     * 3- HABILITADA PARA OPERAR
     */
    fun canOperate(): Boolean {
        // Not called from this class; a null code returns false.
        return restriccionOperatoria?.let { "13".contains(it) } ?: false
    }

    /**
     * Only an exact, case-sensitive "S" counts; null or "s" give false.
     */
    fun isMultibolsillo(): Boolean {
        return multibolsillo?.equals("S") == true
    }

    override var alias: String = ""
    var numeroTarjeta: String? = null
    var numeroTarjetaOfuscado: String? = null
    var caducidad: String? = null
    var indicadorContactless: Boolean = false
    /**
     * Cleared and refilled whenever the OCULTAS key is present, keeping only String entries.
     */
    var ocultas: Vector<String> = Vector()
    var moneda: String = ""
    override var moneda_host: String? = null
    /**
     * Available amount as a whole percentage of the credit limit. It is set only when both
     * _centimos values are present and the limit is not zero, and otherwise keeps its previous
     * value.
     */
    var percentage: Int? = null
    var percentageF: String? = null
    /**
     * fromHashtable only ever sets this to true, for credit cards; it never resets it to false.
     */
    var disponibleVisible = false
    /**
     * Derived from operacionOnOff at the end of fromHashtable; see the mapping there.
     */
    var apagable = false
    var encendida = false
    /**
     * Copied from the BLOQUEADA key, but setStatus and cardGray decide blocking from
     * restriccionOperatoria and never read this flag.
     */
    var bloqueada: Boolean? = false

    //Campo que indica la restricción operatoria de la tarjeta
// 0- BLOQUEADA
// 1- HABILITADA PROVISIONALMENTE PARA OPERAR
// 2- HABILITADA PROVISIONALMENTE NO OPERAR
// 3- HABILITADA PARA OPERAR
// 4- HABILITADA NO OPERAR
    var restriccionOperatoria: String? = null

    override var tipo: String? = null // Campo que indica el tipo de tarjeta
    var icono: String? = null
    /**
     * numero and iban are both overwritten with numeroTarjeta on every fromHashtable call; the
     * IBAN keys fill iban_tarjeta and iban_cuenta instead.
     */
    override var numero: String? = null
    override var iban: String? = null
    var iban_tarjeta: String? = null // IBAN de la TARJETA
    var iban_cuenta: String? = null // IBAN de la CUENTA asociada
    /**
     * Set from importeDisponible_centimos, so it is null whenever that amount is missing or not a
     * whole number.
     */
    override var saldo: Long? = null
    var limiteCredito: String? = null
    var limiteCajero: String? = null
    var limiteDiaInternet: String? = null
    var limiteMesInternet: String? = null
    var limiteDiaCajero: String? = null
    var limiteMesCajero: String? = null
    var limiteDiaCompras: String? = null
    var limiteMesCompras: String? = null
    var limiteMaxCajeroDia: String? = null //Limite máximo diario de cajeros
    var limiteMaxInternetDia:String? = null //Limite máximo diario de compras por internet
    var limiteMaxComprasDia: String? = null //Limite máximo diario de compras en tpv físico
    var limiteMaxUso: String? = null //Limite máximo de uso de la tarjeta

    /**
     * Parsed with toLongOrNull, so non-numeric or decimal text becomes null rather than throwing.
     */
    var limiteCredito_centimos: Long? = null
    var limiteCajero_centimos: Long? = null
    var limiteDiaInternet_centimos: Long? = null
    var limiteMesInternet_centimos: Long? = null
    var limiteDiaCajero_centimos: Long? = null
    var limiteMesCajero_centimos: Long? = null
    var limiteDiaCompras_centimos: Long? = null
    var limiteMesCompras_centimos: Long? = null
    var limiteMaxCajeroDia_centimos: Long? = null
    var limiteMaxInternetDia_centimos: Long? = null
    var limiteMaxComprasDia_centimos: Long? = null
    var limiteMaxUso_centimos: Long? = null

    var importeDispuesto: String? = null
    var importeDisponible: String? = null
    var importeVencido: String? = null
    var importeDispuesto_centimos: Long? = null
    var importeDisponible_centimos: Long? = null
    var importeVencido_centimos: Long? = null
    var comprasEspeciales: String? = null
    var multibolsillo: String? = null
    var operacionOnOff:String? = null
    var operacionesInternacionales: String? = null

    var destinoFondos: Boolean? = null
    var dineroExpress: String? = null

    /**
     * Rebuilt from the MODALIDADES table on each load, with each entry's key stored in its key
     * field.
     */
    var modalidades: ArrayList<CardModalityModel> = ArrayList()
    /**
     * One instance reused across loads; it is filled in place only when MODALIDADPAGO names an
     * entry present in MODALIDADES.
     */
    var modalidadPago: CardModalityModel = CardModalityModel()
    /**
     * setStatus sets this to apagable only when it reaches the on, non-blocked branch; every other
     * outcome leaves the earlier value.
     */
    var desbloqueable: Boolean? = false
    var isTurningOnOff: Boolean? = false

    override var notif_hash_id: String? = null
    /**
     * Null until setStatus runs, which fromHashtable always does as its last step.
     */
    var estado: String? = null
    override var transferibleType: String = Transferible.TYPE_CARD
    var bolsillos: HashMap<Int, BolsilloVO> =  HashMap()
    var hasFavourites = false
    var porcentajeAmortizacion:String? = null
    var porcentajeAmortizacionPorDiezMil:Long? = null
    var importeFijoAmortizacion: String? = null
    var importeFijoAmortizacion_centimos: Long? = null

    /**
     * Initialisers run in declaration order, so this reads multibolsillo while it is still null
     * and starts as false; fromHashtable refreshes it only when the MULTIBOLSILLO key is present.
     */
    override var isMultiPocket: Boolean = isMultibolsillo()

    /**
     * Not grey when the status is PENDIENTE or the card is on and not blocked. For example, code
     * "3" with operacionOnOff "E" gives encendida true and isBlocked false, so the result is
     * false.
     */
    fun cardGray(): Boolean = !(estado == ESTADO_PENDIENTE || (encendida && !isBlocked()))

    /**
     * Only keys that are present overwrite fields; absent keys keep old values, so loading twice
     * into one instance merges the data. A value of an unexpected type throws ClassCastException
     * and stops the remaining copying and derivation.
     */
    override fun fromHashtable(ht: Hashtable<*, *>) {
        if (ht.containsKey(RESTRICCION_OPERATORIA))
            restriccionOperatoria = ht[RESTRICCION_OPERATORIA] as String
        if (ht.containsKey(MULTIBOLSILLO)) {
            multibolsillo = ht[MULTIBOLSILLO] as String
            // Recomputed here so that isMultiPocket stays in step with the newly loaded
            // multibolsillo.
            isMultiPocket = isMultibolsillo()
        }
        if (ht.containsKey(OPERACIONES_INTERNACIONALES))
            operacionesInternacionales = ht[OPERACIONES_INTERNACIONALES] as String
        if (ht.containsKey(NUMEROTARJETA))
            numeroTarjeta = ht[NUMEROTARJETA] as String
        if (ht.containsKey(CADUCIDAD))
            // Must be in dd-MM-yyyy form for comprobarProximoCaducar to detect an upcoming expiry.
            caducidad = ht[CADUCIDAD] as String?
        if (ht.containsKey(ALIAS))
            alias = ht[ALIAS] as String
        if (ht.containsKey(INDICADOR_CONTACTLESS))
            // Only exactly "S" enables contactless; any other text gives false.
            indicadorContactless = (ht[INDICADOR_CONTACTLESS] as String).equals("S")
        if (ht.containsKey(TIPO))
            tipo = ht[TIPO] as String
        if (ht.containsKey(NUMEROTARJETA_OFUSCADO))
            numeroTarjetaOfuscado = ht[NUMEROTARJETA_OFUSCADO] as String
        if (ht.containsKey(OPERACION_ON_OFF))
            operacionOnOff = ht[OPERACION_ON_OFF] as String
        if (ht.containsKey(MONEDA))
            moneda = ht[MONEDA] as String
        if (ht.containsKey(MONEDA_HOST))
            moneda_host = ht[MONEDA_HOST] as String
        if (ht.containsKey(ICONO))
            icono = ht[ICONO] as String
        if (ht.containsKey(DESTINOFONDOS))
            // These two keys carry Booleans rather than Strings, unlike the other flags here.
            destinoFondos = ht[DESTINOFONDOS] as Boolean
        if (ht.containsKey(DINERO_EXPRESS))
            dineroExpress = ht[DINERO_EXPRESS] as String
        if (ht.containsKey(BLOQUEADA))
            bloqueada = ht[BLOQUEADA] as Boolean
        if (ht.containsKey(NOTIF_HASH_ID))
            notif_hash_id = ht[NOTIF_HASH_ID] as String

        if (ht.containsKey(COMPRAS_ESPECIALES))
            comprasEspeciales = ht[COMPRAS_ESPECIALES] as String

        if (ht.containsKey(CardModel.LIMITE_DIA_COMPRAS))
            limiteDiaCompras = ht[CardModel.LIMITE_DIA_COMPRAS] as String
        if (ht.containsKey(CardModel.LIMITE_DIA_CAJERO))
            limiteDiaCajero = ht[CardModel.LIMITE_DIA_CAJERO] as String
        if (ht.containsKey(CardModel.LIMITECREDITO))
            limiteCredito = ht[CardModel.LIMITECREDITO] as String
        if (ht.containsKey(CardModel.LIMITE_MES_COMPRAS))
            limiteMesCompras = ht[CardModel.LIMITE_MES_COMPRAS] as String
        if (ht.containsKey(CardModel.LIMITE_MAX_COMPRAS_DIA))
            limiteMaxComprasDia = ht[CardModel.LIMITE_MAX_COMPRAS_DIA] as String
        if (ht.containsKey(CardModel.LIMITECAJERO))
            limiteCajero = ht[CardModel.LIMITECAJERO] as String
        if (ht.containsKey(CardModel.LIMITE_MAX_INTERNET_DIA))
            limiteMaxInternetDia = ht[CardModel.LIMITE_MAX_INTERNET_DIA] as String
        if (ht.containsKey(CardModel.LIMITE_MES_INTERNET))
            limiteMesInternet = ht[CardModel.LIMITE_MES_INTERNET] as String
        if (ht.containsKey(CardModel.LIMITE_MAX_USO))
            limiteMaxUso = ht[CardModel.LIMITE_MAX_USO] as String
        if (ht.containsKey(CardModel.LIMITE_MES_CAJERO))
            limiteMesCajero = ht[CardModel.LIMITE_MES_CAJERO] as String
        if (ht.containsKey(CardModel.LIMITE_DIA_INTERNET))
            limiteDiaInternet = ht[CardModel.LIMITE_DIA_INTERNET] as String
        if (ht.containsKey(CardModel.LIMITE_MAX_CAJERO_DIA))
            limiteMaxCajeroDia = ht[CardModel.LIMITE_MAX_CAJERO_DIA] as String

        if (ht.containsKey(CardModel.LIMITE_MES_CAJERO_CENTIMOS))
            limiteMesCajero_centimos = (ht[CardModel.LIMITE_MES_CAJERO_CENTIMOS] as String?)?.toLongOrNull()
        if (ht.containsKey(CardModel.LIMITE_DIA_CAJERO_CENTIMOS))
            limiteDiaCajero_centimos = (ht[CardModel.LIMITE_DIA_CAJERO_CENTIMOS] as String?)?.toLongOrNull()
        if (ht.containsKey(CardModel.LIMITE_MAX_CAJERO_DIA_CENTIMOS))
            limiteMaxCajeroDia_centimos = (ht[CardModel.LIMITE_MAX_CAJERO_DIA_CENTIMOS] as String?)?.toLongOrNull()
        if (ht.containsKey(CardModel.LIMITECAJERO_CENTIMOS))
            limiteCajero_centimos = (ht[CardModel.LIMITECAJERO_CENTIMOS] as String?)?.toLongOrNull()
        if (ht.containsKey(CardModel.LIMITE_MES_COMPRAS_CENTIMOS))
            limiteMesCompras_centimos = (ht[CardModel.LIMITE_MES_COMPRAS_CENTIMOS] as String?)?.toLongOrNull()
        if (ht.containsKey(CardModel.LIMITE_DIA_COMPRAS_CENTIMOS))
            limiteDiaCompras_centimos = (ht[CardModel.LIMITE_DIA_COMPRAS_CENTIMOS] as String?)?.toLongOrNull()
        if (ht.containsKey(CardModel.LIMITE_MAX_COMPRAS_DIA_CENTIMOS))
            limiteMaxComprasDia_centimos = (ht[CardModel.LIMITE_MAX_COMPRAS_DIA_CENTIMOS] as String?)?.toLongOrNull()
        if (ht.containsKey(CardModel.LIMITECREDITO_CENTIMOS))
            limiteCredito_centimos = (ht[CardModel.LIMITECREDITO_CENTIMOS] as String?)?.toLongOrNull()
        if (ht.containsKey(CardModel.LIMITE_MAX_USO_CENTIMOS))
            limiteMaxUso_centimos = (ht[CardModel.LIMITE_MAX_USO_CENTIMOS] as String?)?.toLongOrNull()
        if (ht.containsKey(CardModel.LIMITE_MES_INTERNET_CENTIMOS))
            limiteMesInternet_centimos = (ht[CardModel.LIMITE_MES_INTERNET_CENTIMOS] as String?)?.toLongOrNull()
        if (ht.containsKey(CardModel.LIMITE_DIA_INTERNET_CENTIMOS))
            limiteDiaInternet_centimos = (ht[CardModel.LIMITE_DIA_INTERNET_CENTIMOS] as String?)?.toLongOrNull()
        if (ht.containsKey(CardModel.LIMITE_MAX_INTERNET_DIA_CENTIMOS))
            limiteMaxInternetDia_centimos = (ht[CardModel.LIMITE_MAX_INTERNET_DIA_CENTIMOS] as String?)?.toLongOrNull()

        if (ht.containsKey(IMPORTEDISPUESTO))
            importeDispuesto = ht[IMPORTEDISPUESTO] as String
        if (ht.containsKey(IMPORTEDISPONIBLE))
            importeDisponible = ht[IMPORTEDISPONIBLE] as String
        if (ht.containsKey(IMPORTEVENCIDO))
            importeVencido = ht[IMPORTEVENCIDO] as String

        if (ht.containsKey(IMPORTEDISPUESTO_CENTIMOS))
            importeDispuesto_centimos = (ht[IMPORTEDISPUESTO_CENTIMOS] as String?)?.toLongOrNull()
        if (ht.containsKey(IMPORTEDISPONIBLE_CENTIMOS))
            importeDisponible_centimos = (ht[IMPORTEDISPONIBLE_CENTIMOS] as String?)?.toLongOrNull()
        if (ht.containsKey(IMPORTEVENCIDO_CENTIMOS))
            importeVencido_centimos = (ht[IMPORTEVENCIDO_CENTIMOS] as String?)?.toLongOrNull()

        if (ht.containsKey(PORCENTAJE_AMORTIZACION)) {
            porcentajeAmortizacion = ht[PORCENTAJE_AMORTIZACION] as String?
        }

        if (ht.containsKey(PORCENTAJE_AMORTIZACION_PORDIEZMIL)) {
            porcentajeAmortizacionPorDiezMil = (ht[PORCENTAJE_AMORTIZACION_PORDIEZMIL] as String?)?.toLongOrNull()
        }

        if (ht.containsKey(IMPORTE_FIJO_AMORTIZACION)) {
            importeFijoAmortizacion = ht[IMPORTE_FIJO_AMORTIZACION] as String?
        }

        if (ht.containsKey(IMPORTE_FIJO_AMORTIZACION_CENTIMOS)) {
            importeFijoAmortizacion_centimos = (ht[IMPORTE_FIJO_AMORTIZACION_CENTIMOS] as String?)?.toLongOrNull()
        }

        if (ht.containsKey(IBAN_TARJETA))
            iban_tarjeta = ht[IBAN_TARJETA] as String

        if (ht.containsKey(IBAN_CUENTA))
            iban_cuenta = ht[IBAN_CUENTA] as String
        // Runs on every call even without NUMEROTARJETA, using whatever card number the instance
        // already holds.
        iban = this.numeroTarjeta
        numero = this.numeroTarjeta

        saldo = this.importeDisponible_centimos

        // Entries follow Hashtable iteration order, which is unspecified, so the list order can
        // differ between loads of the same data.
        if (ht.containsKey(MODALIDADES)) {
            modalidades.clear()
            for (itemData in (ht[MODALIDADES] as Hashtable<String, *>).map {
                Pair(it.key, it.value)
            }) {
                val modalidad = CardModalityModel()
                modalidad.fromHashtable(itemData.second as Hashtable<*, *>)
                modalidad.key = itemData.first
                modalidades.add(modalidad)
            }
            val hTablePago = ht[MODALIDADES] as Hashtable<*, *>
            // The payment modality is looked up inside MODALIDADES by the MODALIDADPAGO key; if
            // either is missing, modalidadPago keeps its earlier contents.
            if (ht.containsKey(MODALIDADPAGO)) {
                val modalidadPagoKey = ht[MODALIDADPAGO] as String
                if (hTablePago.containsKey(modalidadPagoKey)) {
                    modalidadPago.fromHashtable(hTablePago[modalidadPagoKey] as Hashtable<*, *>, modalidadPagoKey)
                }
            }
        }
        if (ht.containsKey(CardModel.OCULTAS)) {
            ocultas.clear()
            (ht[CardModel.OCULTAS] as Vector<*>).filterIsInstance<String>().map {
                (ocultas.add(it))
            }
        }

        // For example, 150000 available over a 300000 limit gives 0.5, then 50 and "50%". Skipping
        // a zero limit keeps NaN out of roundToInt, which throws on NaN.
        if (limiteCredito_centimos != null && importeDisponible_centimos != null){
            if  (limiteCredito_centimos != 0L) {
                val aux: Float = importeDisponible_centimos!!.toFloat().div(limiteCredito_centimos!!)
                percentage = (aux * 100).roundToInt()
                percentageF = "$percentage%"
            }
        }

        // The comparison ignores case, so "credito" also counts as a credit card.
        if(tipo.isNullOrEmpty().not() && CardModel.TIPO_CREDITO.equals(tipo, true))
            disponibleVisible = true

        // A null value makes the card neither switchable nor on. "N" makes it not switchable and
        // off, "E" switchable and on, and any other value, such as "A", switchable but off.
        if(operacionOnOff == null) {
            apagable = false
            encendida = false
        } else {
            apagable = !operacionOnOff.equals("N", true)
            encendida = operacionOnOff.equals("E", true)
        }

        // A card that cannot be switched off is always evaluated as on, so it can never reach
        // APAGADA.
        if(apagable)  {
            setStatus(encendida)
        } else {
            setStatus(true)
        }
    }

    /**
     * Checks run in order: blocked, then off, then pending, then expiring. A blocked card that is
     * switchable and off gets APAGADA, not BLOQUEADA. Example: code "3", switchable, on and
     * expiring in 90 days passes every check and gets ACTIVADA; the same card with code "2" gets
     * PENDIENTE.
     */
    fun setStatus(isOn:Boolean) {
        estado = if(isBlocked() && (!apagable || (apagable && isOn))) {
            ESTADO_BLOQUEADA
        } else {
            if(!isOn) {
                ESTADO_APAGADA
            } else {
                // Set before the pending and expiry checks, so PENDIENTE, CADUCAR and ACTIVADA all
                // record whether the card can be switched.
                desbloqueable = apagable
                if(canBeActivated())
                    ESTADO_PENDIENTE
                else {
                    // Reached only for on cards whose code is not 2 or 4, so a pending card is
                    // never reported as expiring.
                    if(comprobarProximoCaducar()) {
                        ESTADO_CADUCAR
                    } else {
                        ESTADO_ACTIVADA
                    }
                }
            }
        }
    }

}
