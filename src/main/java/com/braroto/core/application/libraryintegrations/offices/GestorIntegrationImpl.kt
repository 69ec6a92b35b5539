/*
 * Answers an office lookup by id with a new OfficeManager per request, which reports the result to
 * the given callback.
 */
package com.braroto.core.application.libraryintegrations.offices

import android.content.Context
import com.obrolio.integration.GestorIntegrationInterface
import com.obrolio.integration.OfficeCallback

class GestorIntegrationImpl(val ctx: Context) : GestorIntegrationInterface{
    override fun getOffice(id: String, listener: OfficeCallback) {
        OfficeManager(listener).getSpecificOffice(ctx,id)
    }
}
