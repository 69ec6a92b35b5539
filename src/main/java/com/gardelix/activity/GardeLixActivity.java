/*
 * Hosts the product catalogue as one screen that swaps fragments: step 0 shows the list, step 1
 * the detail of the chosen product, and an error fragment can replace either. The fragments call
 * back through the three listener interfaces and read the shared state (list, selected product,
 * product type) through the getters. When the user asks to contract, the activity logs an event,
 * then either starts a flow in the host through the CatalogoDeProductosIntegrator instance or
 * requests an office appointment and opens the returned URL. actualStep is saved and restored so
 * that onPostResume shows the right fragment again.
 */
package com.gardelix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.screen.activity.base.BaseActivity;
import com.gardelix.CatalogoDeProductosIntegrator;
import com.gardelix.R;
import com.gardelix.fragment.GardeLixDetalleFragment;
import com.gardelix.fragment.GardeLixErrorFragment;
import com.gardelix.fragment.GardeLixListadoFagment;
import com.gardelix.utils.CatalogoDeProductosFC;
import com.gardelix.vo.GardeLixItemVO;

import java.util.ArrayList;
import java.util.Hashtable;

public class GardeLixActivity
        extends BaseActivity
        implements GardeLixListadoFagment.GardeLixListadoFragmentListener,
                   GardeLixDetalleFragment.GardeLixDetalleFragmentListener,
                   GardeLixErrorFragment.ContratacionTarjetasListadoErrorListener {

    /**
     * Extras keys shared with GardeLixActivityAction, which fills them before starting this
     * activity.
     */
    public static final String PARAM_PRODUCTOS = "PRODUCTOS";
    public static final String PARAM_TIPO_PRODUCTO = "TIPO_PRODUCTO";
    public static final String SET_NOTIF_HASH_ID = "SET_NOTIF_HASH_ID";
    /**
     * Product code of the investment-funds item, compared ignoring case. In the investments
     * catalogue, any other contractable product goes to the securities-account flow.
     */
    public static final String CLAVE_FONDOS = "4_gen_fondos";

    public final String TAG_FRAGMENT_LISTADO = "CATALOGO_PRODUCTOS_LISTADO";
    public final String TAG_FRAGMENT_DETALLE = "CATALOGO_PRODUCTOS_DETALLE";
    public final String TAG_FRAGMENT_ERROR = "CATALOGO_PRODUCTOS_ERROR";

    /**
     * 0 means list and 1 means detail; the value is -1 until onCreate runs. onBackPressed
     * decrements it, so it can drop below 0 as the screen closes.
     */
    public int actualStep = -1;
    public String tipoProducto="";
    public ArrayList<GardeLixItemVO> listadoProductos;
    public GardeLixItemVO productoContratableSeleccionado;
    public GardeLixListadoFagment pasoListadoProductos;
    public GardeLixDetalleFragment pasoDetalle;
    /**
     * Notification hash of a product whose detail should open on its own.
     * checkPendienteVisualizarDetalle clears it after a match.
     */
    public String hashIdProducto = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalogo_productos);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // A fresh start always begins at the list. onRestoreInstanceState runs after onCreate, so
        // on recreation it overwrites this value and the fields read below.
        actualStep = 0;
        Bundle b = getIntent().getExtras();
        // Expects the extras put by GardeLixActivityAction. tipoProducto must be
        // non-null, because the checks below call equalsIgnoreCase on it.
        listadoProductos = (ArrayList<GardeLixItemVO>) b.get(PARAM_PRODUCTOS);
        tipoProducto = b.getString(PARAM_TIPO_PRODUCTO);
        // A missing extra gives null here, which checkPendienteVisualizarDetalle accepts.
        setHashIdProducto(b.getString(SET_NOTIF_HASH_ID));
        String title = "";
        // Uses the same command names as GardeLixActivityAction. An unknown name leaves
        // the title empty.
        if (tipoProducto.equalsIgnoreCase("CatalogoTarjetas"))
            title = getString(R.string.title_Tarjetas);
        else if (tipoProducto.equalsIgnoreCase("CatalogoSeguros"))
            title = getString(R.string.title_Seguros);
        else if (tipoProducto.equalsIgnoreCase("CatalogoCuentas"))
            title = getString(R.string.title_Cuentas);
        else if (tipoProducto.equalsIgnoreCase("CatalogoPrestamos"))
            title = getString(R.string.title_Prestamos);
        else if (tipoProducto.equalsIgnoreCase("CatalogoInversiones"))
            title = getString(R.string.title_Valores);

        configureCustomActionBar(title);

    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // Runs on every resume, not only the first. It builds a new fragment, but changeFragment
        // reuses the one already registered under the same tag. Any other step, such as -1 after
        // backing out, shows nothing.
        switch (actualStep) {
            case 1:
                pasoDetalle = new GardeLixDetalleFragment();
                changeFragment(pasoDetalle, TAG_FRAGMENT_DETALLE);
                actualStep = 1;
                break;
            case 0:
                // paso inicial: se muestra el listado.
                pasoListadoProductos = new GardeLixListadoFagment();
                changeFragment(pasoListadoProductos, TAG_FRAGMENT_LISTADO);
                actualStep = 0;
                break;
        }
    }

    /**
     * With no fragment registered under TAG, adds the given one. Otherwise it replaces the
     * container's content with the fragment already registered under TAG and ignores the object
     * passed in.
     */
    private void changeFragment(Fragment fragment, String TAG) {

        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (fm.findFragmentByTag(TAG) == null) { // No existe
            ft.add(R.id.frameContainer, fragment, TAG);

        } else { // Existe
            Fragment f = fm.findFragmentByTag(TAG);
            ft.replace(R.id.frameContainer, f, TAG);
        }

        // commitAllowingStateLoss lets the change run even after the state has been saved, for
        // example from a late callback. Such a change can then be lost when the activity is
        // recreated.
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores what onSaveInstanceState wrote. hashIdProducto is not saved, so after
        // recreation it comes from the intent again in onCreate.
        actualStep = savedInstanceState.getInt("ACTUAL_STEP");
        tipoProducto = savedInstanceState.getString("TIPO_PRODUCTO");
        listadoProductos = (ArrayList)savedInstanceState.getSerializable("LISTADO_PRODUCTOS");
        productoContratableSeleccionado = (GardeLixItemVO)savedInstanceState.getSerializable("PRODUCTO_SELECCIONADO");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("ACTUAL_STEP", actualStep);
        outState.putString("TIPO_PRODUCTO", tipoProducto);
        outState.putSerializable("LISTADO_PRODUCTOS", listadoProductos);
        outState.putSerializable("PRODUCTO_SELECCIONADO", productoContratableSeleccionado);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back. Every item returns true, so no item is passed on.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    public void configureCustomActionBar(String newTitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            getSupportActionBar().setTitle(newTitle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowCustomEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.toxo_corporate)));
        }
    }

    @Override
    public ArrayList<GardeLixItemVO> getListadoProductos() {
        return listadoProductos;
    }

    public GardeLixItemVO getProductoContratableSeleccionado() {
        return productoContratableSeleccionado;
    }

    public String getTipoProducto() {
        return tipoProducto;
    }

    public void setListadoProductos(ArrayList<GardeLixItemVO> listadoProductos) {
        this.listadoProductos = listadoProductos;
    }

    public void setProductoContratableSeleccionado(GardeLixItemVO productoContratableSeleccionado) {
        this.productoContratableSeleccionado = productoContratableSeleccionado;
    }

    public void setTipoProducto(String tipoProducto) {
        this.tipoProducto = tipoProducto;
    }

    @Override
    public void onBackPressed() {

        // From the detail step this shows the list again instead of leaving; from any other step
        // it uses the default back action. The step is decremented in both cases, so 1 becomes 0,
        // and 0 becomes -1 as the activity closes.
        if (this.actualStep == 1) {
            changeFragment(new GardeLixListadoFagment(), TAG_FRAGMENT_LISTADO);
        } else {
            super.onBackPressed();
        }

        this.actualStep--;
    }

    @Override
    public void onMasInfo(int posicion) {
        // posicion indexes listadoProductos, so it must come from the list being shown. The event
        // is logged before the link opens, and any exception from parsing or opening the URL is
        // ignored.
        GardeLixItemVO masInfoProducto = listadoProductos.get(posicion);
        Hashtable<String, String> datos = new Hashtable<String, String>();
        datos.put(CatalogoDeProductosFC.P_TIPO, getFlurryTipo());
        datos.put(CatalogoDeProductosFC.P_ID, masInfoProducto.getProducto());
        datos.put(CatalogoDeProductosFC.P_ACCION, CatalogoDeProductosFC.V_MASINFO);
        CoreUtils.registrarEvento(CatalogoDeProductosFC.EV_CATALOGO_PRODUCTOS_DETALLE_ACCION, datos);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(masInfoProducto.getUrlInfo())));
        } catch (Exception ex) {
        }
    }

    @Override
    public void onMasInfoDetalle() {
        Hashtable<String, String> datos = new Hashtable<String, String>();
        datos.put(CatalogoDeProductosFC.P_TIPO, getFlurryTipo());
        // Needs a selected product, which onSuccessTarjeta or onSuccessListado sets.
        datos.put(CatalogoDeProductosFC.P_ID, productoContratableSeleccionado.getProducto());
        datos.put(CatalogoDeProductosFC.P_ACCION, CatalogoDeProductosFC.V_MASINFO);
        CoreUtils.registrarEvento(CatalogoDeProductosFC.EV_CATALOGO_PRODUCTOS_DETALLE_ACCION, datos);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(productoContratableSeleccionado.getUrlInfo())));
        } catch (Exception ex) {
        }
    }

    @Override
    public void onSuccessDetalle() {
        procesarContratacionProducto();
    }

    @Override
    public void onSuccessListado(int position) {
        // Selects the product by position and goes straight to contracting, skipping the detail
        // step.
        productoContratableSeleccionado = listadoProductos.get(position);
        procesarContratacionProducto();
    }

    private void procesarContratacionProducto() {
        // The V_SOLICITAR event is logged before any routing, so it is recorded whichever flow
        // follows.
        Hashtable<String, String> datos = new Hashtable<String, String>();
        datos.put(CatalogoDeProductosFC.P_TIPO, getFlurryTipo());
        datos.put(CatalogoDeProductosFC.P_ID, productoContratableSeleccionado.getProducto());
        datos.put(CatalogoDeProductosFC.P_ACCION, CatalogoDeProductosFC.V_SOLICITAR);
        CoreUtils.registrarEvento(CatalogoDeProductosFC.EV_CATALOGO_PRODUCTOS_DETALLE_ACCION, datos);
        // Routing rules. A product that is not contractable always goes to an office appointment.
        // A loan starts contracting only when isPreautorizadoCuenta is true; otherwise it also
        // goes to an appointment. In investments, the funds item starts the funds flow and passes
        // whether funds were contracted before, and any other item starts the securities account.
        // All other types go to launchContratacion. For example, a contractable "4_gen_fondos"
        // with earlier funds calls runContratarFondosDeInversion(this, true).
        if (productoContratableSeleccionado.isContratable()) {
            if (tipoProducto.equalsIgnoreCase("CatalogoPrestamos")) {
                if(CatalogoDeProductosIntegrator.getCatalogoDeProductosIntegrator().isPreautorizadoCuenta()) {
                    launchContratacion();
                } else {
                    pedirCitaEnOficiona();
                }
            } else if(tipoProducto.equalsIgnoreCase("CatalogoInversiones")){
                if(productoContratableSeleccionado.getProducto().equalsIgnoreCase(CLAVE_FONDOS)){
                    if(CatalogoDeProductosIntegrator.getCatalogoDeProductosIntegrator().hayFondosPreviamenteContratados()){
                        CatalogoDeProductosIntegrator.getCatalogoDeProductosIntegrator().runContratarFondosDeInversion(this, true);
                    } else {
                        CatalogoDeProductosIntegrator.getCatalogoDeProductosIntegrator().runContratarFondosDeInversion(this, false);
                    }
                } else {
                    CatalogoDeProductosIntegrator.getCatalogoDeProductosIntegrator().runContratarCuentaDeValores(this);
                }
            } else {
                launchContratacion();
            }
        } else {
            pedirCitaEnOficiona();
        }
    }

    /**
     * Shows the waiting indicator and asks for an appointment for the selected product with an
     * empty amount. The listener may run off the UI thread, so both outcomes move to it. Errors go
     * to statusError.
     */
    private void pedirCitaEnOficiona() {
        startWaiting();
        CatalogoDeProductosIntegrator.getCatalogoDeProductosIntegrator().runContratacionTarjetasCitaOficina(productoContratableSeleccionado.getProducto(), "", new ResultWithTitleAndObjectModelActionListener() {
            @Override
            public void onErrorProcessData(final String title, final String text, Hashtable errores, final ModelAction.Acciones accionError) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        statusError(accionError, title, text, true, false);
                        stopWaiting();
                    }
                });
            }

            @Override
            public void onSuccessProcessData(final Object result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopWaiting();
                        // A result that is not a String throws ClassCastException here, on the UI
                        // thread.
                        Intent viewIntent =new Intent(Intent.ACTION_VIEW, Uri.parse((String) result));
                        startActivity(viewIntent);
                    }
                });
            }
        });
    }

    /**
     * Starts the host flow for cards, insurance or loans and then closes this screen. Any other
     * type, such as CatalogoCuentas, starts nothing and the screen stays open.
     */
    private void launchContratacion(){
        if (tipoProducto.equalsIgnoreCase("CatalogoTarjetas")) {
            CatalogoDeProductosIntegrator.getCatalogoDeProductosIntegrator().runContratacionTarjeta(this, CatalogoDeProductosFC.V_TARJETAS);
            finish();
        } else if (tipoProducto.equalsIgnoreCase("CatalogoSeguros")) {
            CatalogoDeProductosIntegrator.getCatalogoDeProductosIntegrator().runContratacionTarifaPlana(this);
            finish();
        } else if (tipoProducto.equalsIgnoreCase("CatalogoPrestamos")) {
            CatalogoDeProductosIntegrator.getCatalogoDeProductosIntegrator().runContratacionPrestamoPreautorizadoCuenta(this);
            finish();
        }
    }

    @Override
    public void onSuccessTarjeta(int posicion) {
        // Used for every catalogue type, not only cards. It also opens the product matched from a
        // notification in checkPendienteVisualizarDetalle.
        productoContratableSeleccionado = listadoProductos.get(posicion);
        Hashtable<String, String> datos = new Hashtable<String, String>();
        datos.put(CatalogoDeProductosFC.P_TIPO, getFlurryTipo());
        datos.put(CatalogoDeProductosFC.P_ID, productoContratableSeleccionado.getProducto());
        CoreUtils.registrarEvento(CatalogoDeProductosFC.EV_CATALOGO_PRODUCTOS_DETALLE, datos);
        pasoDetalle = new GardeLixDetalleFragment();
        changeFragment(pasoDetalle, TAG_FRAGMENT_DETALLE);
        // Set after the fragment change so that onBackPressed and onSaveInstanceState see the
        // detail step.
        actualStep = 1;
    }

    @Override
    public void onErrorClick() {
        // Forcing step 1 makes onBackPressed replace the error fragment with the list and leave
        // step 0, instead of closing the activity.
        actualStep = 1;
        onBackPressed();
    }

    public void setHashIdProducto(String hashIdProducto) {
        this.hashIdProducto = hashIdProducto;
    }

    public String getHashIdProducto() {
        return hashIdProducto;
    }

    public void checkPendienteVisualizarDetalle() {
        // With a non-empty hash, scans the whole list and keeps the last matching index. For
        // example, if items 1 and 3 both match, item 3 opens. The hash is cleared before the
        // detail opens, so a match fires only once. With no match the hash stays set.
        if (hashIdProducto != null && !hashIdProducto.equalsIgnoreCase("")) {
            int posicion = -1;

            for (int i=0; i<listadoProductos.size(); i++) {
                if (listadoProductos.get(i).getNotifHashId().equalsIgnoreCase(hashIdProducto)) {
                    posicion = i;
                }
            }

            if (posicion != -1) {
                hashIdProducto = "";
                onSuccessTarjeta(posicion);
            }
        }
    }

    /**
     * Same mapping as in GardeLixActivityAction.registrarEvento; the two must stay in
     * sync.
     */
    private String getFlurryTipo() {
        // An unknown tipoProducto gives "", which is then sent as the type parameter.
        String idPagina = "";
        if (tipoProducto.equalsIgnoreCase("CatalogoTarjetas"))
            idPagina = CatalogoDeProductosFC.V_TARJETAS;
        else if (tipoProducto.equalsIgnoreCase("CatalogoSeguros"))
            idPagina = CatalogoDeProductosFC.V_SEGUROS;
        else if (tipoProducto.equalsIgnoreCase("CatalogoCuentas"))
            idPagina = CatalogoDeProductosFC.V_CUENTAS;
        else if (tipoProducto.equalsIgnoreCase("CatalogoInversiones"))
            idPagina = CatalogoDeProductosFC.V_INVERSIONES;
        else if (tipoProducto.equalsIgnoreCase("CatalogoPrestamos"))
            idPagina = CatalogoDeProductosFC.V_PRESTAMOS;
        return idPagina;
    }

    /**
     * Can be called from any thread because it posts to the UI thread. There it stops waiting, and
     * shows the error fragment only while the activity is not finishing and
     * CoreUtils.checkTimeoutResult returns true for accionError.
     */
    public void statusError(final ModelAction.Acciones accionError, final String title, final String text, final boolean aceptar, final boolean cancelar) {
        final String TAG = getScreenTag();

        final GardeLixActivity activity = this;

        GardeLixActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopWaiting();

                if(!isFinishing()) {
                    if (CoreUtils.checkTimeoutResult((Context) activity, accionError)) {
                        GardeLixErrorFragment fragment = GardeLixErrorFragment.newInstance(title, text, cancelar);
                        // Showing the error fragment leaves actualStep unchanged. onErrorClick
                        // handles the way back to the list.
                        changeFragment(fragment, TAG_FRAGMENT_ERROR);
                    }
                }
            }
        });
    }
}
