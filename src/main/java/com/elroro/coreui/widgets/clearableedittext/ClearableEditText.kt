package com.elroro.coreui.widgets.clearableedittext

import android.content.Context
import android.util.AttributeSet
import com.elroro.widgets.ClearEditText

/**
 * The library's clearable text field (ClearEditText) under the name the new screens use.
 */
open class ClearableEditText : ClearEditText {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
