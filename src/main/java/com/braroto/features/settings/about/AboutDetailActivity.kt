package com.braroto.features.settings.about

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import com.braroto.R
import com.elroro.coreui.base.BaseActivity

/**
 * "About this app": the app's name and installed version.
 */
class AboutDetailActivity : BaseActivity() {

    override var TAG: String? = "AboutApp"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_info)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.title_activity_about_menu)
        findViewById<TextView>(R.id.tvContentTitle).text = getString(R.string.app_name)
        findViewById<TextView>(R.id.tvContentBody).text = packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
