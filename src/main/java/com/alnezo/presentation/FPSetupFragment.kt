/*
 * Shows the first fingerprint setup screen, offering to activate or skip. newInstance stores
 * SHOW_TOOLBAR in the arguments, onCreate reads it into showToolbar, and onActivityCreated then
 * shows the toolbar and hides the secondary button when it is true. Continue and cancel go to
 * fpSetupContinue and cancelSetup on the shared view model.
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
import kotlin.jvm.JvmStatic

class FPSetupFragment: BaseFPSetupFragment<FPSetupViewModel>() {


    companion object {
        const val SHOW_TOOLBAR = "SHOW_TOOLBAR"
        @JvmStatic
        fun newInstance(showToolbar: Boolean) =
                FPSetupFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean(SHOW_TOOLBAR, showToolbar)
                    }
                }
    }
    lateinit var binding: FragmentFpsetupBinding
    override val mViewModel by sharedViewModel<FPSetupViewModel>()
    /**
     * Stays false when there are no arguments or the key is absent.
     */
    var showToolbar: Boolean = false
    override var TAG: String? = "BiometriaEstadoSinConfigurar"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With the toolbar shown, its back arrow replaces the secondary button as the way to
        // cancel; the secondary text is still set below, but the button stays hidden.
        if(showToolbar) {
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back_24px)
            binding.toolbar.setNavigationOnClickListener { onCancel() }
            secondaryButton?.visibility = View.GONE
        }
        binding.ivFPSetup.setAnimation("acceso-seguro-touchid-android.json")
        primaryButton?.text = resources.getString(R.string.button_permissions_activate)
        secondaryButton?.text = resources.getString(R.string.button_permissions_not_now)
    }

    override fun onCancel() {
        mViewModel.cancelSetup()
    }

    override fun onContinue() {
        mViewModel.fpSetupContinue()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            showToolbar = it.getBoolean(SHOW_TOOLBAR, false)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding must be assigned here, because onActivityCreated reads it afterwards.
        binding =  DataBindingUtil.inflate(inflater , R.layout.fragment_fpsetup, container, false)
        return binding.root
    }

}
