package com.braroto.core.application.wrappers

/**
 * The cached count of unread mailbox messages; -1 until it is known.
 */
data class UnreadNotificationWrapper(val counter: Int)
