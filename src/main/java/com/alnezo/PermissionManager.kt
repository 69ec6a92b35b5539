package com.alnezo

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alnezo.presentation.DeniedPermissionActivity
import com.alnezo.presentation.model.PermissionVO

/**
 * Asks the system for runtime permissions and answers through a callback. Permissions already
 * granted answer at once; the rest are requested from the activity behind the context, and a
 * permission still denied afterwards is explained by DeniedPermissionActivity, which can send the
 * user to the app settings.
 */
object PermissionManager {

    private const val TAG_FRAGMENT = "PermissionManager.RequestFragment"

    @JvmStatic
    fun requestPermission(context: Context, permission: PermissionVO, onResult: (Boolean) -> Unit) {
        requestPermission(context, listOf(permission)) { response ->
            onResult(response.deniedList.isEmpty())
        }
    }

    @JvmStatic
    fun requestPermission(
        context: Context,
        permissions: List<PermissionVO>,
        onResult: (MultiplePermissionResponse) -> Unit
    ) {
        val response = checkPermissions(context, permissions)
        val activity = context.findActivity()
        if (response.deniedList.isEmpty() || activity == null) {
            onResult(response)
            return
        }
        val fragment = RequestFragment()
        fragment.permissions = permissions
        fragment.onResult = onResult
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG_FRAGMENT).commit()
    }

    @JvmStatic
    fun checkPermissions(context: Context, permissions: List<PermissionVO>): MultiplePermissionResponse {
        val (granted, denied) = permissions.partition {
            ContextCompat.checkSelfPermission(context, it.name) == PackageManager.PERMISSION_GRANTED
        }
        return MultiplePermissionResponse(granted, denied)
    }

    private fun Context.findActivity(): FragmentActivity? = when (this) {
        is FragmentActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

    /**
     * Headless fragment that holds the request while the system dialog and the explainer are
     * shown.
     */
    class RequestFragment : Fragment() {
        var permissions: List<PermissionVO> = emptyList()
        var onResult: ((MultiplePermissionResponse) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val denied = checkPermissions(requireContext(), permissions).deniedList
            if (denied.isEmpty()) {
                deliver(checkPermissions(requireContext(), permissions))
            } else {
                @Suppress("DEPRECATION")
                requestPermissions(denied.map { it.name }.toTypedArray(), REQUEST_PERMISSIONS)
            }
        }

        @Suppress("DEPRECATION")
        override fun onRequestPermissionsResult(requestCode: Int, names: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_PERMISSIONS) return
            val response = checkPermissions(requireContext(), permissions)
            if (response.deniedList.isEmpty()) {
                deliver(response)
            } else {
                val intent = Intent(requireContext(), DeniedPermissionActivity::class.java)
                    .putExtra(DeniedPermissionActivity.PERMISSION_DENIED, response)
                startActivityForResult(intent, REQUEST_DENIED)
            }
        }

        @Suppress("DEPRECATION")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode != REQUEST_DENIED) return
            val response = data?.getSerializableExtra(DeniedPermissionActivity.PERMISSION_DENIED) as? MultiplePermissionResponse
            deliver(if (resultCode == Activity.RESULT_OK && response != null) response else checkPermissions(requireContext(), permissions))
        }

        private fun deliver(response: MultiplePermissionResponse) {
            val callback = onResult
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            callback?.invoke(response)
        }

        companion object {
            const val REQUEST_PERMISSIONS = 7301
            const val REQUEST_DENIED = 7302
        }
    }
}
