/*
 * Reads and writes fecha_expiracion of one TokenPSD2VO through a Kotlin property reference bound
 * to that instance.
 */
package com.braroto.tokenpagoseguro.vo

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/*  Bound mutable reference to the 'fecha_expiracion' property of a TokenPSD2VO. */
class TokenPSD2VOFechaExpiracionReference(receiver: TokenPSD2VO) : MutablePropertyReference0(receiver)
{
	override fun get(): Any? = (receiver as TokenPSD2VO).fecha_expiracion
	override fun set(value: Any?) { (receiver as TokenPSD2VO).fecha_expiracion = value as String }
	/**
	 * The owner is the TokenPSD2VO class, looked up through Reflection, while name and
	 * getSignature identify the field and its String getter.
	 */
	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TokenPSD2VO::class.java)
	override val name: String get() = "fecha_expiracion"
	override fun getSignature(): String = "getFecha_expiracion()Ljava/lang/String;"
}
