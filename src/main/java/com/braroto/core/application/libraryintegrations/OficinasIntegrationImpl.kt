/*
 * Gives the office data URL by passing a fixed path through bankHost;
 * LoginProviderImpl.getOfficesUrls reads it.
 */
package com.braroto.core.application.libraryintegrations

import com.braroto.core.application.bankHost
import com.pelsanix.OficinasIntegrationInterface

class OficinasIntegrationImpl : OficinasIntegrationInterface {

    override val oficinasUrl: String
        get() = bankHost("https://offices.example/mobile/centros.db")
}
