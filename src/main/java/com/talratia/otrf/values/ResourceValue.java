package com.talratia.otrf.values;

/**
 * A value of a compiled resource.
 */
public abstract class ResourceValue {
}
