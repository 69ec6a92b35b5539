package com.braroto.abancanetwork.model;

import uk.co.elvivio.kserializable.KHashtable;

/**
 * Told by ActivaModel when a command's answer is in: status 0 with the decoded answer, or the
 * error status (HTTP status, 4 undecodable, 5 undecryptable).
 */
public interface ModelListener {

    void notifyFinished(KHashtable result, int status);
}
