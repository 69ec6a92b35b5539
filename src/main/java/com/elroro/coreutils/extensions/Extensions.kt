package com.elroro.coreutils.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.elroro.coreui.base.PopupModel
import com.elroro.utils.GuiUtils
import java.util.Hashtable

/**
 * Popup of an error answer: POPUP_TITULO/POPUP_TEXTO, else (when fromScreen) the title and lines
 * of its PANTALLA (00_TITULO, NN_LIN_PAN_...). Null when the answer has neither.
 */
fun Hashtable<String, *>.extractPopup(fromScreen: Boolean = true): PopupModel? {
    val title = this["POPUP_TITULO"] as? String
    val text = this["POPUP_TEXTO"] as? String
    if (title != null || text != null) return PopupModel(title, text)
    if (!fromScreen) return null
    val screen = this["PANTALLA"] as? Hashtable<*, *> ?: return null
    val lines = screen.keys.filterIsInstance<String>().filter { it.contains("_LIN_PAN_") }.sorted()
        .mapNotNull { screen[it] as? String }
    val screenTitle = screen["00_TITULO"] as? String
    if (screenTitle == null && lines.isEmpty()) return null
    return PopupModel(screenTitle, lines.joinToString("\n"))
}

@JvmName("extractPopupOf")
fun extractPopup(ht: Hashtable<String, *>): PopupModel? = ht.extractPopup()

fun String.fromHtml(): Spanned = GuiUtils.fromHtml(this)

/** The digits of a PIN as one string. */
fun List<Int>.pinJoiner(): String = joinToString("")

@JvmName("pinJoinerOf")
fun pinJoiner(pin: List<Int>): String = pin.pinJoiner()

fun String.convertStringToIntList(): List<Int> = map { Character.getNumericValue(it) }

fun <T> MutableLiveData<T>.default(initialValue: T): MutableLiveData<T> = apply { value = initialValue }

fun <T> MutableLiveData<T>.default_(initialValue: T): MutableLiveData<T> = default(initialValue)

/** Focuses the view and opens the keyboard on it. */
fun View.focus() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Shows the text's links without underline. */
fun TextView.stripUnderlines() {
    val s = SpannableString(text)
    s.getSpans(0, s.length, URLSpan::class.java).forEach { span ->
        val start = s.getSpanStart(span)
        val end = s.getSpanEnd(span)
        s.removeSpan(span)
        s.setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = s
}
