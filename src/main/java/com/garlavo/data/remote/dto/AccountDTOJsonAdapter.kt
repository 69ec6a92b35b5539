/*
 * Converts AccountDTO to and from a JSON object with the keys BIC, NUMERO and TIPO, and one
 * nullable String adapter serves all three. fromJson clears one mask bit for each known key it
 * reads. It then builds the object through the data class's defaults constructor, so any key that
 * is absent keeps its declared default. That constructor is looked up once and cached in a
 * volatile field. toJson writes the three keys in a fixed order and rejects a null value.
 */
package com.garlavo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("BIC", "NUMERO", "TIPO")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bic")

    override fun fromJson(reader: JsonReader): AccountDTO {
        var bic: String? = null
        var number: String? = null
        var type: String? = null
        // All bits start set, with bit 0 for BIC, bit 1 for NUMERO and bit 2 for TIPO, and a set
        // bit makes the constructor use the default. For example, JSON holding only NUMERO gives
        // -1 and not 2, which is -3, so bic becomes null and type becomes IBAN.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    bic = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    // An explicit JSON null for TIPO still clears bit 2, so type ends up null
                    // rather than IBAN.
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The synthetic defaults constructor keeps default values for properties absent from the JSON (mask bit set)
        val localConstructor: Constructor<AccountDTO> = this.constructorRef
            ?: AccountDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The trailing null fills the marker parameter. The arguments must follow the parameter
        // types used in the lookup above, with the mask placed just before the marker.
        @Suppress("UNCHECKED_CAST")
        return localConstructor.newInstance(bic, number, type, mask, null)
    }

    /**
     * Caches the reflective lookup. It is volatile so other threads see a stored constructor, and
     * a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AccountDTO>? = null

    override fun toJson(writer: JsonWriter, value: AccountDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("BIC")
        nullableStringAdapter.toJson(writer, value.bic)

        writer.name("NUMERO")
        nullableStringAdapter.toJson(writer, value.number)

        writer.name("TIPO")
        nullableStringAdapter.toJson(writer, value.type)




        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AccountDTO)"
    }

}
