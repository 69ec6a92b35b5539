/*
 * Runs the personalisation settings screen. A data-bound layout is backed by
 * PersonaliseMenuViewModel, and there are entry points for language, tabs, accounts and
 * accessibility. Picking a language changes the locale through CoreIntegrator.localeProvider and
 * relaunches the start screen in a fresh task. Dismissing the tab configuration dialog, reported
 * through ConfigureTabsDialogInterface, relaunches into the overview the same way. Both paths
 * finish this activity afterwards.
 */
package com.braroto.features.settings.personalize

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.braroto.R
import com.braroto.core.deeplinks.IntentHelper
import com.braroto.databinding.ActivityPersonalizeMenuBinding
import com.braroto.features.settings.personalize.fragments.ConfigureTabsDialogFragment
import com.braroto.features.settings.personalize.interfaces.ConfigureTabsDialogInterface
import com.braroto.features.settings.personalize.viewmodels.PersonaliseMenuViewModel
import com.elroro.CoreIntegrator
import com.elroro.coreui.base.BaseViewModelActivity

private val PersonalizeMenuActivity.tvPersonalizeLanguageSelected: android.widget.TextView get() = findViewById(R.id.tvPersonalizeLanguageSelected)

class PersonalizeMenuActivity : BaseViewModelActivity<PersonaliseMenuViewModel>(), ConfigureTabsDialogInterface {

    override var TAG: String? = "CustomizeApp"

    @Suppress("UNUSED_PARAMETER")
    fun loadLanguageDialog(v: View) {
        val builder = AlertDialog.Builder(this@PersonalizeMenuActivity, R.style.Braroto_Dialogs)
                .setTitle(R.string.language_dialog_title)
        // Dialog rows are the map's values in iteration order. A tapped position is mapped back to
        // a key with elementAt, which works because a map's keys and values views iterate entries
        // in the same order.
        val links = CoreIntegrator.localeProvider.languageMap
        val itemlist = arrayOf<CharSequence>(*links.values.toTypedArray())

        // The row at selectedLanguagePosition starts checked. Tapping row 2 toasts the third
        // value, sets the locale to the third key and restarts.
        builder.setSingleChoiceItems(itemlist, CoreIntegrator.localeProvider.selectedLanguagePosition, DialogInterface.OnClickListener { dialog, position ->
            Toast.makeText(this@PersonalizeMenuActivity, CoreIntegrator.localeProvider.languageMap.values.elementAt(position), Toast.LENGTH_SHORT).show()
            CoreIntegrator.localeProvider.setNewLocale(this@PersonalizeMenuActivity, CoreIntegrator.localeProvider.languageMap.keys.elementAt(position))
            dialog.dismiss()
            // CLEAR_TASK with NEW_TASK empties the existing task, so no screen built under the old
            // locale stays on the back stack.
            startActivity(IntentHelper.startActivityIntent(this@PersonalizeMenuActivity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            this@PersonalizeMenuActivity.finish()
        })

        builder.setPositiveButton(R.string.action_close, DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        })
        builder.show()
    }

    private fun showLanguage() {
        // Read once in onCreate. The label only changes because picking a language restarts the
        // task.
        val language = CoreIntegrator.localeProvider.currentLanguageName
        tvPersonalizeLanguageSelected.text = language
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityPersonalizeMenuBinding>(this, R.layout.activity_personalize_menu)
        // ViewModelProviders ties the view model to this activity, so it survives configuration
        // changes. It is handed to the binding so layout expressions can use it.
        mViewModel = ViewModelProviders.of(this).get<PersonaliseMenuViewModel>(PersonaliseMenuViewModel::class.java)
        binding.viewModel = mViewModel
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = resources.getText(R.string.navigation_nav_customize_app)
        showLanguage()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // super runs first for every item; Up then finishes, and false is returned in every case.
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return false
    }

    @Suppress("UNUSED_PARAMETER")
    fun loadConfigureTabsDialog(v: View) {
        val dialog = ConfigureTabsDialogFragment()
        // The tag "configuretabs" is what the fragment manager stores it under.
        dialog.show(supportFragmentManager, "configuretabs")
    }

    @Suppress("UNUSED_PARAMETER")
    fun loadConfigureAccounts(v: View) {
        startActivity(IntentHelper.personailzeAccountsActivityIntent(this))
    }

    @Suppress("UNUSED_PARAMETER")
    fun loadAccessibilityView(v: View) {
        // The intent is built from the clicked view's context rather than from the activity
        // directly.
        startActivity(IntentHelper.getAccessibilityIntent(v.context))
    }

    // After tab settings change, the app is restarted at the overview in a cleared task, and this
    // screen is finished.
    override fun onConfigureTabsDialogDismiss(dialog: DialogInterface?) {
        startActivity(IntentHelper.overviewActivityIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }
}
