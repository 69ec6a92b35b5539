package com.braroto.talratia_library.listeners;

/**
 * Told when the risk evaluation of a PIN validation is done: the pinpoint event id that goes with
 * the command, or null when there is none.
 */
public abstract class TalratiaPinValidationListener {

	public abstract void onFinish(String pinpointEventID);
}
