/*
 * Shows the detail of one security passed in the intent, a serialized ValorVO plus the depositor
 * number. Its fields fill the text views, and a DesgloseValoresFragment is placed in
 * inversionValoresLayout; the activity supplies that fragment with the depositor number and the
 * ValorVO through the interface it implements. An options-menu action opens the security's quote
 * detail through ValoresHelper using the depositor number and the security's detail key. Screen
 * and menu events are tracked, and no model action is built.
 */
package com.brineza;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braroto.abancanetwork.model.ModelAction;
import com.elroro.screen.activity.GenericReportActivity;
import com.elroro.utils.DeviceUtils;
import com.brineza.fragments.DesgloseValoresFragment;
import com.brineza.helpers.ValoresHelper;
import com.brineza.models.ValorVO;
import com.brineza.utils.InversionsFC;

public class ValorDetailActivity extends GenericReportActivity implements DesgloseValoresFragment.DesgloseValoresInteractionModelAndListener {

    public String numeroDepositante;

    public ValorVO valorVO;

    /**
     * Clears the container's own views before replacing its content with a new breakdown fragment.
     */
    private void loadFragment( int layoutID ) {
        LinearLayout layout = findViewById( layoutID );
        layout.removeAllViews( );

        FragmentManager fragmentManager = getSupportFragmentManager( );
        FragmentTransaction transaction = fragmentManager.beginTransaction( );
        Fragment fragment = new DesgloseValoresFragment();
        transaction.replace( layoutID, fragment );
        transaction.commit( );
    }

    @Override public ModelAction createModelAction() {
        return null;
    }

    @Override public String getNumeroDepositante() {
        return numeroDepositante;
    }

    @Override public String getScreenTag() {
        return "ValorDetailActivity";
    }

    @Override public ValorVO getValorVo() {
        return valorVO;
    }
    @Override public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_sherlock_valor_detail );
        getSupportActionBar( ).setTitle( getString( R.string.title_Valores ) );

        final Bundle extras = this.getIntent( ).getExtras( );

        // Both values are read only from the intent extras, with no saved-state restore.
        this.numeroDepositante = extras.getString( "numeroDepositante" );
        this.valorVO = ( ValorVO ) extras.getSerializable( "valorVO" );

        ( ( TextView ) findViewById( R.id.inversionDetalleNombre ) ).setText(
            valorVO.getDenominacionValor( ) );
        ( ( TextView ) findViewById( R.id.inversionDetalleCotizacion ) ).setText(
            valorVO.getCotizacion( ) );
        ( ( TextView ) findViewById( R.id.inversionDetalleNumeroTitulos ) ).setText(
            valorVO.getNumeroTitulos( ) );
        ( ( TextView ) findViewById( R.id.inversionDetalleEfectivo ) ).setText( valorVO.getEfectivo( ) );
        ( ( TextView ) findViewById( R.id.inversionDetallePlusvalia ) ).setText(
            valorVO.getPlusvaliaLatente( ) );
        ( ( TextView ) findViewById( R.id.inversionDetallePrecioAdquisicion ) ).setText(
            valorVO.getPrecioAdquisicion( ) );
        ( ( TextView ) findViewById( R.id.inversionDetalleMonedaAdquisicion ) ).setText(
            valorVO.getMonedaAdquisicion( ) );

        // A failure while loading the breakdown fragment is caught, so the detail fields above
        // stay on screen.
        try {
            loadFragment( R.id.inversionValoresLayout );
        }
        catch ( Exception e ) {
            getScreenTag( );
        }
    }
    @Override public boolean onCreateOptionsMenu( Menu menu ) {
            DeviceUtils.isTablet(this);
            final MenuItem item =
                menu.add( getString( R.string.messages_ValorCotizacion) );
            item.setIcon( R.drawable.icon_inversiones_cotizaciones );
            MenuItemCompat.setShowAsAction( item, MenuItem.SHOW_AS_ACTION_IF_ROOM );
            // Captured so the menu listener can hand this activity to ValoresHelper.
            final ValorDetailActivity self = this;
            item.setOnMenuItemClickListener( new MenuItem.OnMenuItemClickListener( ) {
                @Override public boolean onMenuItemClick( MenuItem itemSelected ) {
                    // Each tap is tracked before the quote detail opens.
                    trackEvent( InversionsFC.EV_VALORES_DETALLE_WEB);
                    ValoresHelper valoresHelper = new ValoresHelper(self);
                    valoresHelper.detalleValores( numeroDepositante, valorVO.getClaveDetalle( ) );
                    return true;
                }
        } );
        return true;
    }
    @Override public void onResume( ) {
        super.onResume( );
        // Tracked on every resume, not only on first creation.
        trackEvent( InversionsFC.EV_VALORES_DETALLE );
    }

    /**
     * Static helpers mirror the instance accessors for callers that hold the activity as a
     * parameter.
     */
    public static void trackEvent( ValorDetailActivity valorDetailActivity, String screenTag ) {
        valorDetailActivity.trackEvent( screenTag );
    }

    public static ValorVO getValorVo( ValorDetailActivity valorDetailActivity ) {
        return valorDetailActivity.valorVO;
    }

    public static String getNumeroDepositante( ValorDetailActivity valorDetailActivity ) {
        return valorDetailActivity.numeroDepositante;
    }
}
