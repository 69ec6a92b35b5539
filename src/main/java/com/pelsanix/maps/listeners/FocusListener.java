package com.pelsanix.maps.listeners;

/** Told when the map activity's window gains or loses focus. */
public interface FocusListener {
    void windowsFocusChanged(boolean focusChanged);
}
