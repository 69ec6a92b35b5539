package com.braroto.login.presentation.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.braroto.login.R
import com.braroto.login.provider.LoginProvider
import com.elroro.coreui.base.BaseActivity
import org.koin.android.ext.android.inject

/**
 * Shown when a login fails: a wrong PIN, or another error. Retrying goes back to the PIN pad; when
 * the server asks for it (blocked PIN) the PIN recovery is offered.
 */
class LoginErrorActivity : BaseActivity() {

    override var TAG: String? = "LoginError"
    override var hasActionBar: Boolean = false

    private val loginProvider: LoginProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_error)
        val incorrectPin = intent.getBooleanExtra(INCORRECT_PIN, false)
        val showHelp = intent.getBooleanExtra(SHOW_HELP, false)

        findViewById<TextView>(R.id.tvLoginErrorTitle).setText(
            if (incorrectPin) R.string.login_error_incorrect_pin_title else R.string.login_error_title
        )
        findViewById<TextView>(R.id.tvLoginErrorMessage).setText(
            when {
                showHelp -> R.string.login_error_blocked_pin_message
                incorrectPin -> R.string.login_error_incorrect_pin_message
                else -> R.string.login_error_message
            }
        )
        findViewById<Button>(R.id.btnLoginErrorRetry).setOnClickListener { finish() }
        findViewById<Button>(R.id.btnLoginErrorHelp).apply {
            visibility = if (showHelp) View.VISIBLE else View.GONE
            setOnClickListener {
                loginProvider.pinRecoveryActivity(this@LoginErrorActivity)?.let { startActivity(it) }
                finish()
            }
        }
    }

    override fun checkSession() {
    }

    companion object {
        const val INCORRECT_PIN = "INCORRECT_PIN"
        const val SHOW_HELP = "SHOW_HELP"
        const val DEEP_LINK = "DEEP_LINK"
    }
}
