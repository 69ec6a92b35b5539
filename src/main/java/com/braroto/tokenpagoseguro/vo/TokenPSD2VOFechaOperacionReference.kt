/*
 * Provides a Kotlin property reference over fecha_operacion of a specific TokenPSD2VO, forwarding
 * get and set to that object.
 */
package com.braroto.tokenpagoseguro.vo

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/*  Bound mutable reference to the 'fecha_operacion' property of a TokenPSD2VO. */
class TokenPSD2VOFechaOperacionReference(receiver: TokenPSD2VO) : MutablePropertyReference0(receiver)
{
	override fun get(): Any? = (receiver as TokenPSD2VO).fecha_operacion
	/**
	 * The value must be a non-null String; a null or any other type makes the cast throw before
	 * the field changes.
	 */
	override fun set(value: Any?) { (receiver as TokenPSD2VO).fecha_operacion = value as String }
	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TokenPSD2VO::class.java)
	override val name: String get() = "fecha_operacion"
	override fun getSignature(): String = "getFecha_operacion()Ljava/lang/String;"
}
