/*
 * Receives the result of an office lookup, which may be null.
 */
package com.obrolio.integration

import com.obrolio.models.OfficeModel

interface OfficeCallback {
    fun onOfficeResolved(office: OfficeModel?)
}
