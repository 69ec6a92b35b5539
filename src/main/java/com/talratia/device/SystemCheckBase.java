package com.talratia.device;

/**
 * Common base of the device checks that the native core calls (network, packages); they are all
 * static, so it holds nothing.
 */
public class SystemCheckBase {
}
