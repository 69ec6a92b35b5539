/*
 * Builds a Hashtable snapshot of the security library's support information under fixed TAS_ keys.
 * When genSupportInfo returns null, the table holds only a TAS_ERROR entry. Otherwise it holds
 * version, build, configuration and device fields, plus TAS_RISK_ITEMS, a Vector with one nested
 * Hashtable per risk item. Dates use the pattern yyyy-MM-dd'T'HH:mm:ss in the default time zone.
 */
package com.braroto.talratia_library.security

import com.braroto.talratia_library.wrapper.TalratiaWrapper
import java.text.SimpleDateFormat
import java.util.Hashtable
import java.util.Vector

class TalratiaSecurityInfoWrapper {

    companion object {
        fun getSecurityInfo(): Hashtable<String,Any>{

            // Hashtable rejects null values, so each field put below must be non-null or put
            // throws NullPointerException.
            val hashtable: Hashtable<String,Any> = Hashtable<String,Any>()
            var supportInfo = TalratiaWrapper.getInstance().genSupportInfo()
            if(supportInfo != null) {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                hashtable.put("TAS_PUID",TalratiaWrapper.getInstance().puid)
                // Joined as major.minor, so 3 and 12 give "3.12".
                hashtable.put("TAS_VERSION","${supportInfo!!.majorVersion}.${supportInfo!!.minorVersion}")
                hashtable.put("TAS_BUILD",supportInfo!!.build)
                hashtable.put("TAS_API_LEVEL",supportInfo!!.apiLevel)
                hashtable.put("TAS_LIB_CONF_NUMBER",supportInfo!!.configurationVersion)
                hashtable.put("TAS_LIB_CONF_DATE",sdf.format(supportInfo!!.lastConfUpdateDate))
                hashtable.put("TAS_DEVICE_KEY",supportInfo.deviceKey)

                val list = Vector<Hashtable<String,Any>>()
                // A null risk list still leaves an empty Vector stored under TAS_RISK_ITEMS.
                if (supportInfo.riskItems != null) {
                    for(item in supportInfo.riskItems){
                        val inside = Hashtable<String,Any>()
                        inside.put("RISK_ADDITIONAL_DATA",item.additional)
                        inside.put("RISK_CALC_DATE",sdf.format(item.calcDate))
                        inside.put("RISK_ID",item.id)
                        inside.put("RISK_VALUE",item.value.toString() + "")
                        list.add(inside)
                    }
                }

                hashtable.put("TAS_RISK_ITEMS",list)
            }else{
                hashtable.put("TAS_ERROR","NO INICIALIZADO")
            }
            return hashtable
        }
    }

}
