/*
 * Converts IdentificationParticularRequestDTO to and from a JSON object with 25 upper-case keys,
 * using Moshi. The options table fixes each key's index, and fromJson maps those indexes to local
 * variables before building the DTO. toJson writes the same keys in the same order. Values are
 * handled by five child adapters obtained once from the Moshi instance: one for required strings,
 * one for optional strings, and others for string lists, the device-info map and the nested
 * permission-states object. Seventeen keys are required, and eight may be absent or null.
 */
package com.braroto.login.data.particular.remote.dto

import com.braroto.login.data.common.remote.dto.PermissionStatesDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Keeps no mutable state between calls, so one instance can be reused for many reads and writes;
 * all child adapters are resolved in the constructor from the Moshi passed in.
 */
class IdentificationParticularRequestDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IdentificationParticularRequestDTO>() {
  /**
   * The position of each name is its index: selectName returns 0 for PIN and 24 for
   * APP2APP_AUTH_URL, and the when branches in fromJson depend on that. Inserting or reordering a
   * name here without renumbering those branches would put values into the wrong fields.
   */
  val options: JsonReader.Options = JsonReader.Options.of("PIN", "VERSION", "BUILD_VERSION",
      "VARIANTE", "NETCONF", "DEVNAME", "VENDOR", "PLATFORM", "SW_VERSION", "TERMINAL_ID",
      "ANDROID_DEVICE_OS_VERSION", "NOTIFICACIONES_HABILITADAS", "FAVORITOS_VERSION",
      "NOTIFICATION_TOKEN", "NOTIFICATION_APP_ID", "SUPPORTED_NOTIFICATIONS", "AUTH_MODE",
      "ACCESSIBILITY_MODE", "TOKEN", "TALRATIA_PINPOINT_EVENT_SEND", "TALRATIA_PINPOINT_EVENT_ID",
      "DEVICE_INFO", "SUSPICIOUS_LIBRARIES", "ESTADOS_PERMISOS", "APP2APP_AUTH_URL")

  /**
   * Shared by all 17 required string keys, and its result is checked for null by the caller; the
   * trailing "pin" only names the property in Moshi's lookup error messages.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pin")

  /**
   * Serves both SUPPORTED_NOTIFICATIONS and SUSPICIOUS_LIBRARIES, because both are List<String>
   * that may be absent or null.
   */
  val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "supportedNotification")

  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accessibilityMode")

  /**
   * Values typed as Any are read by Moshi's built-in object adapter, so a JSON number such as 3
   * arrives in the map as the Double 3.0, and nested objects arrive as maps.
   */
  val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "deviceInfo")

  /**
   * Delegates the whole ESTADOS_PERMISOS subtree to whatever adapter Moshi provides for
   * PermissionStatesDTO.
   */
  val nullablePermissionStatesDTOAdapter: JsonAdapter<PermissionStatesDTO?> =
      moshi.adapter(PermissionStatesDTO::class.java, emptySet(), "permissionStates")

  /**
   * The 56 is only the initial buffer capacity, which is enough for the fixed text that is built.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("IdentificationParticularRequestDTO").append(')') }

  /**
   * Reads one JSON object in a single pass, fills a nullable local for each key it recognises, and
   * validates the required keys only after the closing brace, so the order of keys in the input
   * does not matter.
   */
  override fun fromJson(reader: JsonReader): IdentificationParticularRequestDTO {
    // Every local starts as null, which later stands for "key never seen" when the required fields
    // are checked.
    var pin: String? = null
    var version: String? = null
    var buildVersion: String? = null
    var variant: String? = null
    var netConfiguration: String? = null
    var devName: String? = null
    var vendor: String? = null
    var platform: String? = null
    var swVersion: String? = null
    var terminalId: String? = null
    var androidDeviceOSVersion: String? = null
    var notificationAvailable: String? = null
    var favoritesVersion: String? = null
    var notificationToken: String? = null
    var notificationAppId: String? = null
    var supportedNotification: List<String>? = null
    var authenticationMode: String? = null
    var accessibilityMode: String? = null
    var token: String? = null
    var talratiaPinpointEventSend: String? = null
    var talratiaPinpointEventID: String? = null
    var deviceInfo: Map<String, Any>? = null
    var suspiciousLibraries: List<String>? = null
    var permissionStates: PermissionStatesDTO? = null
    var app2appUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Matches the next name against the prebuilt options without allocating a string, and
      // returns -1 when the name is not in the table.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails immediately with unexpectedNull. This is
        // a separate error from the key being absent, which is only detected after the loop.
        0 -> pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "PIN", reader)
        1 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "VERSION", reader)
        2 -> buildVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buildVersion",
            "BUILD_VERSION", reader)
        3 -> variant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variant",
            "VARIANTE", reader)
        4 -> netConfiguration = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("netConfiguration", "NETCONF", reader)
        5 -> devName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("devName", "DEVNAME", reader)
        6 -> vendor = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("vendor", "VENDOR", reader)
        7 -> platform = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("platform", "PLATFORM", reader)
        8 -> swVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("swVersion", "SW_VERSION", reader)
        9 -> terminalId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("terminalId", "TERMINAL_ID", reader)
        10 -> androidDeviceOSVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("androidDeviceOSVersion", "ANDROID_DEVICE_OS_VERSION", reader)
        11 -> notificationAvailable = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("notificationAvailable", "NOTIFICACIONES_HABILITADAS", reader)
        12 -> favoritesVersion = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("favoritesVersion", "FAVORITOS_VERSION", reader)
        13 -> notificationToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("notificationToken", "NOTIFICATION_TOKEN", reader)
        14 -> notificationAppId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("notificationAppId", "NOTIFICATION_APP_ID", reader)
        // Optional keys accept both null and absence. If a key appears twice, the later value
        // overwrites the earlier one, and the same holds for every branch.
        15 -> supportedNotification = nullableListOfStringAdapter.fromJson(reader)
        16 -> authenticationMode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("authenticationMode", "AUTH_MODE", reader)
        17 -> accessibilityMode = nullableStringAdapter.fromJson(reader)
        18 -> token = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("token", "TOKEN", reader)
        19 -> talratiaPinpointEventSend = nullableStringAdapter.fromJson(reader)
        20 -> talratiaPinpointEventID = nullableStringAdapter.fromJson(reader)
        21 -> deviceInfo = nullableMapOfStringAnyAdapter.fromJson(reader)
        22 -> suspiciousLibraries = nullableListOfStringAdapter.fromJson(reader)
        23 -> permissionStates = nullablePermissionStatesDTOAdapter.fromJson(reader)
        24 -> app2appUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip both the name and its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader ends up positioned after this object for any
    // enclosing adapter.
    reader.endObject()
    // Required fields are checked in constructor order, so the first missing one throws. For
    // example, input {"PIN":"1"} fails with missingProperty for version, even though many other
    // keys are also missing. Optional fields pass through as null.
    return IdentificationParticularRequestDTO(
        pin = pin ?: throw Util.missingProperty("pin", "PIN", reader),
        version = version ?: throw Util.missingProperty("version", "VERSION", reader),
        buildVersion = buildVersion ?: throw Util.missingProperty("buildVersion", "BUILD_VERSION",
            reader),
        variant = variant ?: throw Util.missingProperty("variant", "VARIANTE", reader),
        netConfiguration = netConfiguration ?: throw Util.missingProperty("netConfiguration",
            "NETCONF", reader),
        devName = devName ?: throw Util.missingProperty("devName", "DEVNAME", reader),
        vendor = vendor ?: throw Util.missingProperty("vendor", "VENDOR", reader),
        platform = platform ?: throw Util.missingProperty("platform", "PLATFORM", reader),
        swVersion = swVersion ?: throw Util.missingProperty("swVersion", "SW_VERSION", reader),
        terminalId = terminalId ?: throw Util.missingProperty("terminalId", "TERMINAL_ID", reader),
        androidDeviceOSVersion = androidDeviceOSVersion ?:
            throw Util.missingProperty("androidDeviceOSVersion", "ANDROID_DEVICE_OS_VERSION", reader),
        notificationAvailable = notificationAvailable ?:
            throw Util.missingProperty("notificationAvailable", "NOTIFICACIONES_HABILITADAS", reader),
        favoritesVersion = favoritesVersion ?:
            throw Util.missingProperty("favoritesVersion", "FAVORITOS_VERSION", reader),
        notificationToken = notificationToken ?:
            throw Util.missingProperty("notificationToken", "NOTIFICATION_TOKEN", reader),
        notificationAppId = notificationAppId ?:
            throw Util.missingProperty("notificationAppId", "NOTIFICATION_APP_ID", reader),
        supportedNotification = supportedNotification,
        authenticationMode = authenticationMode ?:
            throw Util.missingProperty("authenticationMode", "AUTH_MODE", reader),
        accessibilityMode = accessibilityMode,
        token = token ?: throw Util.missingProperty("token", "TOKEN", reader),
        talratiaPinpointEventSend = talratiaPinpointEventSend,
        talratiaPinpointEventID = talratiaPinpointEventID,
        deviceInfo = deviceInfo,
        suspiciousLibraries = suspiciousLibraries,
        permissionStates = permissionStates,
        app2appUrl = app2appUrl,
    )
  }

  /**
   * Writes the keys in the same order and with the same names that fromJson reads, so output from
   * this method can be read back by fromJson.
   */
  override fun toJson(writer: JsonWriter, value: IdentificationParticularRequestDTO?) {
    // This adapter rejects a null top-level value itself; callers that need null must wrap the
    // adapter with nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PIN")
    // Required fields go through the non-null string adapter, because the DTO's property types
    // guarantee a value here.
    stringAdapter.toJson(writer, value.pin)
    writer.name("VERSION")
    stringAdapter.toJson(writer, value.version)
    writer.name("BUILD_VERSION")
    stringAdapter.toJson(writer, value.buildVersion)
    writer.name("VARIANTE")
    stringAdapter.toJson(writer, value.variant)
    writer.name("NETCONF")
    stringAdapter.toJson(writer, value.netConfiguration)
    writer.name("DEVNAME")
    stringAdapter.toJson(writer, value.devName)
    writer.name("VENDOR")
    stringAdapter.toJson(writer, value.vendor)
    writer.name("PLATFORM")
    stringAdapter.toJson(writer, value.platform)
    writer.name("SW_VERSION")
    stringAdapter.toJson(writer, value.swVersion)
    writer.name("TERMINAL_ID")
    stringAdapter.toJson(writer, value.terminalId)
    writer.name("ANDROID_DEVICE_OS_VERSION")
    stringAdapter.toJson(writer, value.androidDeviceOSVersion)
    writer.name("NOTIFICACIONES_HABILITADAS")
    stringAdapter.toJson(writer, value.notificationAvailable)
    writer.name("FAVORITOS_VERSION")
    stringAdapter.toJson(writer, value.favoritesVersion)
    writer.name("NOTIFICATION_TOKEN")
    stringAdapter.toJson(writer, value.notificationToken)
    writer.name("NOTIFICATION_APP_ID")
    stringAdapter.toJson(writer, value.notificationAppId)
    writer.name("SUPPORTED_NOTIFICATIONS")
    // From this key on, nullable fields are passed to nullable adapters, so a null value is handed
    // to the writer as a JSON null rather than raising an error.
    nullableListOfStringAdapter.toJson(writer, value.supportedNotification)
    writer.name("AUTH_MODE")
    stringAdapter.toJson(writer, value.authenticationMode)
    writer.name("ACCESSIBILITY_MODE")
    nullableStringAdapter.toJson(writer, value.accessibilityMode)
    writer.name("TOKEN")
    stringAdapter.toJson(writer, value.token)
    writer.name("TALRATIA_PINPOINT_EVENT_SEND")
    nullableStringAdapter.toJson(writer, value.talratiaPinpointEventSend)
    writer.name("TALRATIA_PINPOINT_EVENT_ID")
    nullableStringAdapter.toJson(writer, value.talratiaPinpointEventID)
    writer.name("DEVICE_INFO")
    // The map is written back with the Any-typed adapter, which chooses the JSON shape from each
    // value's runtime type.
    nullableMapOfStringAnyAdapter.toJson(writer, value.deviceInfo)
    writer.name("SUSPICIOUS_LIBRARIES")
    nullableListOfStringAdapter.toJson(writer, value.suspiciousLibraries)
    writer.name("ESTADOS_PERMISOS")
    // The nested permission states are written by the PermissionStatesDTO adapter, which keeps the
    // same delegation used when reading.
    nullablePermissionStatesDTOAdapter.toJson(writer, value.permissionStates)
    writer.name("APP2APP_AUTH_URL")
    nullableStringAdapter.toJson(writer, value.app2appUrl)
    // Closes the object opened at beginObject. Every key written between the two calls must be
    // followed by exactly one value, or the writer's nesting goes out of balance.
    writer.endObject()
  }
}
