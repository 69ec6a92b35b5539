/*
 * Shows a fixed reminder layout with no view model or data binding. Its only behaviour is
 * flattening the host action bar on each resume.
 */
package com.obrolio.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.braroto.modulegestor.R
import com.elroro.coreui.base.BaseActivity
import com.elroro.coreui.base.BaseFragment

class GestorReminderFragment : BaseFragment() {

    private fun setupActionbar() {
        // Runs on every resume, and only on API 21 and above with a BaseActivity host.
        if (activity != null && activity is BaseActivity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (activity as BaseActivity)?.supportActionBar?.elevation = 0f
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        return inflater.inflate(R.layout.fragment_gestor_reminder, container, false)
    }

    override fun onResume() {
        super.onResume()
        setupActionbar()
    }

    /**
     * Only delegates to the base class.
     */
    override fun onStop() {
        super.onStop()
    }
}
