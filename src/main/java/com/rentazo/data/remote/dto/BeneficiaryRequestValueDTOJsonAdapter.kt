/*
 * Moshi adapter that reads and writes BeneficiaryRequestValueDTO as a JSON object with five string
 * keys. fromJson walks the object and matches each key to a slot through the options table. It
 * decodes the value with one shared nullable string adapter and clears that slot's bit in a mask.
 * It then builds the DTO through the Kotlin default-argument constructor, cached in
 * constructorRef, so fields that were never read keep their declared defaults. toJson writes all
 * five keys in a fixed order.
 */
package com.rentazo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BeneficiaryRequestValueDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BeneficiaryRequestValueDTO>() {

    /**
     * Index order here must match the when branches in fromJson and the bit positions in the mask.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "API_ID",
            "CUENTA",
            "DESCRIPCION",
            "TALRATIA_PINPOINT_EVENT_SEND",
            "TALRATIA_PINPOINT_EVENT_ID"
        )

    /**
     * One adapter serves all five fields because they share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "apiId")

    /**
     * Lazily filled by fromJson on first use; volatile so a constructor found by one thread is
     * seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<BeneficiaryRequestValueDTO>? = null

    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(").append("BeneficiaryRequestValueDTO").append(')') }

    override fun fromJson(reader: JsonReader): BeneficiaryRequestValueDTO {
        var apiId: String? = null
        var account: String? = null
        var description: String? = null
        var talratiaPinpointEventSend: String? = null
        var talratiaPinpointEventId: String? = null
        // A set bit means the matching parameter was not read and takes its default (bit 0 apiId
        // through bit 4 talratiaPinpointEventId); for example, reading only API_ID and CUENTA
        // turns -1 into 0xFFFFFFFC.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    apiId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFEL.toInt()
                }
                1 -> {
                    account = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFDL.toInt()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFBL.toInt()
                }
                3 -> {
                    talratiaPinpointEventSend = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7L.toInt()
                }
                4 -> {
                    talratiaPinpointEventId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEFL.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Two threads may both miss the cache and repeat the same reflective lookup; either result
        // works.
        val localConstructor: Constructor<BeneficiaryRequestValueDTO>? = constructorRef
        @Suppress("UNCHECKED_CAST")
        val constructor = localConstructor ?: BeneficiaryRequestValueDTO::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // An explicit JSON null also clears its bit, but every default is null, so an explicit
        // null and an absent key give the same field value.
        return constructor.newInstance(
            /* apiId = */ apiId,
            /* account = */ account,
            /* description = */ description,
            /* talratiaPinpointEventSend = */ talratiaPinpointEventSend,
            /* talratiaPinpointEventId = */ talratiaPinpointEventId,
            /* mask0 = */ mask0,
            /* constructorMarker = */ null
        )
    }

    /**
     * Null values are not accepted; every field is written, and null fields are passed on as null
     * to the string adapter.
     */
    override fun toJson(writer: JsonWriter, value: BeneficiaryRequestValueDTO?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("API_ID")
            nullableStringAdapter.toJson(writer, value.apiId)
            writer.name("CUENTA")
            nullableStringAdapter.toJson(writer, value.account)
            writer.name("DESCRIPCION")
            nullableStringAdapter.toJson(writer, value.description)
            writer.name("TALRATIA_PINPOINT_EVENT_SEND")
            nullableStringAdapter.toJson(writer, value.talratiaPinpointEventSend)
            writer.name("TALRATIA_PINPOINT_EVENT_ID")
            nullableStringAdapter.toJson(writer, value.talratiaPinpointEventId)
            writer.endObject()
        }
    }
}
