/*
 * Fires a GET at the given URL and ignores the outcome: the listener only builds a string, and
 * exceptions from creating or starting the client are caught and dropped. A null url does nothing.
 */
package com.braroto.abancanetwork.utils.http;

import android.content.Context;

public abstract class NotificadorCiego {
	public final static String LOG_TAG = "NotificadorCiego";
	public static void lanzarNotificacion(Context contexto, final String url) {
		if (url != null) {
			try
            {
			    HttpClient cliente = new HttpGETClient(new HttpClientListener() {
			        @Override
			        public void finished(int host_code, byte[] bytes, String iv) {
			          String resultado = "Resultado de la notificacion de impacto " + host_code + " " + url;
			        }
				}, url);
                // start returns at once because the request runs on its own thread, so this method
                // does not wait for the response.
                cliente.start();

        	}
	        catch (Exception e)
	        {
	        	String error = "Error notificando a url [ " + url + " ]";
	        }
		}
	}
}
