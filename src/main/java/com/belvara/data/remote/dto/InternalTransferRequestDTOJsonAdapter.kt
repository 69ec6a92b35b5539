package com.belvara.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * What Moshi's code generator makes for the @JsonClass [InternalTransferRequestDTO]: reads and writes its wire names.
 */
class InternalTransferRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<InternalTransferRequestDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ORIGEN", "DESTINO", "IMPORTE", "CONCEPTO", "IMPORTE_CENTIMOS", "JUSTIFICANTE", "MONEDA_HOST", "BOLSILLO_DESTINO", "BOLSILLO_ORIGEN", "MESES_ORIGEN")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "source")

    override fun fromJson(reader: JsonReader): InternalTransferRequestDTO {
        var source: String? = null
        var destination: String? = null
        var amount: String? = null
        var concept: String? = null
        var centsAmount: String? = null
        var justify: String? = null
        var hostCoin: String? = null
        var destinyPocket: String? = null
        var sourcePocket: String? = null
        var monthsInstalmentSource: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> source = stringAdapter.fromJson(reader)
                1 -> destination = stringAdapter.fromJson(reader)
                2 -> amount = stringAdapter.fromJson(reader)
                3 -> concept = stringAdapter.fromJson(reader)
                4 -> centsAmount = stringAdapter.fromJson(reader)
                5 -> justify = stringAdapter.fromJson(reader)
                6 -> hostCoin = stringAdapter.fromJson(reader)
                7 -> destinyPocket = stringAdapter.fromJson(reader)
                8 -> sourcePocket = stringAdapter.fromJson(reader)
                9 -> monthsInstalmentSource = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InternalTransferRequestDTO(
            source = source,
            destination = destination,
            amount = amount ?: throw Util.missingProperty("amount", "IMPORTE", reader),
            concept = concept,
            centsAmount = centsAmount ?: throw Util.missingProperty("centsAmount", "IMPORTE_CENTIMOS", reader),
            justify = justify ?: throw Util.missingProperty("justify", "JUSTIFICANTE", reader),
            hostCoin = hostCoin,
            destinyPocket = destinyPocket,
            sourcePocket = sourcePocket,
            monthsInstalmentSource = monthsInstalmentSource
        )
    }

    override fun toJson(writer: JsonWriter, value: InternalTransferRequestDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ORIGEN")
        stringAdapter.toJson(writer, value.source)
        writer.name("DESTINO")
        stringAdapter.toJson(writer, value.destination)
        writer.name("IMPORTE")
        stringAdapter.toJson(writer, value.amount)
        writer.name("CONCEPTO")
        stringAdapter.toJson(writer, value.concept)
        writer.name("IMPORTE_CENTIMOS")
        stringAdapter.toJson(writer, value.centsAmount)
        writer.name("JUSTIFICANTE")
        stringAdapter.toJson(writer, value.justify)
        writer.name("MONEDA_HOST")
        stringAdapter.toJson(writer, value.hostCoin)
        writer.name("BOLSILLO_DESTINO")
        stringAdapter.toJson(writer, value.destinyPocket)
        writer.name("BOLSILLO_ORIGEN")
        stringAdapter.toJson(writer, value.sourcePocket)
        writer.name("MESES_ORIGEN")
        stringAdapter.toJson(writer, value.monthsInstalmentSource)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InternalTransferRequestDTO)"
}
