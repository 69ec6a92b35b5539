/*
 * Wraps one TokenPSD2VO so its desafio field can be read and assigned through a Kotlin property
 * reference; each call goes straight to that instance.
 */
package com.braroto.tokenpagoseguro.vo

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/*  Bound mutable reference to the 'desafio' property of a TokenPSD2VO. */
class TokenPSD2VODesafioReference(receiver: TokenPSD2VO) : MutablePropertyReference0(receiver)
{
	override fun get(): Any? = (receiver as TokenPSD2VO).desafio
	override fun set(value: Any?) { (receiver as TokenPSD2VO).desafio = value as String }
	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TokenPSD2VO::class.java)
	override val name: String get() = "desafio"
	/**
	 * JVM getter descriptor: no arguments, String result.
	 */
	override fun getSignature(): String = "getDesafio()Ljava/lang/String;"
}
