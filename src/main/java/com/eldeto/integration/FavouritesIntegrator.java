package com.eldeto.integration;

/**
 * Mantiene la referencia global al {@link FavouritesProvider} de Favoritos.
 */
public class FavouritesIntegrator {
    public static FavouritesProvider _instance;

    /**
     * Returns null until setFavouritesIntegration has stored a provider, so callers must check.
     */
    public static FavouritesProvider getFavouritesIntegration() {
        return _instance;
    }

    public static void setFavouritesIntegration(FavouritesProvider fragment) {
        FavouritesIntegrator._instance = fragment;
    }
}
