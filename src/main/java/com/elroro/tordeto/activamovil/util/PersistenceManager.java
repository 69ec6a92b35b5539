package com.elroro.tordeto.activamovil.util;

/**
 * The app's persistent store of forms (strings), objects and bytes, by name.
 */
public interface PersistenceManager {
    String getForm(String formName);

    String getForm(String formName, String defaultValue);

    void storeForm(String formName, String formText);

    Object getObject(String formName);

    void storeObject(String formName, Object object);

    byte[] getBytes(String formName);

    void storeBytes(String formName, byte[] bytes);

    void delete(String formName);

    void deleteAll();

    void deleteAllButResources();
}
