/*
 * Hosts the detail screen for one insurance policy, which arrives as a serialized SeguroVO in the
 * launching Intent along with a phone number. On each post-resume it picks a detail fragment from
 * the policy's product type, shows it in the frame container and sets the toolbar title to the
 * policy subtitle. Fragments read the policy back through getSeguro. When a coverage switch in the
 * auto fragment changes, the activity sends the change request and applies the result or restores
 * the switch on error.
 */
package com.lanvoto.seguros.detalle;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.screen.activity.base.BaseActivity;
import com.lanvoto.R;
import com.lanvoto.SegurosIntegrator;
import com.lanvoto.actions.CoberturaOnOffCambioEstadoModelAction;
import com.lanvoto.vo.CoberturaOnOffCambioEstadoVO;
import com.lanvoto.vo.SeguroVO;

import java.util.Hashtable;

public class DetalleSeguroActivity extends BaseActivity implements DetalleSeguroAuto.OnDetalleSeguroAutoListener, DetalleSeguroDecesos.OnDetalleSeguroDecesosListener, DetalleSeguroHogar.OnDetalleSeguroHogarListener
                                                                , DetalleSeguroVida.OnDetalleSeguroVidaListener, DetalleSeguroGeneral.OnDetalleSeguroGeneralListener {

    public Toolbar toolbar;

    public SeguroVO seguro;

    public final String TAG_FRAGMENT_AUTO = "DETALLESEGUROS_AUTO";
    public final String TAG_FRAGMENT_DECESOS = "DETALLESEGUROS_DECESOS";
    public final String TAG_FRAGMENT_HOGAR = "DETALLESEGUROS_HOGAR";
    public final String TAG_FRAGMENT_VIDA = "DETALLESEGUROS_VIDA";
    public final String TAG_FRAGMENT_GENERAL = "DETALLESEGUROS_GENERAL";

    public DetalleSeguroAuto seguroAuto;
    public DetalleSeguroDecesos seguroDecesos;
    public DetalleSeguroHogar seguroHogar;
    public DetalleSeguroVida seguroVida;
    public DetalleSeguroGeneral seguroGeneral;

    public boolean gestionarOpen = false;

    /**
     * Read from the launch extras and exposed through getTelefonoRemediacion; it is never changed
     * afterwards.
     */
    public String telefonoRemediacion;

    /**
     * Rebuilt on every coverage change so that its error branch captures the coverage that was
     * toggled.
     */
    public ResultWithTitleAndObjectModelActionListener cambioEstadoCoberturaOnOffListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detalleseguros);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        configureCustomActionBar(getString(R.string.title_Seguros));

        // Both extras are read from the Intent bundle, so the launcher must supply the
        // DETALLESEGURO and TELEFONO_REMEDIACION keys.
        seguro = (SeguroVO) getIntent().getExtras().getSerializable("DETALLESEGURO");
        telefonoRemediacion = getIntent().getExtras().getString("TELEFONO_REMEDIACION");
    }

    public void configureCustomActionBar(String titulo){

        // Does nothing when no support action bar is set, so it depends on setSupportActionBar
        // having run first.
        if (getSupportActionBar() != null) {

            getSupportActionBar().show();
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(titulo);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowCustomEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void changeFragment(Fragment fragment, String TAG) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The tag decides the path: the first time the passed fragment is added, but later the
        // fragment already registered under that tag is reused and the passed instance is dropped.
        if(fragmentManager.findFragmentByTag(TAG) == null) {
            fragmentTransaction.add(R.id.frameContainer, fragment, TAG);
        } else {
            Fragment existingFragmente = fragmentManager.findFragmentByTag(TAG);
            fragmentTransaction.replace(R.id.frameContainer, existingFragmente, TAG);
            ((DetalleSegurosBaseFragment)existingFragmente).refresh();
        }

        int transit = FragmentTransaction.TRANSIT_FRAGMENT_FADE;
        fragmentTransaction.setTransition(transit);

        // Because this runs from onPostResume, the commit is allowed after state saving, and the
        // change may be lost if that state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // Product type 0 is auto, 1 home, 2 funeral and 3 life, and any other value falls back to
        // the general fragment.
        switch (seguro.getTipoProducto()) {
            case 0: // Auto
            {
                // Only the auto fragment is kept across resumes, first from this field and then
                // from the fragment manager by tag, because the coverage callbacks below call into
                // seguroAuto.
                if(seguroAuto == null){
                    seguroAuto = (DetalleSeguroAuto) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_AUTO);
                }
                if(seguroAuto == null){
                    seguroAuto = new DetalleSeguroAuto();
                }
                changeFragment(seguroAuto, TAG_FRAGMENT_AUTO);
            }
            break;

            // These cases build a new fragment on every resume, but changeFragment keeps the one
            // already tagged, so the new instance is used only the first time.
            case 1: // Hogar
            {
                seguroHogar = new DetalleSeguroHogar();
                changeFragment(seguroHogar, TAG_FRAGMENT_HOGAR);
            }
            break;

            case 2: // Decesos
            {
                seguroDecesos = new DetalleSeguroDecesos();
                changeFragment(seguroDecesos, TAG_FRAGMENT_DECESOS);
            }
            break;
            case 3: //Vida
            {
                seguroVida = new DetalleSeguroVida();
                changeFragment(seguroVida, TAG_FRAGMENT_VIDA);
            }
            break;
            default: { // General

                seguroGeneral = new DetalleSeguroGeneral();
                changeFragment(seguroGeneral, TAG_FRAGMENT_GENERAL);
            }
        }
        // Replaces the generic title set in onCreate with the subtitle of this policy.
        configureCustomActionBar(seguro.getSubtitulo());
    }

    public SeguroVO getSeguro() {
        return seguro;
    }

    public String getTelefonoRemediacion() {
        return telefonoRemediacion;
    }

    @Override
    public void onCoberturaChange(String cobertura, boolean estado) {
        // The listener must be built before execute so the action receives the callbacks for this
        // particular coverage.
        initCambioEstadoCoberturaOnOffListener(cobertura);
        new CoberturaOnOffCambioEstadoModelAction(seguro.getNuc(), cobertura, estado, cambioEstadoCoberturaOnOffListener).execute();
    }

    private void initCambioEstadoCoberturaOnOffListener(String cobertura) {

        cambioEstadoCoberturaOnOffListener = new ResultWithTitleAndObjectModelActionListener() {

            @Override
            public void onSuccessProcessData(Object object) {

                // Result callbacks are posted with runOnUiThread so the views are touched on the
                // main thread, and they are skipped once the activity is finishing.
                DetalleSeguroActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!DetalleSeguroActivity.this.isFinishing()) {

                            // The result updates three places: the switch view, this activity's
                            // policy, and the policy with the same nuc held by SegurosIntegrator
                            // if one is found, so other screens see the new state.
                            seguroAuto.actualizaEstadoCoberturas((CoberturaOnOffCambioEstadoVO) object);

                            if(seguro != null){
                                seguro.actualizaEstadoCoberturaOnOff((CoberturaOnOffCambioEstadoVO)object);
                                SeguroVO temp = SegurosIntegrator.getSegurosIntegration().getSeguro(seguro.getNuc());
                                if(temp != null){
                                    temp.actualizaEstadoCoberturaOnOff((CoberturaOnOffCambioEstadoVO)object);
                                }
                            }

                        }

                    }
                });
            }

            @Override
            public void onErrorProcessData(String modelerror, String title, Hashtable modelActionRef, ModelAction.Acciones accionsNecessaries) {
                DetalleSeguroActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!DetalleSeguroActivity.this.isFinishing()) {
                            // On failure the toggled switch is reset to its previous checked
                            // state, using the coverage captured when the listener was built.
                            seguroAuto.restaurarEstadoCobertura(cobertura);
                        }

                    }
                });

            }

        };

    }


}
