/*
 * Compound view that inflates label_view into itself and shows a title, a subtitle and an optional
 * divider; each property setter writes straight into its child view, and init fills them from the
 * Label XML attributes.
 */
package com.teldelix.widgets.components.labels

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class Label @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up lazily on first setter use, which comes after inflate in init; the "" initialisers
     * below assign the fields directly and do not run the setters.
     */
    private val titleText: TextView by lazy { findViewById(R.id.labelTitleText) }
    private val subtitleText: TextView by lazy { findViewById(R.id.labelSubtitleText) }
    private val divider: View by lazy { findViewById(R.id.dividerView) }

    var title: String = ""
        set(value) {
            field = value
            titleText.text = field
        }

    var subtitle: String = ""
        set(value) {
            field = value
            subtitleText.text = field
        }

    var showDivider: Boolean = false
        set(value) {
            field = value
            divider.visibility = if (field) View.VISIBLE else View.GONE
        }

    init {
        inflate(context, R.layout.label_view, this)

        // Without XML attributes the children keep whatever text and visibility label_view gives
        // them.
        if (attrs != null) {
            context.styledAttrs(attrs, R.styleable.Label) {
                title = getString(R.styleable.Label_label_title).orEmpty()
                subtitle = getString(R.styleable.Label_label_subtitle).orEmpty()
                showDivider = getBoolean(R.styleable.Label_label_showDivider, false)
            }
        }
    }

}
