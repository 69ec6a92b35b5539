/*
 * Converts a JSON object to a FrequentOperationRequestValueDTO and back, handling all five fields
 * as nullable strings through one shared adapter. fromJson matches each key against a fixed option
 * list, stores its value and clears that field's bit in a mask. The values and the mask then go to
 * the Kotlin defaults constructor, which is looked up by reflection on first use and cached.
 * toJson writes the five keys in a fixed order.
 */
package com.garlavo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FrequentOperationRequestValueDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FrequentOperationRequestValueDTO>() {

    /**
     * Volatile, so a constructor stored by one thread is seen by the others; concurrent first
     * calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<FrequentOperationRequestValueDTO>? = null

    /**
     * The order matters: selectName returns a key's position in this list, and the when branches
     * in fromJson depend on those positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "API_ID", "CUENTA", "IMPORTE_CENTIMOS", "TALRATIA_PINPOINT_EVENT_SEND",
        "TALRATIA_PINPOINT_EVENT_ID"
    )

    /**
     * Shared by every field. A JSON null gives a Kotlin null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "apiId")

    override fun toString(): String = "GeneratedJsonAdapter(FrequentOperationRequestValueDTO)"

    override fun fromJson(reader: JsonReader): FrequentOperationRequestValueDTO {
        var apiId: String? = null
        var account: String? = null
        var amount: String? = null
        var talratiaPinpointEventSend: String? = null
        var talratiaPinpointEventId: String? = null
        // Cleared bits mark the constructor parameters read from the JSON; set bits take their defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"CUENTA":"x","IMPORTE_CENTIMOS":"5"} clears bits 1 and 2, leaving
            // mask0 at 0xfffffff9 (-7). apiId and both TALRATIA fields then take their defaults.
            when (reader.selectName(options)) {
                0 -> {
                    apiId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    account = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    talratiaPinpointEventSend = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    talratiaPinpointEventId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<FrequentOperationRequestValueDTO> = this.constructorRef
            ?: FrequentOperationRequestValueDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            apiId,
            account,
            amount,
            talratiaPinpointEventSend,
            talratiaPinpointEventId,
            mask0,
            null
        )
    }

    /**
     * Null fields still go through the adapter, so whether they appear as JSON null depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: FrequentOperationRequestValueDTO?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("API_ID")
        nullableStringAdapter.toJson(writer, value.apiId)
        writer.name("CUENTA")
        nullableStringAdapter.toJson(writer, value.account)
        writer.name("IMPORTE_CENTIMOS")
        nullableStringAdapter.toJson(writer, value.amount)
        writer.name("TALRATIA_PINPOINT_EVENT_SEND")
        nullableStringAdapter.toJson(writer, value.talratiaPinpointEventSend)
        writer.name("TALRATIA_PINPOINT_EVENT_ID")
        nullableStringAdapter.toJson(writer, value.talratiaPinpointEventId)
        writer.endObject()
    }
}
