/*
 * Moshi adapter for BeneficiaryValueDTO, whose CUENTA value is a nested AccountDTO object rather
 * than a string. fromJson reads the object key by key, sends string fields to one adapter and
 * CUENTA to an AccountDTO adapter, and tracks which of the three parameters were seen in a bit
 * mask. The mask goes to the synthetic default-argument constructor, found by reflection once and
 * kept in constructorRef, so missing keys fall back to the class defaults. toJson writes the same
 * three keys in the same order.
 */
package com.rentazo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BeneficiaryValueDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BeneficiaryValueDTO>() {

    /**
     * Position in this table is the index selectName returns and the bit cleared in the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "API_ID",
        "CUENTA",
        "DESCRIPCION"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "apiId")

    /**
     * Nested account objects are parsed and written by whatever adapter Moshi supplies for
     * AccountDTO.
     */
    private val nullableAccountDTOAdapter: JsonAdapter<AccountDTO?> =
        moshi.adapter(AccountDTO::class.java, emptySet(), "account")

    @Volatile
    private var constructorRef: Constructor<BeneficiaryValueDTO>? = null

    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(").append("BeneficiaryValueDTO").append(')') }

    override fun fromJson(reader: JsonReader): BeneficiaryValueDTO {
        var apiId: String? = null
        var account: AccountDTO? = null
        var description: String? = null
        // Starts with all bits set, meaning "use default"; reading DESCRIPCION alone clears bit 2
        // and leaves 0xFFFFFFFB.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    apiId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFEL.toInt()
                }
                1 -> {
                    account = nullableAccountDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFDL.toInt()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFBL.toInt()
                }
                -1 -> {
                    // Keys outside the table are skipped with their whole value, including nested
                    // objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val localConstructor: Constructor<BeneficiaryValueDTO>? = constructorRef
        @Suppress("UNCHECKED_CAST")
        val constructor = localConstructor ?: BeneficiaryValueDTO::class.java.getDeclaredConstructor(
            String::class.java,
            AccountDTO::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The trailing null fills the constructor-marker parameter that the synthetic constructor
        // signature needs.
        return constructor.newInstance(
            apiId,
            account,
            description,
            mask0,
            null
        )
    }

    /**
     * Throws on a null DTO; a null account or string field is still written under its key.
     */
    override fun toJson(writer: JsonWriter, value: BeneficiaryValueDTO?) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("API_ID")
            nullableStringAdapter.toJson(writer, value.apiId)
            writer.name("CUENTA")
            nullableAccountDTOAdapter.toJson(writer, value.account)
            writer.name("DESCRIPCION")
            nullableStringAdapter.toJson(writer, value.description)
            writer.endObject()
        }
    }
}
