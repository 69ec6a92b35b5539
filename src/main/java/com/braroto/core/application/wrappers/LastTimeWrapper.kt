package com.braroto.core.application.wrappers

/**
 * The cached time of the user's last activity, for the session time-out; null before any.
 */
data class LastTimeWrapper(val lastTime: Long?)
