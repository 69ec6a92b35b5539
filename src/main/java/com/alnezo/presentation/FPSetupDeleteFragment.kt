/*
 * Shows the fingerprint-configured screen, where the user can turn fingerprint login off after
 * confirming in a dialog. It inflates its own delete layout and shares the activity-scoped
 * FPSetupViewModel with the other setup fragments. The toolbar's back arrow goes to finishSetup
 * through onCancel. The disable button opens the dialog, and only the dialog's positive button
 * calls deleteFingerprint.
 */
package com.alnezo.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alnezo.R
import com.alnezo.databinding.DialogFpsetupDeleteBinding
import com.alnezo.databinding.FragmentFpsetupDeleteBinding
import com.alnezo.presentation.viewmodel.FPSetupViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FPSetupDeleteFragment : BaseFPSetupFragment<FPSetupViewModel>() {

    companion object {
        const val SHOW_TOOLBAR = "SHOW_TOOLBAR"
        @JvmStatic
        fun newInstance(showToolbar : Boolean): FPSetupDeleteFragment {
            val args = Bundle()
            args.putBoolean(SHOW_TOOLBAR, showToolbar)
            val fragment = FPSetupDeleteFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override val mViewModel: FPSetupViewModel by sharedViewModel()
    override var TAG: String? = "BiometriaEstadoConfigurado"

    lateinit var binding: FragmentFpsetupDeleteBinding

    /**
     * Builds the confirmation dialog from a separate binding. activity!! throws if the fragment is
     * not attached when this runs.
     */
    private fun showOffDialog() {
        val bindingDialog = DialogFpsetupDeleteBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(activity!!)
            .setView(bindingDialog.root)
            .create()

        // Declining only closes the dialog and leaves the fingerprint set up.
        bindingDialog.negativeButton.setOnClickListener { dialog.dismiss() }
        bindingDialog.positiveButton.setOnClickListener {
            // The dialog is closed first, and then the view model is asked to delete the
            // fingerprint.
            dialog.dismiss()
            mViewModel.deleteFingerprint()
        }
        dialog.show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The button is found by id in the inflated view. If the view or the button is missing,
        // the result is null and the hide step below is skipped.
        val btnSecondary = view?.findViewById<com.google.android.material.button.MaterialButton>(R.id.buttonSecondary);

        binding.toolbar.visibility = View.VISIBLE
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_arrow_back_24px
            )
        binding.toolbar.setNavigationOnClickListener { onCancel() }

        btnSecondary?.visibility = View.GONE
        binding.ivFPSetup.setAnimation("permisos-touchid-activada.json")
        binding.bDisable.setOnClickListener {
            showOffDialog()
        }
    }

    override fun onCancel() {
        mViewModel.finishSetup()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_fpsetup_delete,
                container,
                false
            )

        return binding.root
    }
}
