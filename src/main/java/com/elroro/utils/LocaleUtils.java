package com.elroro.utils;

import com.elroro.CoreUtils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Utilidades para la localización
 */
public class LocaleUtils {

    /**
     * Devuelve el formato de fecha corto (01 ene 2000) dependiendo del locale que se pase
     *
     * @param localePath locale path de idioma
     * @return formato de fecha para el locale indicado
     */
    public static SimpleDateFormat getDateFormatForLocale(String localePath) {
        // A new instance is returned on each call. SimpleDateFormat holds mutable state, so an
        // instance should not be shared across threads.
        SimpleDateFormat sdf;
        Locale locale = LocaleExtensionsKt.toLocale(localePath);

        // Only en_GB, in any letter case, gets month-first patterns. Every other locale goes
        // through GalicianAwareSimpleDateFormat with day-first patterns.
        if (localePath.equalsIgnoreCase("en_GB")) {
            sdf = new SimpleDateFormat("MMM dd yyyy", locale);
        } else {
            sdf = GalicianAwareSimpleDateFormat.newInstance("dd MMM yyyy", locale);
        }
        return sdf;
    }

    /**
     * Devuelve el formato de fecha corto (01 ene 2000) dependiendo del locale configurado
     * @return formato de fecha para el locale configurado en la librería
     */
    public static SimpleDateFormat getDefaultShortDateFormat() {

        String myLocale = CoreUtils.getLocale();
        // With no configured locale, Spanish (es_ES) formats are used.
        if (myLocale == null) {
            myLocale = "es_ES";
        }
        return getDateFormatForLocale(myLocale);
    }

    /**
     * Devuelve el formato de fecha corta numérica (01/01/2000) dependiendo del locale que se pase
     *
     * @param localePath locale path del idioma
     * @return formato de fecha corta para el locale indicado
     */
    public static SimpleDateFormat getNumberDateFormatForLocale(String localePath) {
        SimpleDateFormat sdf;
        Locale locale = LocaleExtensionsKt.toLocale(localePath);
        if (localePath.equalsIgnoreCase("en_GB")) {
            sdf = new SimpleDateFormat("MM/dd/yyyy", locale);
        } else {
            sdf = GalicianAwareSimpleDateFormat.newInstance("dd/MM/yyyy", locale);
        }
        return sdf;
    }

    /**
     * Devuelve el formato de fecha larga (Jueves, 04 de Enero de 2018) dependiendo del locale que se pase
     * @param localePath locale path del idioma
     * @return formato de fecha larga para el locale indicado
     */
    public static SimpleDateFormat getLongDateFormat(String localePath) {
        SimpleDateFormat sdf;
        Locale locale = LocaleExtensionsKt.toLocale(localePath);

        if (localePath.equalsIgnoreCase("en_GB")) {
            sdf = new SimpleDateFormat("EEEE, MMMM dd yyyy", locale);
        } else {
            // Text in single quotes, spaces included, is literal in the pattern. EEEE and MMMM
            // give full names, while MMM gives the short month name.
            sdf = GalicianAwareSimpleDateFormat.newInstance("EEEE, dd 'de' MMMM 'de' yyyy", locale);
        }

        return sdf;
    }

    /**
     * Devuelve el formato de fecha larga (04 de Enero de 2018), sin día de la semana
     * dependiendo del locale que se pase
     * @param localePath locale path de idioma
     * @return formato de fecha larga para el locale indicado
     */
    public static SimpleDateFormat getLongDateFormatWithOutDay(String localePath) {
        SimpleDateFormat sdf;
        Locale locale = LocaleExtensionsKt.toLocale(localePath);

        if (localePath.equalsIgnoreCase("en_GB")) {
            sdf = new SimpleDateFormat("MMMM dd yyyy", locale);
        } else {
            sdf = GalicianAwareSimpleDateFormat.newInstance("dd 'de' MMMM 'de' yyyy", locale);
        }

        return sdf;

    }

    /**
     * Devuelve el formato de fecha corta numérica dependiendo del locale configurado
     *
     * @return formato de fecha para la fecha corta numérica (01/01/2000) dependiendo del locale configurado
     */
    public static SimpleDateFormat getDefaultNumberDateFormat() {

        String locale = CoreUtils.getLocale();
        if (locale == null) {
            locale = "es_ES";
        }

        return getNumberDateFormatForLocale(locale);
    }

    /**
     * Devuelve el formato de fecha larga dependiendo del locale configurado
     *
     * @return formato de fecha para fecha larga (Jueves, 01 de enero de 2000) dependiendo del locale configurado
     */
    public static SimpleDateFormat getDefaultLongtDateFormat() {

        String locale = CoreUtils.getLocale();
        if (locale == null) {
            locale = "es_ES";
        }

        return getLongDateFormat(locale);
    }

    /**
     * Devuelve el formato de fecha larga (01 de enero de 2000) sin indicar el día de la semana
     * dependiendo del locale configurado
     *
     * @return formato de fecha para fecha larga sin el día de la semana dependiendo del locale configurado
     */
    public static SimpleDateFormat getDefaultLongtDateFormatWithOutDay() {

        String locale = CoreUtils.getLocale();
        if (locale == null) {
            locale = "es_ES";
        }

        return getLongDateFormatWithOutDay(locale);
    }

    /***
     * Formatea un importe para poder visualizarlo en la vista. El formato de salida será xxx.xx,xx €
     * En caso de que el importe venga nulo o vacío, se devuelve una cadena vacía
     * @param importe Importe a formatear.
     * @param addEuroSymbol Si queremos añadir el símbolo del Euro a la cadena de salida
     * @return String con el importe formateado.
     */
    public static String formatImporte(String importe, boolean addEuroSymbol) {
        return formatImporte(importe, addEuroSymbol, new Locale("es", "ES"), 2);
    }

    /***
     * Formatea un importe para poder visualizarlo en la vista. El formato de salida será xxx.xx,xx €, dependiendo de cada idioma
     *
     * @param importe Importe a formatear.
     * @param addEuroSymbol Si queremos añadir el símbolo del Euro a la cadena de salida
     * @param locale Locale a aplicar
     * @param decimales Número de decimales
     * @return String con el importe formateado.
     */
    public static String formatImporte(String importe, boolean addEuroSymbol, Locale locale, int decimales) {
        // Null and empty input both give an empty string, even when the euro symbol was requested.
        if (importe == null) {
            return "";
        }
        if (importe.equals("")) {
            return "";
        }
        NumberFormat nf = NumberFormat.getInstance(locale);
        nf.setMinimumFractionDigits(decimales);
        nf.setMaximumFractionDigits(decimales);
        String resultado = "";
        try {
            // Input is parsed with the same locale it is formatted with, so es_ES expects
            // "1234567,5" and returns "1.234.567,50". parse reads only a leading number, so
            // trailing text is ignored.
            resultado = nf.format(nf.parse(importe));
        } catch (Exception e) {
        }
        if (addEuroSymbol) {
            return resultado + " €";
        }
        return resultado;
    }

    public static float parseServerAmmount(String ammount) {

        float ret = 0f;

        // Converts server format: every dot is dropped as a thousands separator and the comma
        // becomes the decimal point, so "1.234,56" gives 1234.56f. Null or empty gives 0. Other
        // text throws NumberFormatException.
        if (ammount != null && !"".equalsIgnoreCase(ammount)) {
            ammount = ammount.replace(".", "");
            ammount = ammount.replace(",", ".");

            ret = Float.parseFloat(ammount);
        }

        return ret;
    }


}
