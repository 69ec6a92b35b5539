/*
 * Keeps one CatalogoDeProductosIntegratorInterface in a static field. The setter must run before
 * any catalogue screen calls the getter, because the getter returns null until then.
 */
package com.gardelix;

public class CatalogoDeProductosIntegrator {
    public static CatalogoDeProductosIntegratorInterface _instance;

    public static CatalogoDeProductosIntegratorInterface getCatalogoDeProductosIntegrator() {
        return CatalogoDeProductosIntegrator._instance;
    }

    public static void setCatalogoDeProductosIntegrator(CatalogoDeProductosIntegratorInterface integrator) {
        CatalogoDeProductosIntegrator._instance = integrator;
    }
}
