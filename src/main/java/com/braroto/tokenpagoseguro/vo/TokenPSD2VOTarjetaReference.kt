/*
 * Reads and writes tarjeta of a given TokenPSD2VO through a Kotlin property reference, acting
 * directly on that object.
 */
package com.braroto.tokenpagoseguro.vo

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/*  Bound mutable reference to the 'tarjeta' property of a TokenPSD2VO. */
class TokenPSD2VOTarjetaReference(receiver: TokenPSD2VO) : MutablePropertyReference0(receiver)
{
	override fun get(): Any? = (receiver as TokenPSD2VO).tarjeta
	/**
	 * Only a non-null String passes this cast; null or another type throws.
	 */
	override fun set(value: Any?) { (receiver as TokenPSD2VO).tarjeta = value as String }
	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TokenPSD2VO::class.java)
	override val name: String get() = "tarjeta"
	override fun getSignature(): String = "getTarjeta()Ljava/lang/String;"
}
