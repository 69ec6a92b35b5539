package com.belvara.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * What Moshi's code generator makes for the @JsonClass [CommissionDTO]: reads and writes its wire names.
 */
class CommissionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CommissionDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("CONCEPTO", "IMPORTE", "IMPORTE_CENTIMOS", "MONEDA_HOST")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "concept")

    override fun fromJson(reader: JsonReader): CommissionDTO {
        var concept: String? = null
        var amount: String? = null
        var centsAmount: String? = null
        var hostCoin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> concept = stringAdapter.fromJson(reader)
                1 -> amount = stringAdapter.fromJson(reader)
                2 -> centsAmount = stringAdapter.fromJson(reader)
                3 -> hostCoin = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommissionDTO(
            concept = concept ?: throw Util.missingProperty("concept", "CONCEPTO", reader),
            amount = amount ?: throw Util.missingProperty("amount", "IMPORTE", reader),
            centsAmount = centsAmount ?: throw Util.missingProperty("centsAmount", "IMPORTE_CENTIMOS", reader),
            hostCoin = hostCoin ?: throw Util.missingProperty("hostCoin", "MONEDA_HOST", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommissionDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CONCEPTO")
        stringAdapter.toJson(writer, value.concept)
        writer.name("IMPORTE")
        stringAdapter.toJson(writer, value.amount)
        writer.name("IMPORTE_CENTIMOS")
        stringAdapter.toJson(writer, value.centsAmount)
        writer.name("MONEDA_HOST")
        stringAdapter.toJson(writer, value.hostCoin)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommissionDTO)"
}
