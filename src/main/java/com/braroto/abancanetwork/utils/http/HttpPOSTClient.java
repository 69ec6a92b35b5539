package com.braroto.abancanetwork.utils.http;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;

public class HttpPOSTClient extends HttpClient {

  public byte[] toSend;
  /**
   * When not null, this is sent in the x-braroto-iv request header.
   */
  public String hexIV;
  public Hashtable<String, String> extraHeaders;
  
  public HttpPOSTClient(HttpClientListener list, final String urlDestino, final byte[] param, final String miIV) {
    this(list, urlDestino, param, miIV, null);
  }
    
  public HttpPOSTClient(HttpClientListener list, final String urlDestino, final byte[] param, 
          final String miIV, final Hashtable<String, String> extraHeaders) {
    super(list, urlDestino);
    toSend = param;
    hexIV = miIV;
    this.extraHeaders = extraHeaders;
  }

  @Override
  public void run() {
    int host_code 					= -1;
    HttpURLConnection conn 			= null;
    InputStream in 					= null;
    String ivRecibido 				= null;
    byte[] recibido					= null;

    thread = Thread.currentThread();
    try {
      URL target = new URL(url);
      
      conn = (HttpURLConnection) target.openConnection();
      // The connect timeout is 10 s and each read 60 s. A timeout ends in the catch, which delivers
      // -1 with a null body.
      conn.setConnectTimeout(10 * 1000);
      conn.setReadTimeout(60 * 1000);
      conn.setRequestMethod("POST");
      // Android's connection sends a POST body without this; the JVM's refuses getOutputStream.
      conn.setDoOutput(true);
      conn.setRequestProperty("Content-Type", "application/octet-stream");
      if (hexIV != null) {
        conn.setRequestProperty("x-braroto-iv", hexIV);
      }
      
      if (extraHeaders != null) {
        // These are set after the IV header, so an entry named x-braroto-iv overwrites it.
        for (String key : extraHeaders.keySet()) {
          conn.setRequestProperty(key, extraHeaders.get(key));
        }
      }

      // Send the POST out
      OutputStream out=new BufferedOutputStream(conn.getOutputStream());
      // toSend must not be null; otherwise write throws, the catch runs, and the listener gets -1.
      out.write(toSend);
      out.flush();
      out.close();
      
      host_code = conn.getResponseCode();

      if (conn.getHeaderFields().containsKey("x-braroto-iv")){
        ivRecibido = conn.getHeaderFields().get("x-braroto-iv").get(0); 
        // Colons and surrounding whitespace are stripped, e.g. "0a:1b" becomes "0a1b".
        ivRecibido = ivRecibido.replace(":", "").trim();
      }

      // Only a 200 body is read; any other status is delivered with a null body.
      if(host_code == HttpURLConnection.HTTP_OK) {
          in = conn.getInputStream();
          int length = conn.getContentLength();
          // The body needs a Content-Length. A length of -1 or 0 is delivered as code 5 with a
          // null body.
          if (length > 0) {  //devolvemos lo leido

              recibido = new byte[length];
              int bytesRead = 0;

              // we did NOT reach the end of the byte array
              while (bytesRead < length) {
                  int n = in.read(recibido, bytesRead, length - bytesRead);
                  if (n < 0) {
                      throw new IOException("Stream ended before Content-Length bytes were read");
                  }
                  bytesRead += n;
              }
          }
          else {
           host_code = 5;
          }
      }
      
    } catch (Exception e) {
      String error = "Exception in POST "+e.getMessage();
      host_code = -1;
      recibido = null;
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
			String error = "Error closing InputStream "+ e.getMessage();
        }
      }
      if (conn != null) {
        conn.disconnect();
      }
      // This runs on every path; recibido is null unless a full 200 body was read.
      deliverResult(host_code, recibido, ivRecibido);
    }
    
  }

  @Override
  public String getMethod() {
    return "POST";
  }
  
}
