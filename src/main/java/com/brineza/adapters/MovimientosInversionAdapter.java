/*
 * Abstract base for the movement lists of one investment product. The item count and the items are
 * read from CacheUtils, keyed by the product number, on every call, so the adapter keeps no copy
 * of the list. Subclasses bind rows using the shared helpers. formatHostDate turns a dd-MM-yyyy
 * host date into a localized section heading, and setAmountColor colours an amount by its sign.
 * updateProduct swaps the product and refreshes only when a different product arrives.
 */
package com.brineza.adapters;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elroro.CoreUtils;
import com.elroro.coreutils.ColorUtils;
import com.elroro.utils.GalicianAwareSimpleDateFormat;
import com.elroro.utils.LocaleExtensionsKt;
import com.elroro.vo.InversionVO;
import com.brineza.R;
import com.brineza.cache.CacheUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

public abstract class MovimientosInversionAdapter<M>
extends RecyclerView.Adapter
{

    public static final String LOG_TAG = "MovimientosInversionAdapter";

    /**
     * Not final, but read only in the constructor, so a change affects only adapters created
     * afterwards.
     */
    public static String HOST_FORMAT_DATE = "dd-MM-yyyy";

    /**
     * SimpleDateFormat is not thread-safe, so these per-instance formatters should only be used
     * from one thread.
     */
    public SimpleDateFormat sdfSectionDiaSemana;
    public SimpleDateFormat sdfSectionDia;
    public SimpleDateFormat sdfSectionMes;
    public SimpleDateFormat sdfSectionAnho;
    /**
     * Built with the default locale. It is only used to parse numeric host dates.
     */
    public SimpleDateFormat sdfFechaHost;

    public Context context;
    public InversionVO producto;

    public MovimientosInversionAdapter(Context context, InversionVO producto)
    {
        super();

        setContext(context);
        setProducto(producto);

        //Formatos para cabeceras de sección
        Locale carteraLocale = LocaleExtensionsKt.toLocale(CoreUtils.getLocale());
        // The heading formatters use the locale from CoreUtils, converted by toLocale, and built
        // through the Galician-aware factory.
        setSdfSectionDiaSemana(GalicianAwareSimpleDateFormat.newInstance("EEEE", carteraLocale));
        setSdfSectionDia(GalicianAwareSimpleDateFormat.newInstance("d", carteraLocale));
        setSdfSectionMes(GalicianAwareSimpleDateFormat.newInstance("MMMM", carteraLocale));
        setSdfSectionAnho(GalicianAwareSimpleDateFormat.newInstance("yyyy", carteraLocale));

        //Formato fechas género
        setSdfFechaHost(new SimpleDateFormat(HOST_FORMAT_DATE));
    }

    /**
     * A null date gives the empty string. Otherwise weekday ("EEEE"), unpadded day ("d"), month
     * name ("MMMM") and year go into the resource pattern in that order, with weekday and month
     * capitalized.
     */
    public String formatSectionDate(Date fecha)
    {
        String strFecha = "";

        if(fecha != null)
        {
            strFecha = getSdfSectionDiaSemana().format(fecha);
            String day = getSdfSectionDia().format(fecha);
            String month = getSdfSectionMes().format(fecha);
            String year = getSdfSectionAnho().format(fecha);


            // The string resource decides the layout of the four parts, so a change to it must
            // keep four placeholders in this order.
            strFecha = String.format(getContext().getResources().getString(R.string.toxo_movements_section_date_format),
                    StringUtils.capitalize(strFecha),
                    day,
                    StringUtils.capitalize(month),
                    year);
        }

        return strFecha;
    }

    public String formatHostDate(String fechaHost)
    {
        try
        {
            // Any exception from parsing, including from an unparseable or null string, ends with
            // the empty string being returned.
            Date fecha = getSdfFechaHost().parse(fechaHost);
            return formatSectionDate(fecha);
        }
        catch(Exception e)
        {
            String mensaje = "Error convirtiendo fecha [ " + fechaHost + " ]";
        }
        return "";
    }


    /**
     * Reads the view's current text, so it must be called after the amount is set. Only a leading
     * "-" makes the text red.
     */
    public void setAmountColor(Context context, TextView importeView)
    {
        if (importeView.getText().toString().startsWith("-")) {
            importeView.setTextColor(ColorUtils.getBrarotoRed(context));
        } else {
            importeView.setTextColor(context.getResources().getColor(R.color.braroto_black));
        }
    }

    /**
     * Obtenemos el contenedor
     */
    public Vector getContainer() {
        // Looked up on every call using the current product's number. A null result is counted as
        // zero items.
        return CacheUtils.getMovimientos(getProducto().getNumero());
    }

    /**
     * Get the number of items in the container
     */
    @Override
    public int getItemCount() {
        Vector container = getContainer();
        return (container != null) ? container.size() : 0;
    }

    /**
     * Get the movimiento for the position
     */
    public Object getMovimientoId(int position) {
        // Expects a non-null container and a position within it. Despite the name, it returns the
        // movement object itself.
        return getContainer().get(position);
    }

    public SimpleDateFormat getSdfSectionDiaSemana() {
        return sdfSectionDiaSemana;
    }

    public void setSdfSectionDiaSemana(SimpleDateFormat sdfSectionDiaSemana) {
        this.sdfSectionDiaSemana = sdfSectionDiaSemana;
    }

    public SimpleDateFormat getSdfSectionDia() {
        return sdfSectionDia;
    }

    public void setSdfSectionDia(SimpleDateFormat sdfSectionDia) {
        this.sdfSectionDia = sdfSectionDia;
    }

    public SimpleDateFormat getSdfSectionMes() {
        return sdfSectionMes;
    }

    public void setSdfSectionMes(SimpleDateFormat sdfSectionMes) {
        this.sdfSectionMes = sdfSectionMes;
    }

    public SimpleDateFormat getSdfSectionAnho() {
        return sdfSectionAnho;
    }

    public void setSdfSectionAnho(SimpleDateFormat sdfSectionAnho) {
        this.sdfSectionAnho = sdfSectionAnho;
    }

    public SimpleDateFormat getSdfFechaHost() {
        return sdfFechaHost;
    }

    public void setSdfFechaHost(SimpleDateFormat sdfFechaHost) {
        this.sdfFechaHost = sdfFechaHost;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public InversionVO getProducto() {
        return producto;
    }

    public void setProducto(InversionVO producto) {
        this.producto = producto;
    }

    public void updateProduct(InversionVO producto) {

        // The product must already be non-null. Only a different product replaces it and
        // refreshes, and later cache lookups then use the new number.
        if(!this.producto.areSameProduct(producto)) {
            this.producto = producto;
            notifyDataSetChanged();
        }

    }
}
