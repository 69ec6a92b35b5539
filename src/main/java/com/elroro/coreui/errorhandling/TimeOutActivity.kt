package com.elroro.coreui.errorhandling

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.elroro.coreui.base.BaseActivity
import com.elroro.R
import com.elroro.coreutils.CoreUtils

/**
 * Tells that the session ended; continuing starts again at login.
 */
class TimeOutActivity : BaseActivity() {
    override var hasActionBar: Boolean = false
    override var TAG: String? = "SessionTimeOut"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_time_out)
        findViewById<View>(R.id.btnContinue).setOnClickListener {
            CoreUtils.cache().clearCacheSession()
            CoreUtils.navigation().login(this, listOf(Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        }
    }

    override fun checkSession() {
    }
}
