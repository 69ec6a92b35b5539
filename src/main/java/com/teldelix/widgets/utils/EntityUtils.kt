/*
 * Maps an account-number string to a drawable resource id for a bank logo, and to a localized
 * country name. The two icon methods take the same four-character code from the input after
 * removing spaces. They look it up in a fixed table and fall back to a default drawable. They
 * differ only in the drawable set, one extra entry and the fallback. getEntityCountry reads only
 * the two leading characters and returns a string resource through the given Context, or the
 * literal "Error". The object holds no state, so its methods can be called in any order.
 */
package com.teldelix.widgets.utils

import android.content.Context
import android.text.TextUtils
import com.teldelix.widgetsdemo.R

/**
 * Declared as a Kotlin object, so callers reach the methods as EntityUtils.method without creating
 * an instance.
 */
object EntityUtils {

    /**
     * Returns the circle-style logo for the code found in ccc, or ic_bank_default when ccc is
     * null, too short or its code is unlisted. Example: "ES91 2100 0418..." loses its spaces and
     * starts with the non-digits "ES", so characters 4 to 7 give "2100" and ic_bank_lacaixa is
     * returned. A digit-led "2100 0418..." gives the same code from its first four characters.
     */
    fun getCircleEntityIcon(ccc: String?): Int {
        // Only the plain space character is removed; tabs, dashes or other separators stay in the
        // string and shift the positions read below.
        val ccc_spaces = ccc?.replace(" ", "")
        // The first two characters decide which layout is assumed; with fewer than two characters
        // ent stays null and the default icon is returned.
        var ent = ccc_spaces?.takeIf { it.length >= 2 }?.substring(0, 2)
        if (ent != null) {
            // isDigitsOnly checks just these two characters, so a mixed pair such as "1A" takes
            // the non-digit branch.
            ent = if(TextUtils.isDigitsOnly(ent)) {
                // A digit-led string needs at least four characters, otherwise ent becomes null
                // and no table lookup happens.
                ccc_spaces?.takeIf { it.length >= 4 }?.substring(0, 4)
            }else{
                // A letter-led string needs at least eight characters; the code is read from index
                // 4, past the first four characters.
                ccc_spaces?.takeIf { it.length >= 8 }?.substring(4, 8)
            }
        }

        // let is inline, so each return inside the when exits getCircleEntityIcon itself; a code
        // with no branch falls through to the default below.
        ent?.let {
            // Matching is exact string equality, so codes keep their leading zeros. Several codes
            // share one drawable, for example 0036, 0038 and 0049.
            when (ent) {
                "0003" -> return R.drawable.ic_bank_depositos
                "0019" -> return R.drawable.ic_bank_deutsche
                "0036" -> return R.drawable.ic_bank_santander
                "0038" -> return R.drawable.ic_bank_santander
                "0049" -> return R.drawable.ic_bank_santander
                "0061" -> return R.drawable.ic_bank_march
                "0073" -> return R.drawable.ic_bank_openbank
                "0075" -> return R.drawable.ic_bank_popular
                "0078" -> return R.drawable.ic_bank_pueyo
                "0081" -> return R.drawable.ic_bank_sabadell
                "0083" -> return R.drawable.ic_bank_renta_4
                "0091" -> return R.drawable.ic_bank_albacete
                "0122" -> return R.drawable.ic_bank_citi
                "0128" -> return R.drawable.ic_bank_bankinter
                "0130" -> return R.drawable.ic_bank_caixa_geral
                "0131" -> return R.drawable.ic_bank_novobanco
                "0136" -> return R.drawable.ic_bank_ares
                "0145" -> return R.drawable.ic_bank_deutsche
                "0182" -> return R.drawable.ic_bank_bbva
                "0184" -> return R.drawable.ic_bank_europeo_finanzas
                "0186" -> return R.drawable.ic_bank_mediolanum
                "0198" -> return R.drawable.ic_bank_ruralvia
                "0211" -> return R.drawable.ic_bank_ebn
                "0216" -> return R.drawable.ic_bank_targo
                "0220" -> return R.drawable.ic_bank_bfs
                "0224" -> return R.drawable.ic_bank_santander
                "0229" -> return R.drawable.ic_bank_wizink
                "0232" -> return R.drawable.ic_bank_inversis
                "0233" -> return R.drawable.ic_bank_popular
                "0234" -> return R.drawable.ic_bank_caminos
                "0239" -> return R.drawable.ic_bank_evo
                "0240" -> return R.drawable.ic_bank_cajamar
                "0241" -> return R.drawable.ic_bank_ayg
                "0487" -> return R.drawable.ic_bank_mare_nostrum
                "1465" -> return R.drawable.ic_bank_ing
                "1474" -> return R.drawable.ic_bank_citi
                "1490" -> return R.drawable.ic_bank_self
                "1501" -> return R.drawable.ic_bank_deutsche
                "1544" -> return R.drawable.ic_bank_and
                "2038" -> return R.drawable.ic_bank_bankia
                "2048" -> return R.drawable.ic_bank_liberbank
                "2080" -> return R.drawable.ic_bank_braroto
                "2091" -> return R.drawable.ic_bank_braroto
                "2095" -> return R.drawable.ic_bank_kutxabank
                "2100" -> return R.drawable.ic_bank_lacaixa
                "2103" -> return R.drawable.ic_bank_unicaja
                "2108" -> return R.drawable.ic_bank_espana_duero
                "4797" -> return R.drawable.ic_bank_santander
                "6702" -> return R.drawable.ic_bank_lacaixa
                "8236" -> return R.drawable.ic_bank_santander
                "8620" -> return R.drawable.ic_bank_popular
                "8776" -> return R.drawable.ic_bank_lacaixa
                "8788" -> return R.drawable.ic_bank_lacaixa
                "8826" -> return R.drawable.ic_bank_deutsche
                "8832" -> return R.drawable.ic_bank_bankinter
                "8835" -> return R.drawable.ic_bank_santander
                "8906" -> return R.drawable.ic_bank_santander

            }
        }
        // Reached for null, short or unlisted input, including 0238, which only getEntityIcon
        // lists.
        return R.drawable.ic_bank_default
    }

    /**
     * Returns the localized country name for the two-character prefix of ccc, Spain for a
     * digit-only prefix, and the untranslated literal "Error" otherwise. Unlike the icon methods
     * it does not strip spaces, so " ES..." yields " E", which matches no branch and returns
     * "Error".
     */
    fun getEntityCountry(context: Context, ccc: String?): String {
        // uppercase lets a lower-case prefix such as "es" reach the ES branch; the elvis return
        // exits with "Error" before any lookup when ccc is null or shorter than two.
        val cou_code: String = ccc?.takeIf { it.length >= 2 }?.substring(0, 2)?.uppercase() ?: return "Error"

        // Numeric account numbers are domestic (CCC), so they map to Spain
        if (TextUtils.isDigitsOnly(cou_code)) {
            // Example: "2100 0418..." gives the prefix "21", which is all digits and lands here.
            return context.getString(R.string.paises_Spain)
        }

        // Each branch resolves a string resource through context, so the text follows the app's
        // current resources. The else branch returns the same "Error" text as the early exit, so
        // callers cannot tell the two failure kinds apart.
        return when (cou_code) {
            "AD" -> context.getString(R.string.paises_Andorra)
            "AE" -> context.getString(R.string.paises_United_Arab_Emirates)
            "AL" -> context.getString(R.string.paises_Albania)
            "AO" -> context.getString(R.string.paises_Angola)
            "AT" -> context.getString(R.string.paises_Austria)
            "AZ" -> context.getString(R.string.paises_Azerbaijan)
            "BA" -> context.getString(R.string.paises_Bosnia_and_Herzegovina)
            "BE" -> context.getString(R.string.paises_Belgium)
            "BF" -> context.getString(R.string.paises_Burkina_Faso)
            "BG" -> context.getString(R.string.paises_Bulgaria)
            "BH" -> context.getString(R.string.paises_Bahrain)
            "BI" -> context.getString(R.string.paises_Burundi)
            "BJ" -> context.getString(R.string.paises_Benin)
            "BR" -> context.getString(R.string.paises_Brazil)
            "BY" -> context.getString(R.string.paises_Belarus)
            "CG" -> context.getString(R.string.paises_Congo)
            "CH" -> context.getString(R.string.paises_Switzerland)
            "CI" -> context.getString(R.string.paises_Ivory_Coast)
            "CM" -> context.getString(R.string.paises_Cameroon)
            "CR" -> context.getString(R.string.paises_Costa_Rica)
            "CV" -> context.getString(R.string.paises_Cape_Verde)
            "CY" -> context.getString(R.string.paises_Cyprus)
            "CZ" -> context.getString(R.string.paises_Czech_Republic)
            "DE" -> context.getString(R.string.paises_Germany)
            "DK" -> context.getString(R.string.paises_Denmark)
            "DO" -> context.getString(R.string.paises_Dominican_Republic)
            "DZ" -> context.getString(R.string.paises_Algeria)
            "EE" -> context.getString(R.string.paises_Estonia)
            "EG" -> context.getString(R.string.paises_Egypt)
            "ES" -> context.getString(R.string.paises_Spain)
            "FI" -> context.getString(R.string.paises_Finland)
            "FO" -> context.getString(R.string.paises_Faroe_Islands)
            "FR" -> context.getString(R.string.paises_France)
            "GA" -> context.getString(R.string.paises_Gabon)
            "GB" -> context.getString(R.string.paises_United_Kingdom)
            "GE" -> context.getString(R.string.paises_Georgia)
            "GI" -> context.getString(R.string.paises_Gibraltar)
            "GL" -> context.getString(R.string.paises_Greenland)
            "GR" -> context.getString(R.string.paises_Greece)
            "GT" -> context.getString(R.string.paises_Guatemala)
            "HN" -> context.getString(R.string.paises_Honduras)
            "HR" -> context.getString(R.string.paises_Croatia)
            "HU" -> context.getString(R.string.paises_Hungary)
            "IE" -> context.getString(R.string.paises_Ireland)
            "IL" -> context.getString(R.string.paises_Israel)
            "IR" -> context.getString(R.string.paises_Iran)
            "IS" -> context.getString(R.string.paises_Iceland)
            "IT" -> context.getString(R.string.paises_Italy)
            "JO" -> context.getString(R.string.paises_Jordan)
            "KM" -> context.getString(R.string.paises_Comoros)
            "KW" -> context.getString(R.string.paises_Kuwait)
            "KZ" -> context.getString(R.string.paises_Kazakhstan)
            "LB" -> context.getString(R.string.paises_Lebanon)
            "LI" -> context.getString(R.string.paises_Liechtenstein)
            "LT" -> context.getString(R.string.paises_Lithuania)
            "LU" -> context.getString(R.string.paises_Luxembourg)
            "LV" -> context.getString(R.string.paises_Latvia)
            "MA" -> context.getString(R.string.paises_Morocco)
            "MC" -> context.getString(R.string.paises_Monaco)
            "MD" -> context.getString(R.string.paises_Moldova)
            "ME" -> context.getString(R.string.paises_Montenegro)
            "MG" -> context.getString(R.string.paises_Madagascar)
            "MK" -> context.getString(R.string.paises_Macedonia)
            "ML" -> context.getString(R.string.paises_Mali)
            "MR" -> context.getString(R.string.paises_Mauritania)
            "MT" -> context.getString(R.string.paises_Malta)
            "MU" -> context.getString(R.string.paises_Mauritius)
            "MZ" -> context.getString(R.string.paises_Mozambique)
            "NE" -> context.getString(R.string.paises_Niger)
            "NI" -> context.getString(R.string.paises_Nicaragua)
            "NL" -> context.getString(R.string.paises_Netherlands)
            "NO" -> context.getString(R.string.paises_Norway)
            "PK" -> context.getString(R.string.paises_Pakistan)
            "PL" -> context.getString(R.string.paises_Poland)
            "PS" -> context.getString(R.string.paises_Palestinian_territories)
            "PT" -> context.getString(R.string.paises_Portugal)
            "QA" -> context.getString(R.string.paises_Qatar)
            "RO" -> context.getString(R.string.paises_Romania)
            "RS" -> context.getString(R.string.paises_Serbia)
            "SA" -> context.getString(R.string.paises_San_Marino)
            "SE" -> context.getString(R.string.paises_Sweden)
            "SI" -> context.getString(R.string.paises_Slovenia)
            "SK" -> context.getString(R.string.paises_Slovakia)
            "SM" -> context.getString(R.string.paises_San_Marino)
            "SN" -> context.getString(R.string.paises_Senegal)
            "TD" -> context.getString(R.string.paises_Chad)
            "TG" -> context.getString(R.string.paises_Togo)
            "TL" -> context.getString(R.string.paises_East_Timor)
            "TN" -> context.getString(R.string.paises_Tunisia)
            "TR" -> context.getString(R.string.paises_Turkey)
            "UA" -> context.getString(R.string.paises_Ukraine)
            "VE" -> context.getString(R.string.paises_Venezuela)
            "VG" -> context.getString(R.string.paises_Virgin_Islands)
            "XK" -> context.getString(R.string.paises_Kosovo)
            else -> "Error"

        }
    }

    /**
     * Uses the same code extraction and exact lookup as getCircleEntityIcon but returns the other
     * drawable set. It also lists 0238 and falls back to ic_cuenta_origen_on instead of
     * ic_bank_default. When a code is added to only one table, the two icons for one account
     * disagree.
     */
    fun getEntityIcon(ccc: String?): Int {
        val ccc_spaces = ccc?.replace(" ", "")
        // As in getCircleEntityIcon, a null input or one with fewer than two characters skips the
        // lookup entirely.
        var ent = ccc_spaces?.takeIf { it.length >= 2 }?.substring(0, 2)
        if (ent != null) {
            // Digit-led strings need four characters and letter-led ones eight; otherwise ent
            // turns null and the fallback applies.
            ent = if(TextUtils.isDigitsOnly(ent)) {
                ccc_spaces?.takeIf { it.length >= 4 }?.substring(0, 4)
            }else{
                ccc_spaces?.takeIf { it.length >= 8 }?.substring(4, 8)
            }
        }

        // The return inside the inline let ends the method with the matched drawable; an unmatched
        // code continues to the fallback.
        ent?.let {
            when (ent) {
                "0003" -> return R.drawable.ic_banco_depositos
                "0019" -> return R.drawable.ic_deutsche_bank
                "0036" -> return R.drawable.ic_santander
                "0038" -> return R.drawable.ic_santander
                "0049" -> return R.drawable.ic_santander
                "0061" -> return R.drawable.ic_bancamarch
                "0073" -> return R.drawable.ic_openbank
                "0075" -> return R.drawable.ic_popular
                "0078" -> return R.drawable.ic_banca_pueyo
                "0081" -> return R.drawable.ic_sabadell
                "0083" -> return R.drawable.ic_renta_4
                "0091" -> return R.drawable.ic_banco_albacete
                "0122" -> return R.drawable.ic_citibank
                "0128" -> return R.drawable.ic_bankinter
                "0130" -> return R.drawable.ic_vanco_caixa_geral
                "0131" -> return R.drawable.ic_novobanco
                "0136" -> return R.drawable.ic_aresbank
                "0145" -> return R.drawable.ic_deutsche_bank
                "0182" -> return R.drawable.ic_bbva
                "0184" -> return R.drawable.ic_banco_europeo_finanzas
                "0186" -> return R.drawable.ic_banco_mediolanum
                "0198" -> return R.drawable.ic_banco_cooperativo
                "0211" -> return R.drawable.ic_ebn_banco
                "0216" -> return R.drawable.ic_targo_bank
                "0220" -> return R.drawable.ic_banco_finantia_sofinloc
                "0224" -> return R.drawable.ic_santander
                "0229" -> return R.drawable.ic_wizink
                "0232" -> return R.drawable.ic_inversis
                "0233" -> return R.drawable.ic_popular
                "0234" -> return R.drawable.ic_banco_caminos
                "0238" -> return R.drawable.ic_pastor
                "0239" -> return R.drawable.ic_evo
                "0240" -> return R.drawable.ic_banco_credito_corporativo
                "0241" -> return R.drawable.ic_ag
                "0487" -> return R.drawable.ic_banco_mare_nostrum
                "1465" -> return R.drawable.ic_ing
                "1474" -> return R.drawable.ic_citibank
                "1490" -> return R.drawable.ic_self_bank
                "1501" -> return R.drawable.ic_deutsche_bank
                "1544" -> return R.drawable.ic_andbank
                "2038" -> return R.drawable.ic_bankia
                "2048" -> return R.drawable.ic_liberbank
                "2080" -> return R.drawable.ic_braroto
                "2091" -> return R.drawable.ic_braroto
                "2095" -> return R.drawable.ic_kutxabank
                "2100" -> return R.drawable.ic_caixabank
                "2103" -> return R.drawable.ic_unicaja
                "2108" -> return R.drawable.ic_espana_duero
                "4797" -> return R.drawable.ic_santander
                "6702" -> return R.drawable.ic_caixabank
                "8236" -> return R.drawable.ic_santander
                "8620" -> return R.drawable.ic_popular
                "8776" -> return R.drawable.ic_caixabank
                "8788" -> return R.drawable.ic_caixabank
                "8826" -> return R.drawable.ic_deutsche_bank
                "8832" -> return R.drawable.ic_bankinter
                "8835" -> return R.drawable.ic_santander
                "8906" -> return R.drawable.ic_santander
            }
        }

        // Fallback for null, short or unlisted input; for example "210" is digit-led but under
        // four characters, so ent is null and this icon is returned.
        return R.drawable.ic_cuenta_origen_on
    }

}
