/*
 * Shared base for the policy detail fragments. Subclasses call isShowFabButton to decide whether
 * the management button shows, and showDialogGestion on its click to log an analytics event and
 * open the full-screen management dialog.
 */
package com.lanvoto.seguros.detalle;

import androidx.fragment.app.Fragment;

import com.elroro.CoreUtils;
import com.lanvoto.dialogs.GestionSegurosDialog;
import com.lanvoto.vo.SeguroVO;

import java.util.Hashtable;

public abstract class DetalleSegurosBaseFragment extends Fragment {

	public abstract void refresh();

	public boolean isShowFabButton(SeguroVO seguro){
		return seguro.getTelefono() != null && !seguro.getTelefono().equalsIgnoreCase("");
	}

	public void showDialogGestion(SeguroVO seguro){
		// The event carries the product type as "categoria". The host must be a
		// DetalleSeguroActivity to supply the remediation telefono.
		Hashtable<String, String> params = new Hashtable<>();
		params.put("categoria", seguro.getTipoProductoString());
		CoreUtils.registrarEvento("Posicion_Seguros_Gestionar", params);
		GestionSegurosDialog gestionSegurosDialog = new GestionSegurosDialog(getContext(),
				seguro, ((DetalleSeguroActivity)getActivity()).getTelefonoRemediacion(), null,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);

		gestionSegurosDialog.show();
	}
}
