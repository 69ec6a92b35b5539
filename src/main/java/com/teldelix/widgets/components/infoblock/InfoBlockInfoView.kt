/*
 * Inflates a fixed layout into this ConstraintLayout and exposes a title, subtitle, image and
 * close callback whose setters push each value straight into child views found lazily by id.
 * Construction inflates first, then reads the optional XML attributes and assigns them through
 * those same setters, so the text and image views show the attribute values. The close view's
 * listener looks up `closeAction` at click time.
 */
package com.teldelix.widgets.components.infoblock

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldelix.widgets.utils.styledAttrs
import com.teldelix.widgetsdemo.R

class InfoBlockInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var title = ""
        set(value) {
            field = value
            titleText.text = value
        }

    var subtitle = ""
        set(value) {
            field = value
            subtitleText.text = value
        }

    var image: Drawable? = null
        set(value) {
            field = value
            // A null image is stored but not passed on, so the previously shown drawable stays
            // visible.
            value?.also { infoImage.setImageDrawable(it) }
        }

    var closeAction: (() -> Unit)? = null
        set(value) {
            field = value
            // The listener reads the property when clicked rather than capturing `value`, so
            // setting null leaves a listener that does nothing.
            closeImage.setOnClickListener { closeAction?.invoke() }
        }

    private val titleText by lazy { findViewById<TextView>(R.id.infoBlockInfoTitleText) }
    private val subtitleText by lazy { findViewById<TextView>(R.id.infoBlockInfoSubtitleText) }
    private val infoImage by lazy { findViewById<ImageView>(R.id.infoBlockInfoImage) }
    private val closeImage by lazy { findViewById<ImageView>(R.id.infoBlockInfoCloseImage) }

    init {
        // Must come before the attribute assignments: the setters touch the lazy child lookups,
        // which find nothing until the layout is inflated.
        inflate(context,R.layout.info_block_info_view,this)

        attrs?.also {
            context.styledAttrs(it, R.styleable.InfoBlockInfoView) {
                title = getString(R.styleable.InfoBlockInfoView_InfoBlockInfoView_title) ?: ""
                subtitle =
                    getString(R.styleable.InfoBlockInfoView_InfoBlockInfoView_subtitle) ?: ""
                // When the attribute is absent this is null, so the layout's own image is kept.
                image = getDrawable(R.styleable.InfoBlockInfoView_InfoBlockInfoView_image)
            }
        }
    }
}
