/*
 * Reads and writes AccountDTO as a JSON object with the keys BIC, NUMERO and TIPO, using one
 * shared nullable string adapter for all three. fromJson collects each value by its key index and
 * clears one bit in mask0 for each key it sees. It then calls the default-arguments constructor,
 * so any parameter whose bit is still set takes its declared default. That constructor is looked
 * up once and cached in a volatile field. toJson writes the three names in a fixed order.
 */
package com.rentazo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("BIC", "NUMERO", "TIPO")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bic")

    @Volatile
    private var constructorRef: Constructor<AccountDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AccountDTO)".length.let { size ->
        StringBuilder(size).append("GeneratedJsonAdapter(").append("AccountDTO").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): AccountDTO {
        var bic: String? = null
        var number: String? = null
        var type: String? = null
        // All bits set means every parameter takes its default: bit 0 is bic, bit 1 is number and
        // bit 2 is type. For example, if only TIPO arrives, the mask ends as 0xFFFFFFFB.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bic = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    // An explicit JSON null still clears the bit, so type becomes null rather than
                    // IBAN.
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()

        // Concurrent calls may both look up the constructor, and either result works the same way.
        val localConstructor: Constructor<AccountDTO> = this.constructorRef ?:
            AccountDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that singles out the synthetic defaults
        // constructor.
        return localConstructor.newInstance(
            bic,
            number,
            type,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountDTO?) {
        if (value == null) {
            // Null values are refused here, so callers must wrap the adapter with nullSafe() to
            // write them.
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
}
