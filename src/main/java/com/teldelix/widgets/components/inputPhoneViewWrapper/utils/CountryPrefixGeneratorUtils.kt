/*
 * Builds one CountryPrefixVO for each region that libphonenumber's PhoneNumberUtil supports. Each
 * entry holds the region code, a drawable found by the name "ic_" plus the lowercased code, the
 * country name in the device's default locale, and the calling code as text.
 * getAllTheCountryPrefixes hands each region to getCountryPrefixForSsid, while getAllThePrefixes
 * builds the same value inline, and both return the list sorted by name.
 */
package com.teldelix.widgets.components.inputPhoneViewWrapper.utils

import android.content.Context
import com.teldelix.widgets.components.inputPhoneViewWrapper.CountryPrefixVO
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

object CountryPrefixGeneratorUtils {

    fun getAllTheCountryPrefixes(context: Context): List<CountryPrefixVO> {

        val prefixes = mutableListOf<CountryPrefixVO>()
        val phoneUtil = PhoneNumberUtil.getInstance()
        val supportedCountries = phoneUtil.supportedRegions

        for (country in supportedCountries) {
            prefixes.add(getCountryPrefixForSsid(context, country))
        }

        // Sort countries in alphabetic order (if needed)
        if (prefixes.size > 1) {
            // sortBy is stable and compares names as plain strings, so the order follows character
            // codes rather than locale collation.
            prefixes.sortBy { it.name }
        }
        return prefixes
    }

    fun getAllThePrefixes(context: Context): List<CountryPrefixVO> {

        val prefixes = mutableListOf<CountryPrefixVO>()
        val phoneUtil = PhoneNumberUtil.getInstance()
        val supportedCountries = phoneUtil.supportedRegions

        for (country in supportedCountries) {
            val prefix = phoneUtil.getCountryCodeForRegion(country)
            prefixes.add(
                CountryPrefixVO(
                    country
                    , iconResource = context.resources.getIdentifier(
                        "drawable/ic_" + country.lowercase(Locale.ROOT),
                        null,
                        context.packageName
                    ),
                    name = Locale("", country).displayCountry.trim { it <= ' ' },
                    value = prefix.toString(),
                )
            )
        }

        // Sort countries in alphabetic order (if needed)
        if (prefixes.size > 1) {
            prefixes.sortBy { it.name }
        }
        return prefixes
    }

    /**
     * For "BR" the icon lookup is "drawable/ic_br" and value is "55". getIdentifier returns 0 when
     * no such drawable exists, and an unknown region gets calling code 0, so its value is "0".
     */
    fun getCountryPrefixForSsid(context: Context, ssid: String) : CountryPrefixVO {
        val prefix = PhoneNumberUtil.getInstance().getCountryCodeForRegion(ssid)
        return CountryPrefixVO(
            ssid,
            iconResource = context.resources.getIdentifier(
                "drawable/ic_" + ssid.lowercase(Locale.ROOT),
                null,
                context.packageName
            ),
            name = Locale("", ssid).displayCountry.trim { it <= ' ' },
            value = prefix.toString(),
        )
    }
}
