package com.selrenia.analytics

/**
 * Event names logged through registerEvent; changing a value renames the reported event.
 */
object AnalyticsToken {
    const val ACC_TOKEN_GENERATED = "AccTokenGenerado"
    const val ACC_TOKEN_NOT_SET = "AccTokenSinSetear"
    const val ACC_TOKEN_RESET = "AccTokenReinicio"
    const val ACC_TOKEN_COPIED = "AccTokenCopiado"
}
