/*
 * Shows a full-screen explainer for one reinforcement permission, chosen by the PERMISSION extra,
 * and then sends the user to the matching system settings page or to fingerprint setup. onCreate
 * reads the permission, picks TAG and four resources, and binds the layout to the view model.
 * setupContent then hands the permission to the view model and applies the resources.
 * setupObservers turns each navigation event from the view model into an intent. Every navigation
 * branch ends with finish(), so the screen never stays under the page it opened.
 */
package com.alnezo.presentation

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alnezo.R
import com.alnezo.databinding.ActivityReinforcementPermissionsBinding
import com.alnezo.presentation.extensions.toggleFullScreen
import com.alnezo.presentation.viewmodel.ReinforcementNavigationAction
import com.alnezo.presentation.viewmodel.ReinforcementPermissionsViewModel
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.Event
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Pantalla para la solicitud de los permisos de refuerzo.
 *
 * @see Permission
 * @see ReinforcementPermissionsViewModel
 * @see BaseActivity
 */
class ReinforcementPermissionsActivity : BaseActivity() {
    /**
     * The four resource ids stay null unless onCreate matched one of the four permissions.
     * setupContent applies each one only when it is non-null, so a null id leaves the layout's own
     * content in place.
     */
    private var backgroundRes: Int? = null
    private var iconRes: Int? = null
    private var titleRes: Int? = null
    private var messageRes: Int? = null

    /**
     * Permiso a solicitar.
     *
     * @see Permission
     */
    private var permission: Permission? = null

    private var binding: ActivityReinforcementPermissionsBinding? = null

    /**
     * Implementamos el koin view model, que inicializa e inyecta el viewModel mediante Koin.
     */
    private val viewModel: ReinforcementPermissionsViewModel by viewModel {
        // The deeplink flag becomes the view model's constructor parameter and defaults to false
        // when the extra is missing. It is resolved lazily, on first access at the binding
        // assignment in onCreate, when the intent is available.
        parametersOf(
            intent.getBooleanExtra(
                FROM_DEEPLINK,
                false
            )
        )
    }

    override var hasActionBar: Boolean = false

    /**
     * Función llamada al crear la activity.
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast turns a missing or wrongly typed extra into null. That case falls to the
        // else branch, which sets TAG to null and leaves every resource unset.
        permission = intent.getSerializableExtra(PERMISSION) as? Permission
        when (permission) {
            Permission.FINGERPRINT -> {
                TAG = TAG_FINGERPRINT
                backgroundRes = R.drawable.background_fingerprint
                iconRes = R.drawable.ic_icon_fingerprint
                titleRes = R.string.activity_request_permissions_fingerprint_title
                messageRes = R.string.activity_request_permissions_fingerprint_message
            }
            Permission.CAMERA -> {
                TAG = TAG_CAMERA
                backgroundRes = R.drawable.background_camera
                iconRes = R.drawable.ic_icon_camera
                titleRes = R.string.activity_request_permissions_camera_title
                messageRes = R.string.activity_request_permissions_camera_message
            }
            Permission.LOCATION -> {
                TAG = TAG_LOCATION
                backgroundRes = R.drawable.background_location
                iconRes = R.drawable.ic_icon_map
                titleRes = R.string.activity_request_permissions_map_title
                messageRes = R.string.activity_request_permissions_map_message
            }
            Permission.NOTIFICATIONS -> {
                TAG = TAG_NOTIFICATIONS
                backgroundRes = R.drawable.background_alert
                iconRes = R.drawable.ic_icon_alert
                titleRes = R.string.activity_request_permissions_alert_title
                messageRes = R.string.activity_request_permissions_alert_message
            }
            else -> TAG = null
        }
        toggleFullScreen()
        // setContentView must come before setupContent, because setupContent writes straight into
        // the bound views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reinforcement_permissions)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel
        setupContent()
        setupObservers()
    }

    /**
     * Función que se sobrescribe al pulsar el botón de volver atrás.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed runs first and starts finishing the activity, and only then is the
        // view model told to dismiss.
        viewModel.dismiss()
    }

    /**
     * Metodo que abre la configuración de notificaciones del dispositivo.
     */
    private fun openNotificationsSettings() {
        // The per-app notification settings action with EXTRA_APP_PACKAGE needs API 26. Older
        // devices fall back to the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                // Settings opens in its own task, and the finish() that follows means the user
                // does not return to this screen from it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }.also { startActivity(it) }
            finish()
        } else {
            openSettings()
        }
    }

    /**
     * Metodo que abre los ajustes de la aplicación en el dispositivo.
     */
    private fun openSettings() {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Builds a "package:" URI with this app's package name, so the system opens this app's
            // details page.
            data = Uri.fromParts("package", packageName, null)
        }.also { startActivity(it) }
        finish()
    }


    /**
     * Metodo que configura el contenido de la activity.
     */
    private fun setupContent() {
        // With no permission, the view model is never given one, checkPermissionStatus is never
        // called, and no resources are applied.
        permission?.let { permission ->
            viewModel.setPermission(permission)
            // The permission must be set before checkPermissionStatus runs, since the check comes
            // right after it.
            viewModel.checkPermissionStatus(applicationContext)
            binding?.let { binding ->
                backgroundRes?.let { binding.requestAppPermissionsMainBackground.setImageResource(it) }
                iconRes?.let { binding.requestAppPermissionsIcon.setImageResource(it) }
                titleRes?.let { binding.requestAppPermissionsTitle.setText(it) }
                messageRes?.let { binding.requestAppPermissionsMessage.setText(it) }
            }
        }
    }

    /**
     * Metodo que configura los observadores de las acciones y los cambios de estado.
     */
    private fun setupObservers() {
        viewModel.selectedOption.observe(this, Observer<Event<ReinforcementNavigationAction?>?> {
            // An action is handled only when getContentIfNotHandled returns non-null content. Any
            // action without its own branch below, null included, just finishes the activity.
            it?.getContentIfNotHandled()?.let { action ->
                when (action) {
                    ReinforcementNavigationAction.NavigateToFPSetup -> {
                        startActivity(Intent(applicationContext, FPSetupActivity::class.java))
                        finish()
                    }
                    // Camera and location both open the app details page. Only notifications gets
                    // a dedicated settings page.
                    ReinforcementNavigationAction.RequestCameraPermission -> openSettings()
                    ReinforcementNavigationAction.RequestLocationPermission -> openSettings()
                    ReinforcementNavigationAction.RequestNotificationsPermission -> openNotificationsSettings()
                    else -> finish()
                }
            }

        })
    }

    /**
     * The four TAG values are assigned in onCreate, one per permission. FROM_DEEPLINK and
     * PERMISSION are the intent extra keys that callers must set.
     */
    companion object {
        // Relativo a cada permiso.
        const val TAG_FINGERPRINT = "PermisoRefuerzoBiometria"
        const val TAG_CAMERA = "PermisoRefuerzoCamara"
        const val TAG_NOTIFICATIONS = "PermisoRefuerzoNotificaciones"
        const val TAG_LOCATION = "PermisoRefuerzoLocalizacion"

        const val FROM_DEEPLINK = "FROM_DEEPLINK"

        const val PERMISSION = "PERMISSION"
    }
}
