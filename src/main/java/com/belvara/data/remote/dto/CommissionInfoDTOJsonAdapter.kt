package com.belvara.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * What Moshi's code generator makes for the @JsonClass [CommissionInfoDTO]: reads and writes its wire names.
 */
class CommissionInfoDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CommissionInfoDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("COMISION", "IMPORTE", "IMPORTE_CENTIMOS", "RESULTADO", "MONEDA", "MONEDA_HOST", "SOPORTA_TRANSFERENCIA_INMEDIATA", "COSTE_TRANSFERENCIA_INMEDIATA", "COMISION_SIN_IMPUESTOS_CENTIMOS", "IMPUESTOS_CENTIMOS")

    private val listCommissionDTOAdapter: JsonAdapter<List<CommissionDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CommissionDTO::class.java), emptySet(), "commissionList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): CommissionInfoDTO {
        var commissionList: List<CommissionDTO>? = null
        var amount: String? = null
        var centsAmount: String? = null
        var result: String? = null
        var coin: String? = null
        var hostCoin: String? = null
        var isInstantTransfer: String? = null
        var instantTransferCost: String? = null
        var commissionCentsNoFees: String? = null
        var feesCents: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> commissionList = listCommissionDTOAdapter.fromJson(reader)
                1 -> amount = stringAdapter.fromJson(reader)
                2 -> centsAmount = stringAdapter.fromJson(reader)
                3 -> result = stringAdapter.fromJson(reader)
                4 -> coin = stringAdapter.fromJson(reader)
                5 -> hostCoin = stringAdapter.fromJson(reader)
                6 -> isInstantTransfer = stringAdapter.fromJson(reader)
                7 -> instantTransferCost = stringAdapter.fromJson(reader)
                8 -> commissionCentsNoFees = stringAdapter.fromJson(reader)
                9 -> feesCents = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommissionInfoDTO(
            commissionList = commissionList,
            amount = amount ?: throw Util.missingProperty("amount", "IMPORTE", reader),
            centsAmount = centsAmount ?: throw Util.missingProperty("centsAmount", "IMPORTE_CENTIMOS", reader),
            result = result ?: throw Util.missingProperty("result", "RESULTADO", reader),
            coin = coin ?: throw Util.missingProperty("coin", "MONEDA", reader),
            hostCoin = hostCoin ?: throw Util.missingProperty("hostCoin", "MONEDA_HOST", reader),
            isInstantTransfer = isInstantTransfer,
            instantTransferCost = instantTransferCost,
            commissionCentsNoFees = commissionCentsNoFees,
            feesCents = feesCents
        )
    }

    override fun toJson(writer: JsonWriter, value: CommissionInfoDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("COMISION")
        listCommissionDTOAdapter.toJson(writer, value.commissionList)
        writer.name("IMPORTE")
        stringAdapter.toJson(writer, value.amount)
        writer.name("IMPORTE_CENTIMOS")
        stringAdapter.toJson(writer, value.centsAmount)
        writer.name("RESULTADO")
        stringAdapter.toJson(writer, value.result)
        writer.name("MONEDA")
        stringAdapter.toJson(writer, value.coin)
        writer.name("MONEDA_HOST")
        stringAdapter.toJson(writer, value.hostCoin)
        writer.name("SOPORTA_TRANSFERENCIA_INMEDIATA")
        stringAdapter.toJson(writer, value.isInstantTransfer)
        writer.name("COSTE_TRANSFERENCIA_INMEDIATA")
        stringAdapter.toJson(writer, value.instantTransferCost)
        writer.name("COMISION_SIN_IMPUESTOS_CENTIMOS")
        stringAdapter.toJson(writer, value.commissionCentsNoFees)
        writer.name("IMPUESTOS_CENTIMOS")
        stringAdapter.toJson(writer, value.feesCents)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommissionInfoDTO)"
}
