/*
 * Binds fecha_expiracion_pago_recurrente of a single TokenPSD2VO to a Kotlin property reference
 * whose get and set read and write that field on the bound instance.
 */
package com.braroto.tokenpagoseguro.vo

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/*  Bound mutable reference to the 'fecha_expiracion_pago_recurrente' property of a TokenPSD2VO. */
class TokenPSD2VOFechaExpiracionPagoRecurrenteReference(receiver: TokenPSD2VO) : MutablePropertyReference0(receiver)
{
	override fun get(): Any? = (receiver as TokenPSD2VO).fecha_expiracion_pago_recurrente
	/**
	 * Only a non-null String passes this cast; a date object or null throws.
	 */
	override fun set(value: Any?) { (receiver as TokenPSD2VO).fecha_expiracion_pago_recurrente = value as String }
	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TokenPSD2VO::class.java)
	override val name: String get() = "fecha_expiracion_pago_recurrente"
	override fun getSignature(): String = "getFecha_expiracion_pago_recurrente()Ljava/lang/String;"
}
