package com.braroto.provision.provider

import android.content.Context
import android.content.Intent

/**
 * What the provisioning screens need from the app: its screens, the device data and the
 * provisioning state.
 */
interface ProvisionProvider {
    fun isProvisionCompleted(): Boolean?
    fun setProvisionCompleted()
    fun startAfterProvisionActivityIntent(context: Context?)
    fun startProvisionSMSHelpActivityIntent(context: Context?)
    fun getNeedHelpWithPinActivityIntent(context: Context): Intent
    fun getDeviceUUID(): String
    fun getDeviceManufacturer(): String?
    fun getDeviceModel(): String?
    fun getDeviceBrand(): String?
    fun getDefaultPinLength(): Int?
    fun isEnterprise(): Boolean
    fun getPlataform(): String?
    fun getBuildVersion(): String?
    fun getServiceVersion(): String?

    /**
     * Step 1 offers "I don't have a card" unless the app says otherwise.
     */
    fun showNoButtonInStep1(): Boolean = true
}
