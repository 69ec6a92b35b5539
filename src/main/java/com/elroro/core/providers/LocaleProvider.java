package com.elroro.core.providers;

import android.content.Context;

import java.util.Locale;
import java.util.Map;

/**
 * The app's language: the locale in use, the languages offered and the change of language.
 */
public interface LocaleProvider {
    Locale getLocale();

    Context setLocale(Context context);

    Context setLocale(Context context, String language);

    Map<String, String> getLanguageMap();

    void setNewLocale(Context context, String language);

    int getSelectedLanguagePosition();

    String getCurrentLanguageName();
}
