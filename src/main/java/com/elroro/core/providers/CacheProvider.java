package com.elroro.core.providers;

public interface CacheProvider {
    <T> T get(String tag, Class<T> type);

    void save(String tag, Object value);

    void remove(String tag);

    void clearCache();

    void clearCacheSession();
}
