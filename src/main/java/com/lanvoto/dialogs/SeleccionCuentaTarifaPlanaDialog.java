/*
 * Shows a sliding panel listing accounts for a flat-rate plan. The constructor fills a
 * RecyclerView with a TarifaPlanaSeleccionCuentaAdapter built from the account vector and the
 * selection listener, so picking an account is handled by the adapter, not by this dialog. A
 * configuration row hands off to CoreIntegrator's edit action. Backdrop taps and back presses
 * close the panel through the animated cerrar().
 */
package com.lanvoto.dialogs;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elroro.CoreIntegrator;
import com.elroro.screen.dialogs.DialogoOperacionesBase;
import com.elroro.vo.CuentaVO;
import com.lanvoto.R;
import com.lanvoto.tarifaplana.adapterEdicion.TarifaPlanaSeleccionCuentaAdapter;
import com.lanvoto.tarifaplana.adapterEdicion.TarifaPlanaSeleccionCuentaViewHolder;
import com.lanvoto.tarifaplana.adapterEdicion.listener.SeleccionCuentaListener;

import java.util.Vector;

public class SeleccionCuentaTarifaPlanaDialog extends DialogoOperacionesBase {

    public View rootView = findViewById(R.id.root_view);
    public View llOpcionesContainer = findViewById(R.id.ll_opciones_container);
    /**
     * Like the other views here, this is looked up during field initialization, right after the
     * base constructor has received the layout id.
     */
    public RecyclerView listadoCuentas = (RecyclerView) findViewById(R.id.rv_cuentas);
    public LinearLayout configuracionCuentas = (LinearLayout) findViewById(R.id.ly_configuracion_cuentas);

    public SeleccionCuentaTarifaPlanaDialog(final Context context, Vector<CuentaVO> cuentaVector, final SeleccionCuentaListener seleccionCuentaListener, int tema) {
        super(context, null, true, R.layout.seleccion_cuenta_tarifa_plana_dialog, tema);

        rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cerrar();
            }
        });

        // setHasFixedSize tells RecyclerView that changes to the items do not change the size of
        // the list itself, so it can skip relaying out the container.
        listadoCuentas.setHasFixedSize(true);
        listadoCuentas.setLayoutManager(new LinearLayoutManager(context));

        RecyclerView.Adapter<TarifaPlanaSeleccionCuentaViewHolder> adapter = new TarifaPlanaSeleccionCuentaAdapter(context, cuentaVector, seleccionCuentaListener);
        listadoCuentas.setAdapter(adapter);
        // Forces a full bind of the rows from cuentaVector.
        adapter.notifyDataSetChanged();

        configuracionCuentas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the account-editing flow and leaves this dialog open, since nothing here
                // dismisses it.
                CoreIntegrator.getCoreIntegration().editActivityAction(context);
            }
        });

        Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.show_gestionar);
        Animation slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_up_from_bottom);

        rootView.startAnimation(fadeIn);
        llOpcionesContainer.startAnimation(slideIn);

    }

    /**
     * Public, so code outside the dialog can also trigger the animated close. The dialog finishes
     * through the base onBackPressed once the slide-down ends.
     */
    public void cerrar(){
        Animation fadeOut = AnimationUtils.loadAnimation(this.getContext(), R.anim.hide_gestionar);
        Animation slideOut = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_down_to_bottom);

        rootView.startAnimation(fadeOut);
        llOpcionesContainer.startAnimation(slideOut);

        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                SeleccionCuentaTarifaPlanaDialog.super.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        cerrar();
    }

}
