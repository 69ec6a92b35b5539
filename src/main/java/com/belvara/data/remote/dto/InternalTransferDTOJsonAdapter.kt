package com.belvara.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * What Moshi's code generator makes for the @JsonClass [InternalTransferDTO]: reads and writes its wire names.
 */
class InternalTransferDTOJsonAdapter(moshi: Moshi) : JsonAdapter<InternalTransferDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("RESULTADO", "IMPORTE", "MONEDA", "MONEDA_HOST", "FAVORITO_URL", "SOPORTA_TRANSFERENCIA_INMEDIATA", "COSTE_TRANSFERENCIA_INMEDIATA", "COMISION")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "result")

    private val listCommissionDTOAdapter: JsonAdapter<List<CommissionDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CommissionDTO::class.java), emptySet(), "commission")

    override fun fromJson(reader: JsonReader): InternalTransferDTO {
        var result: String? = null
        var amount: String? = null
        var coin: String? = null
        var hostCoin: String? = null
        var favoriteUrl: String? = null
        var isInstantTransfer: String? = null
        var instantTransferCost: String? = null
        var commission: List<CommissionDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = stringAdapter.fromJson(reader)
                1 -> amount = stringAdapter.fromJson(reader)
                2 -> coin = stringAdapter.fromJson(reader)
                3 -> hostCoin = stringAdapter.fromJson(reader)
                4 -> favoriteUrl = stringAdapter.fromJson(reader)
                5 -> isInstantTransfer = stringAdapter.fromJson(reader)
                6 -> instantTransferCost = stringAdapter.fromJson(reader)
                7 -> commission = listCommissionDTOAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InternalTransferDTO(
            result = result ?: throw Util.missingProperty("result", "RESULTADO", reader),
            amount = amount,
            coin = coin,
            hostCoin = hostCoin,
            favoriteUrl = favoriteUrl ?: throw Util.missingProperty("favoriteUrl", "FAVORITO_URL", reader),
            isInstantTransfer = isInstantTransfer,
            instantTransferCost = instantTransferCost,
            commission = commission
        )
    }

    override fun toJson(writer: JsonWriter, value: InternalTransferDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RESULTADO")
        stringAdapter.toJson(writer, value.result)
        writer.name("IMPORTE")
        stringAdapter.toJson(writer, value.amount)
        writer.name("MONEDA")
        stringAdapter.toJson(writer, value.coin)
        writer.name("MONEDA_HOST")
        stringAdapter.toJson(writer, value.hostCoin)
        writer.name("FAVORITO_URL")
        stringAdapter.toJson(writer, value.favoriteUrl)
        writer.name("SOPORTA_TRANSFERENCIA_INMEDIATA")
        stringAdapter.toJson(writer, value.isInstantTransfer)
        writer.name("COSTE_TRANSFERENCIA_INMEDIATA")
        stringAdapter.toJson(writer, value.instantTransferCost)
        writer.name("COMISION")
        listCommissionDTOAdapter.toJson(writer, value.commission)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InternalTransferDTO)"
}
