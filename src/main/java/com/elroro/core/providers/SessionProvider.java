package com.elroro.core.providers;

public interface SessionProvider {
    boolean isLogged();

    boolean isProvisioned();

    boolean isSessionExpired();
}
