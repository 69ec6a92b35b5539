/*
 * Converts LoanRequestDTO to and from a JSON object with the keys NUMEROPRESTAMO and TIPO using
 * Moshi. Both fields are read and written through one shared nullable String adapter. The order of
 * the names in the options table decides which selectName index maps to which field.
 */
package com.obberen.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoanRequestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoanRequestDTO>() {
  /**
   * Index 0 is NUMEROPRESTAMO and index 1 is TIPO, and the branches in fromJson depend on this
   * order.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("NUMEROPRESTAMO", "TIPO")

  @JvmField
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "loanNumber")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LoanRequestDTO").append(')') }

  override fun fromJson(reader: JsonReader): LoanRequestDTO {
    var loanNumber: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> loanNumber = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input leaves its field null, and a repeated key keeps the last value
    // read.
    return LoanRequestDTO(
        loanNumber = loanNumber,
        type = type
    )
  }

  override fun toJson(writer: JsonWriter, value: LoanRequestDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are written in a fixed order, NUMEROPRESTAMO then TIPO.
    writer.name("NUMEROPRESTAMO")
    nullableStringAdapter.toJson(writer, value.loanNumber)
    writer.name("TIPO")
    nullableStringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
