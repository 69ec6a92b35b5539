/*
 * Pairs a nullable Long cents amount with a nullable currency string.
 */
package com.brineza.cache.wrappers

data class TotalCurrencyWrapper(val cents:Long?=null, val currency:String?=null)
