/*
 * Sends a GET on a background thread with HttpURLConnection and reads the body line by line.
 * Delivery happens in finally, so the listener gets a status code and a body whether the request
 * succeeds or fails.
 */
package com.braroto.abancanetwork.utils.http;

import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpGETClient extends HttpClient {

  public HttpGETClient(HttpClientListener list, final String urlDestino) {
    super(list, urlDestino);
  }

  @Override
  public void run() {
    runUrlConnection();
  }

  private void runUrlConnection() {
    int host_code = -1;
    HttpURLConnection conn = null;
    BufferedReader in = null;
    StringBuffer respuesta = new StringBuffer();
    // Stored so that cancel can interrupt this thread.
    thread = Thread.currentThread();
    try {
      URL target = new URL(url);
      conn = (HttpURLConnection) target.openConnection();

      // Antes de KitKat se fuerza el cierre de la conexión tras la petición
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        conn.setRequestProperty("Connection", "close");
      }

      // For an error status the code is read here and then getInputStream throws. The catch finds
      // in still null, so for a 404 the listener gets 404 with an empty body.
      host_code = conn.getResponseCode();

      in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
      String inputLine;

      // readLine drops line terminators, so a body of two lines "a" and "b" is delivered as "ab".
      while ((inputLine = in.readLine()) != null) {
        respuesta.append(inputLine);
      }
    } catch (Exception e) {
      String error = "Exception in GET (URL.openConnection)" + e.getMessage();
      if (in != null) {
        // The body was cut off while reading: report it like a failed connection.
        host_code = -1;
        respuesta.setLength(0);
      }
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
			String error = "Error closing BufferedReader "+ e.getMessage();
        }
      }
      if (conn != null) {
        conn.disconnect();
      }
      // The body is encoded with the platform default charset; a failed request yields a
      // zero-length array, not null.
      deliverResult(host_code, respuesta.toString().getBytes(), null);
    }
  }

  private void runApacheClient() {
  }

  @Override
  public String getMethod() {
    return "GET";
  }

}
