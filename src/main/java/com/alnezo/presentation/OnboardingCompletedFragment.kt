/*
 * Shows the last onboarding screen in one of two variants, chosen by a Boolean passed in through
 * arguments. newInstance stores the flag under COMPLETED. onCreate reads it into isCompleted and
 * picks the matching TAG. onViewCreated then sets the animation and texts for the full or partial
 * outcome. It also relabels the primary button to call finishSetup on the activity-shared
 * OnboardingViewModel and hides the secondary button.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.OnboardingViewModel
import com.elroro.coreui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OnboardingCompletedFragment : BaseFragment() {

    companion object {
        const val COMPLETED = "COMPLETED"
        /**
         * The showToolbar argument is stored under COMPLETED and read back in onCreate as
         * isCompleted. For example, newInstance(true) gives the full-completion variant.
         */
        @JvmStatic fun newInstance(showToolbar: Boolean) =
            OnboardingCompletedFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(COMPLETED, showToolbar)
                }
            }
    }

    lateinit var binding: FragmentFpsetupBinding

    /**
     * Stays false when there are no arguments or no COMPLETED key, which selects the partial
     * variant.
     */
    var isCompleted = false

    private val mViewModel: OnboardingViewModel by sharedViewModel()

    private fun setupContent() {
        if (isCompleted) {
            binding.ivFPSetup.setAnimation("permisos-enhorabuena.json")
            binding.tvFPSetupTitle.text = resources.getString(R.string.fingerprint_onboarding_completed_ok_title)
            binding.tvFPSetupBody.text = resources.getString(R.string.fingerprint_onboarding_completed_ok_body)
        } else {
            binding.ivFPSetup.setAnimation("permisos-hemos-terminado.json")
            binding.tvFPSetupTitle.text = resources.getString(R.string.fingerprint_onboarding_completed_partial_title)
            binding.tvFPSetupBody.text = resources.getString(R.string.fingerprint_onboarding_completed_partial_body)
        }
        // The buttons are found by id on the root view. If either id is missing, its label,
        // listener or hiding step is skipped without error.
        view?.findViewById<MaterialButton>(R.id.buttonPrimary)?.run {
            this.text = this.resources.getString(R.string.fingerprint_onboarding_completed_enter)
            this.setOnClickListener {
                mViewModel.finishSetup()
            }
        }
        view?.findViewById<MaterialButton>(R.id.buttonSecondary)?.run {
            this.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both isCompleted and TAG keep their existing values.
        arguments?.let {
            isCompleted = it.getBoolean(COMPLETED, false)
            TAG = if(isCompleted){
                "PermisosOnboardingFinalCompleto"
            }else{
                "PermisosOnboardingFinalIncompleto"
            }
        }
    }


    /**
     * setupContent is called here because its view?.findViewById lookups need the root view, which
     * is set once onCreateView has returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fpsetup, container, false)
        // Setting the lifecycle owner lets LiveData expressions in the layout update while this
        // fragment is active.
        binding.lifecycleOwner = this

        return binding.root
    }

}
