/*
 * Onboarding screen for when notifications are off: it fills the shared setup layout with the
 * notification title, body and animation. Its buttons are wired to the OnboardingViewModel shared
 * with the hosting activity, the primary to openSettings and the secondary to cancelSetup.
 * newInstance stores the toolbar flag in the arguments, and onCreate reads it back into
 * showToolbar.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.OnboardingViewModel
import com.elroro.coreui.base.BaseKoinFragment
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A simple [Fragment] subclass.
 */
class DisabledNotificationsFragment : BaseKoinFragment<OnboardingViewModel>() {


    companion object{
        const val SHOW_TOOLBAR = "SHOW_TOOLBAR"
        @JvmStatic
        fun newInstance(showToolbar: Boolean) =
            DisabledNotificationsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SHOW_TOOLBAR,showToolbar)
                }
            }

    }
    override var TAG: String? = "PermisosOnboardingNotificaciones"
    private var showToolbar: Boolean = false

    /**
     * sharedViewModel returns the instance scoped to the hosting activity, so the activity and any
     * sibling fragments observe the same object that these clicks drive.
     */
    override val mViewModel: OnboardingViewModel by sharedViewModel()
    lateinit var binding: FragmentFpsetupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Defaults to false when the argument is missing, for example when the fragment is
            // built without newInstance.
            showToolbar = it.getBoolean(SHOW_TOOLBAR, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFpsetupBinding.inflate(layoutInflater)

        binding.tvFPSetupTitle.text = getString(R.string.onboarding_notifications_title)
        binding.tvFPSetupBody.text = getString(R.string.onboarding_notifications_body)
        binding.ivFPSetup.setAnimation("permisos-notificaciones-denegado.json")

        // Buttons are looked up in the inflated root here because this class does not extend
        // BaseFPSetupFragment, which would otherwise wire them.
        val primaryButton: MaterialButton = binding.root.findViewById(R.id.buttonPrimary)
        primaryButton.setOnClickListener {
            mViewModel.openSettings()
        }
        primaryButton.text = getString((R.string.open_settings))


        val secondaryButton: MaterialButton = binding.root.findViewById(R.id.buttonSecondary)
        secondaryButton.setOnClickListener {
            mViewModel.cancelSetup()
        }

        return binding.root
    }


}
