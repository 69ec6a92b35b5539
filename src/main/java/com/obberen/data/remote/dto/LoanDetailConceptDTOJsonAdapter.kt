/*
 * Converts LoanDetailConceptDTO to and from a JSON object through Moshi, mapping the keys
 * DESCRIPCION, TIPO, TIPO_F and TIPO_FLOAT to description, type, typeF and typeFloat. Reading
 * gathers the values and a bitmask of the keys seen, then builds the object through a reflective
 * constructor that is cached after first use. Writing emits the four keys in a fixed order.
 */
package com.obberen.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoanDetailConceptDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoanDetailConceptDTO>() {
  /**
   * selectName returns the position of the key in this list, so the order must match the branches
   * in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("DESCRIPCION", "TIPO", "TIPO_F", "TIPO_FLOAT")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "typeFloat")

  @Volatile
  private var constructorRef: Constructor<LoanDetailConceptDTO>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LoanDetailConceptDTO").append(')')
    }

  override fun fromJson(reader: JsonReader): LoanDetailConceptDTO {
    // Each cleared bit marks a property that was present; set bits let the constructor apply defaults
    var mask = -1
    reader.beginObject()
    var description: String? = null
    var type: String? = null
    var typeF: String? = null
    var typeFloat: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          typeF = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          typeFloat = nullableFloatAdapter.fromJson(reader)
          // If only DESCRIPCION and TIPO arrive, mask ends as -1 with bits 0 and 1 cleared
          // (0xfffffffc), so typeF and typeFloat take their declared defaults.
          mask = mask and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown keys are dropped with their values and leave the mask unchanged.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The volatile field is read once into a local; concurrent first calls may each look up the
    // constructor and store the same one.
    var localConstructor: Constructor<LoanDetailConceptDTO>? = this.constructorRef
    if (localConstructor == null) {
      // This signature is the four properties followed by the int mask and the marker parameter.
      localConstructor =
          LoanDetailConceptDTO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Float::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // The trailing null fills the marker slot.
    return localConstructor!!.newInstance(
      description,
      type,
      typeF,
      typeFloat,
      mask,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: LoanDetailConceptDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DESCRIPCION")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("TIPO")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("TIPO_F")
    nullableStringAdapter.toJson(writer, value.typeF)
    writer.name("TIPO_FLOAT")
    nullableFloatAdapter.toJson(writer, value.typeFloat)
    writer.endObject()
  }
}
