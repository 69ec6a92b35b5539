/*
 * Lists the user's securities, funds or plans, chosen by the int extra under TYPE_LIST. Securities
 * come from CoreUtils' portfolio and funds and plans from CacheUtils; each list is copied into an
 * ArrayList of InversionVO and handed to the matching adapter, and the title is set to match. No
 * model action is built, so nothing is fetched here. When the chosen list is empty the recycler is
 * not set up and the screen calls setSessionExpired(true).
 */
package com.brineza;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.CoreUtils;
import com.elroro.screen.activity.GenericReportActivity;
import com.elroro.vo.InversionVO;
import com.brineza.adapters.AbstracInversionesListAdapter;
import com.brineza.adapters.FondosListAdapter;
import com.brineza.adapters.PlanesListAdapter;
import com.brineza.adapters.ValoresListAdapter;
import com.brineza.cache.CacheUtils;
import com.brineza.models.FondoDetailVO;
import com.brineza.models.PlanVO;

import java.util.ArrayList;
import java.util.Vector;

public class ListadoInversionesActivity extends GenericReportActivity {

    /**
     * List-type values for the TYPE_LIST extra; securities are 0.
     */
    public static final int LISTADO_FONDOS = 1;
    public static final int LISTADO_PLANES = 2;
    public static final int LISTADO_VALORES = 0;
    /** The Constant LOG_TAG. */
    public static final String LOG_TAG = "ListadoInversionesActivity";
    public static final String TYPE_LIST = "tipoListado";

    public RecyclerView recyclerViewMainCcontainer;

    public RecyclerView.LayoutManager mLayoutManager;

    @Override public ModelAction createModelAction() {
        return null;
    }

    @Override public String getScreenTag() {
        return LOG_TAG;
    }

    @Override public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_listado_inversiones );

        Toolbar toolbar = ( Toolbar ) findViewById( R.id.toolbar );

        setSupportActionBar( toolbar );

        // recuperamos el tipo de inversion a mostrar
        final Bundle extras = this.getIntent( ).getExtras( );

        // Bundle.getInt returns 0 when the key is missing, which equals LISTADO_VALORES, so an
        // intent without the extra shows securities.
        int tipoListado = extras.getInt( TYPE_LIST );

        // Generic title, replaced by each list type with its own header string.
        int idTitulo = R.string.title_activity_listado_inversiones;
        AbstracInversionesListAdapter mAdapter = null;
        switch ( tipoListado ) {
            case LISTADO_VALORES:
                idTitulo = R.string.inversiones_header_valores;

                Vector mapaValores = CoreUtils.getCarteraValores();
                ArrayList<InversionVO> valores = new ArrayList<InversionVO>( );

                if ( mapaValores != null ) {
                    // CoreUtils returns a raw Vector, cast here to InversionVO elements so each
                    // entry can be added to the list.
                    for ( InversionVO valor : ( Vector<InversionVO> ) mapaValores ) {
                        valores.add( valor );
                    }
                }
                mAdapter = new ValoresListAdapter( this, valores);
                break;
            case LISTADO_FONDOS:
                idTitulo = R.string.inversiones_header_fondos;
                Vector<FondoDetailVO> mapaFondos = CacheUtils.getFondos();
                ArrayList<InversionVO> fondos = new ArrayList<InversionVO>( );

                if ( mapaFondos != null ) {
                    for ( FondoDetailVO fondo : mapaFondos ) {
                        fondos.add( fondo );
                    }
                }
                mAdapter = new FondosListAdapter( this, fondos);
                break;
            case LISTADO_PLANES:
                idTitulo = R.string.inversiones_header_planes;
                Vector<PlanVO> planes = CacheUtils.getPlanes();
                ArrayList<InversionVO> listaPlanes = new ArrayList<>( );

                if ( planes != null ) {
                    listaPlanes.addAll( planes );
                }
                mAdapter = new PlanesListAdapter( this, listaPlanes);
                break;
            default:
                break;
        }

        // Falls back to the activity title when no action bar is set.
        if ( getSupportActionBar( ) != null ) {
            getSupportActionBar( ).setTitle( getString( idTitulo ) );
        }
        else {
            setTitle( idTitulo );
        }

        // A null portfolio or cache gives an empty list, so it takes the same path as an empty
        // one.
        if ( mAdapter.getItemCount( ) > 0 ) {
            // view setup
            recyclerViewMainCcontainer =
                ( RecyclerView ) findViewById( R.id.recyclerViewMainCcontainer );

            this.mLayoutManager = new LinearLayoutManager( this );

            recyclerViewMainCcontainer.setLayoutManager( this.mLayoutManager );

            // set adapter
            recyclerViewMainCcontainer.setAdapter( mAdapter );
        }
        else {
            setSessionExpired( true );
        }
    }
}
