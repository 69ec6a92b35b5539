/*
 * Shows the detail of one investment product, a pension plan or a fund, with its header, a spinner
 * to switch among the cached products of the same kind, and a paged list of movements. The product
 * comes from intent extras or saved state and is looked up in CacheUtils by number, searching
 * plans before funds. Movements are fetched through a model action chosen by productType;
 * onSuccessProcessData reads the movements cached under productNumber and shows either the list or
 * the empty view. Scrolling near the end asks for the next page whenever the cached search result
 * says more exist. The static accessors let the anonymous listeners read and replace the shared
 * currentProduct, productNumber and adapter fields.
 */
package com.brineza;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.screen.activity.GenericReportActivity;
import com.elroro.utils.ParametrosBusqueda;
import com.elroro.utils.ResultadoBusqueda;
import com.elroro.vo.InversionVO;
import com.brineza.adapters.MovimientosFondoAdapter;
import com.brineza.adapters.MovimientosInversionAdapter;
import com.brineza.adapters.MovimientosPlanAdapter;
import com.brineza.adapters.SpinnerFondoAdapter;
import com.brineza.adapters.SpinnerInversionAdapter;
import com.brineza.adapters.SpinnerPlanAdapter;
import com.brineza.cache.CacheUtils;
import com.brineza.fragments.InversionHeaderFragment;
import com.brineza.integration.InversionsIntegrator;
import com.brineza.modelactions.MovimientosFondoModelAction;
import com.brineza.modelactions.MovimientosPlanModelAction;
import com.brineza.models.FondoDetailVO;
import com.brineza.models.FondoVO;
import com.brineza.models.PlanVO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Hashtable;
import java.util.Vector;

public class InversionesDetailActivity
    extends GenericReportActivity
    implements InversionHeaderFragment.OnFragmentInteractionListener {

    /** The Constant LOG_TAG. */
    public static final String LOG_TAG = "PlanesActivity";
    /**
     * Extra and saved-state key for the product number; the saved value takes precedence over the
     * intent's on recreation.
     */
    public static String PARAM_PRODUCT_NUMBER = "PRODUCT_NUMBER";
    /**
     * Extra key holding PRODUCT_TYPE_FONDO or PRODUCT_TYPE_PLAN, which picks the model action in
     * createModelAction.
     */
    public static String PARAM_PRODUCT_TYPE = "PRODUCT_TYPE";
    public static final int PRODUCT_TYPE_FONDO = 1;
    public static final int PRODUCT_TYPE_PLAN = 2;
    /**
     * Fragment tag under which the header fragment is placed in detailsContainer.
     */
    public static String TAG_DETAILS = "TAG_DETAILS";

    public int productType;
    public String productNumber;

    public InversionHeaderFragment headerFragment;
    /**
     * Product being shown; null when neither the plan cache nor the fund cache holds
     * productNumber. Replaced when the spinner selects another product.
     */
    public InversionVO currentProduct;
    public RecyclerView recyclerViewMovimientos;
    public FloatingActionButton floatingActionButtonAportacion;
    public ConstraintLayout clFondosNoMovements;
    public SpinnerInversionAdapter spinnerAdapter;
    public Spinner spinner;
    /** Adapter de la lista de movimientos. */
    public MovimientosInversionAdapter movPlanAdapter;
    /**
     * Builds the paged movements request for productNumber. If a previous page's search result is
     * cached with a sequence number, that number is sent so the server continues after it; the
     * cached result is then deleted so it is not reused. A productType other than plan or fund
     * yields null. Synchronized with askMoreElementsIfAvailable on the activity.
     */
    @Override public synchronized ModelAction createModelAction( ) {
        ParametrosBusqueda parametrosBusqueda = new ParametrosBusqueda();
        parametrosBusqueda.setProducto( productNumber );

        ResultadoBusqueda searchResultadoBusquedaMovimientos =
            CacheUtils.searchResultadoBusquedaMovimientos( productNumber );
        if ( searchResultadoBusquedaMovimientos != null ) {
            if ( searchResultadoBusquedaMovimientos.getNumeroSecuencia( ) != null ) {
                parametrosBusqueda.setNumeroSecuencia( searchResultadoBusquedaMovimientos.getNumeroSecuencia( ) );
            }
            CacheUtils.deleteResultadoBusquedaMovimientos( productNumber );
        }
        switch ( productType ) {
            case PRODUCT_TYPE_PLAN:
                return new MovimientosPlanModelAction( parametrosBusqueda, this );
            case PRODUCT_TYPE_FONDO:
                return new MovimientosFondoModelAction( parametrosBusqueda, this );
        }

        return null;
    }
    @Override public String getScreenTag( ) {
        return "PlanesActivity";
    }

    private MovimientosInversionAdapter buildAdapter( ) {
        // A plan gets the plan adapter; anything else is cast to FondoDetailVO, so a product that
        // is neither would fail the cast.
        if ( currentProduct instanceof PlanVO) {
            return new MovimientosPlanAdapter( this, ( PlanVO ) currentProduct);
        }
        return new MovimientosFondoAdapter( this, ( FondoDetailVO ) currentProduct);
    }

    /**
     * The spinner offers every cached product of the same kind as the current one, plans for a
     * plan and funds otherwise.
     */
    private SpinnerInversionAdapter buildSpinnerAdapter( ) {
        if ( currentProduct instanceof PlanVO) {
            Vector<PlanVO> planes = CacheUtils.getPlanes();
            return SpinnerPlanAdapter.buildAdapter( this, R.layout.ncg_spinner_item, planes);
        }
        Vector<FondoDetailVO> fondos = CacheUtils.getFondos();
        return SpinnerFondoAdapter.buildAdapter( this, R.layout.ncg_spinner_item, fondos);
    }

    /**
     * Compares numbers case-insensitively and does not stop at a match, so if several funds share
     * a number the last one wins; returns null when the cache is null or has no match.
     */
    private FondoVO findFondo( String numero ) {
        Vector<FondoDetailVO> listaFondos = CacheUtils.getFondos();
        FondoDetailVO fondo = null;
        if ( listaFondos != null ) {
            for ( FondoDetailVO elem : listaFondos ) {
                if ( elem.getNumero( ).equalsIgnoreCase( numero ) ) {
                    fondo = elem;
                }
            }
        }
        return fondo;
    }

    /**
     * Matches on getDatPlan rather than getNumero; as in findFondo, the last case-insensitive
     * match is returned.
     */
    private PlanVO findPlan( String numero ) {
        Vector<PlanVO> lista = CacheUtils.getPlanes();
        PlanVO plan = null;
        if ( lista != null ) {
            for ( PlanVO elem : lista ) {
                if ( elem.getDatPlan( ).equalsIgnoreCase( numero ) ) {
                    plan = elem;
                }
            }
        }
        return plan;
    }

    /**
     * Fires a new request only when a search result for this product is cached and reports that
     * more movements exist (isHaymas); otherwise scroll events do nothing.
     */
    private synchronized void askMoreElementsIfAvailable( ) {
        ResultadoBusqueda searchResultadoBusquedaMovimientos =
            CacheUtils.searchResultadoBusquedaMovimientos( productNumber );
        if ( searchResultadoBusquedaMovimientos != null &&
            searchResultadoBusquedaMovimientos.isHaymas( ) ) {
            startWaiting( );
            executeModelAction( );
        }
    }

    private void hasMovements( ) {
        clFondosNoMovements.setVisibility( View.GONE );
        recyclerViewMovimientos.setVisibility( View.VISIBLE );
    }

    /**
     * Plans are searched first, so a number present in both caches resolves to the plan regardless
     * of productType.
     */
    private void locateCurrentProduct( ) {
        currentProduct = findPlan( productNumber );
        if ( currentProduct == null ) {
            currentProduct = findFondo( productNumber );
        }
    }

    private void noMovements( ) {
        clFondosNoMovements.setVisibility( View.VISIBLE );
        recyclerViewMovimientos.setVisibility( View.GONE );
    }

    /**
     * Pushes the product into the header and the list adapter, and fetches movements only when the
     * adapter is empty, so resuming with a filled list does not fetch again.
     */
    private void pintarProducto( ) {
        if ( currentProduct != null ) {
            headerFragment.setProducto( currentProduct );
            movPlanAdapter.updateProduct( currentProduct );
            if ( movPlanAdapter.getItemCount( ) == 0 ) {
                this.executeModelAction( );
            }
        }
    }

    private void resolveProduct( final Bundle savedInstanceState ) {
        // obtenemos el tipo de producto a mostrar
        final Bundle extras = this.getIntent( ).getExtras( );
        // productType is always taken from the intent, never from saved state, so it stays fixed
        // while the spinner changes the product number.
        this.productType = extras.getInt( PARAM_PRODUCT_TYPE );

        // obtenemos el numero de producto a mostrar
        if ( savedInstanceState != null ) {
            this.productNumber = savedInstanceState.getString( PARAM_PRODUCT_NUMBER );
        }
        else {
            this.productNumber = extras.getString( PARAM_PRODUCT_NUMBER );
        }

        locateCurrentProduct( );
    }
    @Override public void onCreate( Bundle savedInstanceState ) {
        // Window features must be requested before content is added, hence before super.onCreate
        // and setContentView.
        requestWindowFeature( Window.FEATURE_CONTENT_TRANSITIONS );
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_planes );
        Toolbar toolbar = findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );

        ActionBar supportActionBar = getSupportActionBar( );
        if ( supportActionBar != null ) {
            supportActionBar.setTitle( getString( R.string.title_planes ) );
            supportActionBar.setDisplayShowCustomEnabled( true );
            supportActionBar.setDisplayHomeAsUpEnabled( true );
            supportActionBar.setDisplayShowTitleEnabled( false );
        }

        spinner = findViewById( R.id.spinner_toolbar );

        // Must run before the header, adapters and spinner are built, since each depends on
        // currentProduct.
        resolveProduct( savedInstanceState );

        headerFragment = InversionHeaderFragment.buildInstance( productType, currentProduct);
        getSupportFragmentManager( ).beginTransaction( )
                                   .replace( R.id.detailsContainer, this.headerFragment, TAG_DETAILS )
                                   .commit( );

        recyclerViewMovimientos = findViewById( R.id.recyclerViewMovimientos );
        floatingActionButtonAportacion = findViewById( R.id.floatingActionButtonAportacion );

        clFondosNoMovements = findViewById( R.id.clFondosNoMovements );
        movPlanAdapter = buildAdapter( );

        spinnerAdapter = buildSpinnerAdapter( );
        spinner.setAdapter( spinnerAdapter );
        // get selection by object
        int selection = spinnerAdapter.getIndexForItem( currentProduct );
        // Preselects the spinner entry matching the current product, found by object through the
        // adapter.
        spinner.setSelection( selection );
        spinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener( ) {
            @Override public void onItemSelected( AdapterView<?> parent, View view,
                final int position, long id ) {
                final InversionVO item = spinnerAdapter.getItem( position );
                // Ignores a selection whose number equals the current product's,
                // case-insensitively, so picking the product already shown does not rebuild the
                // list.
                if ( getCurrentProduct( InversionesDetailActivity.this ) == null ||
                    !item.getNumero( ).equalsIgnoreCase( getCurrentProduct( InversionesDetailActivity.this ).getNumero( ) ) ) {
                    runOnUiThread( new Runnable( ) {
                        @Override public void run( ) {
                            // The product, its number, a new adapter bound to it and the recycler
                            // are switched together; pintarProducto then refreshes the header and
                            // fetches movements when the new adapter is empty.
                            setCurrentProduct( InversionesDetailActivity.this, item );
                            setProductNumber( InversionesDetailActivity.this,
                                getCurrentProduct( InversionesDetailActivity.this ).getNumero( ) );
                            setMovPlanAdapter( InversionesDetailActivity.this, buildAdapterFor( InversionesDetailActivity.this ) );
                            getRecyclerViewMovimientos( InversionesDetailActivity.this )
                                    .setAdapter( getMovPlanAdapter( InversionesDetailActivity.this ) );
                            paintProduct( InversionesDetailActivity.this );
                        }
                    } );
                }
            }

            @Override public void onNothingSelected( AdapterView<?> parent ) {
            }
        } );
        final LinearLayoutManager layoutManager = new LinearLayoutManager( this );
        recyclerViewMovimientos.setLayoutManager( layoutManager );
        recyclerViewMovimientos.setAdapter( movPlanAdapter );

        recyclerViewMovimientos.addOnScrollListener( new RecyclerView.OnScrollListener( ) {
            // Number of rows left below the visible ones at which the next page is requested.
            int visibleThreshold = 5;

            @Override public void onScrolled( RecyclerView recyclerView, int dx, int dy ) {
                super.onScrolled( recyclerView, dx, dy );

                int visibleItemCount =
                    getRecyclerViewMovimientos( InversionesDetailActivity.this ).getChildCount( );
                int totalItemCount = layoutManager.getItemCount( );
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition( );

                // Example: 20 loaded rows, 8 visible, first visible at 7 gives 20 - 8 = 12 <= 7 +
                // 5 = 12, so more are requested; at first visible 6 it is 12 <= 11, so no request.
                if ( ( totalItemCount - visibleItemCount ) <= ( pastVisibleItems + visibleThreshold ) ) {
                    requestMoreElements( InversionesDetailActivity.this );
                }
            }

            @Override
            public void onScrollStateChanged( RecyclerView recyclerView, int newState ) {
                super.onScrollStateChanged( recyclerView, newState );
            }
        } );
        // mostramos el boton de mas solo cuando es un plan
        if ( currentProduct instanceof PlanVO) {
            floatingActionButtonAportacion.setOnClickListener( new View.OnClickListener( ) {
                @Override public void onClick( View v ) {
                    InversionsIntegrator.getInversionsIntegration( )
                                        .launcAportacionPlanActivity( InversionesDetailActivity.this,
                                            ( PlanVO ) getCurrentProduct( InversionesDetailActivity.this ) );
                }
            } );
        }
        else {
            floatingActionButtonAportacion.setVisibility( View.GONE );
            CoordinatorLayout.LayoutParams layoutParams =
                ( CoordinatorLayout.LayoutParams ) floatingActionButtonAportacion.getLayoutParams( );
            // The behavior is cleared as well as hiding the button, so CoordinatorLayout no longer
            // applies it to the hidden button.
            layoutParams.setBehavior( null );
            floatingActionButtonAportacion.setLayoutParams( layoutParams );
        }
    }

    @Override public void onErrorProcessData( Hashtable hashLlamadaWs,
        ModelAction.Acciones accion ) {
        // A failed fetch ends the wait and shows the empty-movements view.
        stopWaiting( );
        noMovements( );
    }
    @Override public void onPostCreate( final Bundle savedInstanceState ) {
        super.onPostCreate( savedInstanceState );
        if ( savedInstanceState != null ) {
            // Restores the product number chosen before recreation, which may differ from the
            // intent's after a spinner change, and looks the product up again.
            this.productNumber = savedInstanceState.getString( PARAM_PRODUCT_NUMBER );
            locateCurrentProduct( );
        }
    }
    @Override public void onResume( ) {
        super.onResume( );
        // The product is looked up again on each resume, so the object shown is the one currently
        // in the cache.
        locateCurrentProduct( );
        pintarProducto( );
    }
    @Override public void onSaveInstanceState( final Bundle outState ) {
        super.onSaveInstanceState( outState );
        // Saves the current number, which the spinner may have changed, so recreation reopens the
        // last product shown.
        outState.putString( PARAM_PRODUCT_NUMBER, this.productNumber );
    }
    @Override public void onSuccessProcessData( Object object ) {
        // Only the cache is read; the object passed in is not used. UI updates are posted to the
        // UI thread since views may only be changed there.
        final Vector movimientos = CacheUtils.getMovimientos( productNumber );
        if ( movimientos == null || movimientos.isEmpty( ) ) {
            runOnUiThread( new Runnable( ) {
                @Override public void run( ) {
                    stopWaiting( );
                    noMovements( );
                }
            } );
        }
        else {
            runOnUiThread( new Runnable( ) {
                @Override public void run( ) {
                    stopWaiting( );
                    hasMovements( );
                    // The adapter is told to redraw rather than given data, so it shows whatever
                    // the cache now holds.
                    movPlanAdapter.notifyDataSetChanged( );
                }
            } );
        }
    }

    /**
     * Static accessors give the anonymous listeners in onCreate access to the activity's fields
     * and private methods.
     */
    public static MovimientosInversionAdapter getMovPlanAdapter( InversionesDetailActivity inversionesDetailActivity ) {
        return inversionesDetailActivity.movPlanAdapter;
    }

    public static MovimientosInversionAdapter setMovPlanAdapter( InversionesDetailActivity inversionesDetailActivity, MovimientosInversionAdapter movimientosInversionAdapter ) {
        return inversionesDetailActivity.movPlanAdapter = movimientosInversionAdapter;
    }

    public static MovimientosInversionAdapter buildAdapterFor( InversionesDetailActivity inversionesDetailActivity ) {
        return inversionesDetailActivity.buildAdapter( );
    }

    public static void paintProduct( InversionesDetailActivity inversionesDetailActivity ) {
        inversionesDetailActivity.pintarProducto( );
    }

    public static InversionVO getCurrentProduct( InversionesDetailActivity inversionesDetailActivity ) {
        return inversionesDetailActivity.currentProduct;
    }

    public static void requestMoreElements( InversionesDetailActivity inversionesDetailActivity ) {
        inversionesDetailActivity.askMoreElementsIfAvailable( );
    }

    public static void showMovements( InversionesDetailActivity inversionesDetailActivity ) {
        inversionesDetailActivity.hasMovements( );
    }

    public static InversionVO setCurrentProduct( InversionesDetailActivity inversionesDetailActivity, InversionVO inversionVO ) {
        return inversionesDetailActivity.currentProduct = inversionVO;
    }

    public static String setProductNumber( InversionesDetailActivity inversionesDetailActivity, String productNumber ) {
        return inversionesDetailActivity.productNumber = productNumber;
    }

    public static RecyclerView getRecyclerViewMovimientos( InversionesDetailActivity inversionesDetailActivity ) {
        return inversionesDetailActivity.recyclerViewMovimientos;
    }

    public static SpinnerInversionAdapter getSpinnerAdapter( InversionesDetailActivity inversionesDetailActivity ) {
        return inversionesDetailActivity.spinnerAdapter;
    }
}
