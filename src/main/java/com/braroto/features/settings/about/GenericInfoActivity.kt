/*
 * Shows a title and an HTML body passed in through intent extras, under the key constants in its
 * companion object. onCreate copies any extras that are present into the three fields and then
 * calls loadContent. loadContent pushes the fields into the action bar and the two text views.
 */
package com.braroto.features.settings.about

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.MenuItem

import com.braroto.R
import com.elroro.coreui.base.BaseActivity

/**
 * These look the view up on every access, so they only resolve after setContentView has run.
 */
private val GenericInfoActivity.tvContentTitle: android.widget.TextView get() = findViewById(R.id.tvContentTitle)
private val GenericInfoActivity.tvContentBody: android.widget.TextView get() = findViewById(R.id.tvContentBody)

class GenericInfoActivity : BaseActivity() {

    // Stays null when no TITLE extra is given, so the action bar keeps whatever title it already
    // had.
    var activityTitle: String? = null
    // Empty defaults mean a missing extra shows a blank heading or body instead of failing.
    var contentTitle: String = ""
    var contentBody: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_info)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val bundle = intent.extras

        bundle?.let {
            if (bundle.getString(TITLE) != null) {
                activityTitle = bundle.getString(TITLE)
            }

            if (bundle.getString(CONTENT_TITLE) != null) {
                contentTitle = bundle.getString(CONTENT_TITLE) ?: ""
            }

            if (bundle.getString(CONTENT_BODY) != null) {
                contentBody = bundle.getString(CONTENT_BODY) ?: ""
            }

            if (bundle.getString(ACTIVITY_NAME) != null) {
                // The inherited TAG is replaced with the caller's chosen name, for example
                // NAME_LEGAL_WARNING gives "Legal".
                TAG = bundle.getString(ACTIVITY_NAME)
            }
        }
        loadContent()
    }

    private fun loadContent() {
        activityTitle?.let {
            supportActionBar?.title = activityTitle
        }
        tvContentTitle.text = contentTitle
        // From API 24 the one-argument fromHtml is deprecated, so the legacy mode flag is passed
        // there instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContentBody.text = Html.fromHtml(contentBody, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvContentBody.text = Html.fromHtml(contentBody)
        }
        // Without a LinkMovementMethod, link spans produced by the HTML would display but not
        // react to taps.
        tvContentBody.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val NAME_FGD = "DepositsGuarantee"
        const val NAME_LEGAL_WARNING = "Legal"

        /**
         * Callers must use these exact keys; an unknown key is simply ignored by onCreate.
         */
        const val TITLE = "GenericInfoActivity.BundleParam.ActivityTitle"
        const val CONTENT_TITLE = "GenericInfoActivity.BundleParam.ContentTitle"
        const val CONTENT_BODY = "GenericInfoActivity.BundleParam.ContentBody"
        const val ACTIVITY_NAME = "GenericInfoActivity.ActivityName"
    }
}
