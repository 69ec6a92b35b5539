/*
 * Shows DialogOnOffTimeZone when the device's current UTC offset differs from SegurosIntegrator's
 * reference offset. It remembers the last offset shown for each nucSeguro in the persistence
 * manager, so the same mismatch is not shown twice.
 */
package com.lanvoto.utils

import android.content.Context
import com.elroro.CoreUtils
import com.lanvoto.SegurosIntegrator
import com.lanvoto.dialogs.DialogOnOffTimeZone
import java.text.SimpleDateFormat
import java.util.Date

class HelperTimeZone {

    companion object {

        fun checkTimezoneChange(context: Context, nucSeguro: String) {
            val segurosIntegration = SegurosIntegrator.getSegurosIntegration()

            if (segurosIntegration.timeZoneReferencia != null) {
                val currentTimeZone = SimpleDateFormat("Z").format(Date())

                if (currentTimeZone != SegurosIntegrator.getSegurosIntegration().timeZoneReferencia) {
                    val savedTimezone = CoreUtils.getPersistenceManager().getForm("APP_TIMEZONE-$nucSeguro")

                    // Example: the reference is +0100 and the device is at +0200. The first call
                    // stores +0200 and shows the dialog. Later calls at +0200 return here. A move
                    // to +0300 is stored and shown again.
                    if (savedTimezone != null && (!savedTimezone.isEmpty()) && (savedTimezone == currentTimeZone)) {
                        return //no mostrar
                    } else {
                        CoreUtils.getPersistenceManager().storeForm("APP_TIMEZONE-$nucSeguro", currentTimeZone)
                    }

                    DialogOnOffTimeZone(context).show()
                }
            }
        }
    }
}
