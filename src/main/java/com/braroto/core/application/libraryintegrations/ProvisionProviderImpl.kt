/*
 * Backs the provisioning contract with app-side data. The completion flag is kept in CoreUtils
 * preferences under "PROVISION_COMPLETED". Screen launches are built by IntentHelper and device
 * facts come from DeviceUtils. The remaining methods return fixed values. The flag only moves from
 * false to true here, because no method resets it.
 */
package com.braroto.core.application.libraryintegrations

import android.content.Context
import android.content.Intent
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.core.utils.device.DeviceUtils
import com.braroto.provision.provider.ProvisionProvider
import com.elroro.coreutils.CoreUtils

class ProvisionProviderImpl : ProvisionProvider {
    override fun isProvisionCompleted(): Boolean? {
        val preferences = CoreUtils.preferences()
        // Defaults to false when the key was never saved, so a fresh install reports provisioning
        // as incomplete. The nullable return never yields null here.
        return preferences.getBoolean("PROVISION_COMPLETED", false)
    }

    override fun setProvisionCompleted() {
        val preferences = CoreUtils.preferences()
        preferences.saveBoolean("PROVISION_COMPLETED", true)
    }

    override fun startAfterProvisionActivityIntent(context: Context?) {
        // With a null context the safe call starts nothing and raises no error.
        context?.startActivity(IntentHelper.startActivityIntent(context))
    }

    override fun startProvisionSMSHelpActivityIntent(context: Context?) {
        context?.startActivity(IntentHelper.provisionSMSHelpActivityIntent(context))
    }

    override fun getNeedHelpWithPinActivityIntent(context: Context): Intent {
        // Unlike the two start methods, this one hands the Intent back for the caller to launch.
        return IntentHelper.pinRecoveryActivity(context, true)
    }

    override fun getDeviceUUID(): String {
        return DeviceUtils.deviceUUID
    }

    override fun getDeviceManufacturer(): String? {
        return DeviceUtils.deviceManufacturer
    }

    override fun getDeviceModel(): String? {
        return DeviceUtils.deviceModel
    }

    override fun getDeviceBrand(): String? {
        return DeviceUtils.deviceBrand
    }

    override fun getDefaultPinLength(): Int? {
        // This and the following overrides return constants regardless of device or configuration.
        // Changing them changes what the provisioning side receives on every call.
        return 6
    }

    override fun isEnterprise(): Boolean {
        return false
    }

    override fun getPlataform(): String? {
        return "ANDROID"
    }

    override fun getBuildVersion(): String? {
        return "1150703"
    }

    override fun getServiceVersion(): String? {
        return "11.1.6"
    }
}
