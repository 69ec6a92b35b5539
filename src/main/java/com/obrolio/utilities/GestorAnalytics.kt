/*
 * Analytics event names registered by GestorMoreInfoViewModel for call, directions, email and help
 * actions.
 */
package com.obrolio.utilities

object GestorAnalytics {
    const val ACC_GESTOR_CALL = "AccGestorLlamar"
    const val ACC_GESTOR_DIRECTIONS = "AccGestorComoLlegar"
    const val ACC_GESTOR_EMAIL = "AccGestorEmail"
    const val ACC_GESTOR_HELP = "AccGestorAyuda"
}
