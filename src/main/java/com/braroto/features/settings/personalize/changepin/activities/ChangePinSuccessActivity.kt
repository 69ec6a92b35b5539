/*
 * Shows the screen that confirms a PIN change. It fills the SuccessView with a header and two
 * informational entries, then wires the view's action. What the action does depends only on
 * whether the launching intent carries the forced-change extra, so the caller decides where the
 * user goes next.
 */
package com.braroto.features.settings.personalize.changepin.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.features.settings.personalize.changepin.ChangePinActivity
import com.teldelix.widgets.components.success.SuccessOption
import com.teldelix.widgets.components.success.SuccessView

/**
 * Looks the view up again on each access instead of caching it, so it is usable only after
 * setContentView has run in onCreate.
 */
private val ChangePinSuccessActivity.successView: com.teldelix.widgets.components.success.SuccessView get() = findViewById(R.id.successView)

class ChangePinSuccessActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_change_pin_success)

        successView.setNotificationBarTransparent()
        successView.addAction {
            // Only the presence of the extra is checked, not its value. A forced change goes on to
            // the overview screen through a new intent, while a voluntary change just closes this
            // screen.
            if (intent.hasExtra(ChangePinActivity.FORCED_CHANGE_PIN_PARAM)) {
                startActivity(IntentHelper.overviewActivityIntent(this))
            } else {
                finish()
            }
        }
        successView.addItemsToShow(listOf(
            SuccessOption.AlternativeHeader(
                getString(R.string.cambio_pin_ok_texto1),
                getString(R.string.operation_finished_title)
            ),
            SuccessOption.Action(
                R.drawable.ic_notification_on,
                getString(R.string.cambio_pin_ok_titulo2),
                getString(R.string.cambio_pin_ok_texto2),
                false
            ),
            SuccessOption.Action(
                R.drawable.ic_info_outlined,
                getString(R.string.cambio_pin_ok_titulo3),
                getString(R.string.cambio_pin_ok_texto3),
                false
            )
        ))
    }
}
