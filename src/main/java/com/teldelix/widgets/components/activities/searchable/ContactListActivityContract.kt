package com.teldelix.widgets.components.activities.searchable

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.teldelix.widgets.components.activities.searchable.model.ContactVO
import com.teldelix.widgets.components.activities.searchable.model.ContactWrapperVO

/**
 * Opens ContactListActivity with the device contacts and gives back the chosen one, or null when
 * the user leaves without choosing.
 */
class ContactListActivityContract : ActivityResultContract<ContactWrapperVO, ContactVO?>() {

    override fun createIntent(context: Context, input: ContactWrapperVO): Intent =
        Intent(context, ContactListActivity::class.java)
            .putExtra(ContactListActivity.DATA_CONTACT, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ContactVO? =
        if (resultCode == Activity.RESULT_OK) {
            intent?.getSerializableExtra(ContactListActivity.SELECTED_ITEM) as? ContactVO
        } else {
            null
        }
}
