package com.teldelix.widgets.utils

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Reads the styleable attributes of a custom view and recycles the TypedArray afterwards. The
 * block gets the TypedArray both as receiver and as its argument.
 */
inline fun Context.styledAttrs(
    attrs: AttributeSet?,
    styleable: IntArray,
    block: TypedArray.(TypedArray) -> Unit
) {
    val typedArray = obtainStyledAttributes(attrs, styleable, 0, 0)
    try {
        typedArray.block(typedArray)
    } finally {
        typedArray.recycle()
    }
}

@JvmName("styledAttrsOf")
inline fun styledAttrs(
    context: Context,
    attrs: AttributeSet?,
    styleable: IntArray,
    block: TypedArray.(TypedArray) -> Unit
) = context.styledAttrs(attrs, styleable, block)
