/*
 * Creates SimpleDateFormat instances that print Galician month and weekday names. For a Galician
 * locale it starts from Spanish formatting and swaps in the Galician name arrays, and any other
 * locale is passed through unchanged. The one-argument factory takes the app locale string,
 * defaulting to "es_ES", and converts it to a Locale.
 */
package com.elroro.utils;

import com.elroro.CoreUtils;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class GalicianAwareSimpleDateFormat extends SimpleDateFormat {
	public static String LOG_TAG = "GalicianAwareSimpleDateFormat";

	/**
	 * Thirteen entries, because DateFormatSymbols month arrays include a thirteenth month slot,
	 * which is left empty here.
	 */
	public static String[] meses = new String[] { "xaneiro", "febreiro", "marzo", "abril", "maio", "xuño", "xullo", "agosto", "setembro", "outubro", "novembro", "decembro", "" };

	public static String[] abMeses = new String[] { "xan", "feb", "mar", "abr", "maio", "xuño", "xullo", "ago", "set", "out", "nov", "dec", "" };

	/**
	 * Index 0 is empty because weekday arrays are indexed by Calendar constants, starting with
	 * SUNDAY at 1.
	 */
	public static String[] dias = new String[] { "", "domingo", "luns", "martes", "mércores", "xoves", "venres", "sábado" };

	public static String[] abDias = new String[] { "", "do", "lu", "ma", "me", "xo", "ve", "sa" };

	public GalicianAwareSimpleDateFormat() {
		super();
	}

	public GalicianAwareSimpleDateFormat(String pattern, Locale locale) {
		super(pattern, locale);
	}

	public static GalicianAwareSimpleDateFormat newInstance(String pattern) {

		String locale = CoreUtils.getLocale();

		if (locale == null) {
			locale = "es_ES";
		}

		return newInstance(pattern, locale);

	}

	public static GalicianAwareSimpleDateFormat newInstance(String pattern, String locale) {

		return newInstance(pattern, LocaleExtensionsKt.toLocale(locale));
	}

	public static GalicianAwareSimpleDateFormat newInstance(String pattern, Locale locale) {

		GalicianAwareSimpleDateFormat sdf = null;

		if ("gl".equalsIgnoreCase(locale.getLanguage())) {
			sdf = new GalicianAwareSimpleDateFormat(pattern, new Locale("es", "ES"));
			
			// getDateFormatSymbols returns a copy, so the edited symbols must be set back on the
			// formatter below to take effect.
			DateFormatSymbols dfs = sdf.getDateFormatSymbols();

			dfs.setMonths(meses);
			dfs.setShortMonths(abMeses);
			dfs.setWeekdays(dias);
			dfs.setShortWeekdays(abDias);

			sdf.setDateFormatSymbols(dfs);
		} else {
			sdf = new GalicianAwareSimpleDateFormat(pattern, locale);
		}

		return sdf;
	}

}
