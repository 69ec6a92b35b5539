package com.elroro.coreui.operationsuccess

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.elroro.R
import com.elroro.coreui.base.BaseViewModelActivity
import com.elroro.coreutils.CoreUtils

/**
 * Host of the generic success screen: rows (PARAM_ROWS), the action at its end
 * (PARAM_FINAL_ACTION: FINAL_ACTION_OVERVIEW or FINAL_ACTION_FINISH) and, optionally, the
 * favourite that may be saved (PARAM_FAVORITE_INFO).
 */
class GenericSuccessActivity : BaseViewModelActivity<GenericSuccessViewModel>() {
    override var hasActionBar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_success)
        mViewModel = ViewModelProviders.of(this).get(GenericSuccessViewModel::class.java)
        (intent.getSerializableExtra(PARAM_ROWS) as? ArrayList<*>)?.let { rows ->
            mViewModel.rows.value = ArrayList(rows.filterIsInstance<SuccessRow>())
        }
        intent.getStringExtra(PARAM_FINAL_ACTION)?.let { mViewModel.finalAction.value = it }
        (intent.getSerializableExtra(PARAM_FAVORITE_INFO) as? GenericFavInfo)?.let { mViewModel.genericFavInfo.value = it }

        mViewModel.finalActionEvent.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { action ->
                if (action == FINAL_ACTION_OVERVIEW) {
                    CoreUtils.navigation().overview(this, listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                finish()
            }
        })
        mViewModel.saveFavouriteEvent.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { favInfo ->
                CoreUtils.navigation().addFavorite(this, favInfo)
                finish()
            }
        })

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, GenericSuccessFragment())
                .commit()
        }
    }

    companion object {
        const val PARAM_ROWS = "GenericSuccessActivity.PARAM_ROWS"
        const val PARAM_FINAL_ACTION = "GenericSuccessActivity.PARAM_FINAL_ACTION"
        const val PARAM_FAVORITE_INFO = "GenericSuccessActivity.PARAM_FAVORITE_INFO"
        const val FINAL_ACTION_OVERVIEW = "GenericSuccessActivity.FINAL_ACTION_OVERVIEW"
        const val FINAL_ACTION_FINISH = "GenericSuccessActivity.FINAL_ACTION_FINISH"
    }
}
