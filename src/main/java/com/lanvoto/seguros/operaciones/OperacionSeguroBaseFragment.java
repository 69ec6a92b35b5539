package com.lanvoto.seguros.operaciones;

import androidx.fragment.app.Fragment;

/**
 * Base for the operation step fragments. changeFragment casts a reused fragment to this type so it
 * can call refresh().
 */
public abstract class OperacionSeguroBaseFragment extends Fragment
{
	/**
	 * Método para refrescar un fragment
	 */
	public abstract void refresh();
}
