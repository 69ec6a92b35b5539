/*
 * Exposes the fragment's listaSegurosIncluidosAdapter as a bound, mutable Kotlin property
 * reference, so reads and writes go straight to the receiver, which must be a
 * TarifaPlana_Adhesion_Contratacion_Fragment.
 */
package com.lanvoto.tarifaplana

import com.lanvoto.tarifaplana.adapterEdicion.TarifaPlanaListaSegurosIncluidosAdapter

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/* synthetic */ class TarifaPlanaAdhesionContratacionCheckSegurosReference(receiver: Any?) :
	MutablePropertyReference0(receiver) {
	override fun get(): Any? = (receiver as TarifaPlana_Adhesion_Contratacion_Fragment).listaSegurosIncluidosAdapter

	/**
	 * A value that is not a TarifaPlanaListaSegurosIncluidosAdapter fails the cast instead of
	 * being stored.
	 */
	override fun set(value: Any?) {
		(receiver as TarifaPlana_Adhesion_Contratacion_Fragment).listaSegurosIncluidosAdapter = value as TarifaPlanaListaSegurosIncluidosAdapter
	}

	override val name: String
		get() = "listaSegurosIncluidosAdapter"

	override fun getOwner(): KDeclarationContainer =
		Reflection.getOrCreateKotlinClass(TarifaPlana_Adhesion_Contratacion_Fragment::class.java)

	/**
	 * This is the JVM descriptor of the getter: it takes no parameters and returns the adapter
	 * type.
	 */
	override fun getSignature(): String =
		"getListaSegurosIncluidosAdapter()Lcom/lanvoto/tarifaplana/adapterEdicion/TarifaPlanaListaSegurosIncluidosAdapter;"
}
