package com.elroro.utils

import java.util.Locale

/** "es_ES" (or "es-ES", "es") as a Locale. */
fun String.toLocale(): Locale {
    val parts = split('_', '-')
    return if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
}
