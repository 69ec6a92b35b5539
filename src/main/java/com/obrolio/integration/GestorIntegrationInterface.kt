/*
 * Contract for looking up an office by id and answering through an OfficeCallback.
 */
package com.obrolio.integration

interface GestorIntegrationInterface {
    fun getOffice(id: String, listener: OfficeCallback)
}
