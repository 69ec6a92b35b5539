/*
 * Converts BeneficiaryDTO to and from a JSON object whose single key, BENEFICIARIO, is handed to
 * the adapter Moshi supplies for BeneficiaryValueDTO. Reading rejects both a JSON null and a
 * missing key, so the non-null property always gets a value. Unknown keys are skipped. Because the
 * constructor has no defaults, it is called directly without a mask.
 */
package com.rentazo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BeneficiaryDTOJsonAdapter(
    moshi: Moshi
) : com.squareup.moshi.JsonAdapter<BeneficiaryDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("BENEFICIARIO")
    private val beneficiaryValueDTOAdapter: JsonAdapter<BeneficiaryValueDTO> =
        moshi.adapter(BeneficiaryValueDTO::class.java, emptySet(), "beneficiario")
    override fun toString(): String {
        val toString = "GeneratedJsonAdapter(${"BeneficiaryDTO"})"
        return toString
    }
    override fun fromJson(reader: JsonReader): BeneficiaryDTO {
        var beneficiario: BeneficiaryValueDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // A null value fails at once here, and a repeated key overwrites the earlier
                // value.
                0 -> beneficiario = beneficiaryValueDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beneficiario", "BENEFICIARIO", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // beneficiario is still null here only when the key never appeared, and that raises a
        // missing-property error.
        return BeneficiaryDTO(
            beneficiario = beneficiario ?: throw Util.missingProperty("beneficiario", "BENEFICIARIO", reader)
        )
    }
    override fun toJson(writer: JsonWriter, value: BeneficiaryDTO?) {
        // Null values are refused, so callers must use nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BENEFICIARIO")
        beneficiaryValueDTOAdapter.toJson(writer, value.beneficiario)
        writer.endObject()
    }
}
