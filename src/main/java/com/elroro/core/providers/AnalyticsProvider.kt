package com.elroro.core.providers

import java.util.Hashtable

interface AnalyticsProvider {
    fun registerEvent(event: String, params: Hashtable<String, String>? = null)
    fun registerScreenHit(screenName: String, params: Hashtable<String, String>? = null)
}
