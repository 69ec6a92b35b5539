/*
 * Converts AmountDTO to and from a JSON object with four keys. A shared nullable String adapter
 * reads and writes IMPORTE, MONEDA and CODIGO_MONEDA, and a boxed Long adapter handles
 * IMPORTE_CENTIMOS. fromJson tracks which keys it has seen in a bit mask and hands the mask to the
 * data class's defaults constructor, which is found once and then cached. toJson writes the four
 * keys in the order of options and rejects a null value.
 */
package com.garlavo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AmountDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AmountDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "IMPORTE",
        "IMPORTE_CENTIMOS",
        "MONEDA",
        "CODIGO_MONEDA"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "importe")

    /**
     * The boxed Long type lets a JSON null become a Kotlin null rather than fail as a primitive
     * would. The constructor lookup below matches this with Long::class.javaObjectType.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "importe_centimos")

    override fun fromJson(reader: JsonReader): AmountDTO {
        var importe: String? = null
        var importe_centimos: Long? = null
        var moneda: String? = null
        var moneda_host: String? = null
        // Bits 0 to 3 follow the order of options. JSON with only IMPORTE and MONEDA gives -1 and
        // not 1 and not 4, which is -6. Because every default here is null, an absent key and an
        // explicit null produce the same object.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    importe = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    importe_centimos = nullableLongAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    moneda = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    moneda_host = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }

                -1 -> {
                    // Unlisted keys and their values are consumed whole, so the loop can go on to
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The synthetic defaults constructor keeps default values for properties absent from the JSON (mask bit set)
        val localConstructor: Constructor<AmountDTO> = this.constructorRef
            ?: AmountDTO::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Argument order must match the parameter list in the lookup: the four fields, then the
        // mask, then null for the marker.
        @Suppress("UNCHECKED_CAST")
        return localConstructor.newInstance(importe, importe_centimos, moneda, moneda_host, mask, null)
    }

    /**
     * Holds the constructor after the first parse. The field is volatile so other threads see it
     * once it is stored.
     */
    @Volatile
    private var constructorRef: Constructor<AmountDTO>? = null

    override fun toJson(writer: JsonWriter, value: AmountDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("IMPORTE")
        nullableStringAdapter.toJson(writer, value.importe)

        writer.name("IMPORTE_CENTIMOS")
        nullableLongAdapter.toJson(writer, value.importe_centimos)

        writer.name("MONEDA")
        nullableStringAdapter.toJson(writer, value.moneda)

        writer.name("CODIGO_MONEDA")
        nullableStringAdapter.toJson(writer, value.moneda_host)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AmountDTO)"
    }

}
