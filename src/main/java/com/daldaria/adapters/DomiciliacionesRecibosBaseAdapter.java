/*
 * Base adapter that gives subclasses date helpers for the dd-MM-yyyy pattern. parseDate turns a
 * string into a Date, and reformatDate renders it in the date format for the current locale. On a
 * parse error, each returns a fallback instead of throwing.
 */
package com.daldaria.adapters;

import android.widget.BaseAdapter;

import com.elroro.CoreUtils;
import com.elroro.utils.LocaleUtils;

import java.text.ParseException;
import java.util.Date;

public abstract class DomiciliacionesRecibosBaseAdapter extends BaseAdapter {
    public static final String LOG_TAG = "RECIBOS_DOM_BASE_ADAPTER";
    public static final String PATRON_FECHA = "dd-MM-yyyy";
    /**
     * One shared parser per adapter, used by both helpers.
     */
    public java.text.SimpleDateFormat parseFormat = new java.text.SimpleDateFormat(PATRON_FECHA);
    public java.text.SimpleDateFormat displayFormat = LocaleUtils.getDateFormatForLocale(CoreUtils.getLocale());

    /**
     * Returns null when the string does not match the pattern, so callers must handle a null Date.
     */
    public Date parseDate(String date) {
        Date result = null;
        try {
            result = parseFormat.parse(date);
        } catch (ParseException e) {
            String mensaje = "Error parseando fecha [ " + date + " ] patrón [ " + PATRON_FECHA + " ]";
        }
        return result;
    }

    /**
     * On a parse failure the input string is returned unchanged, so the row shows the raw value
     * instead of an empty field.
     */
    public String reformatDate(String date) {
        String result = date;
        try {
            Date fecha = parseFormat.parse(date);
            result = displayFormat.format(fecha);
        } catch (ParseException e) {
            String mensaje = "Error formateando fecha [ " + date + " ] patrón [ " + PATRON_FECHA + " ]";
        }
        return result;
    }
}
