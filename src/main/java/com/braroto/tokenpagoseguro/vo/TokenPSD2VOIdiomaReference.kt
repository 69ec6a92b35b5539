/*
 * Exposes idioma of a given TokenPSD2VO as a mutable Kotlin property reference whose get and set
 * act on that instance.
 */
package com.braroto.tokenpagoseguro.vo

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/*  Bound mutable reference to the 'idioma' property of a TokenPSD2VO. */
class TokenPSD2VOIdiomaReference(receiver: TokenPSD2VO) : MutablePropertyReference0(receiver)
{
	override fun get(): Any? = (receiver as TokenPSD2VO).idioma
	/**
	 * A null or non-String argument makes the cast throw.
	 */
	override fun set(value: Any?) { (receiver as TokenPSD2VO).idioma = value as String }
	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TokenPSD2VO::class.java)
	override val name: String get() = "idioma"
	override fun getSignature(): String = "getIdioma()Ljava/lang/String;"
}
