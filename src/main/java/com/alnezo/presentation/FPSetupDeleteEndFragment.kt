/*
 * Shows the screen that follows removing the fingerprint, with delete-end text and an action that
 * turns the fingerprint back on. It reuses the same fragment_fpsetup layout as the cancel screen
 * and shares the activity-scoped FPSetupViewModel. Continue calls reactivateFingerprint, and
 * cancel calls finishSetup. The toolbar's back arrow goes through the same cancel hook.
 * onCreateView inflates the binding, and onActivityCreated runs after it, so the toolbar can be
 * set up before setupContent fills in the text.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alnezo.R
import com.alnezo.databinding.FragmentFpsetupBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FPSetupDeleteEndFragment : BaseFPSetupFragment<FPSetupViewModel>() {

    override val mViewModel: FPSetupViewModel by sharedViewModel()

    lateinit var binding: FragmentFpsetupBinding

    var showToolbar = false

    private fun setupContent() {
        binding.tvFPSetupTitle.text =
            resources.getString(R.string.fingerprint_setup_delete_end_title)

        binding.tvFPSetupBody.text =
            resources.getString(R.string.fingerprint_setup_fp_delete_end_body)

        binding.ivFPSetup.setAnimation("permisos-touchid-denegado.json")

        // The secondary action is hidden, which leaves the primary button as the only action on
        // screen.
        secondaryButton?.let { button ->
            button.visibility = View.GONE
        }

        primaryButton?.let { button ->
            button.text =
                resources.getString(R.string.fingerprint_fp_delete_end_button)
        }

        primaryButton?.let { button ->
            button.text =
                resources.getString(R.string.fingerprint_fp_setup_enter_pin_button)
        }

        // The primary button's label is set three times in a row, and this last assignment is the
        // one the button shows.
        primaryButton?.let { button ->
            button.text =
                resources.getString(R.string.action_activate)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.toolbar.visibility = View.VISIBLE
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_arrow_back_24px
            )
        // Back navigation ends the whole setup flow through finishSetup, the same path as the
        // cancel hook.
        binding.toolbar.setNavigationOnClickListener { onCancel() }

        setupContent()
    }

    override fun onCancel() {
        mViewModel.finishSetup()
    }

    override fun onContinue() {
        mViewModel.reactivateFingerprint()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_fpsetup,
            container,
            false
        )

        return binding.root
    }

    companion object {

        const val SHOW_TOOLBAR = "SHOW_TOOLBAR"
        /**
         * Stores the flag in the arguments bundle under SHOW_TOOLBAR, so the framework restores it
         * along with the fragment if it is recreated.
         */
        @JvmStatic
        fun newInstance(showToolbar: Boolean): FPSetupDeleteEndFragment {
            val args = Bundle()
            args.putBoolean(SHOW_TOOLBAR, showToolbar)
            val fragment = FPSetupDeleteEndFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
