/*
 * Binds the importe field of one TokenPSD2VO to a Kotlin property reference; unlike the text
 * fields, it holds an ImporteVO object.
 */
package com.braroto.tokenpagoseguro.vo

import com.elroro.vo.ImporteVO
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/*  Bound mutable reference to the 'importe' property of a TokenPSD2VO. */
class TokenPSD2VOImporteReference(receiver: TokenPSD2VO) : MutablePropertyReference0(receiver)
{
	override fun get(): Any? = (receiver as TokenPSD2VO).importe
	/**
	 * Set accepts only a non-null ImporteVO; a String or null makes the cast throw.
	 */
	override fun set(value: Any?) { (receiver as TokenPSD2VO).importe = value as ImporteVO }
	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(TokenPSD2VO::class.java)
	override val name: String get() = "importe"
	override fun getSignature(): String = "getImporte()Lcom/elroro/vo/ImporteVO;"
}
