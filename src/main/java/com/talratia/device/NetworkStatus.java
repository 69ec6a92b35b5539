package com.talratia.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.talratia.taz.strings.ObfStrings;

public final class NetworkStatus extends SystemCheckBase {

    /**
     * Reports cellular only. Below Q this is the mobile network's own state; from Q, whether the
     * active network uses cellular transport.
     */
    public static boolean isConnected(final Context context) {
        final ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(ObfStrings.context_connectivity_service.get());

        if (cm == null) {
            return false;
        }

        try {
            // Without this permission, both checks report false instead of throwing.
            if (!Permissions.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                return false;
            }

            // Below Q the mobile network can count as connected while another network is active.
            // From Q it counts only if it is the active one.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (ni == null)
                    return false;
                else
                    return ni.isConnected();
            } else {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        return true;
                }
            }


        } catch (Exception ex) {
            Logger.logInfo(ObfStrings.err_network_connection_check.get() + ex.getMessage());
        }

        return false;
    }

    /**
     * Below Q this reads the mobile network's roaming flag. From Q it reads the active network:
     * roaming when NOT_ROAMING is absent.
     */
    public static boolean isRoaming(final Context context) {
        final ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(ObfStrings.context_connectivity_service.get());

        if (cm == null) {
            return false;
        }

        try {
            if (!Permissions.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                return false;
            }

            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                final NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (ni == null) {
                    return false;
                }
                else {
                    return ni.isRoaming();
                }
            } else {
                final NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (capabilities != null) {
                    if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING))
                        return true;
                }
            }
        } catch (Exception ex) {
            Logger.logInfo(ObfStrings.err_in_roaming_check.get() + ex.getMessage());
        }

        return false;
    }
}
