/*
 * Fetches a login challenge with a GET request and turns it into the session key and cookie that
 * later encrypted commands use. execute builds the request URL from the front URL, app version,
 * licence, locale and a flag based on the shared secret's length. The reply arrives in finished,
 * which splits it into cookie, code and data. OK stores the derived key and cookie in KeyManager
 * and then tells the listener. KOLIC wipes stored data. KOURL switches URL and asks again. Every
 * error goes through showError and onError to the listener.
 */
package com.braroto.abancanetwork.commands;

import com.braroto.abancanetwork.R;
import com.braroto.abancanetwork.model.ModelAction;
import com.braroto.abancanetwork.utils.DesafioModelListener;
import com.braroto.abancanetwork.utils.NetworkIntegrator;
import com.braroto.abancanetwork.utils.URLManager;
import com.braroto.abancanetwork.utils.http.HttpClientListener;
import com.braroto.abancanetwork.utils.http.HttpGETClient;
import com.braroto.abancanetwork.vo.InicioSesionVO;

import es.tordeto.util.KeyManager;
import es.tordeto.util.digest.MD5;
import es.tordeto.util.digest.PaddingMD;
import es.tordeto.util.digest.Util;

import java.net.HttpURLConnection;
import java.util.Hashtable;

public class DesafioModelAction extends ModelAction implements HttpClientListener {
   public InicioSesionVO inicioSesionVO;
   public String pin;
   /**
    * Splits the response body into its three fields; only the first two occurrences count.
    */
   public static final char SEPARATOR = '!';
   /**
    * Keys of the Hashtable that finished builds and onSuccess reads back.
    */
   public static final String DESAFIO = "DESAFIO";
   public static final String COOKIE = "COOKIE";

   public static final String OK = "OK";
   public static final String KO = "KO";
   public static final String KOLIC = "KOLIC";
   public static final String KOURL = "KOURL";

   public static final String PRIVATE_LOG_TAG = "DesafioModelAction";

   public DesafioModelListener listener;

   public DesafioModelAction(InicioSesionVO inicioSesionVO, String pin, DesafioModelListener listener) {
      super();
      this.inicioSesionVO = inicioSesionVO;
      this.pin = pin;
      this.listener = listener;
   }

   /**
    * Sends the request only; the result comes back through finished, which this class receives as
    * the HttpClientListener.
    */
   @Override
   public void execute() {

      String url = URLManager.getUrlManager().getFrontURL() + "?ver="
            + NetworkIntegrator.getNetworkIntegration().getAppVersion();
      url = url + "&lic=" + inicioSesionVO.getLicencia();
      url = url + "&lang=" + NetworkIntegrator.getNetworkIntegration().getAppLocale();
      // A shared secret longer than six characters sends shar=2, e.g. an 8-character one; six or
      // fewer send shar=1. getShared must not be null here.
      if(inicioSesionVO.getShared().length()>6){
         url = url + "&shar=2";
      }else{
         url = url + "&shar=1";
      }
      HttpGETClient desafioClient = new HttpGETClient(this,url);
      desafioClient.start();

   }

   @Override
   public void finished(int status, byte[] responseBody, String contentType){

      if (status == HttpURLConnection.HTTP_OK){
         String challengeResponse = new String(responseBody);

         // Response format: cookie!code!data
         int firstSepIndex = challengeResponse.indexOf(SEPARATOR);
         // For "abc!OK!0203XY", cookie is "abc", code is "OK" and data is "0203XY". With no
         // separator firstSepIndex is -1, so the search below starts at 0 and the check after it
         // rejects the body.
         int codeStartIndex = firstSepIndex + 1;
         int secondSepIndex = challengeResponse.indexOf(SEPARATOR, codeStartIndex);
         if (firstSepIndex < 0 || secondSepIndex < 0) {
            String messageError = NetworkIntegrator.getNetworkIntegration().getContext().getString(R.string.messages_ErrorServer);
            showError(messageError, status);
            return;
         }

         String cookie = challengeResponse.substring(0, firstSepIndex);
         // Data takes everything after the second separator, so it may itself contain '!'.
         String data = challengeResponse.substring(secondSepIndex + 1);
         String code = challengeResponse.substring(codeStartIndex,secondSepIndex);


         if(code.equals(OK)){

            Hashtable htChallenge = new Hashtable();
            htChallenge.put(DESAFIO, data);
            htChallenge.put(COOKIE, cookie);

            onSuccess(htChallenge);

         }else if (code.equals(KOLIC)) {
            // A rejected licence clears the stored PIN token and all non-resource data and sets
            // USEJAD to NO before the server's text is shown.
            NetworkIntegrator.getNetworkIntegration().persistenceDeleteForm("PIN_TOKEN");
            NetworkIntegrator.getNetworkIntegration().persistenceDeleteAllButResources();

            NetworkIntegrator.getNetworkIntegration().persistenceStoreForm("USEJAD", "NO");

            String errorMessage = data;
            showError(errorMessage, status);
         }else if (code.equals(KOURL)) {

            // The data field holds the new URL; execute rebuilds the whole request from
            // URLManager, so each KOURL reply sends another request.
            String newURL = data;
            URLManager.getUrlManager().updateURL(newURL);
            execute();
         } else{
            String errorMessage = data;
            showError(errorMessage, status);
         }
      }else{
         String messageError = NetworkIntegrator.getNetworkIntegration().getContext().getString(R.string.messages_ErrorServer);
         showError(messageError, status);
      }
   }

   @Override
   public void onSuccess(Hashtable challengeData) {

      String desafio = (String)challengeData.get(DESAFIO);
      String cookie = (String)challengeData.get(COOKIE);
      try{
         // createKey throws these index exceptions when the challenge is under four characters or
         // its index is past the licence length. They become error code 1, which showError handles
         // with the generic server-error screen.
         KeyManager.setInstance(createKey(desafio), cookie);
      }catch ( ArrayIndexOutOfBoundsException | StringIndexOutOfBoundsException ex){
         //Quiere decir que no se ha podido generar la clave -> Error
         String messageError = NetworkIntegrator.getNetworkIntegration().getContext().getString(R.string.messages_ErrorServer);
         showError(messageError, 1);
         return;
      }

      // The listener hears of success only after KeyManager holds the key and cookie that
      // ModelAction.buildCommand reads.
      listener.onSuccessProcessData();
   }

   @Override
   public void onError(Hashtable<String, Object> parametros, Acciones accionError) {
      listener.onErrorProcessData(parametros, accionError);
   }

   /**
    * The first two challenge digits are a round count and the next two an offset into the licence.
    * With challenge "0203ABCD" and licence "LIC12345", iter is 2 and index is 3. The hash input is
    * the shared secret + "12345" + "ABCD", and it is hashed three times.
    */
   private String createKey(String challenge){

      //Obtengo la licencia
      String masterKey = inicioSesionVO.getShared();
      String provicencia = inicioSesionVO.getLicencia();

      String iterres = challenge.substring(0, 2);
      String indexres = challenge.substring(2, 4);

      int iter = Integer.parseInt(iterres);
      int index = Integer.parseInt(indexres);

      String lastpart = challenge.substring(4, challenge.length());
      String licenciafromindex = provicencia.substring(index);
      StringBuffer sb = new StringBuffer();
      sb = sb.append(masterKey).append(licenciafromindex).append(lastpart);

      PaddingMD pmd = new MD5();
      String toConvert = sb.toString();
      // The loop runs iter + 1 times, so "00" still hashes once; from the second round on, each
      // round hashes the hex text of the previous digest.
      for (int i = 0; i <= iter ; i++) {

         String lastres = toConvert;
         pmd.engineUpdate(lastres.getBytes(),0,lastres.getBytes().length);
         lastres = Util.bytes2hexStr(pmd.engineDigest());
         // The reset keeps one round's state out of the next.
         pmd.engineReset();
         toConvert = lastres;
      }
      // An MD5 digest is 32 hex characters, so the key is its first 16 characters, which
      // buildCommand turns into 16 key bytes.
      String ret = toConvert.substring(0,toConvert.length()/2);
      return ret;

   }


}
