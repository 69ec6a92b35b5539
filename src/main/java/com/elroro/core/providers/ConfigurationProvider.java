package com.elroro.core.providers;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

public interface ConfigurationProvider {
    boolean isRelease();

    Locale getLocaleFormat();

    Locale getModelActionLocaleFormat();

    String getCosteCorreo();

    boolean supportsFavourites();

    ArrayList<String> getSupportedLanguages();

    boolean isReadOnly();

    Context getApplicationContext();
}
