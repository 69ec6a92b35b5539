/*
 * Runs a consent screen over a list of indicators fetched from a remote query. onCreate reads the
 * launch extras, which give the indicator id filter, back permission, tag and carousel mode.
 * onPostCreate either restores a saved query result or starts the query; its listener filters the
 * indicators, orders them and picks the starting step. The integer pasoActual drives gotoStep,
 * which swaps one of four tagged fragments into the container, and onResume reapplies it. The
 * fragments call back through the listener interfaces to accept, postpone, confirm or change step.
 * Saving sends the indicator list to an update action, and exitActivity then either finishes with
 * a result code or goes home.
 */
package com.talrivel.gdpr;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.listeners.ResultWithTitleAndObjectModelActionListener;
import com.elroro.screen.activity.base.NCGActivity;
import com.elroro.utils.DialogUtils;
import com.talrivel.R;
import com.talrivel.dialogs.GdprOptionsDialog;
import com.talrivel.gdpr.fragments.GdprInitialFragment;
import com.talrivel.gdpr.fragments.GdprMainFragment;
import com.talrivel.gdpr.fragments.GdprPuntosPendientesFragment;
import com.talrivel.gdpr.fragments.GdprPuntosPendientesNegativosFragment;
import com.talrivel.gdpr.model.ActualizacionGDPRModelAction;
import com.talrivel.gdpr.model.ConsultaGDPRModelAction;
import com.talrivel.gdpr.model.PostponerGDPRModelAction;
import com.talrivel.gdpr.utils.GdprFC;
import com.talrivel.vo.GrupoGDPRVO;
import com.talrivel.vo.IndicadorGDPRVO;
import com.talrivel.vo.ResultadoConsultaGDPRVO;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class GdprActivity extends NCGActivity implements GdprMainFragment.GdprMainFragmentListener, GdprInitialFragment.GdprInitialFragmentListener, GdprPuntosPendientesFragment.GdprPendientesFragmentListener, GdprOptionsDialog.GdprOptionsDialogListener, GdprPuntosPendientesNegativosFragment.GdprPendientesNegativoFragmentListener
{
    public ResultadoConsultaGDPRVO consultaGDPR;
    public GdprInitialFragment initialFragment;
    public GdprMainFragment mainFragment;

    /**
     * Step codes kept in pasoActual and saved in the bundle. They can be case labels in gotoStep
     * because they are final fields initialised with literals. Any value without its own case,
     * such as PASO_FINAL or the initial -1, shows the main fragment.
     */
    public final int PASO_INICIAL = 1;
    public final int PASO_MAIN = 2;
    public final int PASO_PREGUNTA = 3;
    public final int PASO_PREGUNTA_NEGATIVO = 4;
    public final int PASO_FINAL = 5;

    /**
     * Each tag both names the fragment instance for findFragmentByTag and selects which fragment
     * class changeFragment builds when none is found.
     */
    public final String TAG_INITIAL_FRAGMENT     = "GDPR_INITIAL_FRAGMENT";
    public final String TAG_MAIN_FRAGMENT        = "GDPR_MAIN_FRAGMENT";
    public final String TAG_PENDIENTE_FRAGMENT   = "GDPR_PENDIENTE_FRAGMENT";
    public final String TAG_PENDIENTE_NEGATIVO_FRAGMENT   = "GDPR_PENDIENTE_NEGATIVO_FRAGMENT";

    /**
     * Comma-separated id list from the extras, also attached to the logged events; the empty
     * string means every indicator is kept.
     */
    public String idsMostrar = "";
    public String gdprTag;
    /**
     * When true, exits finish with a result code; when false, exitActivity goes home instead.
     */
    public boolean modoCarrusel=false;
    /**
     * Comes from ALLOW_BACK and defaults to false; it gates both the back key and the toolbar up
     * button.
     */
    public boolean allowBack;
    /**
     * Set only by setCambioAlgo and never cleared. When some indicator is unselected, it decides
     * between the no-interaction dialog and the pending-question step.
     */
    public boolean cambioAlgo=false;

    public int pasoActual=-1;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (!CoreUtils.isSessionReadyToRun(this))
        {
            CoreUtils.exit(this);
        }

        setContentView(R.layout.activity_gdpr);

        Bundle extras = getIntent().getExtras();
        if(extras!=null)
        {
            // A missing extra would leave null here, and filtrarIndicadores calls split on this
            // field, so null is turned into the empty string.
            idsMostrar = extras.getString("INDICADORES_PUBLICIDAD");

            if(idsMostrar==null)
            {
                idsMostrar="";
            }

            allowBack = extras.getBoolean("ALLOW_BACK",false);
            if(extras.containsKey("GDPR_TAG"))
            {
                gdprTag = extras.getString("GDPR_TAG");
            }

            // getBoolean yields false when the key is absent.
            modoCarrusel = extras.getBoolean("MODO_CARRUSEL");
        }

        // Every fresh creation starts at the first step; onPostCreate overwrites this from the
        // bundle when recreating.
        pasoActual = PASO_INICIAL;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        getScreenTag();

        if(savedInstanceState!=null)
        {
            // Restored values replace those read from the extras in onCreate. allowBack and
            // gdprTag are not in the bundle and keep their extras values.
            consultaGDPR = (ResultadoConsultaGDPRVO)savedInstanceState.getSerializable("RESULTADO_CONSULTA");
            idsMostrar = savedInstanceState.getString("IDS_MOSTRAR");
            pasoActual = savedInstanceState.getInt("PASO_ACTUAL");
            cambioAlgo = savedInstanceState.getBoolean("CAMBIO_ALGO");
            modoCarrusel = savedInstanceState.getBoolean("MODO_CARRUSEL");
        }

        // The query runs only when no result exists yet. After a restore the saved result is
        // reused and only repainted, so recreation does not refetch.
        if(consultaGDPR==null)
        {
            startWaiting();
            ConsultaGDPRModelAction consulta = new ConsultaGDPRModelAction(getListenerConsulta(),gdprTag);
            consulta.execute();
        }
        else
        {
            pintarIndicadores();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Reapplies the current step on every resume, so the first resume shows the initial
        // fragment. Because changeFragment reuses a tagged instance, that fragment keeps its
        // state.
        gotoStep();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // putSerializable requires the query result to be Serializable; its whole indicator list,
        // including selection flags, travels in the bundle.
        outState.putSerializable("RESULTADO_CONSULTA", consultaGDPR);
        outState.putString("IDS_MOSTRAR", idsMostrar);
        outState.putInt("PASO_ACTUAL", pasoActual);
        outState.putBoolean("CAMBIO_ALGO", cambioAlgo);
        outState.putBoolean("MODO_CARRUSEL", modoCarrusel);
    }

    @Override
    public String getScreenTag()
    {
        return "GdprActivity";
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        // One menu item, id 0, whose click runs the same save path as actualizarPermisos.
        MenuItem item = menu.add(0, 0, 0, getString(R.string.btn_update_app));
        item.setIcon(R.drawable.icon_ok);

        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_IF_ROOM);


        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {
            public boolean onMenuItemClick(MenuItem item)
            {
                actualizarPermisos();
                return true;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Routing up to onBackPressed makes allowBack gate the toolbar arrow as well. Every item
        // reports as handled.
        if(item.getItemId()==android.R.id.home)
        {
            onBackPressed();
        }
        return true;
    }


    @Override
    public void onBackPressed()
    {
        // Solo se permite volver atrás si se indicó ALLOW_BACK
        if(allowBack)
        {
            setResult(RESULT_CANCELED);

            super.onBackPressed();
        }
    }

    // Método para gestionar MAS_TARDE
    public void enOtroMomento()
    {
        CoreUtils.registrarEvento(GdprFC.EV_GDPR_RECORDAR_MAS_TARDE);

        // Fires the postpone action with the current indicators and tag without waiting for its
        // outcome. In carousel mode the activity ends with result code 10; otherwise it finishes
        // with whatever result was set before.
        PostponerGDPRModelAction action = new PostponerGDPRModelAction(consultaGDPR.getIndicadores(),gdprTag);
        action.execute();

        if(modoCarrusel)
        {
            setResult(10);
        }
        finish();
    }

    // Metodo para gestionar No interacción con la app
    public void actualizarPermisos()
    {
        // Nothing happens while no result is loaded. If every indicator is selected, the update
        // runs at once. If some are unselected and nothing was changed, an event is logged and the
        // options dialog opens. If some are unselected after a change, the flow moves to the
        // pending-question step.
        if(consultaGDPR!=null && consultaGDPR.getIndicadores()!=null)
        {
            if(todosMarcados() == false)
            {
                if(cambioAlgo==false)
                {
                    CoreUtils.registrarEvento(GdprFC.EV_GDPR_AVISO_NO_INTERACCION);

                    GdprOptionsDialog optionsDialog = new GdprOptionsDialog(this, this);
                    optionsDialog.show();
                }
                else
                {
                    pasoActual = PASO_PREGUNTA;
                    gotoStep();
                }
            }
            else
            {
                ejecutarActualizacion();
            }
        }
    }

    // Método para gestionar Aceptar
    public void aceptarConsentimientos()
    {
        // Selects every indicator as "S" before sending, so the update always carries full
        // acceptance.
        marcarTodos(true);

        ejecutarActualizacion();
    }

    // Método para gestionar el boton OK del modal
    public void continuarConConsentimientos()
    {
        ejecutarActualizacion();
    }

    private void ejecutarActualizacion()
    {
        //Evento
        CoreUtils.registrarEvento(GdprFC.EV_GDPR_MOSTRAR_PERMISOS_ACTUALIZAR, "indicadores",idsMostrar);

        // The success listener ends the activity. The waiting message stays until either listener
        // callback calls stopWaiting.
        ActualizacionGDPRModelAction action = new ActualizacionGDPRModelAction(getListenerActualizacion(), consultaGDPR.getIndicadores());

        startWaiting(getString(R.string.messages_actualizando_permisos));
        action.execute();
    }

    // Método para gestionar Mostrar más info
    public void mostrarTextoDescriptivo(String id)
    {
        // Linear search over the indicators, comparing ids case-insensitively and stopping at the
        // first match. No dialog appears when the id is absent or the result is not loaded.
        IndicadorGDPRVO indicadorPulsado = null;

        if((consultaGDPR!=null) && (consultaGDPR.getIndicadores()!=null))
        {
            Iterator i = consultaGDPR.getIndicadores().iterator();
            while(i.hasNext() && indicadorPulsado==null)
            {
                IndicadorGDPRVO indicador = (IndicadorGDPRVO)i.next();

                if(indicador.getId().equalsIgnoreCase(id))
                {
                    indicadorPulsado = indicador;
                }
            }
        }

        if(indicadorPulsado!=null)
        {
            DialogUtils.showSimpleStandardDialog(this, "", indicadorPulsado.getTextoExplicativo(), 0, null);
        }
    }

    public void marcarTodos(boolean marcar)
    {
        // Needs the result loaded, since getListadoIndicadores returns null otherwise. Selection
        // is stored as the string "S" or "N".
        Iterator i = getListadoIndicadores().iterator();
        while(i.hasNext())
        {
            IndicadorGDPRVO indicador = (IndicadorGDPRVO)i.next();
            indicador.setSeleccionado(marcar?"S":"N");
        }
    }

    public String getTituloCabecera()
    {
        // This getter and the three below return the matching field of the query result, or null
        // before it is loaded.
        String tituloCabecera = null;
        if(consultaGDPR!=null)
        {
            tituloCabecera = consultaGDPR.getMensaje();
        }

        return tituloCabecera;
    }

    public String getTextoBienvenida()
    {
        String textoBienvenida = null;
        if(consultaGDPR!=null)
        {
            textoBienvenida = consultaGDPR.getMensajeBienvenida();
        }

        return textoBienvenida;
    }

    public ArrayList<GrupoGDPRVO> getGrupos()
    {
        ArrayList<GrupoGDPRVO> grupos = null;
        if(consultaGDPR!=null)
        {
            grupos = consultaGDPR.getGrupos();
        }

        return grupos;
    }

    public ArrayList<IndicadorGDPRVO> getListadoIndicadores()
    {
        ArrayList<IndicadorGDPRVO>  indicadores= null;
        if(consultaGDPR!=null)
        {
            indicadores = consultaGDPR.getIndicadores();
        }

        return indicadores;
    }

    private void gotoStep()
    {
        // Keeps references only to the initial and main fragments, which pintarIndicadores later
        // refreshes. The pending fragments are shown without being stored.
        switch(pasoActual)
        {
            case PASO_INICIAL : {
                initialFragment = (GdprInitialFragment)changeFragment(TAG_INITIAL_FRAGMENT);
                break;
            }
            case PASO_MAIN : {
                mainFragment = (GdprMainFragment)changeFragment(TAG_MAIN_FRAGMENT);
                break;
            }
            case PASO_PREGUNTA : {
                changeFragment(TAG_PENDIENTE_FRAGMENT);
                break;
            }
            case PASO_PREGUNTA_NEGATIVO : {
                changeFragment(TAG_PENDIENTE_NEGATIVO_FRAGMENT);
                break;
            }
            default : {
                mainFragment = (GdprMainFragment)changeFragment(TAG_MAIN_FRAGMENT);
                break;
            }
        }
    }

    public void seguroNoAceptar()
    {
        // Logs the confirmation event before switching to the negative pending step.
        CoreUtils.registrarEvento(GdprFC.EV_GDPR_CONFIRMACION_NO_INTERACCION);

        pasoActual = PASO_PREGUNTA_NEGATIVO;
        gotoStep();
    }

    public void gotoMainView()
    {
        pasoActual = PASO_MAIN;
        gotoStep();
    }

    private Fragment changeFragment(String fragmentTag)
    {
        // Builds the fragment class matching the tag when none is registered, falling back to the
        // main fragment for unknown tags.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // An instance already registered under this tag is reused, so its state survives. A new
        // one replaces the shown one under the tag so later lookups find it.
        Fragment fragment               = fragmentManager.findFragmentByTag(fragmentTag);
        boolean replace                 = true;

        if(fragment==null)
        {
            replace=false;
            switch(fragmentTag)
            {
                case TAG_INITIAL_FRAGMENT : {
                    fragment = new GdprInitialFragment();
                    break;
                }
                case TAG_MAIN_FRAGMENT : {
                    fragment = new GdprMainFragment();
                    break;
                }
                case TAG_PENDIENTE_FRAGMENT : {
                    fragment = new GdprPuntosPendientesFragment();
                    break;
                }
                case TAG_PENDIENTE_NEGATIVO_FRAGMENT : {
                    fragment = new GdprPuntosPendientesNegativosFragment();
                    break;
                }
                default : {
                    fragment = new GdprMainFragment();
                    break;
                }
            }
        }

        if(replace==true)
        {
            transaction.replace(R.id.frameContainer, fragment, fragmentTag);
        }
        else
        {
            transaction.replace(R.id.frameContainer, fragment, fragmentTag);
        }
        // commitAllowingStateLoss lets the transaction commit even after the state has been saved,
        // for example from a callback arriving in the background. The change can then be missing
        // from the restored fragment state, but gotoStep on resume reapplies the saved step.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commitAllowingStateLoss();

        return fragment;
    }

    public boolean todosMarcados()
    {
        boolean todosMarcados = true;
        // Stops at the first unselected indicator; an empty list yields true. For example, with
        // selections S, N, S the loop ends at the second and returns false.
        Iterator i = consultaGDPR.getIndicadores().iterator();
        while(i.hasNext() && todosMarcados)
        {
            IndicadorGDPRVO indicador = (IndicadorGDPRVO)i.next();
            todosMarcados = indicador.isSeleccionado();
        }

        return todosMarcados;
    }

    public void updateToolBar(Toolbar toolbar)
    {
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);

        // The up arrow and home button are enabled only when back is allowed, matching the
        // onBackPressed gate.
        getSupportActionBar().setDisplayHomeAsUpEnabled(allowBack);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(allowBack);

        getSupportActionBar().setTitle(getString(R.string.title_permisos_activity));
    }

    private ResultWithTitleAndObjectModelActionListener getListenerConsulta()
    {
        final GdprActivity activity = this;

        ResultWithTitleAndObjectModelActionListener listener = new ResultWithTitleAndObjectModelActionListener()
        {
            @Override
            public void onSuccessProcessData(final Object object)
            {
                // The result is stored and its indicators filtered before the UI work is posted,
                // so pintarIndicadores and the getters see the filtered list.
                consultaGDPR = (ResultadoConsultaGDPRVO)object;
                consultaGDPR.setIndicadores(filtrarIndicadores(consultaGDPR.getIndicadores()));

                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        stopWaiting();

                        // An empty filtered list logs the invalid event and exits with
                        // openNextStep set: result 666 in carousel mode, home otherwise.
                        if(consultaGDPR.getIndicadores().size()>0)
                        {
                            //Evento
                            CoreUtils.registrarEvento(GdprFC.EV_GDPR_MOSTRAR_PERMISOS_VALIDOS, "indicadores",idsMostrar);

                            // A non-empty welcome message keeps the initial step, which is already
                            // shown and only needs updating. Otherwise the flow switches to the
                            // main fragment before repainting.
                            if(consultaGDPR.getMensajeBienvenida()!=null && consultaGDPR.getMensajeBienvenida().isEmpty()==false)
                            {
                                pasoActual = PASO_INICIAL;
                            }
                            else
                            {
                                pasoActual = PASO_MAIN;
                                gotoStep();
                            }
                            pintarIndicadores();
                        }
                        else
                        {
                            //Evento
                            CoreUtils.registrarEvento(GdprFC.EV_GDPR_MOSTRAR_PERMISOS_INVALIDOS, "indicadores",idsMostrar);

                            exitActivity(null, true, false, true);
                        }
                    }
                });
            }

            @Override
            public void onErrorProcessData(String typeError, final String message, Hashtable dataError, final ModelAction.Acciones action)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        stopWaiting();

                        // The activity exits with the message only when checkTimeoutResult returns
                        // true; otherwise the user stays on the current step.
                        if(CoreUtils.checkTimeoutResult(activity, action))
                        {
                            exitActivity(message, true, false, true);
                        }
                    }
                });
            }
        };

        return listener;
    }

    private ResultWithTitleAndObjectModelActionListener getListenerActualizacion()
    {
        final GdprActivity activity = this;

        ResultWithTitleAndObjectModelActionListener listener = new ResultWithTitleAndObjectModelActionListener()
        {
            @Override
            public void onSuccessProcessData(final Object object)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        stopWaiting();
                        // Shows the confirmation toast and exits with isOk, giving RESULT_OK in
                        // carousel mode.
                        exitActivity(getString(R.string.messages_permisos_actualizados), true, true, false);
                    }
                });
            }

            @Override
            public void onErrorProcessData(String typeError, final String message, Hashtable dataError, final ModelAction.Acciones action)
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        stopWaiting();

                        if(CoreUtils.checkTimeoutResult(activity, action))
                        {
                            exitActivity(message, true, false, true);
                        }
                    }
                });
            }
        };

        return listener;
    }

    private ArrayList<IndicadorGDPRVO> filtrarIndicadores(ArrayList<IndicadorGDPRVO> listado)
    {
        ArrayList<IndicadorGDPRVO> listadoNuevo = new ArrayList<>();
        // With idsMostrar "A,B", ids becomes ["A","B"] and only indicators whose id equals one of
        // them exactly (case-sensitive) are kept. "A, B" would look for " B" with the space. An
        // empty filter splits to [""], which keeps all.
        Iterator i = listado.iterator();

        String[] ids = idsMostrar.split(",");

        while(i.hasNext())
        {
            IndicadorGDPRVO indicador = (IndicadorGDPRVO)i.next();
            if(mostrarIndicador(indicador, ids))
            {
                listadoNuevo.add(indicador);
            }
        }

        listadoNuevo = ordenarPorGrupos(listadoNuevo);
        return listadoNuevo;
    }

    private boolean mostrarIndicador(IndicadorGDPRVO indicador, String[] ids)
    {
        boolean mostrar = true;

        // A single empty entry is the no-filter case; otherwise the loop stops at the first
        // matching id.
        if(ids.length==1 && (ids[0]==null || ids[0].equalsIgnoreCase("")))
        {
            mostrar = true;
        }
        else
        {
            if(ids.length>0)
            {
                mostrar = false;

                for(int c=0;c<ids.length && !mostrar;c++)
                {
                    mostrar = ids[c].contentEquals(indicador.getId());
                }
            }
            else
            {
                mostrar = true;
            }
        }

        return mostrar;
    }

    private ArrayList<IndicadorGDPRVO> ordenarPorGrupos(ArrayList<IndicadorGDPRVO> listadoNuevo)
    {
        // Ungrouped indicators come first, in their original order. Grouped ones are collected per
        // group id, keeping their order within each group, then appended group by group in the
        // Hashtable's key order, which is not specified. For example, x(no group), a(g1), y(no
        // group), b(g1) gives x, y, a, b.
        ArrayList<IndicadorGDPRVO> listadoOrdenado = new ArrayList<IndicadorGDPRVO>();
        Hashtable grupos = new Hashtable();
        ArrayList transición;

        Iterator i = listadoNuevo.iterator();
        while(i.hasNext())
        {
            IndicadorGDPRVO indicador = (IndicadorGDPRVO)i.next();

            if(indicador.getIdGrupo()!=null && !indicador.getIdGrupo().isEmpty())
            {
                transición=(ArrayList)grupos.get(indicador.getIdGrupo());
                if(transición==null)
                {
                    transición = new ArrayList<IndicadorGDPRVO>();
                }

                transición.add(indicador);
                grupos.put(indicador.getIdGrupo(), transición);
            }
            else
            {
                listadoOrdenado.add(indicador);
            }
        }

        Iterator c = grupos.keySet().iterator();
        while(c.hasNext())
        {
            String idGrupo = (String)c.next();
            ArrayList indicadoresGrupo = (ArrayList)grupos.get(idGrupo);

            listadoOrdenado.addAll(indicadoresGrupo);
        }

        return listadoOrdenado;
    }

    private void pintarIndicadores()
    {
        // Refreshes only the fragment of the current step, and only if it is attached; otherwise
        // this is a no-op.
        if(pasoActual==PASO_INICIAL)
        {
            if(initialFragment!=null && initialFragment.isAdded())
            {
                initialFragment.update();
            }
        }
        else
        {
            if(mainFragment!=null && mainFragment.isAdded())
            {
                mainFragment.pintarIndicadores();
            }
        }
    }

    private void exitActivity(String message, boolean exitDashboard, boolean isOk, boolean openNextStep)
    {
        // The toast shows even when exitDashboard is false, in which case nothing else happens.
        if(message!=null)
        {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }

        if(exitDashboard)
        {
            // In carousel mode the result code is chosen with openNextStep first (666), then isOk
            // (RESULT_OK), else RESULT_CANCELED. For example, (true, false, true) gives 666.
            if(modoCarrusel)
            {
                if(openNextStep)
                {
                    setResult(666);
                }
                else if(isOk)
                {
                    setResult(RESULT_OK);
                }
                else
                {
                    setResult(RESULT_CANCELED);
                }

                finish();
            }
            else
            {
                CoreUtils.home(this, true, 0);
            }
        }
    }

    public void setCambioAlgo()
    {
        // A one-way flag kept across recreation through the bundle; only actualizarPermisos reads
        // it.
        cambioAlgo = true;
    }
}
