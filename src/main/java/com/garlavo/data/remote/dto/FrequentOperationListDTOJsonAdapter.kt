/*
 * Converts a JSON object to a FrequentOperationListDTO and back. fromJson reads OPERACIONES
 * through a list adapter for FrequentOperationValueDTO elements that it gets from the Moshi
 * instance. It also keeps a bit mask of the keys it has seen. That mask tells the Kotlin defaults
 * constructor to use emptyList when the key was missing. The constructor is looked up by
 * reflection once and then cached.
 */
package com.garlavo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FrequentOperationListDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FrequentOperationListDTO>() {

    /**
     * Set on the first fromJson call. Volatile, so other threads see the stored constructor;
     * concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<FrequentOperationListDTO>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("OPERACIONES")

    private val listOfFrequentOperationValueDTOAdapter: JsonAdapter<List<FrequentOperationValueDTO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FrequentOperationValueDTO::class.java
            ), emptySet(), "frequentOperationsList"
        )

    override fun toString(): String = "GeneratedJsonAdapter(FrequentOperationListDTO)"

    override fun fromJson(reader: JsonReader): FrequentOperationListDTO {
        var frequentOperationsList: List<FrequentOperationValueDTO>? = null
        // Cleared bits mark the constructor parameters read from the JSON; set bits take their defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for OPERACIONES and -1 for any other key, whose name and value
            // are both skipped.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here instead of leaving the list null. If the key
                    // repeats, the later value overwrites the earlier one.
                    frequentOperationsList =
                        listOfFrequentOperationValueDTOAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("frequentOperationsList", "OPERACIONES", reader)

                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are the list, the mask and a marker. A null list with bit 0 still set
        // makes the constructor use emptyList.
        val localConstructor: Constructor<FrequentOperationListDTO> = this.constructorRef
            ?: FrequentOperationListDTO::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            frequentOperationsList,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: FrequentOperationListDTO?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("OPERACIONES")
        listOfFrequentOperationValueDTOAdapter.toJson(writer, value.frequentOperationsList)
        writer.endObject()
    }
}
