package com.elroro.coreui.base

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import com.elroro.CoreIntegrator
import com.elroro.core.providers.PreferenceProvider
import java.util.Hashtable

/**
 * Fragment of a coreui BaseActivity: screen hit by TAG, the host's loading overlay.
 */
abstract class BaseFragment : Fragment() {

    open var TAG: String? = null

    val preferences: PreferenceProvider by lazy { CoreIntegrator.preferenceProvider }

    override fun onStart() {
        super.onStart()
        TAG?.let { if (it.isNotEmpty()) CoreIntegrator.analyticsProvider.registerScreenHit(it) }
    }

    fun registerEvent(event: String, params: Hashtable<String, String>? = null) {
        CoreIntegrator.analyticsProvider.registerEvent(event, params)
    }

    fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    fun statusBarColor(@ColorInt color: Int) {
        (activity as? BaseActivity)?.statusBarColor(color)
    }

    fun showProgressDialog(title: String? = null, description: String? = null) {
        (activity as? BaseActivity)?.showProgressDialog(title, description)
    }

    fun dismissProgressDialog() {
        (activity as? BaseActivity)?.dismissProgressDialog()
    }

    fun goBack() {
        activity?.onBackPressed()
    }

    fun navigateBack() = goBack()

    fun finish() {
        activity?.finish()
    }
}
