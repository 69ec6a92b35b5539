/*
 * Keeps one process-wide wrapper around the TAS SDK, and all of its risk operations share the
 * state held in its fields. initSdK must succeed first, because every other public operation
 * checks sdkInitialized and returns early with lastDraErrStr set. initSession then creates the
 * risk-assessment session whose object the calcularRiesgo methods pass to TasRaNotifyUserActivity.
 * genSupportInfo reads the version and the device key, calls calcRiskScore for the risk items, and
 * caches the outcome in properties, which getProperties exposes. initSdK, genSupportInfo and the
 * notify calls are timed with a performance trace taken from the integration, and termSdK destroys
 * the session before finalizing the SDK.
 */
package com.braroto.talratia_library.wrapper;

import android.content.Context;

import com.braroto.talratia_library.TalratiaLibraryIntegrator;
import com.braroto.talratia_library.performance.TalratiaPerformanceTraceInterface;
import com.talratia.tas.TAS_CLIENT_INFO;
import com.talratia.tas.TAS_DRA_ITEM_INFO;
import com.talratia.tas.TAS_INT_REF;
import com.talratia.tas.TAS_LONG_REF;
import com.talratia.tas.TAS_OBJECT;
import com.talratia.tas.TAS_OBJECT_REF;
import com.talratia.tas.TAS_STRING_REF;
import com.talratia.tas.TAS_VERSION_INFO;
import com.talratia.tas.atas;
import com.talratia.tas.tas;

import es.tordeto.util.KeyManager;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.UUID;

/**
 * This singleton class is a wrapper class over the TAS API
 *
 */
public class TalratiaWrapper {

	public static final String LOG_ID = "TAZ_TalratiaWrapper";
	
	/**
	 * Activity labels passed to TasRaNotifyUserActivity and recorded on each TalratiaRiskResults;
	 * the in-session and login variants share one helper that takes the label.
	 */
	public static final String USER_ACTIVITY_IN_SESSION = "in session";
    public static final String USER_ACTIVITY_LOGIN = "login";
    public static final String USER_ACTIVITY_TRANSACTION = "transaction";


    /**
     * Created on the first getInstance call and reused after that, so callers share the session,
     * the flags and the cached properties below.
     */
    public static TalratiaWrapper _instance = null;

    /**
     * Current risk-assessment session; null before initSession succeeds, after a failed create and
     * after termSession, and getSessionID turns that null into "no session".
     */
    public TAS_OBJECT_REF raSessionObj;
    
	/**
	 * Set only by initSdK, on return code 0 or -9, and cleared by termSdK or by an exception in
	 * initSdK; every public SDK operation checks it first.
	 */
	public boolean sdkInitialized = false;

	/**
	 * Last failure text for callers to read; calcRiskScore resets it to null when it starts, while
	 * the other methods only overwrite it on failure.
	 */
	public String lastDraErrStr = null;

	/**
	 * Passed unchanged as the flags argument of atas.TasInitialize.
	 */
	public int sdkFlags = 96;

	/**
	 * Result of the last genSupportInfo run; it stays null until that runs, which is why
	 * EvaluacionRiesgoModelAction checks it before reading the device key.
	 */
	public TalratiaAppProps properties = null;

	/**
	 * Cookie used to create the latest session; it is stored before TasRaCreateSession, so it
	 * keeps its value after a failed create and after termSession.
	 */
	public String sessionCookie;
	
	/**
	 * Hashes the integration's client number into a PUID; a null number or a hashing exception
	 * yields UNKNOWN_USER, so generate_hash errors never reach the caller.
	 */
	public String getPuid() {
    	String clientNumber = TalratiaLibraryIntegrator.getTalratiaIntegration().getClientNumber();
    	String puid = UNKNOWN_USER;
    	if(clientNumber != null)
    	{
    		try {
    			puid =  generate_hash(clientNumber);
    		} catch (Exception ex) {
    			// se mantiene el usuario desconocido
    		}
    	}
        return puid;
    }
	
	/**
	 * Returns the SHA-256 of the input's UTF-8 bytes as 64 lowercase hex digits, two per digest
	 * byte; any failure is rethrown as a RuntimeException that names the input.
	 */
	public static String generate_hash(String input) {
    	try {
    		MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
    		byte digest[]= messageDigest.digest(input.getBytes("UTF-8"));
    		
    		StringBuilder hexadecimal = new StringBuilder();
    		
    		for (byte b : digest) {
    			// %02X on a Byte adds 256 to negative values, so -1 becomes FF and 10 becomes 0A;
    			// the zero padding keeps every byte at exactly two characters.
    			hexadecimal.append(String.format("%02X", b));
    		}
    		
    		return hexadecimal.toString().toLowerCase();
    	} catch (Exception ex) {
    		throw new RuntimeException("Error generando el hash de  [ " + input + " ]", ex);
    	}
    }
	/**
	 * Fallback PUID; initSdK compares getPuid against it, ignoring case, to decide whether to call
	 * setPUID.
	 */
	final public String UNKNOWN_USER = "UNKNOWN_USER";
	
    /**
     * @return wrapper instance
     */
    public static TalratiaWrapper getInstance() {
        if (_instance == null) {
            _instance = new TalratiaWrapper();
        }
        return _instance;
    }    
    
	/**
	 * Notifies the SDK of in-session activity on the current session;
	 * calcularRiesgoOperacionSimple decides when the notification is skipped.
	 */
	public TalratiaRiskResults calcularRiesgoOperacionInSession(String uuid)
    {
		return calcularRiesgoOperacionSimple(uuid, USER_ACTIVITY_IN_SESSION);
    }
	
	
	public TalratiaRiskResults calcularRiesgoOperacionLogin(String uuid)
    {
		return calcularRiesgoOperacionSimple(uuid, USER_ACTIVITY_LOGIN);
    }
	
	
	/**
	 * Same flow as calcularRiesgoOperacionSimple, using the transaction label; when the SDK or the
	 * session is missing, the result carries only the uuid and the activity.
	 */
	public TalratiaRiskResults calcularRiesgoTransaccion(String uuid, String impe, String cuentaOrigen, String cuentaDestino)
	{
		TalratiaRiskResults result = new TalratiaRiskResults(uuid);
		result.setActivity(USER_ACTIVITY_TRANSACTION);
		if(!isSdkInitialized()) {
	        lastDraErrStr = "SDK not initialized";
	        return result;
	    }
		
	    // initSession must have succeeded first; without a session the result is returned with no
	    // result code set and operationResult as constructed.
	    if (getSessionID() != null)
		{
	        TalratiaPerformanceTraceInterface performanceTrace = TalratiaLibraryIntegrator.getTalratiaIntegration().getPerformanceTrace("talratiaPinPointFeedback");
	        performanceTrace.start();
			// The raw SDK code is stored together with its TasWrapErrorCode description, for
			// example -6 with "Timeout"; only code 0 marks the operation as successful.
			int tasRetCode = tas.TasRaNotifyUserActivity(TalratiaWrapper.getInstance().getSessionID(), USER_ACTIVITY_TRANSACTION, null, 7000);
			result.setResultCode(tasRetCode);
			result.setResultTranslate(TasWrapErrorCode.tas2wrapCode(tasRetCode).getTasErrorDesc());
		    if (tasRetCode == 0)
		    {
		    	result.setOperationResult(true);			
		    }
			performanceTrace.stop();
	    }
		
		return result;
	}
	
	/**
	 * New random UUID string on each call; initSession uses it as the session cookie when asked
	 * for one.
	 */
	public String getOperationUUID()
	{
		return UUID.randomUUID().toString();
	}

	// start session [Must do before call TasRaNotifyUserActivity]
    public boolean initSession(boolean useUUID_cookie) {

        // Requires initSdK. Any previous session is destroyed first, so each call creates a new
        // session and a new cookie; it returns false, with no session, when TasRaCreateSession
        // returns a nonzero code.
        if (!isSdkInitialized()) {
            lastDraErrStr = "SDK not initialized";
            return false;
        }
        termSession();
        int tasRetCode;
        // termSession has just set raSessionObj to null, so this branch runs on every call that
        // passes the SDK check.
        if (raSessionObj == null)
        {
            raSessionObj = new TAS_OBJECT_REF();
            // select session ID
            String cookie = useUUID_cookie ? getOperationUUID() : KeyManager.getInstance().getCookie();
            this.sessionCookie = cookie;
            tasRetCode = tas.TasRaCreateSession(raSessionObj, cookie);
            if (tasRetCode != 0)
            {
                // Cleared on failure so that getSessionID reports no session and the
                // calcularRiesgo methods skip the notification.
                raSessionObj = null;
                return false;
            }
        }

        return true;
    }
	/**
	 * Destroys the native session if there is one and always sets the reference to null, so a
	 * second call does nothing.
	 */
	private void termSession() {
	    if (raSessionObj != null) {
	        tas.TasRaDestroySession(raSessionObj.get_value());
	    }
	    raSessionObj = null;
	}	
    /**
     * Returns true at once if the SDK is already initialized. Otherwise it initializes with the
     * vendor, client and key from the integration; codes 0 and -9 (ALREADY_INITIALIZED) both count
     * as success, and any other code or an Exception leaves the flag false.
     */
    public boolean initSdK(Context context)
    {
    	if (sdkInitialized) {
    		return true;
    	}
   		TalratiaPerformanceTraceInterface performanceTrace = TalratiaLibraryIntegrator.getTalratiaIntegration().getPerformanceTrace("talratiaStartTime");
        performanceTrace.start();
        try
        {
            int tasRetCode;
           /// determine vendorID, clientID, clientKey
            TAS_CLIENT_INFO tasClientInfo = new TAS_CLIENT_INFO();
            tasClientInfo.setVendorId(TalratiaLibraryIntegrator.getTalratiaIntegration().getVendorID());
            tasClientInfo.setClientId(TalratiaLibraryIntegrator.getTalratiaIntegration().getClientID());
            tasClientInfo.setClientKey(TalratiaLibraryIntegrator.getTalratiaIntegration().getClientKey());
            
            tasRetCode = atas.TasInitialize(context, tasClientInfo, sdkFlags, 1);
            switch (tasRetCode)
            {
                case -9:
                {
                    // already initialized
                    sdkInitialized = true;
                    break;
                }
                case 0: // success
                {
                    sdkInitialized = true;
                    break;
                }
                default:
                {
                    // any other code leaves the SDK uninitialized
                    break;
                }

            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            sdkInitialized = false;
        }
        // setPUID runs only when initialization succeeded and the client number hashed to a real
        // PUID instead of UNKNOWN_USER.
        if (sdkInitialized && !getPuid().equalsIgnoreCase(UNKNOWN_USER)) {
            setPUID();
        }

		// Reached after any Exception, because the catch above absorbs it, so the trace is
		// stopped.
		performanceTrace.stop();
    	
    	return sdkInitialized;
    }
    
    public void setPUID() {}

    /**
     * Reads the SDK risk assessment into a list: get the assessment, get its item count, copy each
     * item, then release the assessment. Any failure returns null with lastDraErrStr set, and a
     * count of 0 gives an empty list; once the assessment is obtained, every failure path tries to
     * release it.
     */
    public ArrayList<TalratiaRiskItem> calcRiskScore() {
    	
    	if (!isSdkInitialized()) {
            lastDraErrStr = "SDK not initialized";
            return null;
        }
        
    	ArrayList<TalratiaRiskItem> retVal = new ArrayList<TalratiaRiskItem>();
        TAS_INT_REF draItemsCount;
        // TAS_OBJECT is the parameter that represents the DRA object
        TAS_OBJECT objDraRiskAssessmentRes = null;
        TAS_OBJECT_REF draObjRef;
        int tasRetCode; // API call return value
        int i;
        TAS_DRA_ITEM_INFO draItemInfo;
        TalratiaRiskItem currRiskItem;
        String apiStr = null;

        draObjRef = new TAS_OBJECT_REF();

        // init the last error string to null (in case it has value from previous run)
        lastDraErrStr = null;
        
       try
        {
    	   // apiStr names the stage in progress; the catch uses it in the error message and to
    	   // avoid releasing the assessment twice.
    	   apiStr = "TasDraGetRiskAssessment()";
            // Get the Risk assessment object
            tasRetCode = tas.TasDraGetRiskAssessment(draObjRef);
            if (tasRetCode != 0)
            {
                lastDraErrStr = "TasDraGetRiskAssessment() failed; retCode: " + tasRetCode;
                retVal = null;
                return retVal;// indicate failure
            }
            objDraRiskAssessmentRes = draObjRef.get_value();
            // Once we have the Risk assessment object, we can get the items count
            draItemsCount = new TAS_INT_REF();
            apiStr = "TasDraGetRiskItemCount()";
            // First get the risk items count
            tasRetCode = tas.TasDraGetRiskItemCount(objDraRiskAssessmentRes, draItemsCount);
            if (tasRetCode != 0)
            {
                lastDraErrStr = "TasDraGetRiskItemCount() failed; retCode: " + tasRetCode;
                apiStr = "TasDraReleaseRiskAssessment";
                // Each early return after the assessment was obtained releases it first.
                tas.TasDraReleaseRiskAssessment(objDraRiskAssessmentRes);
                retVal = null;
                return retVal;// indicate failure
            }
            // One info object is refilled for each index, and its fields are read into a new
            // TalratiaRiskItem before the next call.
            draItemInfo = new TAS_DRA_ITEM_INFO();
            // Indices run from 0 to count-1; with a count of 3 the SDK is queried for items 0, 1
            // and 2 in that order.
            for (i = 0; i < draItemsCount.get_value(); i++) {
                // For each risk item, collect its name, value, additional data and calculation date
                apiStr = "TasDraGetRiskItemCount() item #: " + i;
                tasRetCode = tas.TasDraGetRiskAssessmentItemByIndex(objDraRiskAssessmentRes, i, draItemInfo);
                if (tasRetCode != 0)
                {
                    lastDraErrStr = "TasDraGetRiskAssessmentItemByIndex() failed on index: " + i;
                    apiStr = "TasDraReleaseRiskAssessment";
                    tas.TasDraReleaseRiskAssessment(objDraRiskAssessmentRes);
                    retVal = null;
                    return retVal;
                }
                currRiskItem = new TalratiaRiskItem();
                currRiskItem.setAdditional(draItemInfo.getAdditionalData());
                currRiskItem.setValue(draItemInfo.getItemValue());
                currRiskItem.setId(draItemInfo.getItemName());
                currRiskItem.setCalcDate(draItemInfo.getLastCalculated());
                retVal.add(currRiskItem); 	            }
            // Destroy the DRA Risk Assessment
            apiStr = "TasDraReleaseRiskAssessment";
            // A failed release discards the collected items and returns null, even though every
            // item was read.
            tasRetCode = tas.TasDraReleaseRiskAssessment(objDraRiskAssessmentRes);
            if (tasRetCode != 0)
            {
                lastDraErrStr = "TasDraReleaseRiskAssessment() failed; retCode: " + tasRetCode;
                retVal = null;
                return retVal;
            }
        }
        catch (Exception e)
        {
            lastDraErrStr = String.format("calcRiskScore() - Exception while calling %s; %s", apiStr, e.getMessage());
            retVal = null;
            // Releases only when the assessment was obtained and the exception did not come from
            // the release call itself; an exception from this release is swallowed so the message
            // set above is kept.
            if (objDraRiskAssessmentRes != null && !"TasDraReleaseRiskAssessment".equals(apiStr)) {
                try {
                    tas.TasDraReleaseRiskAssessment(objDraRiskAssessmentRes);
                } catch (Exception ignored) {
                    // the error above is kept
                }
            }
        }
        return retVal;
    }

    /**
     * Shared body of the in-session and login notifications: it builds the result with the uuid
     * and activity, returns it unchanged when the SDK or the session is missing, and otherwise
     * times TasRaNotifyUserActivity on the current session, recording the code and its
     * description, with operationResult true only for code 0.
     */
    private TalratiaRiskResults calcularRiesgoOperacionSimple(String uuid, String userActivity){
    	TalratiaRiskResults result = new TalratiaRiskResults(uuid);
    	result.setActivity(userActivity);
    	if(!isSdkInitialized()) {
            lastDraErrStr = "SDK not initialized";
            return result;
        }
    	
    	if (getSessionID() != null)
    	{
            TalratiaPerformanceTraceInterface  performanceTrace = TalratiaLibraryIntegrator.getTalratiaIntegration().getPerformanceTrace("talratiaPinPointFeedback");
            performanceTrace.start();
    		int tasRetCode = tas.TasRaNotifyUserActivity(TalratiaWrapper.getInstance().getSessionID(), userActivity, null, 7000);
    		result.setResultCode(tasRetCode);
    		result.setResultTranslate(TasWrapErrorCode.tas2wrapCode(tasRetCode).getTasErrorDesc());
    	    if (tasRetCode == 0)
    	    {
    	    	result.setOperationResult(true);
    	    }
            performanceTrace.stop();
    	}
     	
    	return result;
    }

    /**
     * Collects the SDK version, the device key and the risk items into a TalratiaAppProps and
     * stores it in properties. A nonzero SDK code returns null without touching properties; an
     * exception keeps the partly filled object, which is then cached and returned.
     */
    public TalratiaAppProps genSupportInfo()
    {
        if(!isSdkInitialized()) {
            lastDraErrStr = "SDK not initialized";
            return null;
        }
        
        TalratiaAppProps retVal;
        TAS_VERSION_INFO tasVersionObj;
        String stage = "";
        int tasRetCode; // API call return value

        TAS_STRING_REF deviceKeyRef;
        TAS_LONG_REF deviceKeyLen;
        
        TalratiaPerformanceTraceInterface performanceTrace = TalratiaLibraryIntegrator.getTalratiaIntegration().getPerformanceTrace("talratiaRiskCheck");
        performanceTrace.start();
        retVal = new TalratiaAppProps();
        try
        {
            // Get the version
            tasVersionObj = new TAS_VERSION_INFO();
            stage = "TasGetCurrentVersion()";
            tasRetCode = tas.TasGetCurrentVersion(tasVersionObj);
            if (tasRetCode != 0)
            {
                lastDraErrStr = "TasObGetCollectionObjectPropertyItem() failed; retCode: " + tasRetCode;
                retVal = null;
                performanceTrace.stop();
                return null;
            }
            // Numeric version fields are stored as strings, so a major version of 5 becomes "5".
            retVal.setMajorVersion(tasVersionObj.getMajor() + "");
            retVal.setMinorVersion(tasVersionObj.getMinor() + "");
            retVal.setBuild( tasVersionObj.getBuild() + "");
            retVal.setApiLevel(tasVersionObj.getApiLevel() + "");
            retVal.setConfigurationVersion(tasVersionObj.getConfVer() + "");
            retVal.setLastConfUpdateDate(tasVersionObj.getConfLastUpdated());

           

            // Get device key
            deviceKeyRef = new TAS_STRING_REF();
            deviceKeyLen = new TAS_LONG_REF();
            stage = "TasGetDeviceKey() - getting DK's length";
            // Two-step read: the first call passes a null reference and asks only for the key
            // length in deviceKeyLen, and the second call fills deviceKeyRef using that length.
            tasRetCode = tas.TasGetDeviceKey(null, deviceKeyLen);
            if (tasRetCode != 0)
            {
                lastDraErrStr = "TasGetDeviceKey() failed; retCode: " + tasRetCode;
                retVal = null;
                performanceTrace.stop();
                return retVal;
            }

            stage = "TasGetDeviceKey() - getting the DK";
            tasRetCode = tas.TasGetDeviceKey(deviceKeyRef, deviceKeyLen);
            if (tasRetCode != 0)
            {
                lastDraErrStr = "TasGetDeviceKey() failed; retCode: " + tasRetCode;
                retVal = null;
                performanceTrace.stop();
                return retVal;
            }
            retVal.setDeviceKey(deviceKeyRef.get_value());
            // calcRiskScore returns null on failure, so riskItems can be null while the other
            // fields are filled.
            retVal.setRiskItems(calcRiskScore());

        }
        catch (Exception ex)
        {
            lastDraErrStr = String.format("getMalwareAppNames() - Exception while calling %s; %s", stage, ex.getMessage());
            ex.printStackTrace();
        }
        performanceTrace.stop();
 
        properties = retVal;
     
        return retVal;
    }

    public boolean isSdkInitialized()
    {
        return sdkInitialized;
    }

    public TalratiaAppProps getProperties(){
		return properties;
	}

    /**
     * Does nothing unless the SDK is initialized. The session is destroyed before TasFinalize, and
     * the flag is cleared before that call, so a throw from TasFinalize still leaves the wrapper
     * uninitialized; anything TasFinalize throws, Errors included, is printed and not propagated.
     */
    public void termSdK()
    {
        if (!sdkInitialized) {
            return;
        }

        termSession();
        try
        {
            sdkInitialized = false;
            tas.TasFinalize();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        catch (Throwable ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Native session object, or null when there is no session; the risk methods treat null as
     * "skip the notification".
     */
    public TAS_OBJECT getSessionID() {
        return raSessionObj != null ? raSessionObj.get_value() : null;
    }

    /**
     * Flattens a result into the string map sent as EVALUACION: code -6 with description "Timeout"
     * gives PIN_POINT_RESULT_INT "-6" and PIN_POINT_RESULT "Timeout". A null description becomes
     * "" because Hashtable rejects null values, and a null result gives an empty table.
     */
    public Hashtable volcadoTalratia(TalratiaRiskResults riskResults){
		Hashtable talratiaResult = new Hashtable();
		if(riskResults != null){
			talratiaResult.put("PIN_POINT_RESULT_INT", String.valueOf(riskResults.getResultCode()));
			if(riskResults.getResultTranslate() != null)
			{
				talratiaResult.put("PIN_POINT_RESULT" , riskResults.getResultTranslate());
			}
			else
			{
				talratiaResult.put("PIN_POINT_RESULT" , "");
			}
		}
		return talratiaResult;
	}

    /**
     * Null until an initSession call gets past the SDK check; termSession and termSdK do not clear
     * it.
     */
    public String getSessionCookie() {
        return sessionCookie;
    }
    
    
}
