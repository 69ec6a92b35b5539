/*
 * Sets up a themed activity that other screens extend. In onCreate it reads whether the
 * accessibility contrast mode is on through AccessibilityUtils, applies one of eight app themes
 * chosen from that flag, hasActionBar and useWhiteThemes, then sets up the action bar. Subclasses
 * must give their property overrides before onCreate runs, since both properties are read only
 * there. The toolbar home button acts as back.
 */
package com.teldelix.widgets.base

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.teldelix.widgets.utils.AccessibilityUtils
import com.teldelix.widgetsdemo.R

open class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key; when the launching intent carries it, its string becomes the action
         * bar title, otherwise the title is hidden.
         */
        const val ARG_TOOLBAR_TITLE = "ARG_TOOLBAR_TITLE"
    }

    /**
     * Exposed as a plain field for Java callers; stays false until onCreate fills it from the
     * accessibility check.
     */
    @JvmField
    var isContrast = false

    /**
     * Selects the White theme variants; changing it after onCreate has no effect unless
     * setAppTheme runs again.
     */
    open var useWhiteThemes = false

    /**
     * When false a NoActionBar theme is used, so supportActionBar may be null and the safe calls
     * in initToolbar are skipped.
     */
    open var hasActionBar = true

    private fun initToolbar() {
        // If toolbarTitle has been passed as extra parameter, then show it in the toolbar. Otherwise
        // turn off ActionBar title.
        if (intent.hasExtra(ARG_TOOLBAR_TITLE)) {
            supportActionBar?.setDisplayShowTitleEnabled(true)
            supportActionBar?.title = intent.getStringExtra(ARG_TOOLBAR_TITLE)
        } else {
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        // Home button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before setAppTheme because the contrast flag picks the theme family.
        isContrast = AccessibilityUtils.checkIfContrast(this)

        setAppTheme(isContrast)

        initToolbar()
    }

    /**
     * Home returns true to consume the event; any other id, or a null item, goes to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem?) = when (item?.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Example: isContrast true, hasActionBar false and useWhiteThemes true give
     * BrarotoWhiteContrast_NoActionBar.
     */
    open fun setAppTheme(isContrast: Boolean) {
        if (isContrast) {
            if (hasActionBar) {
                setTheme(if (useWhiteThemes) R.style.BrarotoWhiteContrast else R.style.BrarotoContrast)
            } else {
                setTheme(if (useWhiteThemes) R.style.BrarotoWhiteContrast_NoActionBar else R.style.BrarotoContrast_NoActionBar)
            }
        } else {
            if (hasActionBar) {
                setTheme(if (useWhiteThemes) R.style.BrarotoWhite else R.style.Braroto)
            } else {
                setTheme(if (useWhiteThemes) R.style.BrarotoWhite_NoActionBar else R.style.Braroto_NoActionBar)
            }
        }
    }

    /**
     * Below API 21 nothing changes. From API 23 a color with luminance of at least 0.5 (white
     * gives 1.0) sets the light status bar flag for dark icons, while black (0.0) clears the
     * flags; assigning systemUiVisibility replaces every other UI flag too.
     */
    open fun statusBarColor(color: Int) {
        val window: Window? = window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ColorUtils.calculateLuminance(color) >= 0.5) {
                    window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    window!!.decorView.systemUiVisibility = 0
                }
            }
            window?.statusBarColor = color
        }
    }
}
