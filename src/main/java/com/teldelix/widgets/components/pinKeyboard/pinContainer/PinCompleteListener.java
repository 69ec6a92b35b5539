package com.teldelix.widgets.components.pinKeyboard.pinContainer;

import java.util.List;

/**
 * Told when the PIN reaches its limit (isComplete true) and when it is reset (false). A Java
 * interface, so Kotlin implementations may take the digits as List or MutableList.
 */
public interface PinCompleteListener {
    void pinCompleted(List<Integer> incomingPin, boolean isComplete);
}
