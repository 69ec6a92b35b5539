/*
 * Contract for reading, storing by screen hash id, and invalidating lists of DomiciliacionVO
 * grouped under string keys.
 */
package com.daldaria.integration;

import com.daldaria.models.DomiciliacionVO;

import java.util.ArrayList;
import java.util.Hashtable;

public interface DomiciliacionesIntegrationInterface {

	Hashtable<String, ArrayList<DomiciliacionVO>> getDomiciliaciones();
	void invalidateDomiciliaciones();
	void setDomiciliaciones(String hashScreenId, ArrayList<DomiciliacionVO> domiciliaciones);

}
