package com.elroro.core.providers;

import com.elroro.tordeto.activamovil.util.PersistenceManager;

public interface PreferenceProvider extends PersistenceManager {
    int getInt(String tag, int defaultValue);

    void saveInt(String tag, int intValue);

    boolean getBoolean(String tag, boolean defaultValue);

    void saveBoolean(String tag, boolean booleanValue);

    String getFirebaseToken();

    void saveFirebaseToken(String token);

    String getLanguage(String defaultLanguage);

    void saveLanguage(String language);

    void recreateMasterKey();
}
