/*
 * Start and stop hooks that TalratiaWrapper calls around timed SDK work.
 */
package com.braroto.talratia_library.performance;

public interface TalratiaPerformanceTraceInterface {

	public void start();
	
	public void stop();
}
