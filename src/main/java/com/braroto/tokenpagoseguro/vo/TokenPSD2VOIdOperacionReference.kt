/*
 * Reads and assigns id_operacion of one TokenPSD2VO through a Kotlin property reference; get and
 * set work directly on the bound instance.
 */
package com.braroto.tokenpagoseguro.vo

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/*  Bound mutable reference to the 'id_operacion' property of a TokenPSD2VO. */
class TokenPSD2VOIdOperacionReference(receiver: TokenPSD2VO) : MutablePropertyReference0(receiver)
{
	override fun get(): Any? = (receiver as TokenPSD2VO).id_operacion
	override fun set(value: Any?) { (receiver as TokenPSD2VO).id_operacion = value as String }
	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TokenPSD2VO::class.java)
	override val name: String get() = "id_operacion"
	/**
	 * Descriptor of the getter: no arguments, returns String.
	 */
	override fun getSignature(): String = "getId_operacion()Ljava/lang/String;"
}
