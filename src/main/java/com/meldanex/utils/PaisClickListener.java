package com.meldanex.utils;

import com.meldanex.models.PaisBanderaItem;

/** Told which country was picked in the country list. */
public interface PaisClickListener {
    void selectPais(PaisBanderaItem pais);
}
