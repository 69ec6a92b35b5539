/*
 * Converts between CreditDetailDTO and a JSON object whose keys are the uppercase names in
 * options, using one Moshi adapter per value type. fromJson reads keys in any order into local
 * variables and clears one bit of a mask for each key it matches. It then builds the object
 * through the constructor that Kotlin default arguments add, which fills every field whose bit is
 * still set from its default. That constructor is looked up by reflection once and kept in
 * constructorRef for later calls. toJson walks the same thirty keys in the same order and writes
 * each property through the adapter for its type.
 */
package com.obberen.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here, to fetch the five value adapters, and no reference to it
 * is kept afterward.
 */
class CreditDetailDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreditDetailDTO>() {

    // Cached synthetic defaults constructor, resolved on first use
    @Volatile
    private var constructorRef: Constructor<CreditDetailDTO>? = null

    /**
     * A key's position is the index selectName returns, the when branch in fromJson and the mask
     * bit that branch clears. Inserting or reordering a key means shifting all three, together
     * with the constructor argument order. For example, PLAZO is index 8 and clears bit 8 with
     * 0xFFFFFEFF.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "CUENTA_CARGO",
        "FECHA_APERTURA",
        "FECHA_FORMALIZACION",
        "FECHA_INICIO_EXCEDIDO",
        "FECHA_VENCIMIENTO",
        "GARANTIA",
        "MONEDA",
        "MONEDA_HOST",
        "PLAZO",
        "REFERENCIA_OPERACION",
        "IMPORTE_CONCEDIDO",
        "IMPORTE_LIMITE",
        "SALDO",
        "SALDO_MEDIO",
        "TIPO_INTERESES_ACREEDORES",
        "TIPO_INTERESES_DEMORA",
        "TIPO_INTERESES_DEUDORES",
        "TIPO_INTERESES_EXCESO_SALDO",
        "COMISION_DISPONIBILIDAD",
        "COMISION_EXCEDIDO",
        "IMPORTE_CONCEDIDO_CENTIMOS",
        "IMPORTE_LIMITE_CENTIMOS",
        "SALDO_CENTIMOS",
        "SALDO_MEDIO_CENTIMOS",
        "TIPO_INTERESES_ACREEDORES_CENTIMOS",
        "TIPO_INTERESES_DEMORA_CENTIMOS",
        "TIPO_INTERESES_DEUDORES_CENTIMOS",
        "TIPO_INTERESES_EXCESO_SALDO_CENTIMOS",
        "COMISION_DISPONIBILIDAD_CENTIMOS",
        "COMISION_EXCEDIDO_CENTIMOS",
    )

    /**
     * Each adapter is shared by every field of its type, and the name passed is only one of the
     * properties that use it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accountCharge")
    /**
     * This non-null variant is used only for MONEDA and MONEDA_HOST, where fromJson rejects a JSON
     * null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")
    /**
     * javaObjectType asks for the boxed Integer adapter so that PLAZO may be null, and the Float
     * and Long adapters below do the same.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "period")
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "amountGranted")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "amountGrantedCents")

    /**
     * Reads one JSON object, with every value starting at null.
     */
    override fun fromJson(reader: JsonReader): CreditDetailDTO {
        var accountCharge: String? = null
        var openingDate: String? = null
        var formalizationDate: String? = null
        var startDateExceeded: String? = null
        var expirationDate: String? = null
        var guarantee: String? = null
        var currency: String? = null
        var currencyHost: String? = null
        var period: Int? = null
        var operationReference: String? = null
        var amountGranted: Float? = null
        var limitAmount: Float? = null
        var balance: Float? = null
        var averageBalance: Float? = null
        var creditorInterestType: String? = null
        var delayInterestType: String? = null
        var typeInterestDebtors: String? = null
        var typeInterestExcessPaid: String? = null
        var availabilityCommission: String? = null
        var commissionExceeded: String? = null
        var amountGrantedCents: Long? = null
        var limitAmountCents: Long? = null
        var balanceCents: Long? = null
        var averageBalanceCents: Long? = null
        var typeInterestCreditorsCents: Long? = null
        var delayInterestTypeCents: Long? = null
        var typeInterestDebtorsCents: Long? = null
        var interestTypeExcessBalanceCents: Long? = null
        var commissionAvailabilityCents: Long? = null
        var commissionExceededCents: Long? = null
        // Starting at -1 sets every bit, meaning no key seen yet. Bit n stays set until options
        // key n is read, and a set bit tells the constructor to use that parameter's default
        // instead of the passed value. Example: input with only MONEDA and PLAZO clears bits 6 and
        // 8, leaving mask 0xFFFFFEBF, so those two come from JSON and the other 28 come from
        // defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, and skipping both name and value
            // lets unknown keys pass without failing the read.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A key present with a JSON null still clears its bit, so the property becomes
                // null rather than its default. A repeated key overwrites the earlier value.
                0 -> { accountCharge = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { openingDate = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { formalizationDate = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                3 -> { startDateExceeded = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
                4 -> { expirationDate = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFEF.toInt() }
                5 -> { guarantee = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFDF.toInt() }
                // A null MONEDA throws the exception built by Util.unexpectedNull, naming the
                // property and the key, instead of storing null. An absent MONEDA is not checked
                // here; its bit stays set and the default is used.
                6 -> { currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "MONEDA", reader); mask = mask and 0xFFFFFFBF.toInt() }
                7 -> { currencyHost = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyHost", "MONEDA_HOST", reader); mask = mask and 0xFFFFFF7F.toInt() }
                8 -> { period = nullableIntAdapter.fromJson(reader); mask = mask and 0xFFFFFEFF.toInt() }
                9 -> { operationReference = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFDFF.toInt() }
                10 -> { amountGranted = nullableFloatAdapter.fromJson(reader); mask = mask and 0xFFFFFBFF.toInt() }
                11 -> { limitAmount = nullableFloatAdapter.fromJson(reader); mask = mask and 0xFFFFF7FF.toInt() }
                12 -> { balance = nullableFloatAdapter.fromJson(reader); mask = mask and 0xFFFFEFFF.toInt() }
                13 -> { averageBalance = nullableFloatAdapter.fromJson(reader); mask = mask and 0xFFFFDFFF.toInt() }
                14 -> { creditorInterestType = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFBFFF.toInt() }
                15 -> { delayInterestType = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFF7FFF.toInt() }
                16 -> { typeInterestDebtors = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFEFFFF.toInt() }
                17 -> { typeInterestExcessPaid = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFDFFFF.toInt() }
                18 -> { availabilityCommission = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFBFFFF.toInt() }
                19 -> { commissionExceeded = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFF7FFFF.toInt() }
                // Cent amounts are read as whole Long values alongside the Float amounts of keys
                // 10 to 13, and nothing here relates the two.
                20 -> { amountGrantedCents = nullableLongAdapter.fromJson(reader); mask = mask and 0xFFEFFFFF.toInt() }
                21 -> { limitAmountCents = nullableLongAdapter.fromJson(reader); mask = mask and 0xFFDFFFFF.toInt() }
                22 -> { balanceCents = nullableLongAdapter.fromJson(reader); mask = mask and 0xFFBFFFFF.toInt() }
                23 -> { averageBalanceCents = nullableLongAdapter.fromJson(reader); mask = mask and 0xFF7FFFFF.toInt() }
                24 -> { typeInterestCreditorsCents = nullableLongAdapter.fromJson(reader); mask = mask and 0xFEFFFFFF.toInt() }
                25 -> { delayInterestTypeCents = nullableLongAdapter.fromJson(reader); mask = mask and 0xFDFFFFFF.toInt() }
                26 -> { typeInterestDebtorsCents = nullableLongAdapter.fromJson(reader); mask = mask and 0xFBFFFFFF.toInt() }
                27 -> { interestTypeExcessBalanceCents = nullableLongAdapter.fromJson(reader); mask = mask and 0xF7FFFFFF.toInt() }
                28 -> { commissionAvailabilityCents = nullableLongAdapter.fromJson(reader); mask = mask and 0xEFFFFFFF.toInt() }
                // Index 29 is the highest key, so bits 30 and 31 stay set for every input.
                29 -> { commissionExceededCents = nullableLongAdapter.fromJson(reader); mask = mask and 0xDFFFFFFF.toInt() }
            }
        }
        // This call must follow the loop so the reader consumes the closing brace before the
        // object is built, and an unclosed object fails here.
        reader.endObject()

        // The parameter types list the 30 properties in declaration order, then the Int mask and
        // DefaultConstructorMarker. Any mismatch with the class makes getDeclaredConstructor throw
        // NoSuchMethodException. Two threads may both resolve it on first use, each storing an
        // equivalent Constructor.
        val constructor = this.constructorRef ?: CreditDetailDTO::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, String::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
            Float::class.javaObjectType, Float::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
            Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
            Long::class.javaObjectType, Long::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // Arguments follow the same order as the parameter types above, and the final null fills
        // the marker slot.
        return constructor.newInstance(
            accountCharge, openingDate, formalizationDate, startDateExceeded,
            expirationDate, guarantee, currency, currencyHost, period,
            operationReference, amountGranted, limitAmount, balance, averageBalance,
            creditorInterestType, delayInterestType, typeInterestDebtors, typeInterestExcessPaid,
            availabilityCommission, commissionExceeded, amountGrantedCents, limitAmountCents,
            balanceCents, averageBalanceCents, typeInterestCreditorsCents, delayInterestTypeCents,
            typeInterestDebtorsCents, interestTypeExcessBalanceCents, commissionAvailabilityCents,
            commissionExceededCents, mask, null,
        )
    }

    /**
     * The value must be non-null, and callers that need to write nulls wrap this adapter with
     * nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value: CreditDetailDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order. Nullable properties go through adapters that emit a
        // JSON null, so whether the key appears for a null depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("CUENTA_CARGO"); nullableStringAdapter.toJson(writer, value.accountCharge)
        writer.name("FECHA_APERTURA"); nullableStringAdapter.toJson(writer, value.openingDate)
        writer.name("FECHA_FORMALIZACION"); nullableStringAdapter.toJson(writer, value.formalizationDate)
        writer.name("FECHA_INICIO_EXCEDIDO"); nullableStringAdapter.toJson(writer, value.startDateExceeded)
        writer.name("FECHA_VENCIMIENTO"); nullableStringAdapter.toJson(writer, value.expirationDate)
        writer.name("GARANTIA"); nullableStringAdapter.toJson(writer, value.guarantee)
        // currency and currencyHost use the non-null adapter, matching the null check in fromJson.
        writer.name("MONEDA"); stringAdapter.toJson(writer, value.currency)
        writer.name("MONEDA_HOST"); stringAdapter.toJson(writer, value.currencyHost)
        writer.name("PLAZO"); nullableIntAdapter.toJson(writer, value.period)
        writer.name("REFERENCIA_OPERACION"); nullableStringAdapter.toJson(writer, value.operationReference)
        writer.name("IMPORTE_CONCEDIDO"); nullableFloatAdapter.toJson(writer, value.amountGranted)
        writer.name("IMPORTE_LIMITE"); nullableFloatAdapter.toJson(writer, value.limitAmount)
        writer.name("SALDO"); nullableFloatAdapter.toJson(writer, value.balance)
        writer.name("SALDO_MEDIO"); nullableFloatAdapter.toJson(writer, value.averageBalance)
        writer.name("TIPO_INTERESES_ACREEDORES"); nullableStringAdapter.toJson(writer, value.creditorInterestType)
        writer.name("TIPO_INTERESES_DEMORA"); nullableStringAdapter.toJson(writer, value.delayInterestType)
        writer.name("TIPO_INTERESES_DEUDORES"); nullableStringAdapter.toJson(writer, value.typeInterestDebtors)
        writer.name("TIPO_INTERESES_EXCESO_SALDO"); nullableStringAdapter.toJson(writer, value.typeInterestExcessPaid)
        writer.name("COMISION_DISPONIBILIDAD"); nullableStringAdapter.toJson(writer, value.availabilityCommission)
        writer.name("COMISION_EXCEDIDO"); nullableStringAdapter.toJson(writer, value.commissionExceeded)
        writer.name("IMPORTE_CONCEDIDO_CENTIMOS"); nullableLongAdapter.toJson(writer, value.amountGrantedCents)
        writer.name("IMPORTE_LIMITE_CENTIMOS"); nullableLongAdapter.toJson(writer, value.limitAmountCents)
        writer.name("SALDO_CENTIMOS"); nullableLongAdapter.toJson(writer, value.balanceCents)
        writer.name("SALDO_MEDIO_CENTIMOS"); nullableLongAdapter.toJson(writer, value.averageBalanceCents)
        writer.name("TIPO_INTERESES_ACREEDORES_CENTIMOS"); nullableLongAdapter.toJson(writer, value.typeInterestCreditorsCents)
        writer.name("TIPO_INTERESES_DEMORA_CENTIMOS"); nullableLongAdapter.toJson(writer, value.delayInterestTypeCents)
        writer.name("TIPO_INTERESES_DEUDORES_CENTIMOS"); nullableLongAdapter.toJson(writer, value.typeInterestDebtorsCents)
        writer.name("TIPO_INTERESES_EXCESO_SALDO_CENTIMOS"); nullableLongAdapter.toJson(writer, value.interestTypeExcessBalanceCents)
        writer.name("COMISION_DISPONIBILIDAD_CENTIMOS"); nullableLongAdapter.toJson(writer, value.commissionAvailabilityCents)
        writer.name("COMISION_EXCEDIDO_CENTIMOS"); nullableLongAdapter.toJson(writer, value.commissionExceededCents)
        writer.endObject()
    }

    /**
     * A capacity of 37 matches the length of the fixed text built here: 21 characters for the
     * prefix, 15 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CreditDetailDTO").append(')')
    }
}
