package com.teldelix.widgets.components.accountCard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.teldelix.widgetsdemo.databinding.BreadcrumbItemViewBinding

/**
 * One step of the account card's breadcrumb: its text and the separator drawn before it.
 */
class BreadcrumbView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class SeparatorType { NONE, LINE, ARROW }

    private val binding = BreadcrumbItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    var text: String = ""
        set(value) {
            field = value
            binding.breadcrumbText.text = value
        }

    var separatorType: SeparatorType = SeparatorType.ARROW
        set(value) {
            field = value
            showSeparator()
        }

    init {
        showSeparator()
    }

    private fun showSeparator() {
        binding.breadcrumbSeparatorLine.visibility =
            if (separatorType == SeparatorType.LINE) View.VISIBLE else View.GONE
        binding.breadcrumbSeparatorArrowImage.visibility =
            if (separatorType == SeparatorType.ARROW) View.VISIBLE else View.GONE
    }
}
