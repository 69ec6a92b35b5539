package com.meldanex.fragments;

import androidx.fragment.app.Fragment;

/**
 * Abstract Base Fragment, where we extend to implement different modules that form part of the modification of numeber phone and email
 */
public abstract  class ModificacionPerfilClienteBaseFragment extends Fragment {
    /**
     * Each step refills its views from the host's current state here; some steps leave it empty.
     */
    abstract public void updateData();

    public interface ModificacionPerfilClienteBaseFragmentListener {
        abstract void setMainTitle(String title);
    }
}
