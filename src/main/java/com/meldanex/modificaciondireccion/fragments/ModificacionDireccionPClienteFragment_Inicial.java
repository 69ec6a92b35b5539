/*
 * Shows the first screen of the address change flow: the current address supplied by the host, a
 * map image the host can push in with loadMap, and three buttons. Those buttons route to the
 * host's next and previous actions. onAttach casts the host to both interfaces, onCreateView reads
 * the address and wires the buttons, and onResume logs a screen event.
 */
package com.meldanex.modificaciondireccion.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elroro.CoreUtils;
import com.meldanex.R;
import com.meldanex.fragments.ModificacionPerfilClienteBaseFragment;
import com.meldanex.utils.ModificacionPerfilClickListener;
import com.meldanex.utils.ProfileFC;

public class ModificacionDireccionPClienteFragment_Inicial
    extends ModificacionPerfilClienteBaseFragment {

  /**
   * Set in onAttach from the host activity and used only to fill the address text.
   */
  public ModificacionDireccionPClienteFragmentInitialFragment listener;

  public ModificacionPerfilClickListener parentClickListener;

  /**
   * Assigned in onCreateView, so it stays null until the view has been created.
   */
  public ImageView imagenMapa;

  public interface ModificacionDireccionPClienteFragmentInitialFragment {

    String getDireccionInicial();
  }

  public ModificacionPerfilClickListener getParentClickListener() {
    return parentClickListener;
  }

  public void setParentClickListener(ModificacionPerfilClickListener parentClickListener) {
    this.parentClickListener = parentClickListener;
  }

  /**
   * Precondition: call only after onCreateView has run, otherwise imagenMapa is still null.
   */
  public void loadMap(Bitmap bitmap) {
    imagenMapa.setImageBitmap(bitmap);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      listener = (ModificacionDireccionPClienteFragmentInitialFragment) context;
      this.setParentClickListener((ModificacionPerfilClickListener) context);
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
          + " tiene que implementar ModificacionPerfilClickListener");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_modificaciondireccionperfilcliente_inicial, container, false);

    TextView tvDireccion = view.findViewById(R.id.tvDireccion);

    // onAttach runs before onCreateView and throws if the cast fails, so listener is normally set
    // by now; the check only guards a null value.
    if (listener != null){
      tvDireccion.setText(listener.getDireccionInicial());
    }

    // botonContinuar moves forward, while botoneraContinuar and iv_atras both send the host back
    // one step through buttonPreviousClick.
    view.findViewById(R.id.botonContinuar).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (getParentClickListener() != null){
          getParentClickListener().buttonNextClick();
        }
      }
    });

    view.findViewById(R.id.botoneraContinuar).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (getParentClickListener() != null){
          getParentClickListener().buttonPreviousClick();
        }
      }
    });

    view.findViewById(R.id.iv_atras).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (getParentClickListener() != null){
          getParentClickListener().buttonPreviousClick();
        }
      }
    });

    imagenMapa = view.findViewById(R.id.imgMapa);

    return view;
  }

  @Override
  public void updateData() {

  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, so coming back to this screen records the ProfileFC event again
    // through CoreUtils.registrarEvento.
    CoreUtils.registrarEvento(ProfileFC.EV_SCR_PERFIL_CLIENTE_DIRECCION);
  }
}
