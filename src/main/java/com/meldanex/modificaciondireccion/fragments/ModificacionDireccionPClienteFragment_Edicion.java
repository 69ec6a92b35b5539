/*
 * Shows the edit step of the address change flow and hands navigation back to the host activity.
 * onAttach casts the host Context to this step's listener interface and to
 * ModificacionPerfilClickListener and stores both. onCreateView only inflates the layout. onStart
 * then wires the continue bar to the host's buttonNextClick and calls updateData, which is empty
 * here.
 */
package com.meldanex.modificaciondireccion.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.meldanex.R;
import com.meldanex.fragments.ModificacionPerfilClienteBaseFragment;
import com.meldanex.utils.ModificacionPerfilClickListener;

public class ModificacionDireccionPClienteFragment_Edicion
    extends ModificacionPerfilClienteBaseFragment {

  public ModificacionDireccionPClienteFragmentEdicionListener listener;

  public ModificacionPerfilClickListener parentClickListener;

  /**
   * Adds getSaludo to the base listener contract; nothing in this class calls it.
   */
  public interface ModificacionDireccionPClienteFragmentEdicionListener
      extends ModificacionPerfilClienteBaseFragmentListener {

    String getSaludo();
  }

  public ModificacionPerfilClickListener getParentClickListener() {
    return parentClickListener;
  }

  public void setParentClickListener(ModificacionPerfilClickListener parentClickListener) {
    this.parentClickListener = parentClickListener;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both casts must succeed or attaching fails; the rethrown ClassCastException includes the
    // host's toString so the log names the offending activity.
    try {
      listener = (ModificacionDireccionPClienteFragmentEdicionListener) context;
      this.setParentClickListener((ModificacionPerfilClickListener) context);
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
          + " tiene que implementar ModificacionEmailPClienteFragmentEditEmailListener");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_modificaciondireccionperfilcliente_edicion, container, false);
    return view;
  }

  @Override
  public void updateData() {

  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onStart() {
    super.onStart();
    // The handler is set in onStart rather than onCreateView, so it is bound again each time the
    // fragment starts. getView() depends on onCreateView having returned a non-null view.
    getView().findViewById(R.id.botoneraContinuar).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The null check covers a listener cleared through setParentClickListener(null).
        if (getParentClickListener() != null){
          getParentClickListener().buttonNextClick();
        }
      }
    });
    updateData();
  }
}
