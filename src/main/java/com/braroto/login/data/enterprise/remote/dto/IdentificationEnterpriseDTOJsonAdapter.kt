/*
 * Converts IdentificationEnterpriseDTO to and from JSON with Moshi. fromJson reads the object's
 * fields in any order into nullable locals, matching keys through options, and builds the DTO only
 * when all four are present. toJson writes the same four keys in a fixed order, using the same
 * string and list adapters.
 */
package com.braroto.login.data.enterprise.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IdentificationEnterpriseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<IdentificationEnterpriseDTO>() {
  /**
   * The key order here fixes the indexes 0 to 3 that selectName returns in fromJson, so reordering
   * it would send values to the wrong fields.
   */
  val options: JsonReader.Options = JsonReader.Options.of("RESULTADO", "ID_CLIENTE",
      "NOMBRE_USUARIO", "LISTA_CONTRATOS")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "result")

  /**
   * This adapter handles the contract list and is looked up by the parameterized type
   * List<ClientContractDTO>.
   */
  val listOfClientContractDTOAdapter:
      JsonAdapter<List<ClientContractDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ClientContractDTO::class.java), emptySet(), "contractList")

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "IdentificationEnterpriseDTO" + ")"
  }

  override fun fromJson(reader: JsonReader): IdentificationEnterpriseDTO {
    var result: String? = null
    var clientId: String? = null
    var userName: String? = null
    var contractList: List<ClientContractDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the key in options, or -1 for a name not listed there; a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with an error that names both the property and its JSON
        // key.
        0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "RESULTADO", reader)
        1 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
            "ID_CLIENTE", reader)
        2 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
            "NOMBRE_USUARIO", reader)
        3 -> contractList = listOfClientContractDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contractList", "LISTA_CONTRATOS", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object leaves its local null, so construction throws missingProperty;
    // for example, an object without LISTA_CONTRATOS fails even when the other three keys are set.
    return IdentificationEnterpriseDTO(
        result = result ?: throw Util.missingProperty("result", "RESULTADO", reader),
        clientId = clientId ?: throw Util.missingProperty("clientId", "ID_CLIENTE", reader),
        userName = userName ?: throw Util.missingProperty("userName", "NOMBRE_USUARIO", reader),
        contractList = contractList ?: throw Util.missingProperty("contractList",
            "LISTA_CONTRATOS", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IdentificationEnterpriseDTO?) {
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
    writer.name("LISTA_CONTRATOS")
    listOfClientContractDTOAdapter.toJson(writer, value.contractList)
    writer.endObject()
  }
}
