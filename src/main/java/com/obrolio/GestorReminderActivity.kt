/*
 * Shows the gestor reminder screen with GestorReminderFragment. It keeps an optional GestorModel
 * from the launching intent. dismiss and moreInfo take a View, so they can act as click handlers.
 * moreInfo opens GestorMoreInfoActivity with the stored model and closes this screen.
 */
package com.obrolio

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.braroto.modulegestor.R
import com.elroro.coreui.base.BaseActivity
import com.obrolio.fragments.GestorReminderFragment
import com.obrolio.models.GestorModel

class GestorReminderActivity : BaseActivity() {

    companion object {
        const val PARAM_GESTOR_REMINDER = "GestorReminderActivity.PARAM_GESTOR_REMINDER"
    }

    /**
     * Stays null when the launching intent lacks PARAM_GESTOR_REMINDER; moreInfo then does
     * nothing.
     */
    var gestorModel: GestorModel? = null

    override var hasActionBar = false
    override var TAG: String? = "GestorRecordatorio"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gestor_reminder)

        if (intent.hasExtra(PARAM_GESTOR_REMINDER)) {
            // The cast throws if the extra is not a GestorModel.
            gestorModel = intent.getSerializableExtra(PARAM_GESTOR_REMINDER) as GestorModel
        }

        supportFragmentManager.beginTransaction().add(
            R.id.flFragmentContainer,
            GestorReminderFragment()
        ).commit()
    }

    fun dismiss(v: View){
        finish()
    }

    fun moreInfo(v: View){
        // Nothing happens while gestorModel is null. Otherwise the model is passed under
        // GestorMoreInfoActivity's key.
        gestorModel?.let {
            val intent = Intent(this, GestorMoreInfoActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            val bundle = Bundle()
            bundle.putSerializable(GestorMoreInfoActivity.PARAM_GESTOR_INFO, it)
            intent.putExtras(bundle)

            startActivity(intent)
            // Finishing here means Back from the detail screen skips this reminder.
            finish()
        }
    }
}
