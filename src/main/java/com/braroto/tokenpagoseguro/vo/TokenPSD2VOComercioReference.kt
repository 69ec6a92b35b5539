/*
 * Gives read and write access to the comercio field of one TokenPSD2VO through a Kotlin property
 * reference, so get and set act directly on the instance passed in.
 */
package com.braroto.tokenpagoseguro.vo

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/*  Bound mutable reference to the 'comercio' property of a TokenPSD2VO. */
class TokenPSD2VOComercioReference(receiver: TokenPSD2VO) : MutablePropertyReference0(receiver)
{
	override fun get(): Any? = (receiver as TokenPSD2VO).comercio
	/**
	 * A null or non-String value makes this cast throw.
	 */
	override fun set(value: Any?) { (receiver as TokenPSD2VO).comercio = value as String }
	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TokenPSD2VO::class.java)
	override val name: String get() = "comercio"
	override fun getSignature(): String = "getComercio()Ljava/lang/String;"
}
