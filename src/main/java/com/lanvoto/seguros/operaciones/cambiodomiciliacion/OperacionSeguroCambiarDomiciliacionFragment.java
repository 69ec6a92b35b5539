/*
 * Shows which account an insurance policy is debited from, lets the user pick another eligible
 * account, and hands the choice back to the host activity. onAttach takes the host as the
 * listener, onCreateView binds the views, and both onResume and refresh run loadData. loadData
 * reads the policy from the host, resolves its IBAN to a cached account, fills in the car or home
 * details and wires both buttons. Each loadData call resets `cuenta` to the policy's own account
 * and hides the update button, so a selection made earlier does not survive a resume or refresh.
 * Picking an account in the dialog replaces `cuenta` and reveals the update button, whose click
 * sends the policy's API id and the chosen IBAN to the listener.
 */
package com.lanvoto.seguros.operaciones.cambiodomiciliacion;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elroro.CoreUtils;
import com.elroro.tordeto.activamovil.vo.KHashtableVO;
import com.lanvoto.dialogs.SeleccionCuentaTarifaPlanaDialog;
import com.lanvoto.tarifaplana.adapterEdicion.listener.SeleccionCuentaListener;
import com.elroro.coreui.widgets.iban.IbanUtils;
import com.elroro.vo.CuentaVO;
import com.lanvoto.R;
import com.lanvoto.seguros.operaciones.OperacionSeguroBaseFragment;
import com.lanvoto.vo.SeguroVO;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Hashtable;
import java.util.Vector;

import me.grantland.widget.AutofitTextView;

public class OperacionSeguroCambiarDomiciliacionFragment extends OperacionSeguroBaseFragment {

    /**
     * Operation name an account must allow, through canMakeOperation, to be offered in the
     * selection list.
     */
    public static final String OP_NAME = "PagoRecibos";
    public final String LOG_TAG = OperacionSeguroCambiarDomiciliacionFragment.class.getSimpleName();

    /**
     * The host context, cast in onAttach; it receives the policy id and the chosen IBAN.
     */
    public OnCambioDomiciliacionListener listener;
    public ConstraintLayout clInfo;
    public ConstraintLayout clAuto;
    public ConstraintLayout clHogar;
    public TextView cuentaTitulo;
    public TextView cuentaSaldo;
    public TextView tvDireccion;
    public ImageView ivAuto;
    public TextView tvModelo;
    public TextView tvMatricula;
    public TextView btnCambiar;
    public AutofitTextView botonActualizar;

    public SeguroVO seguro;
    /**
     * Account currently shown: first the policy's own account (null if the cache lookup fails),
     * then whatever the user selects. getValidAccounts leaves it out of the list.
     */
    public CuentaVO cuenta;

    /**
     * Kept in a field so the item click handler can close the dialog it came from.
     */
    public SeleccionCuentaTarifaPlanaDialog di;

    public interface OnCambioDomiciliacionListener {
        void onCambioDomiciliacion(String API_ID, String cuenta);
    }

    /**
     * Filters CoreUtils.getCuentas() to visible accounts allowed for OP_NAME, minus the current
     * one, keeping their order. When `cuenta` is null isSameAccount returns false, so no account
     * is excluded. The dialog's click positions index into this same vector.
     */
    private Vector<CuentaVO> getValidAccounts() {
        Vector<CuentaVO> accounts = CoreUtils.getCuentas();
        Vector<CuentaVO> filteredAccounts = new Vector<CuentaVO>();
        for( CuentaVO cuentaLoop : accounts ) {
            if( cuentaLoop.canMakeOperation(OP_NAME) &&
                    cuentaLoop.getVisible() &&
                    !isSameAccount(cuenta, cuentaLoop)){
                filteredAccounts.add(cuentaLoop);
            }
        }

        return filteredAccounts;
    }

    private void loadData() {
        // The host must be OperacionSeguroCambiarDomiciliacionActivity; any other activity makes
        // this cast throw ClassCastException.
        OperacionSeguroCambiarDomiciliacionActivity activity = (OperacionSeguroCambiarDomiciliacionActivity)getActivity();
        seguro = activity.getSeguro();
        if( seguro != null ) {
            String ibanCuenta = seguro.getIbanCuentaAsociada();
            // Null when the policy has no IBAN or the lookup fails; updateCuenta then falls back
            // to showing the formatted IBAN.
            cuenta = resolveAccount(ibanCuenta);
            updateCuenta( cuenta );

            // 0: auto, 1: hogar
            if( seguro.getTipoProducto() == 0 &&
                    (!seguro.getModelo().equalsIgnoreCase("") || !seguro.getMatricula().equalsIgnoreCase(""))){
                // Car policies (type 0) show the car block when either model or plate is
                // non-empty, and home policies (type 1) show the address when it is non-empty.
                // Every other case hides the whole info block.
                clInfo.setVisibility(View.VISIBLE);
                clAuto.setVisibility(View.VISIBLE);
                clHogar.setVisibility(View.GONE);

                // The brand icon loads asynchronously; the image view is shown only when loading
                // succeeds and is hidden on any load error.
                Picasso.get()
                        .load(seguro.getMarcaURLIcono())
                        .into(ivAuto, new Callback() {
                            @Override
                            public void onSuccess() {
                                ivAuto.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(Exception e) {
                                ivAuto.setVisibility(View.GONE);
                            }
                        });

                tvModelo.setText(seguro.getModelo());
                tvMatricula.setText(seguro.getMatricula());
            } else if( seguro.getTipoProducto() == 1 &&
                    !seguro.getDireccionRiesgo().equalsIgnoreCase("") ) {
                clInfo.setVisibility(View.VISIBLE);
                clAuto.setVisibility(View.GONE);
                clHogar.setVisibility(View.VISIBLE);
                tvDireccion.setText(seguro.getDireccionRiesgo());
            } else {
                clInfo.setVisibility(View.GONE);
            }

            btnCambiar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performCambioCuenta();
                }
            });

            // Stays hidden until the user picks an account from the dialog.
            hideBotonContinuar();

            botonActualizar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads `cuenta` at click time, so the IBAN sent is the one last chosen in the
                    // dialog.
                    listener.onCambioDomiciliacion(seguro.getApiID(), cuenta.getIban());
                }
            });
        }
    }

    public void hideBotonContinuar() {
        this.botonActualizar.setVisibility(View.GONE);
    }

    public void showBotonContinuar() {
        this.botonActualizar.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true only when accountA is a CuentaVO, which also rules out null, accountB is
     * non-null and the two IBANs match ignoring case. Every other case returns false.
     */
    public boolean isSameAccount(KHashtableVO accountA, CuentaVO accountB) {
        boolean result = false;
        if( (accountA instanceof CuentaVO) && accountA != null && accountB != null ) {
            CuentaVO accountAaux = (CuentaVO)accountA;
            result = accountAaux.getIban().equalsIgnoreCase(accountB.getIban());
        }
        return result;
    }

    /**
     * Trims the IBAN before the cache lookup. Any exception from the lookup is sent to the crash
     * log as a generic message and turns into a null result.
     */
    public CuentaVO resolveAccount( String iban ) {
        CuentaVO cuenta = null;
        if( iban != null ) {
            iban = iban.trim();
            try {
                cuenta = CoreUtils.getCuenta(iban);
            } catch (Exception e) {
                String msg = "Error obteniendo cuenta [" + iban + "] de cache. " + e.getMessage();
                CoreUtils.crashLyticsLog("Error obteniendo cuenta de cache global");
            }
        }
        return cuenta;
    }

    /**
     * With an account, shows its alias and a balance line of available balance, a space and the
     * currency. Without one, shows the policy's IBAN formatted as the title and hides the balance.
     */
    public void updateCuenta( CuentaVO cuenta ) {
        if( cuenta != null ) {
            cuentaTitulo.setText( cuenta.getAlias() );

            cuentaSaldo.setVisibility(View.VISIBLE);
            cuentaSaldo.setText( cuenta.getSaldoDisponible() + " " + cuenta.getMoneda() );
        } else {
            cuentaTitulo.setText( IbanUtils.formatAccount( seguro.getIbanCuentaAsociada() ) );
            cuentaSaldo.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new dialog on every call over a fresh list of eligible accounts. The click position
     * maps into that list, and a choice updates the card, shows the update button and closes the
     * dialog.
     */
    public void performCambioCuenta() {
        final Vector<CuentaVO> accounts = getValidAccounts();

        SeleccionCuentaListener onItemClickListener = new SeleccionCuentaListener() {
            @Override
            public void onCuentaClickListener(int position) {
                cuenta = accounts.get(position);
                updateCuenta( cuenta );
                showBotonContinuar();
                di.cerrar();
            }
        };

        di = new SeleccionCuentaTarifaPlanaDialog(getActivity(), accounts,
                onItemClickListener, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if( !di.isShowing() ) {
            di.show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (OnCambioDomiciliacionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " tiene que implementar OnCambioDomiciliacionListener");
        }
    }

    @Override
    public void refresh() {
        loadData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_operacionseguro_cambiodomiciliacion, container, false);

        clInfo = rootView.findViewById(R.id.cl_info);
        clAuto = rootView.findViewById(R.id.cl_auto);
        clHogar = rootView.findViewById(R.id.cl_hogar);
        cuentaTitulo = rootView.findViewById(R.id.cuenta_titulo);
        cuentaSaldo = rootView.findViewById(R.id.cuenta_saldo);
        tvDireccion = rootView.findViewById(R.id.tv_direccion);
        ivAuto = rootView.findViewById(R.id.iv_imagen_auto);
        tvModelo = rootView.findViewById(R.id.tv_modelo_auto);
        tvMatricula = rootView.findViewById(R.id.tv_matricula_auto);
        btnCambiar = rootView.findViewById(R.id.btnCambiar);
        botonActualizar = rootView.findViewById(R.id.botonActualizar);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on each resume before the screen-view event is logged with the policy's
        // category.
        loadData();

        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("categoria", ((OperacionSeguroCambiarDomiciliacionActivity)getActivity()).getSeguro().getTipoProductoString());
        CoreUtils.registrarEvento("ScrSegurOpCambioDomiciliacion", params);
    }
}
