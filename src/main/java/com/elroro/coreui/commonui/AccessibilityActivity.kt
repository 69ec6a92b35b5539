package com.elroro.coreui.commonui

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import com.elroro.R
import com.elroro.coreui.base.BaseActivity
import com.teldelix.widgets.utils.AccessibilityUtils

/**
 * Accessibility settings: the high-contrast theme, kept in the preferences under
 * AccessibilityUtils.CONTRAST_PREFERENCE; screens take it up when they resume.
 */
class AccessibilityActivity : BaseActivity() {
    override var TAG: String? = "Accessibility"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_accessibility)
        val contrast = findViewById<SwitchCompat>(R.id.swContrast)
        contrast.isChecked = preferences.getBoolean(AccessibilityUtils.CONTRAST_PREFERENCE, false)
        contrast.setOnCheckedChangeListener { _, checked ->
            preferences.saveBoolean(AccessibilityUtils.CONTRAST_PREFERENCE, checked)
            recreate()
        }
    }
}
