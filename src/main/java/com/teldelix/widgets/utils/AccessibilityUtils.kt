/*
 * Reports whether the app should use a high-contrast or screen-reader-friendly presentation. It
 * combines the system high-text-contrast flag, read by reflection, with the app-level setting from
 * WidgetsIntegrator. checkIfContrast ORs the TalkBack check with the contrast check, so either one
 * alone is enough.
 */
package com.teldelix.widgets.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.teldelix.widgets.provider.WidgetsIntegrator
import java.lang.reflect.Method

object AccessibilityUtils {

    const val CONTRAST_PREFERENCE =
        "AccessibilityUtils.CONTRAST_PREFERENCE"

    @JvmStatic
    fun hasContrast(ctx: Context): Boolean {
        // A failed lookup leaves this null; the !! then throws inside the try, so only the user's
        // choice in WidgetsIntegrator counts.
        var method: Method? = null
        val accessibilityManager = ctx
            .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        try {
            // The method is looked up by name through reflection, and any exception is swallowed.
            method = accessibilityManager.javaClass
                .getMethod("isHighTextContrastEnabled")
        } catch (e: Exception) {
        }
        val o = try {
            method!!.invoke(accessibilityManager)
        } catch (e: Exception) {
            return WidgetsIntegrator.isContastEnabled() ?: false
        }
        // A true system flag short-circuits, so WidgetsIntegrator is consulted only when that flag
        // is false.
        return o as Boolean || WidgetsIntegrator?.isContastEnabled() ?: false
    }

    @JvmStatic
    fun hasTalkback(ctx: Context): Boolean {
        var ret = false
        // A null manager or a disabled service leaves the result false.
        val am = ctx.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (am?.isEnabled == true) {
            ret = am.isTouchExplorationEnabled
        }
        return ret
    }

    fun checkIfContrast(ctx: Context) = hasTalkback(ctx) || hasContrast(ctx)

}
