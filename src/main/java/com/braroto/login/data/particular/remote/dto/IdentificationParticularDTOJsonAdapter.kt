/*
 * Converts between IdentificationParticularDTO and a JSON object with nineteen fixed keys, using
 * Moshi. fromJson walks the object once. It matches each key to its position in options, reads the
 * value with the delegate adapter for its type, and clears that position's bit in a mask. It then
 * builds the DTO through a reflected constructor that takes the values plus the mask, and caches
 * that constructor in constructorRef after the first read. toJson writes every property back under
 * the same keys in the same order, so a key's index in options, its when branch and its mask bit
 * must stay aligned.
 */
package com.braroto.login.data.particular.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All delegate adapters are resolved once from the given Moshi when the adapter is created, then
 * reused for every read and write.
 */
class IdentificationParticularDTOJsonAdapter(moshi: Moshi) : JsonAdapter<IdentificationParticularDTO>() {
    /**
     * selectName returns a key's position in this list, or -1 for an unknown key: RESULTADO is 0
     * and APP2APP_INFO is 18. Inserting a key here shifts every later branch and mask bit in
     * fromJson.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("RESULTADO",
            "ID_CLIENTE",
            "NOMBRE_USUARIO", "FAVORITOS", "CUENTAS", "TARJETAS", "PRESTAMOS", "VALORES", "PUBLICIDAD",
            "URL_CAMPANA_INTERNA", "PARAMETROS", "NOMBRE_CLIENTE", "FECHA_ULTIMO_ACCESO",
            "CAMBIO_PIN_OBLIGATORIO", "PIN_TOKEN", "TIENE_GESTOR", "READ_ONLY_MODE",
            "APP2APP_ERROR_REDIRECT_URL", "APP2APP_INFO")

    /**
     * Both this and nullableStringAdapter are plain String adapters; the difference is only in
     * fromJson, where a null from this one is rejected and a null from the other is kept.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "result")

    /**
     * Shared by the five list keys from FAVORITOS to VALORES; each list element is read as a map
     * with untyped keys and values.
     */
    @JvmField
    val listOfMapOfNullableAnyNullableAnyAdapter: JsonAdapter<List<Map<*, *>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java),
                            Types.subtypeOf(Any::class.java))), emptySet(), "favoritesMap")

    @JvmField
    val mutableMapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, String::class.java), emptySet(), "advertisingMap")

    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "urlInternalCampaign")

    @JvmField
    val mapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            Types.subtypeOf(Any::class.java), Types.subtypeOf(Any::class.java)), emptySet(), "params")

    /**
     * Primitive boolean adapter; a JSON null for CAMBIO_PIN_OBLIGATORIO or READ_ONLY_MODE becomes
     * an exception in fromJson rather than false.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "forcePinChange")

    @JvmField
    val nullableMapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            Types.subtypeOf(Any::class.java), Types.subtypeOf(Any::class.java)), emptySet(), "app2appInfo")

    @Volatile
    @JvmField
    var constructorRef: Constructor<IdentificationParticularDTO>? = null

    /**
     * Returns "GeneratedJsonAdapter(IdentificationParticularDTO)"; 49 is only the builder's
     * starting capacity.
     */
    override fun toString(): String {
        return StringBuilder(49).append("GeneratedJsonAdapter(").append("IdentificationParticularDTO").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): IdentificationParticularDTO {
        var result: String? = null
        var clientId: String? = null
        var userName: String? = null
        var favoritesMap: List<Map<*, *>>? = null
        var accountsMap: List<Map<*, *>>? = null
        var cardsMap: List<Map<*, *>>? = null
        var loansMap: List<Map<*, *>>? = null
        var investmentsMap: List<Map<*, *>>? = null
        var advertisingMap: Map<String, String>? = null
        var urlInternalCampaign: String? = null
        var params: Map<*, *>? = null
        var clientName: String? = null
        var lastAccessDate: String? = null
        // false is only a placeholder: if the key is absent its mask bit stays set, and the
        // constructor uses the parameter's declared default instead.
        var forcePinChange = false
        var pinToken: String? = null
        var hasManager: String? = null
        var readMode = false
        var app2appErrorRedirectUrl: String? = null
        var app2appInfo: Map<*, *>? = null
        // Starts with every bit set. Bit n is cleared once the key at options index n is read, so
        // a set bit means that key was absent. Example: an object holding only RESULTADO and
        // ID_CLIENTE leaves 0xfffffffc.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are accepted; the later value overwrites the earlier one and the bit
            // is simply cleared again.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here makes stringAdapter return null, which throws an exception
                    // naming both the property and the JSON key. So a present but null required
                    // value fails the whole read, while a missing key falls back to the default.
                    result = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("result", "RESULTADO", reader)
                    // 0xfffffffe.toInt() clears only bit 0, matching options index 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    clientId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clientId", "ID_CLIENTE", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    userName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userName", "NOMBRE_USUARIO", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    favoritesMap = listOfMapOfNullableAnyNullableAnyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("favoritesMap", "FAVORITOS", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    accountsMap = listOfMapOfNullableAnyNullableAnyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("accountsMap", "CUENTAS", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    cardsMap = listOfMapOfNullableAnyNullableAnyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cardsMap", "TARJETAS", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    loansMap = listOfMapOfNullableAnyNullableAnyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("loansMap", "PRESTAMOS", reader)
                    // From here the masks are negative literals: -0x41 equals 0xffffffbf, which
                    // clears bit 6 for options index 6.
                    mask0 = mask0 and -0x41
                }
                7 -> {
                    investmentsMap = listOfMapOfNullableAnyNullableAnyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("investmentsMap", "VALORES", reader)
                    mask0 = mask0 and -0x81
                }
                8 -> {
                    advertisingMap = mutableMapOfStringStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("advertisingMap", "PUBLICIDAD", reader)
                    mask0 = mask0 and -0x101
                }
                9 -> {
                    // A null is kept and the bit is still cleared, so an explicit JSON null
                    // reaches the constructor as null rather than as the default.
                    urlInternalCampaign = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x201
                }
                10 -> {
                    params = mapOfNullableAnyNullableAnyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("params", "PARAMETROS", reader)
                    mask0 = mask0 and -0x401
                }
                11 -> {
                    clientName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clientName", "NOMBRE_CLIENTE", reader)
                    mask0 = mask0 and -0x801
                }
                12 -> {
                    lastAccessDate = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lastAccessDate", "FECHA_ULTIMO_ACCESO", reader)
                    mask0 = mask0 and -0x1001
                }
                13 -> {
                    forcePinChange = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("forcePinChange", "CAMBIO_PIN_OBLIGATORIO", reader)
                    mask0 = mask0 and -0x2001
                }
                14 -> {
                    pinToken = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pinToken", "PIN_TOKEN", reader)
                    mask0 = mask0 and -0x4001
                }
                15 -> {
                    hasManager = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasManager", "TIENE_GESTOR", reader)
                    mask0 = mask0 and -0x8001
                }
                16 -> {
                    readMode = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("readMode", "READ_ONLY_MODE", reader)
                    mask0 = mask0 and -0x10001
                }
                17 -> {
                    // Same as URL_CAMPANA_INTERNA: an explicit null is passed through and
                    // overrides any default.
                    app2appErrorRedirectUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -0x20001
                }
                18 -> {
                    // Accepts JSON null, unlike PARAMETROS, which uses the non-null map adapter
                    // and throws.
                    app2appInfo = nullableMapOfNullableAnyNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and -0x40001
                }
            }
        }
        reader.endObject()

        // Reflection lookup is costly, so it runs only while the cache is empty.
        var ctor = constructorRef
        if (ctor == null) {
            // Selects the constructor taking the nineteen property types in options order,
            // followed by an Int mask and Moshi's marker class. Kotlin gives this form to classes
            // whose constructor declares default values, and a set mask bit makes that parameter
            // take its default.
            ctor = IdentificationParticularDTO::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
                    List::class.java, Map::class.java, String::class.java, Map::class.java, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, Map::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = ctor
        }
        // Arguments must follow the same order as the parameter types above; the trailing null
        // fills the marker parameter. An exception thrown inside the DTO constructor arrives
        // wrapped in InvocationTargetException.
        return ctor.newInstance(result,
                clientId,
                userName, favoritesMap, accountsMap, cardsMap, loansMap, investmentsMap, advertisingMap,
                urlInternalCampaign, params, clientName, lastAccessDate, forcePinChange, pinToken, hasManager, readMode,
                app2appErrorRedirectUrl, app2appInfo, mask0, null)
    }

    /**
     * Always writes all nineteen keys, including ones that were absent on input and were filled
     * from defaults.
     */
    override fun toJson(writer: JsonWriter, value: IdentificationParticularDTO?) {
        // The DTO itself must be non-null; nullSafe() wraps this adapter so that it writes JSON
        // null for a null DTO instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("RESULTADO")
        stringAdapter.toJson(writer, value.result)
        writer.name("ID_CLIENTE")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("NOMBRE_USUARIO")
        stringAdapter.toJson(writer, value.userName)
        writer.name("FAVORITOS")
        listOfMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.favoritesMap)
        writer.name("CUENTAS")
        listOfMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.accountsMap)
        writer.name("TARJETAS")
        listOfMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.cardsMap)
        writer.name("PRESTAMOS")
        listOfMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.loansMap)
        writer.name("VALORES")
        listOfMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.investmentsMap)
        writer.name("PUBLICIDAD")
        mutableMapOfStringStringAdapter.toJson(writer, value.advertisingMap)
        writer.name("URL_CAMPANA_INTERNA")
        // Writes JSON null when the URL is null, so the key is still present in the output.
        nullableStringAdapter.toJson(writer, value.urlInternalCampaign)
        writer.name("PARAMETROS")
        mapOfNullableAnyNullableAnyAdapter.toJson(writer, value.params)
        writer.name("NOMBRE_CLIENTE")
        stringAdapter.toJson(writer, value.clientName)
        writer.name("FECHA_ULTIMO_ACCESO")
        stringAdapter.toJson(writer, value.lastAccessDate)
        writer.name("CAMBIO_PIN_OBLIGATORIO")
        booleanAdapter.toJson(writer, value.forcePinChange)
        writer.name("PIN_TOKEN")
        stringAdapter.toJson(writer, value.pinToken)
        writer.name("TIENE_GESTOR")
        stringAdapter.toJson(writer, value.hasManager)
        writer.name("READ_ONLY_MODE")
        booleanAdapter.toJson(writer, value.readMode)
        writer.name("APP2APP_ERROR_REDIRECT_URL")
        nullableStringAdapter.toJson(writer, value.app2appErrorRedirectUrl)
        writer.name("APP2APP_INFO")
        // A null map is written as JSON null, which fromJson accepts back for this key.
        nullableMapOfNullableAnyNullableAnyAdapter.toJson(writer, value.app2appInfo)
        writer.endObject()
    }
}
