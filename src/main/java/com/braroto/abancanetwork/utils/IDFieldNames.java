package com.braroto.abancanetwork.utils;

/**
 * Names of the field that identifies the device's activation in every command.
 */
public enum IDFieldNames {
    NACTIVA
}
