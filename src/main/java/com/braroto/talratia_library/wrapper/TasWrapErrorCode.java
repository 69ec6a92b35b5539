/*
 * Maps integer codes from the TAS SDK, plus local codes from 1000 up, to fixed English
 * descriptions. TalratiaWrapper calls tas2wrapCode after each notify call and stores the returned
 * description in the risk result.
 */
package com.braroto.talratia_library.wrapper;

/**
 * The enum is the wrap of the TAS error codes for easy usage.
 *
 */
public enum TasWrapErrorCode {

    /**
     * Negative codes mirror the SDK's return values; TalratiaWrapper treats -9 like 0 when it
     * initializes the SDK.
     */
    SUCCESS(0,"Success"),
    GENERAL_ERROR(-1,"General Error"),
    INTERNAL_ERROR(-2,"Internal Error"),
    WRONG_ARGUMENTS(-3,"Wrong Arguments"),
    DRA_ITEM_NOT_FOUND(-4,"DRA Item Not Found"),
    NO_POLLING(-5,"Tried to use polling when configured to non-polling"),
    TIMEOUT(-6,"Timeout"),
    NOT_INITIALIZED(-7,"A component has not been initialized or configured "),
    UNAUTHORIZED(-8,"Unauthorized"),
    ALREADY_INITIALIZED(-9,"Tas API Already initialized"),
    ARCH_NOT_SUPPORTED(-10,"Device's architecture is not supported"),
    RESULT_INTERNAL_EXCEPTION(-11,"Internal exception occurred"),
    RESULT_INCORRECT_SETUP(-12,"Could not initialize: requested operating mode's requirements were not fulfilled"),
    INSUFFICIENT_PERMISSIONS(-13,"Required permissions are not granted by the user"),
    MISSING_PERMISSIONS_IN_FOLDER(-14,"Missing permissions in the sdk folder"),
    RESULT_DISABLED_BY_CONFIGURATION(-15,"Could not initialize: disabled by configuration"),
    RESULT_NETWORK_ERROR(-16,"Network Error"),
    RESULT_CONNECTION_INTERNAL_TIMEOUT(-17,"Connection internal timeout"),
    RESULT_PINPOINT_CERTIFICATE_PROBLEM(-18,"Pinpoint certificate problem"),
    RESULT_INVALID_CONFIGURATION(-19,"Invalid Configuration"),
    RESULT_DEVICE_IS_COMPROMISED(-20,"The device is compromised"),
    // Own error codes
    TAS_NOT_INITIALIZED(1000,"Tas API was not initialized"),
    TAS_DRA_NOT_INITIALIZED(1001,"Tas Risk assessment object was not initialized"),
    TAS_INVALID_PARAMETER(1002,"Invalid method parameter(s)"),
    /**
     * Shares code 1002 with TAS_INVALID_PARAMETER; tas2wrapCode stops at the first match in
     * declaration order, so 1002 returns TAS_INVALID_PARAMETER.
     */
    EXCEPTION(1002,"Exception in code");
    
    
    
    public final int tasErrorCode;
    
    public final String tasErrorDesc;
    

    private TasWrapErrorCode(int tasErrorCode,String errorDesc) {
    	this.tasErrorCode = tasErrorCode;
    	this.tasErrorDesc = errorDesc;
    }


    public int getTasCode(){
        return tasErrorCode;
    }
    
    public String getTasErrorDesc(){
        return tasErrorDesc;
    }

    
    /**
     * Scans the constants in declaration order and returns the first one with a matching code; a
     * code with no constant, such as -21, falls back to SUCCESS, whose description is "Success".
     */
    public static TasWrapErrorCode tas2wrapCode(int tasCode){
        TasWrapErrorCode result = SUCCESS;
        for (TasWrapErrorCode code : TasWrapErrorCode.values()){
            if (code.getTasCode()==tasCode) {
                result = code;
                break;
            }
        }
        return result;
    }

	/**
	 * Shows both fields, for example TasWrapErrorCode{tasErrorCode=-6, tasErrorDesc='Timeout'}.
	 */
	@Override
	public String toString() {
		return "TasWrapErrorCode{" +
				"tasErrorCode=" + tasErrorCode +
				", tasErrorDesc='" + tasErrorDesc + '\'' +
				'}';
	}
}
