/*
 * Screen for permissions the user has denied: it reads a MultiplePermissionResponse from the
 * intent, shows the first denied permission and returns a result to the caller. The view model's
 * goToSettings event opens the app's settings page and sets isComingFromSettings. The next onStart
 * then rechecks every permission with the system and finishes with RESULT_OK once none is denied.
 * The finish event and the back press both return RESULT_CANCELED, and every result carries the
 * latest response under PERMISSION_DENIED.
 */
package com.alnezo.presentation

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.alnezo.MultiplePermissionResponse
import com.alnezo.R
import com.alnezo.databinding.ActivityDeniedPermissionBinding
import com.alnezo.navigation.NavigationUtil
import com.alnezo.presentation.extensions.toggleFullScreen
import com.alnezo.presentation.model.PermissionVO
import com.alnezo.presentation.viewmodel.PermissionViewModel
import com.elroro.coreui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeniedPermissionActivity : BaseActivity() {

    private val viewModel: PermissionViewModel by viewModel()

    /**
     * Set only in onCreate from the intent extra, while the back press and every result path read
     * it, so the activity must be started with that extra.
     */
    lateinit var multiplePermissionResponse: MultiplePermissionResponse

    var binding: ActivityDeniedPermissionBinding? = null

    override var hasActionBar: Boolean = false

    /**
     * Marks that the settings screen was opened, so the next onStart rechecks permissions.
     */
    var isComingFromSettings: Boolean = false

    companion object{
        const val PERMISSION_DENIED = "PERMISSIONS_DENIED"
    }

    private fun checkIfComingFromSettings(){
        if (isComingFromSettings) {
            // Cleared first so that only the first onStart after a settings visit rechecks.
            isComingFromSettings = false
            if (checkPermissionsGranted().deniedList.isEmpty()) {
                val returnIntent = Intent()
                val bundle = Bundle()
                bundle.putSerializable(PERMISSION_DENIED, multiplePermissionResponse)
                returnIntent.putExtras(bundle)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            } else {
                // checkPermissionsGranted has just replaced the response, so this shows the first
                // permission still denied after the visit, which may differ from the one shown
                // before.
                binding?.permissionVO = multiplePermissionResponse.deniedList.get(0)
            }
        }
    }

    /**
     * Re-sorts every permission from both lists by asking the system for its current state, then
     * stores the result in multiplePermissionResponse as well as returning it; for example, a
     * denied permission the user enabled in settings moves to the granted list.
     */
    private fun checkPermissionsGranted(): MultiplePermissionResponse{
        val grantedPermissionVOList = arrayListOf<PermissionVO>()
        val deniedPermissionVOList = arrayListOf<PermissionVO>()
        (multiplePermissionResponse.grantedList + multiplePermissionResponse.deniedList).forEach {  permissionVO ->
            if (ContextCompat.checkSelfPermission(this, permissionVO.name) == PackageManager.PERMISSION_GRANTED) {
                grantedPermissionVOList.add(permissionVO)
            } else {
                deniedPermissionVOList.add(permissionVO)
            }
        }

        multiplePermissionResponse = MultiplePermissionResponse(grantedPermissionVOList, deniedPermissionVOList)
        return multiplePermissionResponse
    }

    private fun setupObservers(){
        viewModel.finish.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let {
                val returnIntent = Intent()
                val bundle = Bundle()
                bundle.putSerializable(PERMISSION_DENIED, multiplePermissionResponse)
                returnIntent.putExtras(bundle)
                setResult(Activity.RESULT_CANCELED, returnIntent)
                finish()
            }
        })
        viewModel.goToSettings.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let {
                NavigationUtil.goToSettingAppInfo(this)
                // Set after settings is launched; onStart runs again when the user comes back, and
                // that performs the recheck.
                isComingFromSettings = true
            }
        })
    }

    override fun onBackPressed() {
        val returnIntent = Intent()
        val bundle = Bundle()
        bundle.putSerializable(PERMISSION_DENIED, multiplePermissionResponse)
        returnIntent.putExtras(bundle)
        setResult(Activity.RESULT_CANCELED, returnIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toggleFullScreen()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_denied_permission)
        binding?.setLifecycleOwner(this)
        binding?.context = this
        binding?.viewModel = viewModel
        if (intent.hasExtra(PERMISSION_DENIED)) {
            // deniedList must hold at least one entry, because get(0) is read at once for the
            // text, the animation and the view model.
            val permissionhasDeniedList: MultiplePermissionResponse = (intent.getSerializableExtra(PERMISSION_DENIED) as MultiplePermissionResponse)
            multiplePermissionResponse = permissionhasDeniedList
            val permissionVO = permissionhasDeniedList.deniedList.get(0)
            binding?.permissionVO = permissionVO
            binding?.notGrantedPermissionsImage?.setAnimation(permissionVO.icon)
            viewModel.setPermission(permissionVO)
        }
        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        checkIfComingFromSettings()
    }

}
