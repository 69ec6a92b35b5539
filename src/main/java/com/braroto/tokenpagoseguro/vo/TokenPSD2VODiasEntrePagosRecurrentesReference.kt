/*
 * Lets callers read and assign dias_entre_pagos_recurrentes on a given TokenPSD2VO through a
 * Kotlin property reference, acting on that instance directly.
 */
package com.braroto.tokenpagoseguro.vo

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/*  Bound mutable reference to the 'dias_entre_pagos_recurrentes' property of a TokenPSD2VO. */
class TokenPSD2VODiasEntrePagosRecurrentesReference(receiver: TokenPSD2VO) : MutablePropertyReference0(receiver)
{
	override fun get(): Any? = (receiver as TokenPSD2VO).dias_entre_pagos_recurrentes
	/**
	 * A null or non-String argument makes the cast throw, so a day count must be passed as text.
	 */
	override fun set(value: Any?) { (receiver as TokenPSD2VO).dias_entre_pagos_recurrentes = value as String }
	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TokenPSD2VO::class.java)
	override val name: String get() = "dias_entre_pagos_recurrentes"
	override fun getSignature(): String = "getDias_entre_pagos_recurrentes()Ljava/lang/String;"
}
