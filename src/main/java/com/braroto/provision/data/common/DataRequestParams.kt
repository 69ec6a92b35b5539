package com.braroto.provision.data.common

import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.braroto.provision.provider.ProvisionIntegrator
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.SecurityUtils

/**
 * Every val but CGID (read at each request) is computed once, when the object is first accessed. A
 * null integrator at that moment leaves EMPTY_VALUE for the rest of the process.
 */
object DataRequestParams {
    const val EMPTY_VALUE = "EMPTY_VALUE"
    const val SMS = "SI"
    val CGID get() = CoreUtils.preferences().getForm("NACTIVA") ?: EMPTY_VALUE
    val DEVICE_ID = ProvisionIntegrator.getInstance()?.getDeviceUUID() ?: EMPTY_VALUE
    /**
     * Fixed at first access, so every later read in the process gets the same timestamp.
     */
    val RND = System.currentTimeMillis().toString()
    val VERSION = ProvisionIntegrator.getInstance()?.getServiceVersion() ?: EMPTY_VALUE
    val BUILD_VERSION = ProvisionIntegrator.getInstance()?.getBuildVersion() ?: EMPTY_VALUE
    val TERMINAL_ID = ProvisionIntegrator.getInstance()?.getDeviceUUID() ?: EMPTY_VALUE
    val PLATFORM = ProvisionIntegrator.getInstance()?.getPlataform() ?: EMPTY_VALUE
    val DEVICE_NAME = ProvisionIntegrator.getInstance()?.getDeviceModel() ?: EMPTY_VALUE
    val VENDOR = ProvisionIntegrator.getInstance()?.getDeviceManufacturer() ?: EMPTY_VALUE
    val VARIANT = ProvisionIntegrator.getInstance()?.getPlataform() ?: EMPTY_VALUE
    val SOFT_VERSION = ProvisionIntegrator.getInstance()?.getServiceVersion() ?: EMPTY_VALUE
    val LANG = NetworkIntegrator.getNetworkIntegration()?.appLocale ?: EMPTY_VALUE
    val SUSPICIOUS_LIBRARIES = SecurityUtils.getSuspiciousLibraries()
}
