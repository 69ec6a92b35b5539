/*
 * Shows the last step of the address change flow, which has a single continue bar that asks the
 * host to advance. onAttach requires the host to implement ModificacionPerfilClickListener and
 * stores it. onCreateView inflates the layout and wires the button. updateData and onResume add no
 * behaviour of their own.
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

public class ModificacionDireccionPClienteFragment_Paso_Final
    extends ModificacionPerfilClienteBaseFragment {

  public ModificacionPerfilClickListener parentClickListener;

  public ModificacionPerfilClickListener getParentClickListener() {
    return parentClickListener;
  }

  public void setParentClickListener(ModificacionPerfilClickListener parentClickListener) {
    this.parentClickListener = parentClickListener;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host without the interface makes attaching fail at once with a ClassCastException naming
    // the host, instead of failing later on a click.
    try {
      this.setParentClickListener((ModificacionPerfilClickListener) context);
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
          + " tiene que implementar ModificacionPerfilClickListener");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_modificaciondireccionperfilcliente_final, container, false);
    // Wired in onCreateView, so the handler is bound once per inflated view rather than on every
    // start as in the edit step.
    view.findViewById(R.id.botoneraContinuar).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Guards against a listener cleared through setParentClickListener(null).
        if (getParentClickListener() != null){
          getParentClickListener().buttonNextClick();
        }
      }
    });

    return view;
  }

  @Override
  public void updateData() {

  }

  @Override public void onResume() {
    super.onResume();
  }
}
