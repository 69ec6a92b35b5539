/*
 * Shared empty defaults for AccountView's constructor texts, exposed to Java as AccountViewKt.
 */
@file:JvmName("AccountViewKt")

package com.teldelix.widgets.components.account

const val DEFAULT_STATIC_TEXT = ""

const val DEFAULT_STATIC_LABEL = ""
