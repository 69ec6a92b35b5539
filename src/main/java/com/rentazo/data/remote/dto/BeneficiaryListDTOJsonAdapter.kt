/*
 * Converts BeneficiaryListDTO to and from a JSON object whose BENEFICIARIOS array is handled by a
 * Moshi list adapter for BeneficiaryValueDTO. fromJson clears bit 0 of mask0 when it reads the
 * key. It then calls the cached defaults constructor, which puts in an empty list while that bit
 * is still set. A JSON null for the key is rejected instead of being replaced by the default.
 */
package com.rentazo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BeneficiaryListDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BeneficiaryListDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("BENEFICIARIOS")

    /**
     * newParameterizedType builds the type List<BeneficiaryValueDTO>, so Moshi can resolve an
     * adapter for the element type rather than a raw List.
     */
    private val listOfBeneficiaryValueDTOAdapter: JsonAdapter<List<BeneficiaryValueDTO>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BeneficiaryValueDTO::class.java),
            emptySet(),
            "beneficiariesList"
        )

    @Volatile
    private var constructorRef: Constructor<BeneficiaryListDTO>? = null
    override fun toString(): String = "GeneratedJsonAdapter(BeneficiaryListDTO)"

    override fun fromJson(reader: JsonReader): BeneficiaryListDTO {
        var beneficiariesList: List<BeneficiaryValueDTO>? = null
        // For example, {} leaves mask0 at -1 and produces an empty list, while a read key makes it
        // 0xFFFFFFFE (-2) and keeps the parsed list.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    beneficiariesList = listOfBeneficiaryValueDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "beneficiariesList", "BENEFICIARIOS", reader
                        )
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()

        // The reflective lookup runs only until the first result is cached, and later calls reuse
        // that result.
        val localConstructor: Constructor<BeneficiaryListDTO> = this.constructorRef
            ?: BeneficiaryListDTO::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The final null fills the marker parameter of the synthetic defaults constructor.
        return localConstructor.newInstance(
            beneficiariesList,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: BeneficiaryListDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BENEFICIARIOS")
        // The list is written as a JSON array, and an empty list gives an empty array.
        listOfBeneficiaryValueDTOAdapter.toJson(writer, value.beneficiariesList)
        writer.endObject()
    }
}
