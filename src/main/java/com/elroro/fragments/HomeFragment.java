/*
 * Abstract base for home-screen fragments. Each subclass returns a name string and a type code,
 * and shows or hides its catalog button. The base holds a public waiting-progress callback, and
 * per-instance exit-timing values for subclasses to use.
 */
package com.elroro.fragments;

import androidx.fragment.app.Fragment;

import com.elroro.screen.activity.WaitingProgressInterface;

public abstract class HomeFragment extends Fragment {

    public WaitingProgressInterface getWaitingInterface() {
        return waitingInterface;
    }

    public void setWaitingInterface(WaitingProgressInterface waitingInterface) {
        this.waitingInterface = waitingInterface;
    }

    public abstract String flurryName();

    /**
     * The HOME_FRAGMENT_* constants below define the codes 1 to 5 that a subclass can return here.
     */
    public abstract int getHomeFragmentType();

    public abstract void showCatalogButton();

    public abstract void hideCatalogButton();

    public WaitingProgressInterface waitingInterface;

    public static final int HOME_FRAGMENT_CUENTAS = 1;
    public static final int HOME_FRAGMENT_TARJETAS = 2;
    public static final int HOME_FRAGMENT_PRESTAMOS = 3;
    public static final int HOME_FRAGMENT_INVERSIONES = 4;
    public static final int HOME_FRAGMENT_SEGUROS = 5;

    /**
     * Neither field is static, so each fragment instance has its own copy. lastExitTimestamp
     * starts at 0 and nothing in this class updates it.
     */
    public final long EXIT_TIMESTAMP_LIMIT = 2000L;
    public long lastExitTimestamp = 0L;

}
