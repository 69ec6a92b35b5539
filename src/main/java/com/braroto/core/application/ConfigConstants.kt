package com.braroto.core.application

import com.braroto.BuildConfig
import com.meldanex.models.PaisBanderaItem
import java.util.Locale

// Generic app
const val BRANDING = "N"
const val VENDOR_ID = "bank.example"
const val IS_NOTIFICATION_CONFIG_AVAILABLE = false
const val TRANSFER_SMS_NOTIFY_AVAILABLE = false
const val REQUEST_CARD_PIN_AVAILABLE = false
const val PLATFORM = "ANDROID"
const val VARIANT = "ANDROID"
const val BUILD_VERSION = "1150703"


// Environment
/**
 * Where runs and tests reach the bank: the system property bank.server.url (e.g. "http://127.0.0.1:8080"), read
 * once. Unset, each URL keeps the host written in the code.
 */
val BANK_SERVER_URL: String? by lazy { System.getProperty("bank.server.url") }

/** url with its scheme and host replaced by BANK_SERVER_URL when that is set. */
fun bankHost(url: String): String = BANK_SERVER_URL?.let { url.replaceFirst(Regex("^[a-z]+://[^/]+"), it) } ?: url

const val BASE_URL = "https://mobile.bank.example"
/**
 * Built from BASE_URL plus the BRANDING and VARIANT path segments, so changing either constant
 * changes this endpoint.
 */
const val FRONT_URL = "${BASE_URL}/api/v2/input/$BRANDING/$VARIANT"
/**
 * Unlike PROVISION_URL, this path and the two below carry no host.
 */
const val RESET_PIN_URL = "/api/v1/rstpin/"
const val PROVISION_URL = "${BASE_URL}/api/v2/reg/"
const val MULTIPART = "/api/v2/upload"
const val MARCAR_LEIDO = "/api/v2/marcarleido"
const val OFFICE_URL = "https://www.bank.example/mobile/centros.db"

// Client
const val CLIENT_ID = "CLIENT_ID_PLACEHOLDER"
const val CLIENT_KEY = "CLIENT_KEY_PLACEHOLDER"
const val NOTIFICATION_APP_ID = "ngb_bm_gcm"
const val GCM_SENDER_ID = "GCM_SENDER_ID_PLACEHOLDER"

val brarotoLanguages: ArrayList<String> = BuildConfig.SUPPORTED_LANGUAGES

// Versions

const val SERVICE_VERSION = "11.1.6"
const val CARROUSEL_NOVEDADES_VERSION = "1"

// Session Timeout
const val SESSION_TIMEOUT = 300000L
const val EXIT_TIMESTAMP_LIMIT = 2000L
const val PROVISION_SMS_CODE_MIN_LENGTH = 4
const val PROVISION_CARD_MIN_LENGTH = 5
const val PROVISION_PIN_LENGTH = 4

// PUSH NOTIFICATIONS
val SUPPORTED_NOTIFICATIONS: ArrayList<String> = arrayListOf("urn:bm:token", "urn:bm:token:v2", "urn:bm:token:direct", "urn:bm:message", "urn:bm:browser:system", "urn:bm:browser:embedded", "urn:bm:mailbox:msg", "urn:bm:mailbox", "urn:bm:browser:arm", "urn:bm:app:upgrade", "urn:bm:dl:v1", "urn:bm:dl:v2", "urn:bm:dl:secure")

// Number formatting
const val CURRENCY_DECIMALS = 2
/**
 * The two locales differ, Portuguese here and Spanish below, so formatting depends on which one a
 * caller picks.
 */
val LOCALE_FORMAT: Locale = Locale("pt", "PT")
val LOCALE_MODELACTION_FORMAT: Locale = Locale("es", "ES")

// User defaults
val PROFILE_DEFAULT_PREFIX = PaisBanderaItem("351", "PT")

// Pin lengths
const val DEFAULT_PIN_LENGTH = 6
/**
 * Shorter than DEFAULT_PIN_LENGTH and equal to PROVISION_PIN_LENGTH.
 */
const val DEFAULT_EMPTY_PIN_LENGTH = 4

// Comissions
const val COMMISSION_ERROR_ALLOWS_OPERATION = true

// Pin Recovery
const val PINRECOVERY_CCV_LENGTH = 3
const val PINRECOVERY_EXPIRY_DATE_LENGTH = 4
const val PINRECOVERY_SMS_CODE_LENGTH = 6
const val PINRECOVERY_PHONE_MIN_LENGTH = 9
const val PINRECOVERY_COORDINATOR_CARD_MIN_LENGTH = 4
/**
 * Together with the minimum above this bounds a length range, so the minimum must not exceed it.
 */
const val PINRECOVERY_COORDINATOR_CARD_MAX_LENGTH = 10

// VALUES

const val CARD_IMAGE_URL = "https://cards.bank.example/api/v1/cards/"

// Frequent Operations
const val SUPPORTS_FREQUENT_OPERATIONS = true

// Planes de pensiones
const val PLANES_PENSIONES_AVAILABLE = false

// Favourites
val compatibleFavourites = arrayListOf("Transferencias", "TraspasosT", "TraspasosC")
const val SUPPORTS_FAVOURITES = true

// Login
const val IS_TOKEN_CAPABLE = true
