/*
 * A single-method contract for parts that report whether they can be used.
 */
package com.talratia.taz.behavior;

public abstract interface Availability {
    abstract boolean isAvailable();
}
