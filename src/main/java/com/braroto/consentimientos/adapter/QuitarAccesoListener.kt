/*
 * Receives the adapter position of the row whose access button was tapped.
 */
package com.braroto.consentimientos.adapter

public interface QuitarAccesoListener {
    fun onQuitarAccesoClick(position: Int)
}
