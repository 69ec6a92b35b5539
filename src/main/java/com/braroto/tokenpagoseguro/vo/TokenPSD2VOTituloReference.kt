/*
 * Exposes titulo of one TokenPSD2VO as a mutable Kotlin property reference whose get and set go to
 * that instance.
 */
package com.braroto.tokenpagoseguro.vo

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/*  Bound mutable reference to the 'titulo' property of a TokenPSD2VO. */
class TokenPSD2VOTituloReference(receiver: TokenPSD2VO) : MutablePropertyReference0(receiver)
{
	override fun get(): Any? = (receiver as TokenPSD2VO).titulo
	/**
	 * Null or a non-String value makes this cast throw.
	 */
	override fun set(value: Any?) { (receiver as TokenPSD2VO).titulo = value as String }
	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TokenPSD2VO::class.java)
	override val name: String get() = "titulo"
	override fun getSignature(): String = "getTitulo()Ljava/lang/String;"
}
