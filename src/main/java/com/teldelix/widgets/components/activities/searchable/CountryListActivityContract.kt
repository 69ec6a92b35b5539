package com.teldelix.widgets.components.activities.searchable

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.teldelix.widgets.components.inputPhoneViewWrapper.CountryPrefixVO
import com.teldelix.widgets.components.inputPhoneViewWrapper.CountryPrefixWrapperVO

/**
 * Opens CountryListActivity with the prefix list and gives back the chosen prefix, or null when
 * the user leaves without choosing.
 */
class CountryListActivityContract : ActivityResultContract<CountryPrefixWrapperVO, CountryPrefixVO?>() {

    override fun createIntent(context: Context, input: CountryPrefixWrapperVO): Intent =
        Intent(context, CountryListActivity::class.java)
            .putExtra(CountryListActivity.DATA_COUNTRY, input)

    override fun parseResult(resultCode: Int, intent: Intent?): CountryPrefixVO? =
        if (resultCode == Activity.RESULT_OK) {
            intent?.getSerializableExtra(CountryListActivity.SELECTED_ITEM) as? CountryPrefixVO
        } else {
            null
        }
}
