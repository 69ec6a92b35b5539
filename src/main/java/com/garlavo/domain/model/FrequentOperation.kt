/*
 * Domain form of a frequent operation: an optional id plus nested account and amount values, every
 * field nullable.
 */
package com.garlavo.domain.model

data class FrequentOperation(
  val apiId: String?,
  val account: Account?,
  val amount: Amount?
) {
  data class Account(
    val bic: String?,
    val number: String?,
    val type: String?,
  )
  data class Amount(
    val importe: String?,
    val importe_centimos: Long?,
    val moneda: String?,
    val moneda_host: String?,
  )
}
