/*
 * Runs a single POST of a request body that is already serialized and possibly encrypted. The hex
 * IV goes along through HttpPOSTClient. When the client calls finished, the reply is decrypted if
 * needed and deserialized into cmdResult. A status code then goes to the ModelListener: 1 while
 * running, 0 on success, 4 or 5 for a failed plain or encrypted decode, and the raw HTTP status
 * otherwise. cancel and finished are synchronized on the same instance.
 */
package com.braroto.abancanetwork.model;

import com.braroto.abancanetwork.utils.http.HttpClient;
import com.braroto.abancanetwork.utils.http.HttpClientListener;
import com.braroto.abancanetwork.utils.http.HttpPOSTClient;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import uk.co.elvivio.kserializable.KHashtable;

public class ActivaModel implements HttpClientListener, CancelableAction {

	public static String LOG_TAG = "ACTIVA_MODEL";
	
	public String url;
	public byte[] cmdArguments;
	public int cmdStatus;
	public KHashtable cmdResult;
	public ModelListener cmdCaller;
	public HttpClient runningClient;
	public boolean crypted;
    public String hexIV;
	public byte[] key;
	
	public ActivaModel(String urlACGI, byte[] cmdArguments, ModelListener cmdCaller, boolean crypted, String responseIV, byte[] cryptoKey){
		this.url = urlACGI;
		this.cmdArguments = cmdArguments;
		this.cmdCaller = cmdCaller;
		this.cmdResult = new KHashtable();
		this.crypted = crypted;
		this.key = cryptoKey;
        this.hexIV = responseIV;
	}
	
	@Override
	public synchronized boolean cancel(){
		if (runningClient != null)
			return runningClient.cancel();
		return false;
	}

	@Override
	public synchronized void finished(int httpStatus, byte[] response, String partOfAIVInHex) {

		if (httpStatus == 200) {
			if(!crypted) {
				try {
					ByteArrayInputStream buffer = new ByteArrayInputStream(response);
					this.cmdResult.deserialize(new DataInputStream(buffer));
					this.cmdStatus = 0;
				} catch (Exception e) {
					String error = "Exception deserializing non crypted value " + e.getMessage();
					// Status 4 makes ModelAction.notifyFinished show its internal-error screen.
					this.cmdStatus = 4;
				}
            }
			else{
				byte[] iv = AESEncryptDecryption.hexStringToByteArray(partOfAIVInHex);
				try {
			    	byte[] responceDec = AESEncryptDecryption.decrypt(key, iv, response);
					ByteArrayInputStream buffer = new ByteArrayInputStream(responceDec);
					this.cmdResult.deserialize(new DataInputStream(buffer));
					this.cmdStatus = 0;
				}catch (Exception e1) {
					String error = "Crypto Exception " + e1.getMessage();
					// Any failure in decryption or in deserializing the decrypted bytes gives 5,
					// which ModelAction shows as a session or crypto error.
					this.cmdStatus = 5;
				}
			}
		
		} else {
			// Non-200 codes pass through unchanged: 404 reaches the caller as status 404 and shows
			// "Unknown error 404".
			this.cmdStatus = httpStatus;
		}

		// The caller is told in every case, and cmdResult may be empty or partly filled when the
		// status is not 0.
		this.cmdCaller.notifyFinished(this.cmdResult, this.cmdStatus);
	}

	public void start() {
		this.runningClient = new HttpPOSTClient(this, this.url, this.cmdArguments, hexIV);
		// The status becomes 1 before the request starts, so it reads as running until finished
		// overwrites it.
		this.cmdStatus = 1;
		this.runningClient.start();
	}
}
