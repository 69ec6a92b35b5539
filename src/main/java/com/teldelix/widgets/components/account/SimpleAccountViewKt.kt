/*
 * Default and reset texts used by SimpleAccountView's line properties.
 */
@file:JvmName("SimpleAccountViewKt")

package com.teldelix.widgets.components.account

const val DEFAULT_FIRST_TEXT = "Desde"
const val DEFAULT_SECOND_TEXT = "Selecciona una cuenta o tarjeta"
const val DEFAULT_THIRD_TEXT = ""
