/*
 * Converts FrequentOperationDTO to and from a JSON object whose only key, OPERACION, is handled by
 * Moshi's adapter for FrequentOperationValueDTO. Unlike the adapters with nullable fields, it
 * requires the value to be present. An explicit null throws at once, and a missing key throws
 * after the object is closed. Unknown keys are skipped.
 */
package com.garlavo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FrequentOperationDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FrequentOperationDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("OPERACION")

    private val frequentOperationValueDTOAdapter: JsonAdapter<FrequentOperationValueDTO> =
        moshi.adapter(
            FrequentOperationValueDTO::class.java, emptySet(), "frequentOperation"
        )


    override fun fromJson(reader: JsonReader): FrequentOperationDTO {
        var frequentOperation: FrequentOperationValueDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {

            when (reader.selectName(this.options)) {
                0 -> {
                    frequentOperation = this.frequentOperationValueDTOAdapter.fromJson(reader)
                    // A JSON null for OPERACION fails here, and the error names both the property
                    // and the JSON key.
                    if (frequentOperation == null) {
                        throw Util.unexpectedNull(
                            "frequentOperation",
                            "OPERACION",
                            reader
                        )
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached with null only when OPERACION never appeared. There is no default to fall back
        // on, so the plain constructor is enough and no mask is kept.
        if (frequentOperation == null) {
            throw Util.missingProperty("frequentOperation", "OPERACION", reader)
        } else {
            return FrequentOperationDTO(frequentOperation)
        }
    }

    /**
     * Always writes the single OPERACION key. Callers that need to write null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FrequentOperationDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("OPERACION")
        this.frequentOperationValueDTOAdapter.toJson(writer, value.frequentOperation)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FrequentOperationDTO)"
    }
}
