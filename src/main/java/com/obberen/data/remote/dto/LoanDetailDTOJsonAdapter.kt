/*
 * Converts a loan-detail JSON object with upper-case keys to and from LoanDetailDTO through Moshi.
 * Reading walks the object once and matches each key against the options table by index. It
 * decodes the value with one of five delegate adapters and records in two bit masks which of the
 * 38 properties appeared. Values and masks then go to a defaults-aware constructor, found by
 * reflection and cached in constructorRef after the first read. The key table, the when branches,
 * the reflective parameter list and the newInstance arguments must stay in one order.
 */
package com.obberen.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds only delegate adapters resolved once from the Moshi instance at construction, plus a
 * lazily cached constructor, so one instance serves repeated reads and writes.
 */
class LoanDetailDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoanDetailDTO>() {
  /**
   * Position i is the value selectName returns for that key and must equal the branch number in
   * fromJson, so the 38 names give indices 0 to 37. Matching is exact, so a key spelled in another
   * case reaches the -1 branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CONCEPTOS", "CUENTA_CARGO",
      "GARANTIA", "INDICADOR_ADELANTO", "MONEDA", "MONEDA_HOST", "NUMERO_RECIBOS_PENDIENTES",
      "PERIODO_FACTURACION_CAPITAL", "PERIODO_FACTURACION_INTERESES", "PLAZO_PRESTAMO",
      "REFERENCIA_OPERACION", "SIGNO_IMPORTE_MORA", "SIGNO_IMPORTE_RECLAMADO",
      "SISTEMA_AMORTIZACION", "FECHA_CAMBIO_CUADRO", "FECHA_FORMALIZACION",
      "FECHA_PROXIMA_AMORTIZACION", "FECHA_PROXIMA_LIQUIDACION", "FECHA_PROXIMO_RECIBO",
      "FECHA_VENCIMIENTO", "CAPITAL_CUOTA", "CARENCIA_PRESTAMO", "IMPORTE_CONCEDIDO",
      "IMPORTE_DISPUESTO", "IMPORTE_MORA", "IMPORTE_RECLAMADO", "IMPORTE_TOTAL_RECIBOS_PENDIENTES",
      "INTERESES_CUOTA", "SALDO_REAL", "CAPITAL_CUOTA_CENTIMOS", "CARENCIA_PRESTAMO_CENTIMOS",
      "IMPORTE_CONCEDIDO_CENTIMOS", "IMPORTE_DISPUESTO_CENTIMOS", "IMPORTE_MORA_CENTIMOS",
      "IMPORTE_RECLAMADO_CENTIMOS", "IMPORTE_TOTAL_RECIBOS_PENDIENTES_CENTIMOS",
      "INTERESES_CUOTA_CENTIMOS", "SALDO_REAL_CENTIMOS")

  /**
   * Only CONCEPTOS uses this adapter, and it is the one key whose JSON null is rejected in
   * fromJson. The last argument is the property name Moshi puts in error messages.
   */
  private val listOfLoanDetailConceptDTOAdapter:
      JsonAdapter<List<LoanDetailConceptDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      LoanDetailConceptDTO::class.java), emptySet(), "concepts")

  /**
   * Shared by every String-typed key, so its error-message name refers to chargeAccount even when
   * another key fails.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "chargeAccount")

  /**
   * Used only for PLAZO_PRESTAMO; the boxed type lets a JSON null decode to null instead of
   * failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "loanPeriod")

  /**
   * Shared by the eight Float keys, CAPITAL_CUOTA and IMPORTE_CONCEDIDO through SALDO_REAL;
   * CARENCIA_PRESTAMO sits among them but is read as a String.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "feeAmount")

  /**
   * Shared by all nine _CENTIMOS keys, including CARENCIA_PRESTAMO_CENTIMOS, whose unsuffixed key
   * is a String.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "feeAmountCents")

  @Volatile
  private var constructorRef: Constructor<LoanDetailDTO>? = null

  /**
   * Capacity 35 is the exact result length: 21 characters of prefix, 13 of type name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LoanDetailDTO").append(')') }

  /**
   * The reader must be positioned at the start of an object. A key that never appears leaves its
   * local null and its bit set, so the constructor uses the property's default instead. A key
   * present with JSON null clears the bit and passes an explicit null, except CONCEPTOS, which
   * throws.
   */
  override fun fromJson(reader: JsonReader): LoanDetailDTO {
    // A cleared bit marks a property that was present in the JSON; set bits take the default value.
    var mask0 = -1
    // mask0 bits 0 to 31 cover option indices 0 to 31; mask1 bit n covers index 32 + n, so only
    // its low six bits can be cleared.
    var mask1 = -1
    var concepts: List<LoanDetailConceptDTO>? = null
    var chargeAccount: String? = null
    var guarantee: String? = null
    var advanceIndicator: String? = null
    var currency: String? = null
    var currencyHost: String? = null
    var numberPendingReceipts: String? = null
    var capitalBillingPeriod: String? = null
    var interestBillingPeriod: String? = null
    var loanPeriod: Int? = null
    var operationReference: String? = null
    var moraAmountSign: String? = null
    var amountClaimedSign: String? = null
    var amortizationSystem: String? = null
    var dateChangeChart: String? = null
    var dateFormalization: String? = null
    var nextAmortizationDate: String? = null
    var nextSettlementDate: String? = null
    var dateNextReceipt: String? = null
    var expirationDate: String? = null
    var feeAmount: Float? = null
    var lackLoan: String? = null
    var amountGranted: Float? = null
    var amountDisposed: Float? = null
    var amountMora: Float? = null
    var amountClaimed: Float? = null
    var totalAmountOutstandingReceipts: Float? = null
    var feeInterests: Float? = null
    var actualBalance: Float? = null
    var feeAmountCents: Long? = null
    var lackLoanCents: Long? = null
    var amountGrantedCents: Long? = null
    var amountDisposedCents: Long? = null
    var amountMoraCents: Long? = null
    var amountClaimedCents: Long? = null
    var totalAmountOutstandingReceiptsCents: Long? = null
    var feeInterestsCents: Long? = null
    var actualBalanceCents: Long? = null
    // Throws if the next token does not start an object, so a JSON null or array here fails rather
    // than producing a DTO.
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is decoded again and overwrites the earlier value; its bit is already
      // clear, so the masks do not change.
      when (reader.selectName(options)) {
        0 -> {
          // A missing CONCEPTOS key falls back to the default, but an explicit null throws a
          // JsonDataException naming both the property and the JSON key.
          concepts = listOfLoanDetailConceptDTOAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("concepts", "CONCEPTOS", reader)
          // Example: reading only CONCEPTOS then CUENTA_CARGO takes mask0 from -1 (all ones) to
          // -2, then to -4, leaving bits 0 and 1 clear.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          chargeAccount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          guarantee = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          advanceIndicator = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          currencyHost = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          numberPendingReceipts = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          capitalBillingPeriod = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          interestBillingPeriod = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          // A number that is not a whole int, such as 12.5, makes this adapter throw rather than
          // truncate.
          loanPeriod = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          operationReference = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          moraAmountSign = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          amountClaimedSign = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          amortizationSystem = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          dateChangeChart = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          dateFormalization = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          nextAmortizationDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          nextSettlementDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          dateNextReceipt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          expirationDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          // Float keeps about seven significant digits, so 123456.78 decodes as 123456.78125.
          feeAmount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          lackLoan = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          amountGranted = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          amountDisposed = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          amountMora = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          amountClaimed = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          totalAmountOutstandingReceipts = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          feeInterests = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          actualBalance = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          // Long holds whole numbers exactly; a fractional number here makes the adapter throw.
          feeAmountCents = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          lackLoanCents = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          amountGrantedCents = nullableLongAdapter.fromJson(reader)
          // Index 31 is the top bit: 1 shl 31 is Int.MIN_VALUE and its inverse is Int.MAX_VALUE,
          // so only the sign bit is cleared and mask0 becomes non-negative.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          amountDisposedCents = nullableLongAdapter.fromJson(reader)
          // From index 32 the bit moves to mask1 at index - 32, because 1 shl 32 on an Int wraps
          // to 1 and would clear bit 0 of mask0 again.
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          amountMoraCents = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          amountClaimedCents = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          totalAmountOutstandingReceiptsCents = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        36 -> {
          feeInterestsCents = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 4).inv()
        }
        37 -> {
          actualBalanceCents = nullableLongAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the key and skipValue consumes its whole value,
          // nested objects or arrays included, so parsing resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The synthetic defaults constructor takes the two masks and a marker after the properties.
    val localConstructor: Constructor<LoanDetailDTO> = this.constructorRef ?:
        LoanDetailDTO::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Float::class.javaObjectType, String::class.java,
        Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
        Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
        Float::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
        Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
        Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
        Long::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The 41 arguments follow the parameter types looked up above: 38 property values in key-table
    // order, mask0 and mask1 for the two primitive ints, and null for the marker. Moving a local
    // here without changing the lookup, or the reverse, either fails the lookup or feeds a value
    // to the wrong property. An exception thrown by the constructor itself arrives wrapped in
    // InvocationTargetException.
    return localConstructor.newInstance(
        concepts,
        chargeAccount,
        guarantee,
        advanceIndicator,
        currency,
        currencyHost,
        numberPendingReceipts,
        capitalBillingPeriod,
        interestBillingPeriod,
        loanPeriod,
        operationReference,
        moraAmountSign,
        amountClaimedSign,
        amortizationSystem,
        dateChangeChart,
        dateFormalization,
        nextAmortizationDate,
        nextSettlementDate,
        dateNextReceipt,
        expirationDate,
        feeAmount,
        lackLoan,
        amountGranted,
        amountDisposed,
        amountMora,
        amountClaimed,
        totalAmountOutstandingReceipts,
        feeInterests,
        actualBalance,
        feeAmountCents,
        lackLoanCents,
        amountGrantedCents,
        amountDisposedCents,
        amountMoraCents,
        amountClaimedCents,
        totalAmountOutstandingReceiptsCents,
        feeInterestsCents,
        actualBalanceCents,
        mask0,
        mask1,
        null
    )
  }

  /**
   * Writes all 38 keys in the options order, so output read back by fromJson maps each key to the
   * same property.
   */
  override fun toJson(writer: JsonWriter, value: LoanDetailDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CONCEPTOS")
    // These names are literal copies of the options entries; renaming only one side means fromJson
    // skips the renamed key.
    listOfLoanDetailConceptDTOAdapter.toJson(writer, value.concepts)
    writer.name("CUENTA_CARGO")
    // The nullable delegates write a null property with writer.nullValue, so whether the key
    // appears depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.chargeAccount)
    writer.name("GARANTIA")
    nullableStringAdapter.toJson(writer, value.guarantee)
    writer.name("INDICADOR_ADELANTO")
    nullableStringAdapter.toJson(writer, value.advanceIndicator)
    writer.name("MONEDA")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("MONEDA_HOST")
    nullableStringAdapter.toJson(writer, value.currencyHost)
    writer.name("NUMERO_RECIBOS_PENDIENTES")
    nullableStringAdapter.toJson(writer, value.numberPendingReceipts)
    writer.name("PERIODO_FACTURACION_CAPITAL")
    nullableStringAdapter.toJson(writer, value.capitalBillingPeriod)
    writer.name("PERIODO_FACTURACION_INTERESES")
    nullableStringAdapter.toJson(writer, value.interestBillingPeriod)
    writer.name("PLAZO_PRESTAMO")
    nullableIntAdapter.toJson(writer, value.loanPeriod)
    writer.name("REFERENCIA_OPERACION")
    nullableStringAdapter.toJson(writer, value.operationReference)
    writer.name("SIGNO_IMPORTE_MORA")
    nullableStringAdapter.toJson(writer, value.moraAmountSign)
    writer.name("SIGNO_IMPORTE_RECLAMADO")
    nullableStringAdapter.toJson(writer, value.amountClaimedSign)
    writer.name("SISTEMA_AMORTIZACION")
    nullableStringAdapter.toJson(writer, value.amortizationSystem)
    writer.name("FECHA_CAMBIO_CUADRO")
    nullableStringAdapter.toJson(writer, value.dateChangeChart)
    writer.name("FECHA_FORMALIZACION")
    nullableStringAdapter.toJson(writer, value.dateFormalization)
    writer.name("FECHA_PROXIMA_AMORTIZACION")
    nullableStringAdapter.toJson(writer, value.nextAmortizationDate)
    writer.name("FECHA_PROXIMA_LIQUIDACION")
    nullableStringAdapter.toJson(writer, value.nextSettlementDate)
    writer.name("FECHA_PROXIMO_RECIBO")
    nullableStringAdapter.toJson(writer, value.dateNextReceipt)
    writer.name("FECHA_VENCIMIENTO")
    nullableStringAdapter.toJson(writer, value.expirationDate)
    writer.name("CAPITAL_CUOTA")
    // Unless the writer is lenient, a NaN or infinite amount is rejected with an exception.
    nullableFloatAdapter.toJson(writer, value.feeAmount)
    writer.name("CARENCIA_PRESTAMO")
    nullableStringAdapter.toJson(writer, value.lackLoan)
    writer.name("IMPORTE_CONCEDIDO")
    nullableFloatAdapter.toJson(writer, value.amountGranted)
    writer.name("IMPORTE_DISPUESTO")
    nullableFloatAdapter.toJson(writer, value.amountDisposed)
    writer.name("IMPORTE_MORA")
    nullableFloatAdapter.toJson(writer, value.amountMora)
    writer.name("IMPORTE_RECLAMADO")
    nullableFloatAdapter.toJson(writer, value.amountClaimed)
    writer.name("IMPORTE_TOTAL_RECIBOS_PENDIENTES")
    nullableFloatAdapter.toJson(writer, value.totalAmountOutstandingReceipts)
    writer.name("INTERESES_CUOTA")
    nullableFloatAdapter.toJson(writer, value.feeInterests)
    writer.name("SALDO_REAL")
    nullableFloatAdapter.toJson(writer, value.actualBalance)
    writer.name("CAPITAL_CUOTA_CENTIMOS")
    // The _CENTIMOS group follows the float group, matching indices 29 to 37 of the options table.
    nullableLongAdapter.toJson(writer, value.feeAmountCents)
    writer.name("CARENCIA_PRESTAMO_CENTIMOS")
    nullableLongAdapter.toJson(writer, value.lackLoanCents)
    writer.name("IMPORTE_CONCEDIDO_CENTIMOS")
    nullableLongAdapter.toJson(writer, value.amountGrantedCents)
    writer.name("IMPORTE_DISPUESTO_CENTIMOS")
    nullableLongAdapter.toJson(writer, value.amountDisposedCents)
    writer.name("IMPORTE_MORA_CENTIMOS")
    nullableLongAdapter.toJson(writer, value.amountMoraCents)
    writer.name("IMPORTE_RECLAMADO_CENTIMOS")
    nullableLongAdapter.toJson(writer, value.amountClaimedCents)
    writer.name("IMPORTE_TOTAL_RECIBOS_PENDIENTES_CENTIMOS")
    nullableLongAdapter.toJson(writer, value.totalAmountOutstandingReceiptsCents)
    writer.name("INTERESES_CUOTA_CENTIMOS")
    nullableLongAdapter.toJson(writer, value.feeInterestsCents)
    writer.name("SALDO_REAL_CENTIMOS")
    nullableLongAdapter.toJson(writer, value.actualBalanceCents)
    writer.endObject()
  }
}
