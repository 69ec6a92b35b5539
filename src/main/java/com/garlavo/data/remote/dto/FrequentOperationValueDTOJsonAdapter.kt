/*
 * Converts FrequentOperationValueDTO to and from a JSON object keyed API_ID, CUENTA and IMPORTE,
 * handing each field to a Moshi adapter fetched once when the adapter is built. fromJson gathers
 * the fields plus a bitmask of which keys appeared, then builds the object through a cached
 * reflective constructor so that absent keys take the class's default values. toJson always writes
 * all three keys in the same order.
 */
package com.garlavo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FrequentOperationValueDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FrequentOperationValueDTO>() {
  /**
   * The index of each name here is the branch number in fromJson, so reordering this list requires
   * reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("API_ID", "CUENTA",
      "IMPORTE")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "apiId")

  private val nullableAccountDTOAdapter: JsonAdapter<AccountDTO?> =
      moshi.adapter(AccountDTO::class.java, emptySet(), "account")

  private val nullableAmountDTOAdapter: JsonAdapter<AmountDTO?> =
      moshi.adapter(AmountDTO::class.java, emptySet(), "amount")

  /**
   * Looked up on first read and reused; volatile so other threads see the cached value, and a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FrequentOperationValueDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "FrequentOperationValueDTO)"

  override fun fromJson(reader: JsonReader): FrequentOperationValueDTO {
    var apiId: String? = null
    var account: AccountDTO? = null
    var amount: AmountDTO? = null
    // Each cleared bit marks a property read from JSON; set bits fall back to the defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> {
          apiId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          account = nullableAccountDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          amount = nullableAmountDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is Kotlin's defaults constructor: the three fields, the int mask that picks which
    // parameters use defaults, and a marker argument.
    val localConstructor: Constructor<FrequentOperationValueDTO> = this.constructorRef
        ?: FrequentOperationValueDTO::class.java.getDeclaredConstructor(String::class.java,
        AccountDTO::class.java, AmountDTO::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: an object holding only CUENTA leaves bit 1 cleared and bits 0 and 2 set, so apiId
    // and amount fall back to their defaults while account keeps the parsed value.
    return localConstructor.newInstance(
        apiId,
        account,
        amount,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: FrequentOperationValueDTO?) {
    if (value == null) {
      // Null values are rejected here, so callers needing null support must wrap the adapter with
      // nullSafe.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("API_ID")
    nullableStringAdapter.toJson(writer, value.apiId)
    writer.name("CUENTA")
    nullableAccountDTOAdapter.toJson(writer, value.account)
    writer.name("IMPORTE")
    nullableAmountDTOAdapter.toJson(writer, value.amount)
    writer.endObject()
  }
}
