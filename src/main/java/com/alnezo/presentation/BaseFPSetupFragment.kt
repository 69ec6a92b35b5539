/*
 * Base for setup screens whose layouts hold buttonPrimary and buttonSecondary. After the activity
 * is created it finds both buttons in the fragment's view, sending primary clicks to onContinue
 * and secondary clicks to onCancel.
 */
package com.alnezo.presentation

import android.os.Bundle
import com.alnezo.R
import com.elroro.coreui.base.BaseKoinFragment
import com.elroro.coreui.base.BaseViewModel
import com.google.android.material.button.MaterialButton

abstract class BaseFPSetupFragment<T : BaseViewModel>: BaseKoinFragment<T>() {

    /**
     * Null until onActivityCreated runs. It stays null if the layout lacks the id, and then no
     * listener is attached.
     */
    var primaryButton: MaterialButton? = null
    var secondaryButton: MaterialButton? = null

    open fun onContinue() {}

    abstract fun onCancel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //Create listener for primary button
        primaryButton = view?.findViewById(R.id.buttonPrimary)
        primaryButton?.setOnClickListener {
            onContinue()
        }

        //Create listener for secondary button
        secondaryButton = view?.findViewById(R.id.buttonSecondary)
        secondaryButton?.setOnClickListener {
            onCancel()
        }
    }

}
