package com.talratia.tas;

/**
 * Common type of the SDK's API classes (tas, tasWired). Their code reads no definition from it.
 */
public interface TasDefs {
}
