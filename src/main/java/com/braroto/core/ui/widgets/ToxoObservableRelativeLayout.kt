package com.braroto.core.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The relative layout that holds the card detail's header.
 */
class ToxoObservableRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
