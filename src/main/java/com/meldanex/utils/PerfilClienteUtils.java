package com.meldanex.utils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.meldanex.models.PaisBanderaItem;

import java.util.ArrayList;
import java.util.Collections;

public class PerfilClienteUtils {

    /** Every country with a phone prefix, ordered by its name. */
    public static ArrayList<PaisBanderaItem> generateCountryList() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        ArrayList<PaisBanderaItem> paises = new ArrayList<>();
        for (String region : util.getSupportedRegions()) {
            paises.add(new PaisBanderaItem(String.valueOf(util.getCountryCodeForRegion(region)), region));
        }
        Collections.sort(paises, (a, b) -> a.getNombrePais().compareToIgnoreCase(b.getNombrePais()));
        return paises;
    }
}
